/*
 * Gson maps a feedback-type reply onto this class: a message plus a list of types, each with a
 * name, an id and a nested list of subtypes.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiFeedbackType(

@SerializedName("msg") var msg: String? = null,
@SerializedName("data") var data: List<Data>? = null

) {

    /**
     * Every list and string may be null if its key is missing, so callers must null-check before
     * iterating.
     */
    data class Data(

        @SerializedName("name") var name: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("userFeedbackSubTypeRespDTOS") var userFeedbackSubTypeRespDTOS: List<UserFeedbackSubTypeRespDTOS>? = null

    ) {

        /**
         * Only this innermost subtype implements `Serializable`, so its instances can pass through
         * Java serialization while the enclosing types cannot.
         */
        data class UserFeedbackSubTypeRespDTOS(

            @SerializedName("name") var name: String? = null,
            @SerializedName("id") var id: String? = null

        ) : Serializable

    }
}
