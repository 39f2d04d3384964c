/*
 * Gson fills keyWords from the JSON key "keywords", while frameType is read under its own property
 * name.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

data class KeyWordsAndFrameTypeData(
    @SerializedName("keywords")
    val keyWords: List<KeyWords>,
    val frameType:List<FrameType>)
