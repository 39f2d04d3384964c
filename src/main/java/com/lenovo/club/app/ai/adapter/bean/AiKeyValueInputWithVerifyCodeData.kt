/*
 * Keeps the countdown state for a verify-code input field and runs a once-per-second tick loop on
 * the main dispatcher. beganVerifyCountDown records the start time and moves from idle to waiting.
 * processCountDownState later works out the remaining seconds from that start time and either
 * resumes the loop or returns to idle. The loop reports each remaining second, then sets the state
 * back to idle and reports that it has finished.
 */
package com.lenovo.club.app.ai.adapter.bean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiKeyValueInputWithVerifyCodeData(
    displayName: String,
    value: String? = "",
    hintValue: String,
    isRequired: Boolean = false
) : AiKeyValueInputData(displayName, value, hintValue, isRequired) {

    companion object {
        const val STATE_OPTION_TYPE_GET_CODE = 0
        const val STATE_WAIT_GET_CODE = 1
    }

    private var _state = STATE_OPTION_TYPE_GET_CODE

    var optionOriginalText: String = ""

    /**
     * 最大计时的时间长度   单位： 秒
     */
    var maxCountDownTimeWithSecond = 0

    /**
     * 计时被启动的时刻
     */
    var countDownBeganTime: Long = 0

    var mActionListener: ((AiKeyValueInputWithVerifyCodeData) -> Boolean)? = null

    private var mJob: Job? = null

    fun processCountDownState(scope: CoroutineScope, onTick: (time: Int, isFinish: Boolean) -> Unit) {
        when (_state) {
            STATE_WAIT_GET_CODE -> {
                // Integer division truncates the elapsed time. For example, a 60-second limit
                // started 12.5 s ago gives 60 - 12 = 48 seconds left.
                val countDownTime = ((maxCountDownTimeWithSecond - (System.currentTimeMillis() - countDownBeganTime)/1000)).toInt()
                if (countDownTime > 0) {
                    realBeganOrResumeVerifyCountDown(scope, onTick, countDownTime)
                } else {
                    _state = STATE_OPTION_TYPE_GET_CODE
                    mJob?.cancel()
                    mJob = null
                    onTick.invoke(0, true)
                }
            }
            else -> {
                onTick.invoke(0, true)
            }
        }
    }

    fun beganVerifyCountDown(scope: CoroutineScope, onTick: (time: Int, isFinish: Boolean) -> Unit) : Boolean{
        // Only one countdown runs at a time, so a call made while waiting returns false and
        // changes nothing.
        if (_state != STATE_OPTION_TYPE_GET_CODE) return false

        _state = STATE_WAIT_GET_CODE
        countDownBeganTime = System.currentTimeMillis()
        // 开始一个验证码倒计时
        return realBeganOrResumeVerifyCountDown(scope, onTick, maxCountDownTimeWithSecond)
    }
    
    fun canRequestVerifyCode() = _state == STATE_OPTION_TYPE_GET_CODE

    fun cancelCountDown(resetState: Boolean = true){
        if (mJob != null && mJob!!.isActive) {
            mJob?.cancel()
        }
        // Passing false keeps the waiting state, so processCountDownState can resume from the
        // elapsed time later.
        if (resetState) _state = STATE_OPTION_TYPE_GET_CODE
    }

    private fun realBeganOrResumeVerifyCountDown(scope: CoroutineScope, onTick: (time: Int, isFinish: Boolean) -> Unit, remainTime: Int) : Boolean{
        // The previous job is cancelled first so that two loops never tick the same field.
        mJob?.cancel()
        mJob = scope.launch(Dispatchers.Main) {
            for (i in 0 until remainTime) {
                onTick.invoke(remainTime - i, false)
                delay(1000)
            }
            _state = STATE_OPTION_TYPE_GET_CODE
            onTick.invoke(remainTime, true)
        }
        return true
    }


}
