/*
 * Runs runtime-permission requests through a shared pending map. A request filters its codes,
 * checks which permissions are still missing, and reports success at once if none are missing.
 * Otherwise it stores a PermissionRequestData under the callback's hashCode and starts
 * PermissionActivity with that key as an extra. The entry stays in the map until
 * notifyPermissionRequestResult or removePermissionRequestMission removes it and fires the
 * matching callback.
 */
package com.lenovo.club.app.util.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.lenovo.club.app.PermissionActivity
import com.lenovo.club.app.util.PermissionUtils

object PermissionManageCenter {
    /**
     * requestCodes keeps every valid code that was asked for, while the wait arrays keep only the
     * ungranted ones. The wait arrays come from sets, so duplicates are dropped.
     */
    class PermissionRequestData {
        var requestCodes: Array<Int>? = null
        var waitRequestStrings: Array<String>? = null
        var waitRequestCodes: Array<Int>? = null
        var permissionCallback: PermissionCallback? = null
    }

    private val mCatchMap: MutableMap<Int, PermissionRequestData> = mutableMapOf()


    fun getPermissionRequestMission(requestKey: Int): PermissionRequestData? {
        return mCatchMap[requestKey]
    }


    /**
     * The entry is removed before the callback runs, so each stored request is reported at most
     * once and an unknown key does nothing. On denial the full filtered code list is passed back,
     * not only the denied codes.
     */
    fun notifyPermissionRequestResult(requestKey: Int, isAllGranter: Boolean) {
        val removed = mCatchMap.remove(requestKey)
        removed ?: return
        removed.permissionCallback?.let {
            if(isAllGranter){
                it.onAllPermissionGranted()
            }else{
                it.onPermissionDenied(removed.requestCodes)
            }
        }
    }

    /**
     * By default the entry is dropped silently. onCancel fires only when callCancel is true and an
     * entry existed.
     */
    fun removePermissionRequestMission(requestKey: Int, callCancel: Boolean = false) {
        val removed = mCatchMap.remove(requestKey)
        if(callCancel){
            removed ?: return
            removed.permissionCallback?.let{
                it.onCancel()
            }
        }
    }

    fun requestPermissionForActivity(
        activity: Activity,
        requestCodes: Array<Int>,
        permissionRequestC: PermissionCallback
    ) {
        // Codes must be indices into allpermissions. For example, with five permissions, [0, 7, 2]
        // becomes [0, 2].
        val requestCodesFiltered = requestCodes.filter {
            it in PermissionUtils.allpermissions.indices
        }

        val waitRequestStrings = mutableSetOf<String>()
        val waitRequestCodes = mutableSetOf<Int>()

        // An empty filtered list leaves this true, so onAllPermissionGranted fires without any
        // prompt.
        var allPermissionAllow = true
        requestCodesFiltered.forEach { requestCode ->
            val checkPermission = PermissionUtils.allpermissions[requestCode]
            val checkResult =
                ActivityCompat.checkSelfPermission(activity, checkPermission);
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                waitRequestStrings.add(checkPermission)
                waitRequestCodes.add(requestCode)
                allPermissionAllow = false
            }
        }

        if (allPermissionAllow) {
            permissionRequestC.onAllPermissionGranted()
            return
        }

        // Reusing one callback object reuses its key. put then replaces the earlier pending
        // request, which is told onCancel.
        val requestKey = permissionRequestC.hashCode()
        val permissionRequestData = PermissionRequestData()
        permissionRequestData.requestCodes = requestCodesFiltered.toTypedArray()
        permissionRequestData.waitRequestStrings = waitRequestStrings.toTypedArray()
        permissionRequestData.waitRequestCodes = waitRequestCodes.toTypedArray()
        permissionRequestData.permissionCallback = permissionRequestC
        val put = mCatchMap.put(requestKey, permissionRequestData)
        put?.let{
            it.permissionCallback?.onCancel()
        }
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.putExtra("request_key", requestKey)
        activity.startActivity(intent)
    }

    fun requestPermissionsFromFragment(
        fragment: Fragment,
        requestCodes: Array<Int>,
        permissionRequestC: PermissionCallback
    ) {
        // When the fragment is not attached, nothing is requested and no callback fires at all.
        if (!fragment.isAdded) {
            return
        }
        if (fragment.activity == null) {
            return
        }
        requestPermissionForActivity(
            fragment.requireActivity(),
            requestCodes,
            permissionRequestC
        )
    }

    /**
     * Every method has an empty default body. This object itself only calls
     * onAllPermissionGranted, onPermissionDenied and onCancel.
     */
    interface PermissionCallback {

        fun onAllPermissionGranted() {}

        /**
         * @param codes 权限请求列表
         */
        fun onMultiPermissionGranted(codes: Array<Int>) {}

        /**
         *  @param code 此权限状态有变化
         */
        fun onSinglePermissionGranted(code: Int) {}

        fun onPermissionDenied(originalCodes: Array<Int>?) {}

        fun onCancel() {}
    }


}
