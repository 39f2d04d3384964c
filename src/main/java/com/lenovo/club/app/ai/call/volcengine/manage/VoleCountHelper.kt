/*
 * Runs a one-minute countdown on the main thread. If nobody resets or cancels it in time, it asks
 * the engine to handle a no-speech timeout. Each reset cancels the running countdown and starts a
 * fresh one, while cancel and release stop it.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

import com.lenovo.club.app.service.utils.Logger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 计时器帮忙类
 * */
class VoleCountHelper(val impl: VoLeEngineOperaImpl) {
    companion object {
        const val TAG = "VoleCountHelper"
        const val MAX_STAY_TIME_WHEN_NO_FOR_VOLE = 1000 * 60L//无用户说话时最大停留时间
    }

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the whole scope, and the handler
     * logs uncaught exceptions.
     */
    val mVoleScope =
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, e: Throwable ->
            Logger.error(e.message)
        } + CoroutineName("voleScope"))

    private var mExitJob: Job? = null
    /**
     * Checked after the delay as a second guard beside job cancellation.
     */
    private var isCancel = false

    fun initOrResetCountDownExitTime() {
        isCancel = false
        if (mExitJob?.isActive == true && !mExitJob!!.isCancelled) {//如果还活着，则杀死
            mExitJob?.cancel()
        }
        mExitJob = null
        mExitJob = mVoleScope.launch {
            // Waits 1000 * 60 = 60,000 ms.
            delay(MAX_STAY_TIME_WHEN_NO_FOR_VOLE)
            if (isCancel) {
                Logger.debug(TAG, "times up , but has been canceled")
                return@launch
            }
            Logger.debug(TAG, "too long, exit Ai_Video_call_page")
            //返回上一个界面
            impl.processNoSpeakTimeout()
        }
    }

    fun cancelCountDownExitTime() {
        isCancel = true
        if (mExitJob?.isActive == true && !mExitJob!!.isCancelled) {//如果还活着，则杀死
            mExitJob?.cancel()
        }
        mExitJob = null
    }

    fun release() {
        cancelCountDownExitTime()
    }
}
