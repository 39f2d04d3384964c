/*
 * Handles taps on a student certificate photo slot. An empty slot opens the picture-source list,
 * and a slot that already has an image opens a preview of that image.
 */
package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.R
import com.lenovo.club.app.util.DialogHelp

/**
 * 照片项点击事件处理类
 * @param dialog 所属的StudentAuthDialog
 */
internal class PhotoItemClick(private val dialog: StudentAuthDialog) :
    (StudentAuthDialog.UploadStudentCertHolder.StudentCertData, Int) -> Boolean {
    /**
     * 处理照片项点击事件
     * @param data 照片数据
     * @param pos 照片位置
     * @return 是否消费了事件
     */
    override fun invoke(
        data: StudentAuthDialog.UploadStudentCertHolder.StudentCertData,
        pos: Int,
    ): Boolean {
        if (data.imageUrl.isEmpty()) { // 判断照片是否为空
            // This is set before the list is shown because the list's click handler passes only
            // the chosen item index to the dialog.
            dialog.mPickPhotoPair = Pair(pos, data) // 将照片位置和照片数据存入mPickPhotoPair
            DialogHelp
                .getDialog(dialog.activity)
                .setItems(
                    dialog.resources.getStringArray(R.array.choose_picture),
                    PickPhotoClickListener(dialog)
                ).show()
        } else { // 如果照片不为空
            AiPicPreviewDialog.newInstance(data.imageUrl)
                .show(
                    dialog.childFragmentManager,
                    AiPicPreviewDialog::class.simpleName
                )
        }
        // Both branches return true, so each tap is reported as consumed.
        return true
    }
}
