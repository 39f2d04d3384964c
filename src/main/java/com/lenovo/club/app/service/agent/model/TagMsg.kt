/*
 * Holds one tag's image URL, message text and type, all non-null strings.
 */
package com.lenovo.club.app.service.agent.model

data class TagMsg(
    val tagImgURl: String,
    val tagMsg: String,
    val tagType: String
)
