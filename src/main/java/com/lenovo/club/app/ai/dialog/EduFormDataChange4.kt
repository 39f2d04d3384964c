package com.lenovo.club.app.ai.dialog

// 定义内部类EduFormDataChange4，继承(String, String) -> Unit
internal class EduFormDataChange4(private val dialog: StudentAuthDialog) :
    (String, String) -> Unit {
    // 重写invoke函数，传入a和b两个参数
    override fun invoke(a: String, b: String) {
        // 调用dialog的formDataChange函数，传入a和b两个参数
        dialog.formDataChange(a, b)
    }
}
