/*
 * Listener for a secondary view that must report its kind through getSubType.
 */
package com.lenovo.club.app.ai.call.volcengine.manage.listener

import com.lenovo.club.app.ai.call.volcengine.manage.VoleObserverListener

interface VoleSubStateListener : VoleObserverListener {

    fun getSubType():Int

    //从小窗口响应切换到全屏
    fun switchToMainPreviewFromSubWindow(){

    }
    //引擎初始化 完成
    fun engineInitComplete(instanceKey: String, mainExist:Boolean){
    }
}
