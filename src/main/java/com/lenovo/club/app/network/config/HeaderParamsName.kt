package com.lenovo.club.app.network.config

enum class HeaderParamsName(val key: String) {
    IS_GZIP("Accept-Encoding"),//是否启用Gzip
    APP_ID("X-Lenovo-APPID"),//appid
    BASE_INFO("BaseInfo"),//BasicInfoDTO
    TOKEN("Authorization"),//鉴权token
    /**
     * SESSION uses the same header name as TOKEN, so both write one Authorization header.
     */
    SESSION("Authorization"),//鉴权token
    GATEWAY_TOKEN("token"),//新gateway鉴权token
    UNIQUE("unique"),//签名的字符串
    VERSION_CODE("versionCode"),//版本号
    ITEM_ID("itemid"),//商品id
    MEMBER_TYPE("membertype"),//会员类型
    SECRET("secret"),//加密密钥
    IV("iv"),//加密偏移量
    SVERSION("sversion"),//接口版本号
    A_ID("aid");//appid

    fun key() = key
}
