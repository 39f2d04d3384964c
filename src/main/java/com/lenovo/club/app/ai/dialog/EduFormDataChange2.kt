/*
 * Wraps the dialog's formDataChange as a two-string callback and forwards both values as received.
 */
package com.lenovo.club.app.ai.dialog

// 定义一个名为EduFormDataChange2的内部类，实现了(String, String)类型的函数接口
internal class EduFormDataChange2(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 重写invoke函数，并在其中调用dialog的formDataChange函数
    override fun invoke(a: String, b: String) {
        dialog.formDataChange(a, b)
    }
}
