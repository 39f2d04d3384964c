/*
 * Loads image data through a Ref holder and uses only its first Uri.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.lenovo.club.app.util.BitmapHelper

import kotlin.jvm.internal.Ref

// 以RGB_565配置获取所选第一张图片的缩小图路径
suspend fun loadSmallBitmapPath(uriList: Ref.ObjectRef<List<Uri>>): String {
    val config = BitmapFactory.Options().run {
        // RGB_565 uses two bytes per pixel and stores no alpha.
        inPreferredConfig = Bitmap.Config.RGB_565
        this
    }
    // An empty uri list throws here because element[0] is read with no check.
    return BitmapHelper.getSmallBitmapPath(uriList.element[0], 5, config)
}
