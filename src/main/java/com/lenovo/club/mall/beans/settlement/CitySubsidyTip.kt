/*
 * Holds the texts and prices for a city subsidy tip and its popup, built from a Jackson JsonNode.
 * formatTOObject wraps the node in JsonWrapper, creates an empty instance and fills each property
 * from the JSON key of the same name. The popup fields are grouped by area: a head line, then a
 * first, second and third floor. The class is Serializable, so an instance can be passed whole,
 * and toString prints every field.
 */
package com.lenovo.club.mall.beans.settlement

import com.lenovo.club.commons.util.JsonWrapper
import org.codehaus.jackson.map.JsonNode
import java.io.Serializable

/**
 * <pre>
 * desc   : 市级补贴信息
</pre> *
 */
class CitySubsidyTip : Serializable {
    var highLightText //高亮部分
            : String? = null
    var tipText //  [提示语]
            : String? = null
    var rightButtonText //  [弹窗按钮]
            : String? = null
    var ruleNameText //  [点击”规则”文本，即当前地区具体政策名称]
            : String? = null
    var url //  [当前地区提交资质二维码]
            : String? = null
    var moneyMark //  [显示钱的符号]
            : String? = null
    /**
     * Prices are Strings, like every other field, so they are shown as given and not used in
     * arithmetic.
     */
    var subsidyDiscountPrice //  [当前地区能满足总补贴金额的产品到手价]
            : String? = null
    var popHeadText //  [弹窗头部提示语+个人到账金额]
            : String? = null
    var popFirstFloorLeftText //  [弹窗一楼的主提示语]
            : String? = null
    var popFirstFloorRightText //  [弹窗一楼的二级提示语]
            : String? = null
    var popSecondFloorGoodPicUrl //  [弹窗二楼的图片]
            : String? = null
    var popSecondFloorGoodName //  [弹窗二楼指总补贴金额的商品名称]
            : String? = null
    var popSecondFloorGoodDesc //  [弹窗二楼指总补贴金额的商品描述]
            : String? = null
    /**
     * The subsidised price, original price and price flag make up the second floor's price line.
     * All three are Strings.
     */
    var popSecondFloorSubsidyPrice //  [弹窗二楼的补贴后价格]
            : String? = null
    var popSecondFloorOriginPrice //  [弹窗二楼的补贴前价格(划线价)]
            : String? = null
    var popSecondFloorPriceFlag //  [弹窗二楼的价格标识符]
            : String? = null
    var popThirdFloorTipText //  [弹窗三楼的提示语]
            : String? = null

    /**
     * Plain string concatenation prints an unset field as the text null, e.g. tipText=null.
     */
    override fun toString(): String {
        return "CitySubsidyTip(highLightText=" + highLightText + ", tipText=" + tipText + ", rightButtonText=" + rightButtonText + ", ruleNameText=" + ruleNameText + ", url=" + url + ", moneyMark=" + moneyMark + ", subsidyDiscountPrice=" + subsidyDiscountPrice + ", popHeadText=" + popHeadText + ", popFirstFloorLeftText=" + popFirstFloorLeftText + ", popFirstFloorRightText=" + popFirstFloorRightText + ", popSecondFloorGoodPicUrl=" + popSecondFloorGoodPicUrl + ", popSecondFloorGoodName=" + popSecondFloorGoodName + ", popSecondFloorGoodDesc=" + popSecondFloorGoodDesc + ", popSecondFloorSubsidyPrice=" + popSecondFloorSubsidyPrice + ", popSecondFloorOriginPrice=" + popSecondFloorOriginPrice + ", popSecondFloorPriceFlag=" + popSecondFloorPriceFlag + ", popThirdFloorTipText=" + popThirdFloorTipText + ")"
    }

    companion object {
        @JvmStatic
        fun formatTOObject(json: JsonNode?): CitySubsidyTip? {
            // Only a non-null node gets an object; see the null return below.
            if (json != null) {
                val jsonWrapper = JsonWrapper(json)
                // Each call builds a new instance, and each of the seventeen properties is
                // assigned exactly once from the wrapper.
                val citySubsidyTip = CitySubsidyTip()
                // The JSON keys repeat the property names. Renaming a property leaves its key
                // unchanged, while editing a key string changes which JSON field is read.
                citySubsidyTip.highLightText = jsonWrapper.getString("highLightText")
                citySubsidyTip.tipText = jsonWrapper.getString("tipText")
                citySubsidyTip.rightButtonText = jsonWrapper.getString("rightButtonText")
                citySubsidyTip.ruleNameText = jsonWrapper.getString("ruleNameText")
                citySubsidyTip.url = jsonWrapper.getString("url")
                citySubsidyTip.moneyMark = jsonWrapper.getString("moneyMark")
                citySubsidyTip.subsidyDiscountPrice = jsonWrapper.getString("subsidyDiscountPrice")
                citySubsidyTip.popHeadText = jsonWrapper.getString("popHeadText")
                citySubsidyTip.popFirstFloorLeftText = jsonWrapper.getString("popFirstFloorLeftText")
                citySubsidyTip.popFirstFloorRightText = jsonWrapper.getString("popFirstFloorRightText")
                citySubsidyTip.popSecondFloorGoodPicUrl = jsonWrapper.getString("popSecondFloorGoodPicUrl")
                citySubsidyTip.popSecondFloorGoodName = jsonWrapper.getString("popSecondFloorGoodName")
                citySubsidyTip.popSecondFloorGoodDesc = jsonWrapper.getString("popSecondFloorGoodDesc")
                citySubsidyTip.popSecondFloorSubsidyPrice = jsonWrapper.getString("popSecondFloorSubsidyPrice")
                citySubsidyTip.popSecondFloorOriginPrice = jsonWrapper.getString("popSecondFloorOriginPrice")
                citySubsidyTip.popSecondFloorPriceFlag = jsonWrapper.getString("popSecondFloorPriceFlag")
                citySubsidyTip.popThirdFloorTipText = jsonWrapper.getString("popThirdFloorTipText")
                return citySubsidyTip
            }
            // A null node returns null, not an empty object, so callers must handle a null result.
            return null
        }
    }
}
