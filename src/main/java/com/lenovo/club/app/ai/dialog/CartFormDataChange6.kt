/*
 * Passes both received strings directly to the dialog's formDataChange, with no checks or
 * conversion.
 */
package com.lenovo.club.app.ai.dialog

internal class CartFormDataChange6(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 定义一个invoke函数，接收两个String参数a和b，并调用dialog的formDataChange函数，将a和b传递给它
    override fun invoke(a: String, b: String) {
        dialog.formDataChange(a, b)
    }
}
