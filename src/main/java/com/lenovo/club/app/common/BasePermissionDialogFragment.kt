/*
 * Dialog base that asks for runtime permissions named by integer codes, where a code is an index
 * into PermissionUtils.allpermissions and the same index picks the description and rationale
 * texts. onCreate registers one multiple-permission launcher that serves both single and multi
 * requests, so both request methods must run after onCreate or they return silently.
 * requestPermission first checks the grant, then shows an allow dialog and possibly a rationale
 * dialog before launching, while requestMultiPermission launches directly. Results come back
 * through the two open callbacks, chosen by how many permissions the launcher returned.
 */
package com.lenovo.club.app.common

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.PermissionUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Desc: 封装需要使用权限功能的基础Dialog
 *
 *使用方式 使用[requestPermission]请求权限即可
 * 不使用场景 在特定场景下需要自己注册launcher实现权限申请或直接调用
 * [requestMultiPermission]请求多个权限
 *
 * 此类内部注册了权限申请的launcher，通过
 * [onSinglePermissionRequestResult]或
 * [onMultiPermissionRequestResult]
 * 监听权限申请结果
 */
abstract class BasePermissionDialogFragment<VB : ViewBinding> : BaseDialogFragmentKtWrapper<VB>() {
    protected var mSinglePermissionLauncher: ActivityResultLauncher<String?>? = null
    protected var multiplePermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        multiplePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val areGranted = permissions.values.all { it }
            // A single false makes the whole request count as denied, and an empty result counts
            // as granted.
            if (areGranted) {
                // Routing is by result size, so requestMultiPermission with one code also ends in
                // onSinglePermissionRequestResult.
                if (permissions.size == 1) {
                    val requestCode = convertPermissionToCode(permissions.keys.first())
                    onSinglePermissionRequestResult(requestCode, true)
                } else {
                    //多个权限传递合并后的结果
                    val allGrantedList = permissions.map { convertPermissionToCode(it.key) }
                    onMultiPermissionRequestResult(allGrantedList.toTypedArray(), permissions, true)
                }
            } else {
                if (permissions.size == 1) {
                    val requestCode = convertPermissionToCode(permissions.keys.first())
                    onSinglePermissionRequestResult(requestCode, false)
                } else {
                    // Holds the codes of every permission in the result, granted or not; the map
                    // passed alongside tells them apart.
                    val unGrantedList = permissions.map { convertPermissionToCode(it.key) }
                    onMultiPermissionRequestResult(
                        unGrantedList.toTypedArray(),
                        permissions,
                        false
                    )
                }
            }
        }
    }

    /**
     * 将权限转换为Code
     */
    private fun convertPermissionToCode(permission: String): Int {
        //判断permission是否在PermissionUtils.allpermissions中
        val length = PermissionUtils.allpermissions.size
        // Linear search that returns the first matching index, or -1 when the permission is not
        // listed.
        for (i in 0 until length) {
            if (PermissionUtils.allpermissions[i] == permission) {
                return i
            }
        }
        //未找到对应code
        return -1
    }

    /**
     * 单个权限申请方法
     */
    protected fun requestPermission(
        requestCode: Int,
        isForceAllow: Boolean = true,
        mustSelect: Boolean = true
    ) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (multiplePermissionLauncher == null) return
        // An invalid code ends the call with no callback, e.g. code 5 when the list holds 5
        // entries.
        if (requestCode < 0 || requestCode >= PermissionUtils.allpermissions.size) return

        val requestPermission = PermissionUtils.allpermissions[requestCode]
        val checkRet = try {
            ActivityCompat.checkSelfPermission(requireActivity(), requestPermission)
        } catch (e: RuntimeException) {
            AppContext.showToast("请开启这个权限")
            return
        }
        //当前已经有权限，结束操作
        if (checkRet == PackageManager.PERMISSION_GRANTED) {
            onSinglePermissionRequestResult(requestCode, true)
            return
        }

        // The positive button launches the system prompt unless a rationale is due, in which case
        // isForceAllow picks between the rationale dialog and a plain denial; the negative button
        // reports a denial.
        val allowDialog = DialogHelp.getAllowDialog(activity,
            PermissionUtils.allpermissionsDes[requestCode],
            DialogInterface.OnClickListener { dialog, which ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        requestPermission
                    )
                ) {
                    //判断是否为强制同意
                    if (isForceAllow) {
                        shouldShowRationale(requestCode, requestPermission)
                    } else {
                        onSinglePermissionRequestResult(requestCode, false)
                    }
                } else {
                    multiplePermissionLauncher!!.launch(arrayOf(requestPermission))
                }

                SensorsDataAutoTrackHelper.trackDialog(
                    dialog,
                    which
                )
            }, DialogInterface.OnClickListener { dialog, which ->
                onSinglePermissionRequestResult(requestCode, false)

                SensorsDataAutoTrackHelper.trackDialog(
                    dialog,
                    which
                )
            })
        allowDialog.setOnCancelListener {
            onSinglePermissionRequestResult(requestCode, false)
        }
        // With mustSelect true the dialog may be dismissed, and the cancel listener above then
        // reports a denial; false forces a button choice.
        allowDialog.setCancelable(mustSelect)
        allowDialog.show()
    }

    /**
     * rationale不为空可以在弹框中加入申请权限的理由
     */
    private fun shouldShowRationale(requestCode: Int, requestPermission: String) {
        // Rationale texts come from a string array indexed by the same permission codes.
        val rationale = requireActivity().resources.getStringArray(R.array.permissions)
        // No rationale text for this code ends silently with no result callback, e.g. a 3-entry
        // array with code 3.
        if (rationale.size <= requestCode) {
            return
        }

        val builder: AlertDialog.Builder = DialogHelp.getDialog(
            context
        )
        val dialog = builder.setTitle(R.string.permission_title).setMessage("理由: " + rationale[requestCode])
            .setPositiveButton(
                R.string.permission_yes
            ) { dialog, which ->
                multiplePermissionLauncher?.launch(arrayOf(requestPermission))

                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }.setNegativeButton(
                R.string.permission_cancel
            ) { dialog, which ->
                //申请者明确不接受请求的权限
                onSinglePermissionRequestResult(requestCode, false)

                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }.create()
        // Neither outside touches nor back dismiss it, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 请求多个权限
     */
    protected fun requestMultiPermission(permissionCodes: Array<Int>) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (multiplePermissionLauncher == null) return

        //检查传入的Code是否有效
        permissionCodes.forEach {
            // One invalid code aborts the whole request without any callback.
            if (it !in 0 until PermissionUtils.allpermissions.size) {
                return
            }
        }

        //转换为对应的权限
        val multiplePermissions = permissionCodes.map {
            PermissionUtils.allpermissions[it]
        }.toTypedArray()

        // The outcome is delivered to the launcher callback registered in onCreate, not returned
        // to the caller.
        multiplePermissionLauncher!!.launch(multiplePermissions)
    }

    /**
     * 单个权限请求结果回调
     * @param requestCode 请求的权限代码
     * @param isGranted 权限通过状态
     */
    open fun onSinglePermissionRequestResult(requestCode: Int, isGranted: Boolean) = Unit

    /**
     * 多个权限请求回调
     * @param requestCodes 请求的权限代码列表
     * @param resultMap key：权限；value：通过状态
     * @param isAllGranted 当前是否全部通过
     */
    open fun onMultiPermissionRequestResult(
        requestCodes: Array<Int>,
        resultMap: Map<String, Boolean>,
        isAllGranted: Boolean
    ) = Unit
}
