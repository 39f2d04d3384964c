/*
 * Converts Gson-parsed groups of ad media into VideoAndImageDesc entries of type 2, one for each
 * group that holds at least one image URL.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import com.lenovo.club.commons.util.StringUtils
import java.io.Serializable

data class GoodsAdResult(
    @SerializedName(value = "result")
    var result: List<List<AdMedia>> = arrayListOf()
): Serializable{
    fun convertMediaData(isTop: Boolean): List<VideoAndImageDesc>? {

        val mList = arrayListOf<VideoAndImageDesc?>()
        result.forEachIndexed {index,value->
            val medias = arrayListOf<Media>()
            value.forEach {
                // Items with an empty image URL are skipped, and their link is dropped with them.
                if (!StringUtils.isEmpty(it.imgUrl)) {
                    medias.add(Media(link = it.link, p = it.imgUrl))
                }
            }
            if(medias.isNotEmpty()){
                // Position is 0 when isTop is true, otherwise 1.
                mList.add(VideoAndImageDesc(type = 2, hList = medias, position = if (isTop) 0 else 1))
            }
        }

        // Yields null rather than an empty list when no group kept an image.
        return if(mList.isEmpty()) null else mList as List<VideoAndImageDesc>
    }
}
