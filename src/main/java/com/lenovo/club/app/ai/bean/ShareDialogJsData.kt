/*
 * Holds a session id, an image as Base64 text and a url; only sessionId is nullable.
 */
package com.lenovo.club.app.ai.bean

data class ShareDialogJsData(
    var sessionId: String? = "",
    var imgBase64: String  = "",
    var url: String  = ""
)
