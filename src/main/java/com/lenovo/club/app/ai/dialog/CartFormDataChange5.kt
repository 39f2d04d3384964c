package com.lenovo.club.app.ai.dialog

// 定义一个内部类CartFormDataChange5，继承自(String, String)-> Unit函数
internal class CartFormDataChange5(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // override关键字用于重写父类方法
    override fun invoke(a: String, b: String) {
        // 调用dialog的formDataChange方法，并传递参数a和b
        dialog.formDataChange(a, b)
    }
}
