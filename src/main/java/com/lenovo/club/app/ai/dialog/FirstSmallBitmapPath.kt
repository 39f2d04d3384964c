/*
 * Makes a small-bitmap path from the first Uri; an empty list throws IndexOutOfBoundsException.
 */
package com.lenovo.club.app.ai.dialog

import android.net.Uri
import com.lenovo.club.app.util.BitmapHelper

suspend fun AiPageGaoKaoStudentDialog.firstSmallBitmapPath(obtainResult: List<Uri>): String {
    return BitmapHelper.getSmallBitmapPath(obtainResult[0], 5)
}
