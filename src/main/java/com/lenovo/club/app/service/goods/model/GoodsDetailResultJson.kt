/*
 * Holds a goods-detail response parsed by Gson and turns it into a GoodsDetailResult whose
 * dataList has one goods model per usable component, in component order. convertData walks the
 * components. A component without items is mapped by convertGoods according to its showType. A
 * component with items becomes a GoodsContainer built by convertGoodsContainer. Each model gets
 * the response code, the monitorCode (empty when null) and the component id. Components whose
 * showType is unknown or whose JSON does not map produce null and are skipped. The additional
 * block supplies extra flags to a few types.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import com.lenovo.club.mall.beans.AiAssistantEntry
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

data class GoodsDetailResultJson(
    @SerializedName("c2c")
    var c2c: Boolean = false,
    @SerializedName("support")
    var support: Boolean = false,
    @SerializedName("redirect")
    var redirect: Redirect? = null,
    @SerializedName("wapUrl")
    var wapUrl: String? = null,
    @SerializedName("code")
    var code: String = "",
    @SerializedName("monitorCode")
    var monitorCode: String? = null,
    @SerializedName("shareType")
    var shareType: Int = 0,
    @SerializedName("c2cParams")
    var c2cParams: C2CParams? = null,
    @SerializedName("additional")
    var additional: GoodsDetailResultAdditional? = null,
    @SerializedName("components")
    var components: ArrayList<DetailComponent> = arrayListOf(),
    @SerializedName("aiAssistant")
    var aiAssistant: AiAssistantEntry? = null
) : Serializable {
    fun convertData(): GoodsDetailResult {
        val goodsDetailResult = GoodsDetailResult(
            c2c,
            support,
            redirect,
            wapUrl,
            code,
            monitorCode,
            shareType,
            c2cParams,
            additional,
            aiAssistant = aiAssistant
        )
        components.forEach {
            // A null or empty items array means a single model. For example, items of size 0 takes
            // this branch, and items of size 2 builds a container.
            if(it.items == null || it.items?.size()!! <= 0) {
                convertGoods(it.showType, it.world)?.apply {
                    goodsCode = code
                    // The label is needed because inside apply a bare monitorCode would resolve to
                    // the goods model's own property, not the response's.
                    this.monitorCode = this@GoodsDetailResultJson.monitorCode ?: ""
                    id = it.id
                    goodsDetailResult.dataList.add(this)
                }
            } else {
                convertGoodsContainer(it)?.let { container ->
                    container.goodsCode = code
                    // let does not rebind this, so here this is still the response. No label is
                    // needed, unlike in the apply branch above.
                    container.monitorCode = this.monitorCode ?: ""
                    container.id = it.id
                    goodsDetailResult.dataList.add(container)
                }
            }
        }
        return goodsDetailResult
    }

    /**
     * Parses each item as a nested DetailComponent and converts it by that child's own showType.
     * Children take the outer component's id and record its showType as parentType. Returns null
     * when no child converts, so an empty container never reaches dataList.
     */
    private fun convertGoodsContainer(component: DetailComponent): AbsGoods? {
        val container = GoodsContainer()
        component.items?.forEach { element ->
            AbsGoods.json2Object(element, DetailComponent::class.java)?.let { child ->
                convertGoods(child.showType, child.world)?.apply {
                    goodsCode = code
                    this.monitorCode = this@GoodsDetailResultJson.monitorCode ?: ""
                    // The parent's id is used, not the child's, so every child of one container
                    // shares one id.
                    id = component.id
                    parentType = component.showType
                    container.list.add(this)
                }
            }
        }
        if (container.list.isEmpty()) {
            return null
        }
        return container
    }

    // Maps a component's show type to its goods model; unknown types yield null.
    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun convertGoods(showType: Int, element: JsonElement?): AbsGoods? {
        when(showType) {
            10001 -> {
                // After parsing, the preview runs its own convertData before it is returned.
                return AbsGoods.json2Object(element, GoodsPreview::class.java)?.apply {
                    (this as? GoodsPreview)?.convertData()
                }
            }
            12001 -> return AbsGoods.json2Object(element, GoodsReplace::class.java)
            16001 -> return AbsGoods.json2Object(element, GoodsConfigure::class.java)
            14001 -> return AbsGoods.json2Object(element, GoodsComment::class.java)
            15001 -> {
               return AbsGoods.json2Object(element, GoodsRecommend::class.java)?.apply {
                    // Falls back to 1 when additional, its detail or marketable is absent.
                    this.marketable = if (additional != null) additional?.detail?.marketable ?: 1 else 1
                }
            }
            11001 -> return AbsGoods.json2Object(element, GoodsSku::class.java)
            11002 -> {
                return AbsGoods.json2Object(element, GoodsPrice::class.java)?.apply {
                    this.isReducePrice = if (additional != null) additional?.isReducePrice ?: false else false
                    this.additionalText = if (additional != null) additional?.text as HashMap<String, String?>? else null
                }
            }
            11004 -> return AbsGoods.json2Object(element, GoodsInstalment::class.java)
            // Array-shaped types are parsed as arrays first. A failed parse becomes an empty list
            // before the type's convertData factory runs.
            11006 -> return GoodsAd.convertData(AbsGoods.json2Array(element, Array<Ad>::class.java)?.toList() ?: arrayListOf())
            11007 -> return GoodsTitle.convertData(AbsGoods.json2Object(element, String::class.java))
            11008 -> return GoodsImportPoint.convertData(AbsGoods.json2Array(element, Array<String>::class.java)?.toList() ?: arrayListOf())
            // The compare flag is true only when coreParamsCompare equals 1. isPk defaults to
            // false when additional is absent.
            11009 -> return GoodsParam.convertData(AbsGoods.json2Array(element, Array<Param>::class.java)?.toList() ?: arrayListOf(),additional != null && additional?.coreParamsCompare == 1, additional?.isPk ?: false)
            17001 -> return AbsGoods.json2Object(element, GoodsDetailDesc::class.java)
            18001 -> return GoodsBuy.convertData(AbsGoods.json2Array(element, Array<Buy>::class.java)?.toList() ?: arrayListOf())
            11010 -> return AbsGoods.json2Object(element, GoodsHot::class.java)
            11011 -> return GoodsSkuParam.convertData(AbsGoods.json2Object(element, String::class.java))
            11003 -> return AbsGoods.json2Object(element, GoodsPromotionCoupon::class.java)
            11005 -> return AbsGoods.json2Object(element, GoodsActivity::class.java)
            13004 -> return AbsGoods.json2Object(element, GoodsOption::class.java)
            13000 -> return AbsGoods.json2Object(element, GoodsRelaxBuy::class.java)
            13002 -> return AbsGoods.json2Object(element, GoodsCustom::class.java)
            19001 -> return AbsGoods.json2Object(element, GoodsLive::class.java)
            13006 -> return GoodsLabel.convertData(AbsGoods.json2Array(element, Array<Label>::class.java)?.toList() ?: arrayListOf())
            13001 -> {
                return AbsGoods.json2Object(element, GoodsParamSelect::class.java)?.apply {
                    // Prefers the specInfo from additional.layer, then the parsed model's own
                    // specInfo, then an empty string.
                    this.layerSpecInfo = additional?.layer?.specInfo ?: (this.specInfo ?: "")
                }
            }
            13003 -> return AbsGoods.json2Object(element, GoodsService::class.java)
            // Built straight from the JSON primitive's int value rather than through json2Object.
            19002 -> return GoodsNum(num = (element as JsonPrimitive).asInt)
            13005 -> return AbsGoods.json2Object(element, GoodsAddress::class.java)?.apply {
                (this as? GoodsAddress)?.initDefaultSelectTag()
            }
            19003 -> return AbsGoods.json2Object(element, GoodsPack::class.java)
            19004 -> return AbsGoods.json2Object(element, GoodsChooseDivider::class.java)
        }
        // Any showType not listed above ends here with null, so the caller drops that component.
        return null
    }
}
