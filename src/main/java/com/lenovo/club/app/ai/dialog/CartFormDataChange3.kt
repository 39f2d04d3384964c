/*
 * Wraps the dialog's formDataChange as a (String, String) callback and forwards both strings
 * untouched, keeping their order.
 */
package com.lenovo.club.app.ai.dialog

// 定义一个内部类CartFormDataChange3，继承自（String, String）-> Unit函数类型
internal class CartFormDataChange3(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 重写invoke函数，调用dialog的formDataChange函数，并传入参数1和参数2
    override fun invoke(a: String, b: String) {
        dialog.formDataChange(a, b)
    }
}
