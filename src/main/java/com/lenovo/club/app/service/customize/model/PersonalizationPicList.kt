/*
 * Gson-mapped personalization picture catalogue: a code plus a list of categories, each holding
 * its own list of pictures.
 */
package com.lenovo.club.app.service.customize.model

import com.google.gson.annotations.SerializedName

/**
 * 个性化定制
 */

data class PersonalizationPicList(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("data")
        var data: List<CateItem>? = null) {

    /**
     * One category of pictures; every field is nullable with a null default, so a field missing
     * from the JSON stays null rather than zero or empty.
     */
    data class CateItem(
            @SerializedName("cateCode")
            var cateCode: Int? = null,
            @SerializedName("cateName")
            var cateName: String? = null,
            @SerializedName("sortOrder")
            var sortOrder: Int? = null,
            @SerializedName("picArr")
            var picArr: List<PicItem>? = null) {

        /**
         * checked has no SerializedName, so Gson maps it under its own field name; it is a mutable
         * per-picture flag.
         */
        data class PicItem(
                @SerializedName("path")
                var path: String? = null,
                @SerializedName("code")
                var code: Long? = null,
                @SerializedName("name")
                var name: String? = null,
                @SerializedName("pttype")
                var ptType: Int? = null,
                var checked: Boolean? = null)
    }
}
