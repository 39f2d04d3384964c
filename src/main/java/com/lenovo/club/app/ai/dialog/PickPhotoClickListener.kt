/*
 * Sends the choice from the picture-source list to the dialog's goToSelectPicture as the tapped
 * item index, then reports the click to the analytics auto-track helper.
 */
package com.lenovo.club.app.ai.dialog

import android.content.DialogInterface

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// 定义一个内部类，继承自DialogInterface.OnClickListener接口
internal class PickPhotoClickListener(private val dialog: StudentAuthDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        dialog.goToSelectPicture(i)
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i)
    }
}
