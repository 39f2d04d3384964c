/*
 * Shared mutable level strings; each BaseUploadData copies i when it is built.
 */
package com.lenovo.app.apm.sdk.upload.bean

object LogLevel {
    var i = "INFO"
    var e = "ERROR"
}
