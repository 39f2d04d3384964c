/*
 * Builds comparison table data for a goods compare card and streams AI text over server-sent
 * events. handleUiEvent routes four events: two SSE requests that post goods codes with the dialog
 * and session ids and forward each event raw as ShowSseData, a card request that fetches
 * AiConfigCompareCardResult through AgentRepository, and a conversion that rebuilds rows from the
 * stored result. The card request must succeed first, because conversion reads mOriData and only
 * shows a toast while it is null. Rows are AiGoodCompareData typed 0 series, 1 goods, 3 AI text
 * and 2 config, and config rows are recommend, promotion or plain parameter rows.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiGoodCompareData
import com.lenovo.club.app.ai.adapter.AiInnerConfigCompareData
import com.lenovo.club.app.ai.adapter.AiInnerGoodsCompareData
import com.lenovo.club.app.ai.adapter.NormalConfigCompareData
import com.lenovo.club.app.ai.adapter.PromotionCompareData
import com.lenovo.club.app.ai.adapter.RecommendCompareData
import com.lenovo.club.app.network.config.HttpConfig
import com.lenovo.club.app.network.sse.SseManger
import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.sseRequest
import com.lenovo.club.app.viewmodel.BaseViewModel
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

//AI配置信息比较model
class AiConfigCompareViewModel : BaseViewModel<ConfigCompareEvent, ConfigCompareState>() {
    /**
     * Parsed to Int on every request: null becomes 0, and a non-numeric value stops both SSE
     * requests but falls back to 0 in the card request.
     */
    var mDialogId: String? = null
    /**
     * Sent unchanged in the SSE bodies; the card request replaces null with an empty string.
     */
    var mSessionId: String? = null

    /**
     * Each event maps to exactly one private request or conversion; the when has no else branch,
     * so a new ConfigCompareEvent subtype must be added here too.
     */
    override fun handleUiEvent(event: ConfigCompareEvent) {
        when (event) {
            is ConfigCompareEvent.RequestCompareCardData -> requestConfigCompareData(event.goodsList)
            is ConfigCompareEvent.RequestDataConvert -> processCombineData(
                event.isNeedCombine,
                event.isNeedHideConfig
            )

            is ConfigCompareEvent.RequestCompareSseData -> requestMultiCategoryGoodCompareSse(
                event.goodsList
            )

            is ConfigCompareEvent.RequestAiSuggestData -> requestAiSuggest(event.goodsList)
        }
    }

    //请求推荐商品
    private fun requestAiSuggest(goodsList: String) {
        // Split on commas with no trimming, so "a,b" gives ["a","b"] and an empty string gives a
        // single empty code.
        val goodsCodes = goodsList.split(",").toList()
        // Tag 3 lets observers tell this stream's Loading and ShowSseData states from the compare
        // stream (tag 2) and the card request (tag 1).
        val sseTag = 3
        val dialogId: Int
        try {
            // "12" gives 12 and null gives 0; "abc" throws, is logged, and the method returns
            // before any loading state is dispatched.
            dialogId = mDialogId?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            Logger.debug(TAG, "dialogId is not number, error = $e")
            return
        }
        sseRequest(
            onRequest = {
                //开启loading
                dispatchUiStateOut(ConfigCompareState.Loading(true, sseTag))
                val body = JSONObject().run {
                    // Goods codes go into the body as a JSON array of strings, in the order they
                    // were split.
                    val array = JSONArray()
                    for (item in goodsCodes) {
                        array.put(item)
                    }
                    put("goodsCodes", array)
                    put("dialogId", dialogId)
                    // With org.json, putting a null value removes the key, so a null session id
                    // leaves sessionId out of the body.
                    put("sessionId", mSessionId)
                    toString()
                }.toRequestBody(HttpConfig.MEDIA_TYPE_TEXT)
                SseManger.post(
                    "mapi/touch/v3/enjoy/goods/buy/suggest",
                    body,
                    object : SseManger.RequestListener {
                        // Loading is switched off as soon as the stream opens, so the chunks that
                        // follow arrive without a spinner.
                        override fun onOpen() {
                            //打开完成
                            dispatchUiStateOut(ConfigCompareState.Loading(false, sseTag))
                        }

                        // Every server event is passed on as its raw string; parsing or joining
                        // the chunks is up to whoever observes ShowSseData.
                        override fun onEvent(data: String) {
                            dispatchUiStateOut(ConfigCompareState.ShowSseData(data, sseTag))

                        }

                        // The third Loading argument, true, separates a failed stream from a
                        // normal end of loading so the UI can show its failure view.
                        override fun onFailure(t: Throwable) {
                            //发生错误，关闭loading,展示失败UI
                            dispatchUiStateOut(
                                ConfigCompareState.Loading(
                                    false,
                                    sseTag,
                                    true
                                )
                            )
                        }

                        // Nothing is dispatched on close, because loading was already turned off
                        // in onOpen or onFailure.
                        override fun onClosed() {

                        }

                    })
            })
    }


    //请求对比数据
    private fun requestMultiCategoryGoodCompareSse(goodsList: String) {
        // Same steps as requestAiSuggest: only the endpoint path and tag 2 differ, so changes to
        // the body or listener usually belong in both.
        val goodsCodes = goodsList.split(",").toList()
        val sseTag = 2
        val dialogId: Int
        try {
            dialogId = mDialogId?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            Logger.debug(TAG, "dialogId is not number, error = $e")
            return
        }

        sseRequest(
            onRequest = {
                //开启loading
                dispatchUiStateOut(ConfigCompareState.Loading(true, sseTag))
                val body = JSONObject().run {
                    val array = JSONArray()
                    for (item in goodsCodes) {
                        array.put(item)
                    }
                    put("goodsCodes", array)
                    put("dialogId", dialogId)
                    put("sessionId", mSessionId)
                    toString()
                }.toRequestBody(HttpConfig.MEDIA_TYPE_TEXT)
                SseManger.post(
                    "mapi/touch/v3/enjoy/goods/record/compare",
                    body,
                    object : SseManger.RequestListener {
                        override fun onOpen() {
                            //打开完成
                            dispatchUiStateOut(ConfigCompareState.Loading(false, sseTag))
                        }

                        override fun onEvent(data: String) {
                            dispatchUiStateOut(ConfigCompareState.ShowSseData(data, sseTag))

                        }

                        override fun onFailure(t: Throwable) {
                            //发生错误，关闭loading,展示失败UI
                            dispatchUiStateOut(
                                ConfigCompareState.Loading(
                                    false,
                                    sseTag,
                                    true
                                )
                            )
                        }

                        override fun onClosed() {

                        }

                    })
            })
    }

    //对合并的信息进行处理，合并信息，隐藏所有项相同的子项
    private fun processCombineData(isCombine: Boolean, isNeedHideConfig: Boolean) {
        // mOriData stays null until a card request returns rc 0, so a conversion requested before
        // that only shows a toast.
        val oriData = mOriData
        if (oriData == null) {
            dispatchUiStateOut(ConfigCompareState.ToastMsg("数据异常，请稍后重试", false))
            return
        }
        // Stays null when neither step below applies, and the dispatch at the end then falls back
        // to the flat, uncombined rows.
        var resultData: List<AiGoodCompareData>? = null
        if (isCombine) {
            resultData = genCombineGoodsData(oriData)
        }
        if (isNeedHideConfig) {
            //初始数据或处理后的数据都可以
            val firstTempData = resultData
                ?: processCompareCardData2(mOriData!!)
            //类型0为系列项
            val config = firstTempData.find { it.type == 0 }

            // Hiding runs only with more than one series cell; with a single column every
            // parameter row has one distinct value and would all be dropped.
            if (config?.seriesList?.isNotEmpty() == true) {
                if (config.seriesList!!.size > 1) {
                    // When combining was not requested, firstTempData is a fresh flat list, so
                    // hiding then works on one column per original item.
                    resultData = genHideConfigData(firstTempData)
                }
            }

        }
        // Rows are rebuilt from mOriData on every call, so no list that was already dispatched is
        // changed afterward.
        dispatchUiStateOut(ConfigCompareState.ShowConfigConvertCard(resultData ?: processCompareCardData2(mOriData!!)))


    }


    //配置组件对比data重新处理
    private fun genHideConfigData(oriData: List<AiGoodCompareData>): List<AiGoodCompareData> {
        // Keeps rows in their original order and drops only plain parameter rows whose columns
        // hold the same cells.
        val newData: MutableList<AiGoodCompareData> = mutableListOf()
        oriData.forEach {
            //普通配置项只在各值不全相同时添加
            if (it.configData != null && it.type == 2 && it.configData!!.type == 0) {
                // Each column's cell list is turned into a joined string key; for example keys
                // "16G", "16G", "32G" leave two distinct keys, so the row stays.
                val sortedList = it.configData?.normalValueList?.distinctBy { s -> s.joinToString(",") }
                if (sortedList != null && sortedList.size > 1) {
                    newData.add(it)
                }
            }else {
                // Series, goods, AI text, recommend and promotion rows, and any row without
                // configData, are always kept.
                newData.add(it)
            }

        }
        return newData
    }

    /**
     * Assigned only after a successful card response and read by every conversion, so the two row
     * builders never change it.
     */
    private var mOriData: AiConfigCompareCardResult? =
        null //原始数据，用于合并和拆分的时候的数据，此数据不被修改
    private fun requestConfigCompareData(goodsList: String) {
        val goodsCodes = goodsList
        // Unlike the SSE requests, a non-numeric dialog id here is logged and sent as 0 instead of
        // cancelling the request.
        val dialogId: Int = try {
            mDialogId?.toInt() ?: 0
        } catch (e: java.lang.NumberFormatException) {
            Logger.debug(TAG, "dialogId is not number, error = $e")
            0
        }
        // Tag 1 loading starts before launch, and onComplete turns it off whether the body
        // succeeds or not.
        dispatchUiStateOut(ConfigCompareState.Loading(true, 1))
        launch(onRequest = {
            val apiResult = AgentRepository.getInstance()
                .goodsCompareForCard(mSessionId ?: "", dialogId, goodsCodes)!!
            if (apiResult.rc == 0) {
                // Stored before the rows are built so later RequestDataConvert events can combine
                // or hide from the same data.
                mOriData = apiResult
                val firstData = processCompareCardData2(apiResult)
                dispatchUiStateOut(ConfigCompareState.ShowConfigCompareCard(apiResult, firstData))
            } else {
                // A null message becomes an empty toast, and CardDataLoadFailed follows so the
                // card can leave its loading view.
                dispatchUiStateOut(ConfigCompareState.ToastMsg(apiResult.rm ?: "", true))
                dispatchUiStateOut(ConfigCompareState.CardDataLoadFailed)
            }
        }, onComplete = {
            dispatchUiStateOut(ConfigCompareState.Loading(false, 1))
        })
    }

    /**
     * Turns promotion tags into display text: "fenqi-12" gives "12免息", "jinequan-50" gives
     * "50优惠券", "other-x" gives "x", and a tag with no "-" after its first character, such as "abc"
     * or "-x", stays as it is.
     */
    private fun getPromotionBaseData(list: List<String?>?): List<String> {
        val oriTags = list?.filterNotNull() ?: return emptyList()
        val baseDataList = mutableListOf<String>()
        oriTags.forEach {
            var tempTag: String = it
            // Only the second segment is kept, so "fenqi-3-6" gives "3免息", and "fenqi-" gives "免息"
            // because split leaves an empty second part.
            if (it.isNotEmpty() && it.indexOf("-") > 0) {
                val resultTags = it.split("-")
                if (resultTags.size >= 2) {
                    val tagName = resultTags[0]
                    when (tagName) {
                        "fenqi" -> {
                            tempTag = resultTags[1] + "免息"
                        }

                        "jinequan" -> {
                            tempTag = resultTags[1] + "优惠券"
                        }

                        else -> {
                            tempTag = resultTags[1]
                        }
                    }
                }

            }
            baseDataList.add(tempTag)
        }
        return baseDataList
    }

    /**
     * Makes one column per distinct series and folds every item of that series into it: counts,
     * price range, merged promotion tag lists and the distinct values of each parameter.
     */
    private fun genCombineGoodsData(oriData: AiConfigCompareCardResult): List<AiGoodCompareData> {
        val result = mutableListOf<AiGoodCompareData>()
        // Empty or missing data gives an empty list, which processCombineData dispatches as it is.
        if (oriData.data == null || oriData.data?.isEmpty() == true) return result
        val oriData = oriData.data!!
        // The first item of each series is its column's representative; items whose series is null
        // share one column.
        val filterData = oriData.distinctBy { it?.series }//按照系列信息去重
        //初始化数据，根据是否有推荐度判断是否需要显示
        var isContainRecommend = false//控制是否显示“推荐度”item
        var isContainPromotion = false//控制是否显示“促销”item
        //类型：0 系列，1 商品，2 配置项，3 AI文本
        val firstBaseSubItemData = AiGoodCompareData(0).apply {
            itemName = "系列"
            seriesList = mutableListOf()
        }
        val secondGoodsItemData = AiGoodCompareData(1).apply {
            itemName = "商品"
            goodsInfoList = mutableListOf()
        }

        val thirdAiText = AiGoodCompareData(3)
        result.add(firstBaseSubItemData)
        result.add(secondGoodsItemData)
        result.add(thirdAiText)
        //=============================================================================================
        val recommendItem: AiGoodCompareData?
        val promotionItem: AiGoodCompareData?
        val normalConfigItems: MutableList<AiGoodCompareData> = mutableListOf()
        //获取有效配置项集合
        val validConfigList: MutableList<AiConfigCompareCardResult.Data.Config> = mutableListOf()
        // The recommend row appears when any item has a non-empty recommDegree other than "0", and
        // the promotion row when any item has a non-null tag.
        oriData.forEach { data ->
            if (data?.recommDegree != null && data.recommDegree?.isNotEmpty() == true && data.recommDegree != "0") {
                isContainRecommend = true
            }

            if (data?.promotionTags != null && data.promotionTags?.filterNotNull()?.isEmpty() == false) {
                isContainPromotion = true
            }
            if (data?.configList != null && data.configList?.isNotEmpty() == true) {
                val realConfigList = data.configList?.filterNotNull() ?: emptyList()
                validConfigList.addAll(realConfigList)
            }
        }
        //按照parameterId去重，派生的数据按顺序生成
        val pureConfigList = validConfigList.distinctBy { it.parameterId }
        //配置数据类型：0 普通，1 促销，2 推荐度
        var tempData: AiInnerConfigCompareData
        if (isContainRecommend) {
            recommendItem = AiGoodCompareData(2).apply {
                itemName = "推荐度"
                tempData = AiInnerConfigCompareData(2).apply {
                    recommendList = mutableListOf()
                }
                configData = tempData
            }
            result.add(recommendItem)
        } else {
            recommendItem = null
        }
        if (isContainPromotion) {
            promotionItem = AiGoodCompareData(2).apply {
                itemName = "促销"
                tempData = AiInnerConfigCompareData(1).apply {
                    promotionValueList2 = mutableListOf()
                }
                configData = tempData
            }
            result.add(promotionItem)
        } else {
            promotionItem = null
        }
        // A null parameterId counts as one distinct key in distinctBy, and its row's normalPId
        // becomes an empty string.
        pureConfigList.forEachIndexed { index, config ->
            //普通数据项
            val normalItemTemp = AiGoodCompareData(2)
            normalItemTemp.itemName = config.parameterName ?: ""
            tempData = AiInnerConfigCompareData().apply {
                this.normalValueList = mutableListOf()
                this.normalPId = config.parameterId ?: ""
            }
            normalItemTemp.configData = tempData
            normalConfigItems.add(normalItemTemp)
            result.add(normalItemTemp)
        }
        //派生数据添加完成
        //=============================================================================================
        filterData.forEachIndexed { index, data ->
            firstBaseSubItemData.seriesList!!.add(data?.series ?: "")
            //添加商品
            val tempGoodData = AiInnerGoodsCompareData().apply {
                this.oriSingleGoods = data?.goodsInfo
            }
            // Marks the goods cell as combined; count and price range are filled by the scan of
            // all items below.
            tempGoodData.isCombine = true
            secondGoodsItemData.goodsInfoList!!.add(tempGoodData)
            //推荐度
            var recommendBase: RecommendCompareData? = null
            if (isContainRecommend) {
                // The description uses only the representative's recommDegree, and no arrow or
                // jump data is set in combined mode.
                val inner = RecommendCompareData().apply {
                    isCombine = true
                    if (data?.recommDegree != null && data.recommDegree?.isEmpty() == false) {
                        this.desc =
                            data.recommDegree + "项已满足"//数量为原始数据的数量
                        this.mRightRes = 0
                        this.jumpData = null
                    }

                }
                (recommendItem!!.configData as AiInnerConfigCompareData).recommendList!!.add(
                    inner
                )
                // Kept so each matching item found in the scan below can add one to this cell's
                // combineCount.
                recommendBase = inner

            }
            //促销
            if (isContainPromotion) {
                (promotionItem!!.configData as AiInnerConfigCompareData).promotionValueList2!!.add(
                    PromotionCompareData().apply {
                        isCombine = true
                    }
                )
            }

            //先为子项添加一个空数据
            normalConfigItems.forEach {
                // Adds one placeholder cell per parameter row for this column, so get(index) below
                // exists even when the item lacks that parameter.
                it.configData?.normalValueList?.add(mutableListOf(NormalConfigCompareData()))
            }
            //为它们填充值
            data?.configList?.forEachIndexed { indexSub, config ->
                //必须为所有的子项都赋值，如果有，否则就是""
                normalConfigItems.forEachIndexed { indexItem, itemData ->
                    if (itemData.configData?.normalPId == config?.parameterId) {//没有对应的数据值为空
                        // The representative's value fills the placeholder; a parameter it lacks
                        // keeps the placeholder's default value.
                        itemData.configData?.normalValueList?.get(index)?.get(0)?.parameterValue =
                            config?.parameterValue ?: ""
                    }
                }


            }
            //=============================================================================================
            var mMaxPrice = 0f
            // Max starts at 0 and min at Float.MAX_VALUE, so the first parsed price replaces both.
            var mMinPrice = Float.MAX_VALUE

            // Every original item is scanned again, not only the distinct ones, to gather all
            // items of this column's series.
            val newData = oriData
            for (newItem in newData) {
                if (newItem != null && newItem.series == data?.series) {//对应的系列数据相同
                    // The representative matches itself, so a series with three items ends with
                    // count 3.
                    tempGoodData.count++
                    //得到最小最大价格的数据
                    val e = if (newItem.goodsInfo != null) {
                        // deliveryPrice wins and basePrice is used only when it is empty; prices
                        // "4999" and "5999" give min 4999.0 and max 5999.0, and text that fails
                        // toFloat is skipped.
                        if (newItem.goodsInfo!!.deliveryPrice.isEmpty()) newItem.goodsInfo!!.basePrice else newItem.goodsInfo!!.deliveryPrice
                    } else ""
                    if (newItem.goodsInfo != null && e.isNotEmpty()) {
                        try {
                            val float = e.toFloat()
                            if (float > mMaxPrice) {
                                mMaxPrice = float
                            }
                            if (float < mMinPrice) {
                                mMinPrice = float
                            }
                        } catch (_: NumberFormatException) {
                        }
                    }

                    //=============================================推荐度合并数量
                    recommendBase?.let { it.combineCount++ }
                    //=============================================匹配结束

                    //=============================================匹配促销
                    if (promotionItem != null) {
                        // promotionValueList2 got one cell per column earlier in this loop, so
                        // index always points at this series' cell.
                        val promotionBase =
                            (promotionItem.configData as AiInnerConfigCompareData).promotionValueList2!![index]
                        promotionBase.combineCount++
                        //添加原始数据，需要解析类型
                        if (promotionBase.dataList == null) {
                            promotionBase.dataList = mutableListOf()
                        }
                        // Adds one parsed tag list per matching item, so a series of two items
                        // holds two lists.
                        promotionBase.dataList!!.add(getPromotionBaseData(newItem.promotionTags))
                    }
                    //=============================================匹配结束

                    //=============================================匹配普通参数项
                    //如果数据有相同的parameterValue就不添加，没有的话就添加
                    normalConfigItems.forEach { itemData ->
                        val valueList = itemData.configData?.normalValueList?.get(index)
                        if (valueList != null) {
                            val configList = newItem.configList?.filterNotNull()
                            configList?.forEach { config ->
                                if (itemData.configData?.normalPId == config.parameterId) {
                                    // Adds a value only when no existing cell already holds it, so
                                    // A, A, B across the series gives cells A and B.
                                    val find = !valueList.any { it.parameterValue == config.parameterValue }//相同就false
                                    if (find) {
                                        val normalConfigCompareData = NormalConfigCompareData()
                                        normalConfigCompareData.parameterValue =
                                            config.parameterValue ?: ""
                                        valueList.add(normalConfigCompareData)
                                    }
                                }
                            }
                        }
                    }

                    //=============================================匹配结束

                }
            }
            // maxPrice stays unset unless some parsed price was above 0, and minPrice stays unset
            // unless a price was parsed; Float toString gives text like "4999.0".
            if (mMaxPrice != 0f) {
                tempGoodData.maxPrice = mMaxPrice.toString()
            }
            if (mMinPrice != Float.MAX_VALUE) {
                tempGoodData.minPrice = mMinPrice.toString()
            }

        }
        // The table is returned without hiding; processCombineData applies genHideConfigData
        // afterward if asked.
        return result
    }

    //将原始数据转为正常的数据，该方法只生成非合并的数据
    private fun processCompareCardData2(
        data: AiConfigCompareCardResult
    ): MutableList<AiGoodCompareData> {
        // Builds one column per original item, in order and without removing duplicates, and marks
        // every cell as not combined.
        val result = mutableListOf<AiGoodCompareData>()

        if (data.data == null || data.data?.isEmpty() == true) {
            return result
        }
        //主动生成基础顶部数据项，有则添加，没有则不添加
        //初始化数据，根据是否有推荐度判断是否需要显示
        var isContainRecommend = false//控制是否显示“推荐度”item
        var isContainPromotion = false//控制是否显示“促销”item
        //类型：0 系列，1 商品，2 配置项，3 AI文本
        val firstBaseSubItemData = AiGoodCompareData(0).apply {
            itemName = "系列"
            seriesList = mutableListOf()
        }
        val secondGoodsItemData = AiGoodCompareData(1).apply {
            itemName = "商品"
            goodsInfoList = mutableListOf()
        }

        val thirdAiText = AiGoodCompareData(3)
        result.add(firstBaseSubItemData)
        result.add(secondGoodsItemData)
        result.add(thirdAiText)

        //=============================================================================================
        val recommendItem: AiGoodCompareData?
        val promotionItem: AiGoodCompareData?
        val normalConfigItems: MutableList<AiGoodCompareData> = mutableListOf()
        //获取有效配置项集合
        val validConfigList: MutableList<AiConfigCompareCardResult.Data.Config> = mutableListOf()
        // Recommend and promotion rows and the parameter rows are chosen with the same rules as in
        // genCombineGoodsData.
        data.data?.toMutableList()?.forEachIndexed { index, data ->
            if (data?.recommDegree != null && data.recommDegree?.isNotEmpty() == true && data.recommDegree != "0") {
                isContainRecommend = true
            }
            if (data?.promotionTags != null && data.promotionTags?.filterNotNull()
                    ?.isEmpty() == false
            ) {
                isContainPromotion = true
            }
            if (data?.configList != null && data.configList?.isNotEmpty() == true) {
                val realConfigList = data.configList?.filterNotNull() ?: emptyList()
                validConfigList.addAll(realConfigList)
            }

        }
        //按照parameterId去重，派生的数据按顺序生成
        val pureConfigList = validConfigList.distinctBy { it.parameterId }

        //配置数据类型：0 普通，1 促销，2 推荐度
        var tempData: AiInnerConfigCompareData
        if (isContainRecommend) {
            recommendItem = AiGoodCompareData(2).apply {
                itemName = "推荐度"
                tempData = AiInnerConfigCompareData(2).apply {
                    recommendList = mutableListOf()
                }
                configData = tempData
            }
            result.add(recommendItem)
        } else {
            recommendItem = null
        }
        if (isContainPromotion) {
            promotionItem = AiGoodCompareData(2).apply {
                itemName = "促销"
                tempData = AiInnerConfigCompareData(1).apply {
                    promotionValueList2 = mutableListOf()
                }
                configData = tempData
            }
            result.add(promotionItem)
        } else {
            promotionItem = null
        }

        // Each distinct parameterId gives one row whose normalValueList gets one single-cell list
        // per item below.
        pureConfigList.forEachIndexed { index, config ->
            //普通数据项
            val normalItemTemp = AiGoodCompareData(2)
            normalItemTemp.itemName = config.parameterName ?: ""
            tempData = AiInnerConfigCompareData().apply {
                this.normalValueList = mutableListOf()
                this.normalPId = config.parameterId ?: ""
            }
            normalItemTemp.configData = tempData
            normalConfigItems.add(normalItemTemp)
            result.add(normalItemTemp)
        }
        //=============================================================================================


        data.data!!.forEachIndexed { i, data ->
            //添加系列
            firstBaseSubItemData.seriesList!!.add(data?.series ?: "")
            //添加商品
            val tempGoodData = AiInnerGoodsCompareData().apply {
                this.oriSingleGoods = data?.goodsInfo
            }
            // Flat mode has no count or price range, so only the single goods info is attached.
            tempGoodData.isCombine = false
            secondGoodsItemData.goodsInfoList!!.add(tempGoodData)
            //推荐度
            if (isContainRecommend) {
                (recommendItem!!.configData as AiInnerConfigCompareData).recommendList!!.add(
                    RecommendCompareData().apply {
                        isCombine = false
                        if (data?.recommDegree != null && data.recommDegree?.isEmpty() == false) {
                            this.desc =
                                data.recommDegree + "项已满足"//数量为原始数据的数量
                            // In flat mode a recommend cell shows an arrow and carries the item
                            // itself as jumpData for navigation.
                            this.mRightRes = R.drawable.ic_good_compare_right_arraw
                            this.jumpData = data
                        }

                    }
                )

            }

            //促销
            if (isContainPromotion) {
                (promotionItem!!.configData as AiInnerConfigCompareData).promotionValueList2!!.add(
                    PromotionCompareData().apply {
                        isCombine = false
                        dataList = mutableListOf()
                        // Each column holds exactly one parsed tag list, from its own item.
                        dataList!!.add(getPromotionBaseData(data?.promotionTags))
                    }
                )
            }


            //为它们添加一个空数据
            normalConfigItems.forEach {
                // Placeholders come first so get(i) exists for every parameter row, even for
                // parameters this item lacks.
                it.configData?.normalValueList?.add(mutableListOf(NormalConfigCompareData()))
            }
            //为它们填充值
            data?.configList?.forEachIndexed { indexSub, config ->
                //必须为所有的子项都赋值，如果有，否则就是""
                normalConfigItems.forEachIndexed { indexItem, itemData ->
                    if (itemData.configData?.normalPId == config?.parameterId) {//没有对应的数据值为空
                        // i is the item's own position; if an item lists the same parameterId
                        // twice, its last value is the one kept.
                        itemData.configData?.normalValueList?.get(i)?.get(0)?.parameterValue =
                            config?.parameterValue ?: ""

                    }
                }

            }
        }

        // Never empty here: it holds at least the series, goods and AI text rows.
        return result
    }
}
