/*
 * Crash record with no fields of its own, plus three type constants.
 */
package com.lenovo.app.apm.sdk.upload.bean

class CrashData : BaseUploadData() {
    companion object {
        const val TYPE_JAVA = 1
        const val TYPE_NATIVE = 2
        const val TYPE_SELF = 3
    }
}
