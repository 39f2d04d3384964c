/*
 * Mutable dialog payload; its strings default empty, its nested objects null.
 */
package com.lenovo.club.app.ai.bean

import java.io.Serializable

data class EduDialogJsData(var dialogId: String? = "", var sessionId: String? = "", var eduCertType: EduCertType?= null, var serviceDesc: List<ServiceDesc>? = null) : Serializable
