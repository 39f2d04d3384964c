/*
 * Groups three required strings: a tag image URL, a tag message and a tag type.
 */
package com.lenovo.club.app.service.agent.model

data class TagInterpretation(
    val tagImgUrl: String,
    val tagMsg: String,
    val tagType: String
)
