package com.lenovo.club.app.ai.dialog

import android.content.Context
import android.net.Uri
import com.lenovo.club.app.util.BitmapHelper

/**
 * The local file that is uploaded for a picked or captured image: the image scaled down by
 * BitmapHelper to at most 5 (its size limit) and 1080 x 1920, as the other AI uploads do. Runs
 * the decoding, so callers keep it off the main thread.
 */
internal fun Uri.getUploadLocalImagePath(context: Context): String? =
    BitmapHelper.getSmallBitmapPath(this, 5, 1080, 1920)

/**
 * Only the first picked image is uploaded.
 */
internal fun List<Uri>.getUploadLocalImagePath(context: Context): String? =
    firstOrNull()?.getUploadLocalImagePath(context)
