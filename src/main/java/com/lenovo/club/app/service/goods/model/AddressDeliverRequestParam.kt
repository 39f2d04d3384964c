package com.lenovo.club.app.service.goods.model

import com.lenovo.club.app.service.utils.Logger

/**
 * 地址配送请求参数模型
 * 用于查询商品可配送地址
 */
data class AddressDeliverRequestParam(
    var isUpgradeGoods: Boolean=false,  // 是否网购产品，是否乐元品 0：乐元品 1：网购品  默认为0

    var isIndependentStock: Boolean = false,    // 是否独立库存

    var o2oSku: Boolean = false,    //形态： O2O商品

    var combineParamList: String? = null,   // 优惠套餐信息 （example： {"brand":"product","groupCode":"p1","goodCode":"p1-1","skus":"p1-1-1|p1-2-2","count":1}）

    var buyNum:Int?=null,

    var userId: String? = null, // 用户ID，加购时必填

    var monitorCode: String? = null, // 监控编码，可预约商品时使用

    var terminal: Int = 3,  // 终端类型  1：PC 2：M站点 3：APP 4：小程序

    var faId: String? = null,   // 平台商品ID （必填）

    var gcode: String?=null,   // 商品的gcode（必填）

    var salesType: Int = 0,  //销售类型 0：自营，1：代运营 默认为0

    var activityType: Int?=null,  // 营销活动类型 (必填) 1--预售, 2--预约, 5--让利加包邮（拍）, 6--让利加包邮（套）

    var productGroupCode: String? = null,  // 产品组编码 (必填)

    var shopId: String = "1", // 门店ID，默认为1

    var latitude: String? = null,  // 纬度，至少2位小数，例：31.19

    var longitude: String? = null,  // 经度，至少2位小数，例：121.59

    var provinceCode: String? = null,   // 地址中省编码

    var provinceNo: String? = null, // 地址中省编码 (代运营上传)

    var cityCode: String? = null,   // 地址中市编码

    var cityNo: String? = null, // 地址中市编码 (代运营上传)

    var areaCode: String? = null,   // 地址中区编码

    var areaNo: String? = null, // 地址中区编码(代运营上传)

    var townshipCode: String? = null, // 地址中镇编码

    var townshipNo: String? = null, // 地址中镇编码 (代运营上传)

    var id: String? = null,   // 地址ID

    var isCheckLecoo: Boolean = false,  // 用户不选择时，给我后台的默认值是false

    var queryLecoo: Boolean = false,  // 是否查询Lecco配送信息 默认为false

    var lecooCode: String? = null,  // 用户选中Lecco配送渠道时，需要传参 lecoo的编码

    var isSelectedNotSupportLecco: Boolean = false,  // 用户选中不支持Lecco的配送渠道时，传true

    var userIp: String? = null, // IP地址

    var storeId: String? = null,

    var deliveryType: Int? = null,  // 指定仓类型

    var geoType: Int? = null,  // 代运营对应termId

    var isSelectedNotSupportOmo: Boolean? =false,  // 是否选中不支持omo的选项

    var machineType: String? = null,  //  机器类型

    var personalMake: Boolean = false,  // 是否定制产品  false：没有定制   true：定制


    /**
     * 自定义图案的返回字段
     * customPic
     * 数值类型:boolean
     * true：有自定义图案
     * false：没有自定义图案
     *
     * 当用户上传自定义图案的时候传递给后台
     * 添加购物车时必传 customPic:true
     */
    var customPic: Boolean = false,

    var source:String? = null

) {
    /**
     * 将实体类转换为Map
     * 1. 必填的String参数为null或空字符串时，打印error日志并传空字符串
     * 2. 非必填参数为null或空字符串时不传
     */
    fun toMap(): Map<String, String> {
        // mutableMapOf keeps insertion order, so the keys come out in the order they are put in
        // below.
        val map = mutableMapOf<String, String>()

        // 终端类型 (必填, 基本类型)
        map["terminal"] = terminal.toString()

        // 必填且String类型 - 参数为null或空字符串时打印error
        if (faId.isNullOrEmpty()) {
            // Required String fields always produce a key. When null or empty, an error is logged
            // and "" is sent, so the request still goes out.
            Logger.error(this::class.simpleName, "toMap: 必填参数 faId 为空！")
            map["faId"] = ""
        } else {
            // The isNullOrEmpty check above has already excluded null. A var property cannot be
            // smart-cast, so !! is needed here.
            map["faId"] = faId!!
        }

        if (gcode.isNullOrEmpty()) {
            Logger.error(this::class.simpleName, "toMap: 必填参数 gcode 为空！")
            map["gcode"] = ""
        } else {
            map["gcode"] = gcode!!
        }

        if (productGroupCode.isNullOrEmpty()) {
            Logger.error(this::class.simpleName, "toMap: 必填参数 productGroupCode 为空！")
            map["productGroupCode"] = ""
        } else {
            map["productGroupCode"] = productGroupCode!!
        }

        //销售类型
        map["salesType"] = salesType.toString()

        // 活动类型 (必填, 基本类型)
        activityType?.let {

            map["activityType"] = it.toString()
        }?: run{
            Logger.error(this::class.simpleName, "toMap: 必填参数 activityType 为空！")
            map["activityType"] = "0"
        }

        // 门店ID (必填, 基本类型)
        map["shopId"] = shopId

        // 是否网购产品 (必填, 基本类型)
        map["isUpgradeGoods"] = isUpgradeGoods.toString()

        // 是否独立库存 (必填, 基本类型)
        map["isIndependentStock"] = isIndependentStock.toString()

        // 形态：O2O商品 (必填, 基本类型)
        map["o2oSku"] = o2oSku.toString()

        // 优惠套餐信息 - 非必填String类型
        combineParamList?.let {
            // Optional String fields follow one rule: both null and "" leave the key out entirely.
            if (it.isNotEmpty()) map["combineParamList"] = it
        }

        // 纬度 - 非必填String类型
        latitude?.let {
            if (it.isNotEmpty()) map["latitude"] = it
        }

        // 经度 - 非必填String类型
        longitude?.let {
            if (it.isNotEmpty()) map["longitude"] = it
        }

        // 省编码 - 非必填String类型
        provinceCode?.let {
            if (it.isNotEmpty()) map["provinceCode"] = it
        }
        provinceNo?.let {
            if (it.isNotEmpty()) map["provinceNo"] = it
        }

        // 市编码 - 非必填String类型
        cityCode?.let {
            if (it.isNotEmpty()) map["cityCode"] = it
        }
        cityNo?.let {
            if (it.isNotEmpty()) map["cityNo"] = it
        }

        // 区编码 - 非必填String类型
        areaCode?.let {
            if (it.isNotEmpty()) map["areaCode"] = it
        }
        areaNo?.let {
            if (it.isNotEmpty()) map["areaNo"] = it
        }

        // 乡镇编码 - 非必填String类型
        townshipCode?.let {
            if (it.isNotEmpty()) map["townshipCode"] = it
        }
        townshipNo?.let {
            if (it.isNotEmpty()) map["townshipNo"] = it
        }

        // 地址ID - 非必填String类型
        id?.let {
            if (it.isNotEmpty()) map["id"] = it
        }

        // 检查Lecoo (必填, 基本类型)
        map["isCheckLecoo"] = isCheckLecoo.toString()

        // 查询Lecco配送信息 (必填, 基本类型)
        map["queryLecoo"] = queryLecoo.toString()

        // Boolean flags are always sent, including when false, so the server never sees them
        // missing.
        map["isSelectedNotSupportLecco"] = isSelectedNotSupportLecco.toString()

        // Lecoo编码 - 非必填String类型
        lecooCode?.let {
            if (it.isNotEmpty()) map["lecooCode"] = it
        }

        // 用户IP - 非必填String类型
        userIp?.let {
            if (it.isNotEmpty()) map["userIp"] = it
        }

        // 指定仓类型 (非必填)
        deliveryType?.let {
            // Optional Int fields have no emptiness check. Any non-null value is sent, including
            // 0.
            map["deliveryType"] = it.toString()
        }

        // 代运营对应termId (非必填)
        geoType?.let {
            map["geoType"] = it.toString()
        }

        // 门店 (非必填String类型)
        storeId?.let {
            if (it.isNotEmpty()) map["storeId"] = it
        }

        // This defaults to false, not null. So the key is sent unless a caller explicitly sets it
        // to null.
        isSelectedNotSupportOmo?.let {
            map["isSelectedNotSupportOmo"] = it.toString()
        }

        map["personalMake"] = personalMake.toString()

        map["customPic"] = customPic.toString()

        machineType?.let {
            if (it.isNotEmpty()) map["machineType"] = it
        }

        // A null buyNum leaves the key out. Any other value, even 0 or negative, is sent as is.
        buyNum?.let {
            map["buyNum"] = it.toString()
        }

        userId?.let {
            // userId is optional here. An empty value leaves the key out rather than logging an
            // error.
            if (it.isNotEmpty()) map["userId"] = it
        }

        // 监控编码 - 可预约商品时使用 (非必填String类型)
        monitorCode?.let {
            if (it.isNotEmpty()) map["monitorCode"] = it
        }

        source?.let {
            if (it.isNotEmpty()) map["source"] = it
        }


        // Returns a read-only copy, so changes made later to this object do not affect a map
        // already returned.
        return map.toMap()
    }
}
