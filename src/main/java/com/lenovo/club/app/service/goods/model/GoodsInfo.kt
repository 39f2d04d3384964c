/*
 * Gson-mapped goods detail with detail and config lists. convertMediaData flattens every
 * DetailMedia, in order, into one VideoAndImageDesc list, adding type 0 items from its v entries
 * and then type 1 items from its p entries.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 商品详情相关
 */
data class GoodsInfo(
    @SerializedName("detail")
    var detail: MutableList<DetailMedia> = arrayListOf(),
    @SerializedName("config")
    var config: MutableList<Config> = arrayListOf()
) : Serializable {
    /**
     * Position is the index in the source list and counts skipped items, so if v[0] is skipped,
     * the first added item has position 1.
     */
    fun convertMediaData(): MutableList<VideoAndImageDesc>? {
        val realDescs = mutableListOf<VideoAndImageDesc>()
        detail.forEach {
            if (it.v.isNotEmpty()) {
                for (index in it.v.indices) {
                    val video = it.v[index]
                    // Drops entries whose own v is null or empty.
                    if (!video.v.isNullOrEmpty()) {
                        realDescs.add(
                            VideoAndImageDesc(
                                type = 0,
                                media = Media(video.v, video.p),
                                position = index
                            )
                        )
                    }
                }
            }

            if (it.p.isNotEmpty()) {
                for (index in it.p.indices) {
                    val page = it.p[index]
                    page.let { p ->
                        if (p.isNotEmpty()) {
                            realDescs.add(
                                VideoAndImageDesc(
                                    type = 1,
                                    media = Media(null, p),
                                    position = index
                                )
                            )
                        }
                    }
                }
            }
        }
        // When no items were added, this returns null rather than an empty list.
        return if (realDescs.isEmpty()) null else realDescs
    }
}
