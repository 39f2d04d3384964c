package com.lenovo.club.app.ai.dialog

// 定义一个内部类EduFormDataChange1，实现了(String, String)类型的函数接口
internal class EduFormDataChange1(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {

    // 重写invoke函数，接收两个String类型的参数a和b
    override fun invoke(a: String, b: String) {
        // 调用dialog对象的formDataChange函数，并将参数a和b传递给它
        dialog.formDataChange(a, b)
    }
}
