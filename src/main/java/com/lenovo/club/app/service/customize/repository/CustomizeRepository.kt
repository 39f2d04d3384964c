/*
 * Singleton repository that turns each CustomizeApi call into a suspend function, wrapping it in
 * executeResp with the model type that call should yield. It covers AI image creation and
 * retrieval, personalization positions, picture lists, print data, order customization updates and
 * font lists. Callers get the shared instance from the companion and invoke the methods from a
 * coroutine. Optional parameters default to null and, like the required ones, are handed to the
 * API unchanged.
 */
package com.lenovo.club.app.service.customize.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.customize.api.CustomizeApi
import com.lenovo.club.app.service.customize.model.BaiduAiPicResult
import com.lenovo.club.app.service.customize.model.CreateImageResult
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.service.customize.model.PersonalizationPicList
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.model.PersonalizationPrint
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse

/**
 * The private constructor leaves the lazy companion property as the only way to create an
 * instance.
 */
class CustomizeRepository private constructor() :
    BaseRepository<CustomizeApi>(CustomizeApi::class.java) {

    companion object {
        /**
         * The instance property's getter already compiles to getInstance(), so this function is
         * renamed on the JVM to avoid a signature clash; both return the same object.
         */
        @JvmName("instanceOf") fun getInstance() = instance
        //定制修改后修改，重做，修改前定制种类
        //1： 定制修改后定制
        //2： 定制修改后官方
        //3： 定制修改后AI
        //4： AI修改后AI
        //5： AI修改后定制
        //6： AI修改后官方
        const val custom2CustomChange = "1"
        const val custom2OfficialChange = "2"
        const val custom2AiChange = "3"
        const val ai2AiChange = "4"
        const val Ai2CustomChange = "5"
        const val Ai2OfficialChange = "6"

        //操作类型
        //1:图片
        //2:文字
        const val operateTypePic = "1"
        const val operateTypeWord = "2"

        /**
         * SYNCHRONIZED locking means concurrent first accesses still build exactly one repository.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomizeRepository()
        }
    }

    suspend fun getBaiDuApiKeywordsAndFrameType(source: Int? = null) =
        executeResp<KeyWordsAndFrameType> { apiService.getBaiDuApiKeywordsAndFrameType(source) }


    /**
     * Width, height, changeDegree and the other optional values stay null unless the caller sets
     * them, and are forwarded in this exact order.
     */
    suspend fun createImage(
        prompt: String,
        orderId: String,
        image: String? = null,
        source: Int? = null,
        changeDegree: Int? = null,
        goodsCode: String? = null,
        width: Int? = null,
        height: Int? = null,
    ) = executeResp<CreateImageResult> {
        apiService.createImage(
            prompt,
            orderId,
            image,
            source,
            changeDegree,
            goodsCode,
            width,
            height
        )
    }

    /**
     * goodsCode is an Int here, while createImage takes it as a String, so callers may need to
     * convert between the two.
     */
    suspend fun getBaiduAiPic(
        goodsCode: Int,
        taskId: String,
        source: Int? = null
    ) = executeResp<BaiduAiPicResult> { apiService.getBaiduAiPic(goodsCode, taskId, source) }


    suspend fun getPersonalizationPosition(
        code: String,
        mainPicCode: String? = null,
        materialNumber: String? = null,
        type: String? = null
    ) =
        executeResp<PersonalizationPositionList> {
            apiService.getPersonalizationPosition(
                code,
                mainPicCode,
                materialNumber,
                type
            )
        }


    suspend fun getPersonalizationPicList(
        code: String,
    ) =
        executeResp<PersonalizationPicList> { apiService.getPersonalizationPicList(code) }

    /**
     * The code parameter is a Long here, unlike the String code used by the other personalization
     * calls, and goodsCodes travels as one String.
     */
    suspend fun getPersonalizationPrint(
        code: Long,
        materialNumber: String,
        goodsCodes: String
    ) =
        executeResp<PersonalizationPrint> { apiService.getPersonalizationPrint(code, materialNumber, goodsCodes) }


    suspend fun updatePersonalCustom(
        orderCode: String,
        orderItemId: String,
        operateType: String,
        PTWord: String? = null,
        picChangeType: String? = null,
        picName: String? = null,
        PTPicCode: String? = null,
        PTUrl: String? = null,
        PTCode: String? = null,
        ptType: String? = null,
        customCutUrl: String? = null,
        typeBrief: String? = null,
        picType: String? = null,
        aiPicType: String? = null,
        nativeUrl: String? = null,
        changeDegree: String? = null,
        SPUrl: String? = null,
        fontId: String? = null,
        fontName: String? = null,
        ttfUrl: String? = null,
        ptMode: String? = null,
        ptEffectUrl: String? = null,
    ) = executeResp<CustomizeChangeResponse> {
        // Most arguments are nullable Strings passed by position, so swapping two of them still
        // compiles but sends the values under the wrong fields; only the last two are named.
        apiService.updatePersonalCustom(
            orderCode,
            orderItemId,
            operateType,
            PTWord,
            picChangeType,
            picName,
            PTPicCode,
            PTUrl,
            PTCode,
            ptType,
            customCutUrl,
            typeBrief,
            picType,
            aiPicType,
            nativeUrl,
            changeDegree,
            SPUrl,
            fontId,
            fontName,
            ttfUrl,
            ptMode = ptMode,
            ptEffectUrl = ptEffectUrl,
        )
    }

    /**
     * The annotation declares MatrixException for Java callers, which otherwise would not see it
     * in the signature.
     */
    @Throws(MatrixException::class)
    suspend fun getKeZiFonts() =
        executeResp<List<PersonalizationPositionList.CustomizeFontFamilyItem>> { apiService.getKeZiFonts() }

}
