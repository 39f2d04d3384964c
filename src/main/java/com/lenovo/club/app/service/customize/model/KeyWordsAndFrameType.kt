/*
 * Maps the JSON keys keywords and frameType onto two lists of AI keyword and frame options, inside
 * a data wrapper.
 */
package com.lenovo.club.app.service.customize.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyWordsAndFrameType(val data: Data) {
    data class Data(
        @SerializedName("keywords")
        val keyWords: List<KeyWords>,
        @SerializedName("frameType")
        val frameType: List<FrameType>
    ) {

        data class KeyWords(
            val content: String,
            val name: String,
            val code: Int
        ) : Serializable

        /**
         * checked is the only mutable field, so a frame's selection can change in place.
         */
        data class FrameType(
            val url: String,
            val name: String,
            val code: Int,
            val describe: String,
            var checked: Boolean
        )
    }

}
