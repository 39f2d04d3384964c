/*
 * Mutable state of one image upload: original Uri, compressed path, icon URL, progress and result
 * flags.
 */
package com.lenovo.club.app.ai.dialog.helper

import android.net.Uri

class QuickData() {
    //图片原始路径
    var oriUri: Uri? = null
    //图片压缩后路径
    var cropImagePath: String? = null
    var iconUrl: String? = null
    //是否正在上传
    var isUploading = false
    //上传进度
    var uploadProgress = 0
    //上传结果
    var uploadResult = false
    //是否开始上传
    var hasBeganUpload = false
}
