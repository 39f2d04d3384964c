/*
 * Startup values for the call page: page hash code, session id, JS function name and goods code.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

/**
 * 用户进入智能语音通话页面启动传入的信息
 * */
class BootState {
   var pageHashcode: Int = 0
   var sessionId: String = ""
   var jsFunName: String = ""
   var goodsCode: String = ""//标识商品
}
