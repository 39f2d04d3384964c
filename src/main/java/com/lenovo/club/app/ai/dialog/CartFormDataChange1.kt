/*
 * Adapts StudentAuthDialog.formDataChange into a two-string callback, passing both arguments
 * through unchanged and in the same order.
 */
package com.lenovo.club.app.ai.dialog

// 定义一个内部类CartFormDataChange1，并实现(String, String) -> Unit的函数类型
internal class CartFormDataChange1(private val dialog: StudentAuthDialog) : (String, String) -> Unit {
    // 重写invoke函数，在该函数中调用dialog的formDataChange函数
    override fun invoke(a: String, b: String) {
        dialog.formDataChange(a, b)
    }
}
