/*
 * Mutable pair of nullable dialog and session ids, both defaulting to null.
 */
package com.lenovo.club.app.ai.bean

data class DialogJsData(var dialogId: String? = null,
                        var sessionId: String? = null)
