/*
 * Exposes the dialog's getVerifyCode as a predicate on a verify-code input item, returning the
 * dialog's Boolean result unchanged.
 */
package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData

// 定义一个内部类CartVerifyCodeCheck，实现函数类型为(AiKeyValueInputWithVerifyCodeData)->Boolean的接口
internal class CartVerifyCodeCheck(private val dialog: StudentAuthDialog) :
    (AiKeyValueInputWithVerifyCodeData) -> Boolean {
    // 重写invoke函数，返回值为dialog.getVerifyCode(it)
    override fun invoke(it: AiKeyValueInputWithVerifyCodeData): Boolean {
        return dialog.getVerifyCode(it)
    }
}
