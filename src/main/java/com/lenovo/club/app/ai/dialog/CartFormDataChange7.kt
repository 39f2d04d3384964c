package com.lenovo.club.app.ai.dialog

// 定义一个名为CartFormDataChange7的内部类，接收一个StudentAuthDialog类型的参数
internal class CartFormDataChange7(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 重写invoke函数，接收两个String类型的参数
    override fun invoke(a: String, b: String) {
        // 调用dialog对象的formDataChange函数，并传入参数a和b
        dialog.formDataChange(a, b)
    }
}
