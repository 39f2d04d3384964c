/*
 * Describes one guarantee service shown on an order and builds it from a Jackson JsonNode:
 * formatTOObject wraps the node in JsonWrapper and copies each of the five string fields from the
 * key of the same name.
 */
package com.lenovo.club.mall.beans.order

import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import org.codehaus.jackson.map.JsonNode

data class GuaranteeService(
var guaranteeServiceName:String? = null,
var guaranteeServiceIcon:String? = null,
var guaranteeServiceUrl:String? = null,
var guaranteeServiceApply:String? = null,
var extInfo:String? = null


) : Serializable {

   companion object {

      @JvmStatic
      fun formatTOObject(node: JsonNode?): GuaranteeService? {
         // A null node gives a null result rather than an empty object, so callers must check for
         // null.
         if (node == null)
            return null
         val wrapper = JsonWrapper(node)
         val guaranteeService = GuaranteeService()

         guaranteeService.guaranteeServiceName = wrapper.getString("guaranteeServiceName")
         guaranteeService.guaranteeServiceIcon = wrapper.getString("guaranteeServiceIcon")
         guaranteeService.guaranteeServiceUrl = wrapper.getString("guaranteeServiceUrl")
         guaranteeService.guaranteeServiceApply = wrapper.getString("guaranteeServiceApply")
         guaranteeService.extInfo = wrapper.getString("extInfo")


         return guaranteeService
      }

   }

}
