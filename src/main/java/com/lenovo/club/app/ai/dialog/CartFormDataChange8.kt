/*
 * Exposes StudentAuthDialog.formDataChange as a (String, String) -> Unit value and forwards both
 * arguments unchanged.
 */
package com.lenovo.club.app.ai.dialog

// 定义一个名为CartFormDataChange8的内部类，实现了两个String类型的参数的函数式接口
internal class CartFormDataChange8(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 重写invoke函数，调用dialog的formDataChange函数，并传入两个String类型的参数
    override fun invoke(a: String, b: String) {
        dialog.formDataChange(a, b)
    }
}
