/*
 * Holds one pending permission reply, which setCallback stores and onPermissionGranted answers
 * once with the checkPermission outcome under the key "result".
 */
package com.lenovo.club.app.flutter

import android.content.Context
import android.util.Log
import com.lenovo.club.app.util.PermissionUtils

class FlutterPermissionGrant(private val mContext:Context) :PermissionUtils.PermissionGrant{

    companion object {
        const val TAG = "FlutterPermissionGrant"
    }

    private var callback: ((Result<Map<String, String>>) -> Unit)? = null

    fun setCallback(callback: (Result<Map<String, String>>) -> Unit) {
        this.callback = callback
    }

    override fun onPermissionGranted(requestCode: Int) {
        Log.d(TAG, "onPermissionGrant, requestCode=$requestCode")
        callback?.invoke(Result.success(mapOf("result" to "${PermissionUtils.checkPermission(mContext,requestCode)}")))
        // Clearing the callback makes the reply one-shot, so a later grant finds no callback and
        // is only logged.
        callback = null
    }
}
