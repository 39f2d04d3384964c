/*
 * Models an action button on an order. It can be mapped two ways: Gson uses the @SerializedName
 * keys on the constructor fields, and formatTOObject reads the same three keys from a Jackson node
 * through JsonWrapper, returning null for a null node.
 */
package com.lenovo.club.mall.beans.order

import com.google.gson.annotations.SerializedName
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

/**
 * 订单按钮
 */
data class OrderBtn(
        //按钮类型
        @SerializedName("type")
        var type: Int? =null,
        //按钮描述
        @SerializedName("desc")
        var desc: String? =null,
        //跳转地址
        @SerializedName("url")
        var url: String? =null) : Serializable {

    companion object {

        /**
         * MatrixException is declared for Java callers; the body itself throws none directly.
         */
        @JvmStatic
        @Throws(MatrixException::class)
        fun formatTOObject(node: JsonNode?): OrderBtn? {
            if (node == null)
                return null

            val wrapper = JsonWrapper(node)
            val orderBtn = OrderBtn()
            orderBtn.type = wrapper.getInt("type")
            orderBtn.desc = wrapper.getString("desc")
            orderBtn.url =  wrapper.getString("url")
            return orderBtn
        }
    }

}
