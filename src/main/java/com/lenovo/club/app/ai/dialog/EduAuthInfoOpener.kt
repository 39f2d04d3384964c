/*
 * No-argument callback that creates a new AiEduAuthInfoDialog on each call and shows it in the
 * student auth dialog's child fragment manager.
 */
package com.lenovo.club.app.ai.dialog

// 定义一个内部类EduAuthInfoOpener，参数为StudentAuthDialog类型的dialog
internal class EduAuthInfoOpener(private val dialog: StudentAuthDialog) : () -> Unit {
    override fun invoke() { // 重写父类的invoke方法
        AiEduAuthInfoDialog.newInstance() // 创建一个新的AiEduAuthInfoDialog实例
            .show(
                dialog.childFragmentManager, // 获取dialog的childFragmentManager
                AiEduAuthInfoDialog::class.simpleName // 获取AiEduAuthInfoDialog的简单名称
            )
    }

}
