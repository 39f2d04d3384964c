/*
 * Forwards both strings to the dialog's formDataChange as a (String, String) callback.
 */
package com.lenovo.club.app.ai.dialog

internal class EduFormDataChange3(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 使用invoke函数来调用dialog中的formDataChange函数
    override fun invoke(a: String, b: String) {
        dialog.formDataChange(a, b)
    }
}
