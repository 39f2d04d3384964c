/*
 * Builds a small copy of the image at the Uri with BitmapHelper, passing 5 and the RGB_565 config,
 * and returns its path or null.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.lenovo.club.app.util.BitmapHelper

internal fun uriSmallBitmapPath(
    uri: Uri
): String? {
    val options: BitmapFactory.Options = BitmapFactory.Options()
    options.inPreferredConfig = Bitmap.Config.RGB_565
    return BitmapHelper.getSmallBitmapPath(
        uri,
        5,
        options
    )
}
