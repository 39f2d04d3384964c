/*
 * Runs one permission request mission that PermissionManageCenter holds under an integer key
 * passed in the intent, reports a single granted flag back to that center, and then finishes.
 * parseIntentData loads the mission's permission strings and codes. One permission goes through
 * requestPermission, which shows an explanation dialog and then the system prompt. Several
 * permissions are asked either one at a time, advancing mCurrentIndex on each grant, or all
 * together through requestMultiPermission. The launcher callback from onCreate and the settings
 * round trip in onActivityResult both feed back into the same fields, so these methods share state
 * rather than pass it along.
 */
package com.lenovo.club.app

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.permission.PermissionManageCenter
import com.lenovo.club.app.util.valueOrEmpty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PermissionActivity : AppCompatActivity()  {
    /**
     * Assigned only in onCreate. requestPermission and requestMultiPermission return without doing
     * anything while it is null.
     */
    private var multiplePermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    companion object {
        const val REQUEST_KEY = "request_key"
        const val TAG: String = "PermissionActivity"
    }
    /**
     * -1 means no mission is loaded. The same value is handed to removePermissionRequestMission in
     * onDestroy even when no intent was valid.
     */
    private var mKey: Int = -1

    /**
     * True when the mission holds more than one permission. The result callbacks then report
     * through onMultiPermissionRequestResult.
     */
    private var mMultiRequest: Boolean = false
    /**
     * Parallel arrays copied from the mission. In sequential mode, mCurrentIndex selects the entry
     * being asked.
     */
    private var mWaitRequestStrings: Array<String>? = null
    private var mWaitRequestCodes: Array<Int>? = null
    private var mCurrentIndex: Int = 0
    /**
     * Only set here, so multi-permission missions take the one-at-a-time path.
     */
    private var mSequenceRequest: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        /**@Node start*/
        ApmNodeManager.recordNodeStart(1005, -996, 200, "com/lenovo/club/app/PermissionActivity", "onCreate", "(Landroid/os/Bundle;)V", this)
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, before the activity is started, as
        // registerForActivityResult requires. The callback receives a map from each requested
        // permission to its grant flag.
        multiplePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // True only if every returned entry is granted; an empty map counts as not granted.
            val result = it.isNotEmpty() && it.all { entry -> entry.value }
            // On a grant, a single request reports true with the code of the first key. The
            // sequential mode moves on to the next permission, and the batch mode reports every
            // code.
            if (result) {
                if(!mMultiRequest){
                    onSinglePermissionRequestResult(convertPermissionToCode(it.keys.first()), true)
                }else{
                    if(mSequenceRequest){
                        requestSequenceNextForMultiPermission()
                    }else{
                        onMultiPermissionRequestResult(it.map {entry -> convertPermissionToCode(entry.key) }.toTypedArray(),it, true)
                    }
                }
            } else {
                // After a denial, a false rationale flag usually means the system will not prompt
                // again. The user is therefore pointed to the settings screen, with text from
                // R.array.permissions picked by the mission's code.
                if (!mMultiRequest) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, valueOrEmpty(mWaitRequestStrings?.first()))) {
                        val permissions = resources.getStringArray(R.array.permissions)
                        openSettingActivity("如果" + permissions[mWaitRequestCodes!!.first()])
                    } else {
                        onSinglePermissionRequestResult(convertPermissionToCode(it.keys.firstOrNull()), false)
                    }
                } else {
                    if(mSequenceRequest){
                        // Sequential mode checks the permission at mCurrentIndex, because that is
                        // the one just asked.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, valueOrEmpty(mWaitRequestStrings?.get(mCurrentIndex)))) {
                            val permissions = resources.getStringArray(R.array.permissions)
                            openSettingActivity("如果" + permissions[mWaitRequestCodes!![mCurrentIndex]])
                        } else {
                            onMultiPermissionRequestResult(null, null, false)
                        }
                    }else{
                        onMultiPermissionRequestResult(it.map {entry -> convertPermissionToCode(entry.key) }.toTypedArray(),it, false)
                    }
                }
            }
        }
        // A missing or unusable mission leaves nothing to ask, so the activity closes at once.
        if (!parseIntentData(intent)) {
            finish()
        }
    }

    /**
     * Returns false for a null intent, a missing key, an unknown mission or an empty permission
     * list. When true, a request has already been started.
     */
    private fun parseIntentData(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        val requestKey = intent.getIntExtra(REQUEST_KEY, -1)
        if(requestKey == -1){
            return false
        }
        // A second intent arriving through onNewIntent replaces the loaded mission. The old one is
        // removed first.
        if(mKey != -1){
            PermissionManageCenter.removePermissionRequestMission(mKey, true)
        }
        mKey = requestKey
        mCurrentIndex = 0
        mMultiRequest = false
        // By this point mKey already holds the new key, even if the lookup then fails.
        val permissionRequestMission = PermissionManageCenter.getPermissionRequestMission(requestKey) ?: return false
        mWaitRequestStrings = permissionRequestMission.waitRequestStrings
        mWaitRequestCodes = permissionRequestMission.waitRequestCodes
        if(mWaitRequestStrings == null || mWaitRequestStrings!!.isEmpty()){
            return false
        }
        // The single path and the sequential path both start with the first permission. They
        // differ only in how results are handled afterwards.
        if(mWaitRequestStrings!!.size == 1){
            (requestPermission(convertPermissionToCode(mWaitRequestStrings!!.first())))
        }else{
            mMultiRequest = true
            mCurrentIndex = 0
            if(mSequenceRequest){
                (requestPermission(convertPermissionToCode(mWaitRequestStrings!!.first())))
            }else{
                requestMultiPermission(mWaitRequestCodes!!)
            }
        }
        return true
    }

    /**
     * The return value is ignored here, so an unusable new intent does not close the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntentData(intent)
    }

    /**
     * Tells the center the outcome for mKey and finishes. onDestroy then removes the mission.
     */
    fun onSinglePermissionRequestResult(requestCode: Int, isGranted: Boolean){
        PermissionManageCenter.notifyPermissionRequestResult(mKey, isGranted)
        finish()
    }

    fun onMultiPermissionRequestResult(requestCodes: Array<Int>?, resultMap: Map<String, Boolean>?, isAllGranted: Boolean){
        PermissionManageCenter.notifyPermissionRequestResult(mKey, isAllGranted)
        finish()
    }

    /**
     * Linear search that returns the permission's index in PermissionUtils.allpermissions, or -1
     * when it is null or absent. For example, a match at index 3 gives 3. A -1 makes
     * requestPermission return without reporting anything.
     */
    private fun convertPermissionToCode(permission: String?): Int{
        for(index in PermissionUtils.allpermissions.indices){
            if(PermissionUtils.allpermissions[index] == permission){
                return index
            }
        }
        return -1
    }

    /**
     * With two permissions, a grant at index 0 moves the index to 1 and asks the second. A grant
     * there makes the index 2, which equals the size, so all are reported as granted.
     */
    fun requestSequenceNextForMultiPermission(){
        mCurrentIndex++
        if(mCurrentIndex < mWaitRequestStrings!!.size){
            requestPermission(convertPermissionToCode(mWaitRequestStrings!![mCurrentIndex]))
        }else{
            onMultiPermissionRequestResult(null, null, true)
        }
    }

    /**
     * requestCode is an index into PermissionUtils.allpermissions. force picks whether a rationale
     * dialog is shown, and mustSelect sets whether the explanation dialog can be cancelled.
     * onActivityResult passes false for both.
     */
    fun requestPermission(
        requestCode: Int,
        force: Boolean = true,
        mustSelect: Boolean = true
    ) {
        // These guards return silently, so no result is reported and the activity stays open.
        if (isFinishing || isDestroyed || multiplePermissionLauncher == null) return
        if(requestCode < 0 || requestCode >= PermissionUtils.allpermissions.size){
            return
        }
        val requestPermission = PermissionUtils.allpermissions[requestCode]
        var hasRequestPermission: Int
        try{
            // If checkSelfPermission throws, a toast is shown and nothing is reported.
            hasRequestPermission = ActivityCompat.checkSelfPermission(this, requestPermission)
        }catch (e: RuntimeException){
            AppContext.showToast("请开启这个权限")
            return
        }
        // An already granted permission skips all dialogs. In sequential mode this moves straight
        // on to the next entry.
        if (hasRequestPermission == PackageManager.PERMISSION_GRANTED) {
            if(mMultiRequest){
                if(mSequenceRequest){
                    requestSequenceNextForMultiPermission()
                }
            }else{
                onSinglePermissionRequestResult(requestCode, true)
            }
        } else {
            // The positive button opens the system prompt directly unless a rationale is due. In
            // that case force chooses between the rationale dialog and an immediate denial.
            val permissionDialog = DialogHelp.getAllowDialog(
                this,
                PermissionUtils.allpermissionsDes[requestCode],
                DialogInterface.OnClickListener { dialog, which ->
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            requestPermission
                        )
                    ) {
                        if (force) {
                            shouldShowRationale(requestCode, requestPermission)
                        } else {
                            if(mMultiRequest){
                                onMultiPermissionRequestResult(null, null, false)
                            }else{
                                onSinglePermissionRequestResult(requestCode, false)
                            }
                        }
                    } else {
                        multiplePermissionLauncher!!.launch(arrayOf(requestPermission))
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                },
                DialogInterface.OnClickListener { dialog, which ->
                    if(mMultiRequest){
                        onMultiPermissionRequestResult(null, null, false)
                    }else{
                        onSinglePermissionRequestResult(requestCode, false)
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
            // Dismissing the dialog with back counts as a denial.
            permissionDialog.setOnCancelListener {
                if(mMultiRequest){
                    onMultiPermissionRequestResult(null, null, false)
                }else{
                    onSinglePermissionRequestResult(requestCode, false)
                }
            }
            // When mustSelect is false, the dialog cannot be dismissed and the user has to press a
            // button.
            permissionDialog.setCancelable(mustSelect)
            permissionDialog.show()
        }

    }


    /**
     * Returns without any dialog or result when requestCode has no entry in R.array.permissions.
     * The same index therefore has to line up in both arrays.
     */
    private fun shouldShowRationale(requestCode: Int, requestPermission: String) {
        val permissions = resources.getStringArray(R.array.permissions)

        if (permissions.size <= requestCode) {
            return
        }
        val dialogBuilder = DialogHelp.getDialog(this)
        dialogBuilder.setTitle(R.string.permission_title).setMessage("理由: " + permissions[requestCode])
            .setPositiveButton(R.string.permission_yes) { dialog, which ->
                multiplePermissionLauncher?.launch(arrayOf(requestPermission))
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }.setNegativeButton(R.string.permission_cancel) { dialog, which ->
                if(mMultiRequest){
                    onMultiPermissionRequestResult(null, null, false)
                }else{
                    onSinglePermissionRequestResult(requestCode, false)
                }

                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        val alertDialog = dialogBuilder.create()
        // The dialog cannot be dismissed, so only its two buttons can end it.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * A single out-of-range code drops the whole batch request without reporting.
     */
    fun requestMultiPermission(permissionCodes: Array<Int>) {
        if (isFinishing || multiplePermissionLauncher == null) return
        for(code in permissionCodes){
            if(code < 0 || code >= PermissionUtils.allpermissions.size){
                return
            }
        }
        multiplePermissionLauncher!!.launch(permissionCodes.map { code -> PermissionUtils.allpermissions[code] }.toTypedArray())
    }


    private fun showMessageOKCancel(
        message: String,
        onPositiveListener: DialogInterface.OnClickListener,
        onNegativeListener: DialogInterface.OnClickListener
    ) {
        val dialogBuilder = DialogHelp.getDialog(this)
        dialogBuilder.setTitle(R.string.permission_title).setMessage(message)
            .setPositiveButton(R.string.permission_yes, onPositiveListener)
            .setNegativeButton(R.string.permission_cancel, onNegativeListener)
        val alertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The positive button opens this app's details screen with request code 1000, which
     * onActivityResult waits for. The negative button reports a denial.
     */
    private fun openSettingActivity(message: String) {
        showMessageOKCancel(message,onPositiveListener = { dialog, which ->
            //Open setting
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            Logger.debug(TAG, "getPackageName(): $packageName")
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 1000)
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }, onNegativeListener = {dialog, which ->
            if(mMultiRequest){
                onMultiPermissionRequestResult(null, null, false)
            }else{
                onSinglePermissionRequestResult(-1, false)
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings, the current permission is checked again. If it is now
        // granted, the flow goes on. If not, the explanation dialog appears with force off, so a
        // due rationale ends in denial rather than another prompt.
        if (requestCode == 1000) {
            if(mMultiRequest){
                if(mSequenceRequest){
                    requestPermission(convertPermissionToCode(mWaitRequestStrings!![mCurrentIndex]),false, false)
                }else{
                    finish()
                }
            }else{
                requestPermission(convertPermissionToCode(mWaitRequestStrings!!.first()), false, false)
            }
        }
    }

    override fun onDestroy() {
        // Removes the mission when the activity goes away, whether or not a result was reported.
        PermissionManageCenter.removePermissionRequestMission(mKey)
        super.onDestroy()
    }

    /**@Node end*/
    override fun onResume() {
        super.onResume()
        // Closes the timing nodes that onCreate opened with the same ids.
        ApmNodeManager.recordNodeEnd(1005, -996, "com/lenovo/club/app/PermissionActivity", "onResume", "()V", this)
        ApmNodeManager.recordNodeEnd(1001, -998, "com/lenovo/club/app/PermissionActivity", "onResume", "()V", this)
    }

}
