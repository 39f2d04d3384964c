/*
 * Makes a small-bitmap path for a captured image Uri, which may be null.
 */
package com.lenovo.club.app.ai.dialog

import android.net.Uri
import com.lenovo.club.app.util.BitmapHelper

suspend fun AiPageGaoKaoStudentDialog.smallBitmapPath(captured: Uri?): String {
    return BitmapHelper.getSmallBitmapPath(captured, 5)
}
