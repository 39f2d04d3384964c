/*
 * Declares the main call window's operations on top of VoleCallInterface: adding and removing
 * VoleMainStateListener observers, each reporting a Boolean result, switching to the call preview,
 * and startScreenTextGet.
 */
package com.lenovo.club.app.ai.call.volcengine.manage.main

import com.lenovo.club.app.ai.call.volcengine.manage.VoleCallInterface
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleMainStateListener

interface VoleMainOperateInterface: VoleCallInterface {

    /**
     * 注册观察着，用于监听*/
    fun registerMainObserverListener(listener: VoleMainStateListener):Boolean

    /**
     * 注销观察者
     * */
    fun unregisterMainObserverListener(listener: VoleMainStateListener):Boolean

    /**
     * 切换到通话图像窗口
     * */
    fun switchToMainPreview()

    fun startScreenTextGet()

}
