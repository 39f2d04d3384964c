/*
 * Turns the dialog's formDataChange into a two-string function value that forwards its arguments.
 */
package com.lenovo.club.app.ai.dialog

internal class CartFormDataChange4(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 重写该函数，接收两个参数a和b，并将其传递给dialog对象进行处理
    override fun invoke(a: String, b: String) {
        dialog.formDataChange(a, b)
    }
}
