/*
 * Declares the small call window's operations on top of VoleCallInterface: reporting show or hide
 * with an optional caller, checking for a main observer, managing VoleSubStateListener
 * registrations, reopening the main display from an Activity, and closing or stopping the call.
 */
package com.lenovo.club.app.ai.call.volcengine.manage.sub

import android.app.Activity
import com.lenovo.club.app.ai.call.volcengine.manage.VoleCallInterface
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleSubStateListener

interface VoleSubOperateInterface : VoleCallInterface {
    fun smallWindowStateChange(isShow: Boolean, who: Any?)
    fun checkMainObserverExist(): Boolean
    fun addSubStateListener(listener: VoleSubStateListener): Boolean
    fun removeSubStateListener(listener: VoleSubStateListener): Boolean
    fun smallWindowOpenMainDisplay(instanceKey: String, context: Activity)
    fun closeSubWindow(needOpenMainWindow: Boolean)
    fun stopCallWhenInSubWindow()
}
