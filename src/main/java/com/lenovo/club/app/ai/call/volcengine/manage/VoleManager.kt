/*
 * Manages voice AI calls kept in a map by instance key, along with one shared small-window view.
 * startVoleAiCall builds a fresh BootState from its arguments. After the record-audio and camera
 * permissions are granted, it creates an engine instance for the key if there is none. Then,
 * depending on type and innerBoot, it opens the full-screen activity or builds the small window,
 * and calls onRealStart. stopAiCall removes the instance and stops its conversation, and drops the
 * window reference once the map is empty.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

import android.app.Activity
import com.lenovo.club.app.ai.call.AiCallActivity
import com.lenovo.club.app.ai.call.volcengine.VoleSmallWindowView
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.permission.PermissionManageCenter

object VoleManager {
    const val TYPE_FULL_SCREEN_CALL = 1
    const val TYPE_SUB_WINDOW_CALL = 2

    private var mSmallWindow: VoleSmallWindowView? = null
    private var mInstanceMap = mutableMapOf<String, VoleCallInterface>()

    /**
     * Replaced on every start call, but attached only to a newly created instance, so an instance
     * that already exists keeps the BootState it was given first.
     */
    private var mState = BootState()
    fun startVoleAiCall(
        innerBoot: Boolean = true,
        instanceKey: String,
        type: Int,
        context: Activity,
        sessionId: String? = null,
        jsFunName: String? = null,
        pageHashcode: Int? = null,
        goodsCode: String? = null,
        onRealStart: (() -> Unit)? = null
    ) {
        // Only non-null arguments overwrite the BootState defaults.
        mState = BootState().apply {
            if (sessionId != null) {
                this@apply.sessionId = sessionId
            }
            if (jsFunName != null) {
                this@apply.jsFunName = jsFunName
            }
            if (pageHashcode != null) {
                this@apply.pageHashcode = pageHashcode
            }
            if (goodsCode != null) {
                this@apply.goodsCode = goodsCode
            }
        }

        // Deferred until onAllPermissionGranted is called, since that is the only callback
        // overridden. If it never fires, no instance, window or onRealStart happens.
        val innerStartBlock: () -> Unit = {
            val isInstanceChanged = if (mInstanceMap[instanceKey] == null) {
                val instance = VoLeEngineOperaImpl(instanceKey)
                mInstanceMap[instanceKey] = instance
                instance.state.mBootInfo = mState
                true
            } else {
                false
            }
            if (!innerBoot) {
                // The activity is launched only when innerBoot is false. With innerBoot true, the
                // full-screen type just registers the instance.
                if (type == TYPE_FULL_SCREEN_CALL) {
                    AiCallActivity.start(context, 1)
                } else if (type == TYPE_SUB_WINDOW_CALL) {
                    // A new window is built when there is none or when this key's instance was
                    // just created, and any old window is reset first. Otherwise the existing
                    // window is only re-initialized with the key.
                    if (mSmallWindow == null || isInstanceChanged) {
                        mSmallWindow?.reset()
                        mSmallWindow = VoleSmallWindowView(context)
                        mSmallWindow!!.setInstanceKey(instanceKey)
                    }
                    mSmallWindow?.init(instanceKey)
                }

            } else {
                if (type == TYPE_SUB_WINDOW_CALL) {
                    if (mSmallWindow == null || isInstanceChanged) {
                        mSmallWindow?.reset()
                        mSmallWindow = VoleSmallWindowView(context)
                        mSmallWindow!!.setInstanceKey(instanceKey)
                    }
                    mSmallWindow?.init(instanceKey)
                }
            }
            onRealStart?.invoke()
        }
        PermissionManageCenter.requestPermissionForActivity(
            context,
            arrayOf(PermissionUtils.CODE_RECORD_AUDIO, PermissionUtils.CODE_CAMERA),
            object : PermissionManageCenter.PermissionCallback {
                override fun onAllPermissionGranted() {
                    innerStartBlock.invoke()
                }
            }
        )
    }

    fun stopAiCall(
        instanceKey: String,
        exit: Boolean = false,
        reasonCode: Int = VoleStopReason.STOP_NORMAL,
        msg: String? = null
    ): Boolean {
        // Removing the instance first means a second stop with the same key finds nothing and
        // returns false.
        val instance = mInstanceMap.remove(instanceKey)
        instance?.let {
            // When videoCallState is 6, the conversation is not stopped again and true is returned.
            if (it.state.videoCallState != 6) it.stopConversation(exit, reasonCode, msg)
        }
        // Only drops the reference without calling reset, unlike stopSmallWindow, which does both.
        if (mInstanceMap.isEmpty()) {
            mSmallWindow = null
        }
        return instance != null
    }
    fun stopSmallWindow(){
        mSmallWindow?.reset()
        mSmallWindow = null
    }
    /**
     * Returns null for a key that was never started or has already been stopped.
     */
    fun getInstance(instanceKey: String) = mInstanceMap[instanceKey]
}
