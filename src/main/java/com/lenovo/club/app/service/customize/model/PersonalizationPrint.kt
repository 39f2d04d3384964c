package com.lenovo.club.app.service.customize.model

import com.google.gson.annotations.SerializedName

/**
 * 个性化定制-实物样张图片
 */


data class PersonalizationPrint(@SerializedName("code")
                                var code: String? = null,
                                @SerializedName("data")
                                var previews: List<String>? = null)
