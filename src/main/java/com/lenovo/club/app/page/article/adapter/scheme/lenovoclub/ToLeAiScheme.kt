/*
 * Dispatches a club scheme by its type query parameter. Type 1 starts an AI call for a product
 * code, and type 2 opens wapurl in the mall web page. Any other type returns false, leaving the
 * event unhandled.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View

import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.UIHelper

class ToLeAiScheme : AbsEvent() {

    companion object {
        private const val PARAM_TYPE = "type"
        private const val TYPE_AI_CALL = "1"
        private const val TYPE_AI_LEXIANG = "2"
        private const val PARAM_URL = "wapurl"
    }

    override fun doEvent(context: Context, v: View?, parse: Uri?, tag: Any?, source: String?): Boolean {

        val type: String? = parse?.getQueryParameter(PARAM_TYPE)
        val paramStr = tag as? String ?: ""
        val paramMap = GsonTools.changeGsonToMaps(paramStr)
        val url = parse?.getQueryParameter(PARAM_URL)?.let { Uri.parse(it)?.run {
            val upBuilder = buildUpon()
            paramMap?.takeIf { it.isNotEmpty() }?.forEach { k, v ->
                upBuilder.appendQueryParameter(k, v.toString())
            }
            upBuilder.build()?.toString()
        } }
        Logger.debug(TAG, "doEvent, type=$type, finalUrl=$url, paramStr=$paramStr, paramMap=$paramMap")
        when(type) {
            TYPE_AI_CALL -> {
                // The call starts only when the login check does not intercept and the context is
                // an Activity, whose hashCode is passed as pageHashcode.
                if(!LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name, PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                    (context as? Activity)?.run {
                        val productCode = paramMap["code"] as? String
                        TrtcAiCallManagerCenter.startAiCall(
                            type = 1, context = this, pageHashcode = this.hashCode(), goodsCode = productCode
                        )
                    }
                }
            }
            TYPE_AI_LEXIANG -> {
                UIHelper.openMallWeb(context, url)
            }
            else -> return false
        }
        return true
    }
}
