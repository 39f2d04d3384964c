package com.lenovo.club.app.ai.dialog

// 定义一个内部类CartFormDataChange2，并实现(String, String) -> Unit的函数类型
internal class CartFormDataChange2(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // override关键字表示重写父类方法
    override fun invoke(a: String, b: String) {
        // 调用dialog对象的formDataChange方法，并传入参数a和b
        dialog.formDataChange(a, b)
    }
}
