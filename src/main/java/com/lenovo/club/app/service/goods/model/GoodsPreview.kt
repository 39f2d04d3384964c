/*
 * Holds a goods-detail preview and turns its parsed media list into VideoAndImage entries.
 * convertData appends to dataList without clearing it, so each extra call adds the entries again.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 商品详情介绍图文视频
 */
data class GoodsPreview(
    val value: Int = 10001,
    val valueId: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("list")
    var list: ArrayList<PreviewMedia> = arrayListOf(),
    var dataList: ArrayList<VideoAndImage> = arrayListOf(),
    var customizeDataList: ArrayList<VideoAndImage> = arrayListOf(),
    var customizeAInfo: Any? = null,
    var customizeLInfo: Any? = null,
) : AbsGoods(value, valueId) {
    fun convertData(): GoodsPreview {
        list.forEach {
            when {
                it.videoUrl.isNullOrEmpty() -> {
                    // An entry with no video URL gets type 1, an empty second field and the image
                    // URL (empty if null).
                    dataList.add(VideoAndImage(1, "", it.imageUrl ?: ""))
                }
                else -> {
                    // An entry with a video URL gets type 0, with the image URL second and the
                    // video URL third.
                    dataList.add(VideoAndImage(0, it.imageUrl ?: "", it.videoUrl ?: ""))
                }
            }
        }
        // Returns this same instance, so the call can be chained after construction.
        return this
    }
}
