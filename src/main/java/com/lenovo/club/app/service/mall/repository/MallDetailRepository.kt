/*
 * Wraps the mall detail page's MallDetailApi calls in one shared repository instance, and rewrites
 * service-description HTML so its images fit the page. Each suspend method passes its api call to
 * the inherited executeResp and returns that result. The HTML helper is a static function and does
 * not use the api.
 */
package com.lenovo.club.app.service.mall.repository

import com.google.gson.JsonObject
import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.mall.api.MallDetailApi
import com.lenovo.club.app.service.mall.model.BrowseModeProductDetail
import org.jsoup.Jsoup

/**
 * 商城详情页数据请求Repository
 */
class MallDetailRepository private constructor() : BaseRepository<MallDetailApi>(MallDetailApi::class.java) {

    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * SYNCHRONIZED lazy init builds the single instance once, even on concurrent first access;
         * the private constructor leaves this and instanceOf() as the only entry points.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MallDetailRepository()
        }

        //给标签的图片加上前缀
        fun appendCartServiceDescribeImgPrefix(content : String) : String{
            // Starts as the input, so a parsing exception returns the content untouched.
            var result = content
            try {
                val doc = Jsoup.parse(content)
                if (doc != null) {
                    val pTageList = doc.select("p")
                    if (pTageList != null) {
                        // Only img tags nested inside p tags are rewritten; other images keep
                        // their attributes.
                        val suit = pTageList.select("img")
                        if (suit != null) {
                            val iterator = suit.iterator()
                            if (iterator != null) {
                                while (iterator.hasNext()){
                                    val element = iterator.next()
                                    var imgUrl = element.attr("src")
                                    if (imgUrl.isNotEmpty() && imgUrl.startsWith("//")) {
                                        imgUrl = "https:$imgUrl"
                                    }
                                    element.attr("src",imgUrl)
                                    element.attr("width","100%")
                                    element.attr("height","auto")
                                }
                            }
                        }
                    }
                    // The result is the body element's markup, with a margin:0 style and no head
                    // content.
                    val node = doc.body().attr("style", "margin:0")
                    result = node.toString()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return  result
        }
    }

    /**
     * 获取浏览模式商品详情
     * @return BrowseModeProductDetail
     */
    suspend fun  getBrowseModeProductDetail(code: Long,detail:Boolean=true) : BrowseModeProductDetail {
        // detail defaults to true and goes to the api with the product code.
        return executeResp {
            apiService.getBrowseModeProductDetail(code,detail)
        }
    }

    /**
     * 服务描述详情
     */
    @Throws(MatrixException::class)
    suspend fun  getCartServiceDescribeDetail(code: String) : JsonObject {
        return executeResp {
            apiService.getCartServiceDescribeDetail(code)
        }
    }

}
