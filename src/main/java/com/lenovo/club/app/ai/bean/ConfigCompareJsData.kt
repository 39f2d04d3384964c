/*
 * Gson-mapped mutable holder of dialog and session ids plus two string lists, one of goods ids and
 * one of category levels.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ConfigCompareJsData(@SerializedName("dialogId") var dialogId: String? = "",
                               @SerializedName("sessionId") var sessionId: String? = "",  // 会话ID
                               @SerializedName("goodsIds") var goodsIds: ArrayList<String>? = null,
                               // 商品ID列表
                               @SerializedName("categoryLevels") var categoryLevels: ArrayList<String>? = null,
                               // 商品分类列表
                               )
