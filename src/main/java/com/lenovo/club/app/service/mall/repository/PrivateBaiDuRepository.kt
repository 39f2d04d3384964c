/*
 * Each suspend method wraps one PrivateBaiDuAiApi call in executeResp, with overloads that add a
 * source value for styles, image task creation and result lookup.
 */
package com.lenovo.club.app.service.mall.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.mall.api.PrivateBaiDuAiApi
import com.lenovo.club.app.service.mall.model.BaiduAiPicResult
import com.lenovo.club.app.service.mall.model.CreateImageResult
import com.lenovo.club.app.service.mall.model.KeyWordsAndFrameType

/**
 * The private constructor leaves the companion's single shared object as the only instance, and
 * the superclass gets the API interface class.
 */
class PrivateBaiDuRepository private constructor() : BaseRepository<PrivateBaiDuAiApi>(PrivateBaiDuAiApi::class.java) {

    companion object {
        /**
         * Renamed because the instance property already compiles to a getInstance() getter, which
         * would clash with this function on the JVM.
         */
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * SYNCHRONIZED lazy builds the repository at most once, even under concurrent first
         * access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrivateBaiDuRepository() }
    }

    /**
     * 获取百度AI风格
     */
    suspend fun getBaiDuApiKeywordsAndFrameType(): KeyWordsAndFrameType {
        return executeResp { apiService.getBaiDuApiKeywordsAndFrameType() }
    }

    /**
     * 获取百度AI风格
     */
    suspend fun getBaiDuApiKeywordsAndFrameType(source: Int): KeyWordsAndFrameType {
        return executeResp { apiService.getBaiDuApiKeywordsAndFrameType(source) }
    }

    /**
     * 创建任务
     */
    suspend fun createImage(prompt: String, orderId: String): CreateImageResult {
        return executeResp { apiService.createImage(prompt, orderId) }
    }

    /**
     * 创建任务
     */
    suspend fun createImage(
        prompt: String, image: String, source: Int, changeDegree: Int, goodsCode: String, orderId: String
    ): CreateImageResult {
        // Arguments are forwarded unchanged, in the API method's parameter order.
        return executeResp { apiService.createImage(prompt, image, source, changeDegree, goodsCode, orderId) }
    }

    /**
     * 获取结果
     */
    suspend fun getBaiduAiPic(goodsCode: Int, taskId: String): BaiduAiPicResult {
        return executeResp { apiService.getBaiduAiPic(goodsCode, taskId) }
    }

    /**
     * 获取结果
     */
    suspend fun getBaiduAiPic(goodsCode: Int, taskId: String, source: Int): BaiduAiPicResult {
        // Same as the two-argument overload, but also forwards source.
        return executeResp { apiService.getBaiduAiPic(goodsCode, taskId, source) }
    }
}
