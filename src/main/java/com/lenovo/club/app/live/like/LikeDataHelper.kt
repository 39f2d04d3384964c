/*
 * Tracks a burst of taps on a live-room like button and reports each burst once the taps stop.
 * Each hit() counts a tap and restarts a delayed task on the main looper. If no further tap comes
 * within GAP_TIME, submitDataInner sends the room and session ids, the burst duration and the tap
 * count through innerScope. The same count drives the combo label and whether the larger animation
 * should play. One shared instance comes from getInstance(), and resetData() cancels pending work
 * and drops that instance.
 */
package com.lenovo.club.app.live.like

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import com.lenovo.club.app.R
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.live.LivePraiseService
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.live.bean.LiveCommonResult

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class LikeDataHelper {
    private var startTime = 0L
    private var endTime = 0L

    private var currentDisplayHitNum = 0

    private var lastTriggerLikeEventTime = 0L

    private var roomId : String? = null

    private var sessionId : String? = null


    /**
     * Scope for submit requests. SupervisorJob keeps one failed child from cancelling the scope,
     * and the exception handler only logs the message. After resetData cancels this scope, this
     * instance can no longer send anything.
     */
    private val innerScope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.Main.immediate +
                object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        Logger.error(exception.message)
                    }
                } +
                CoroutineName("LikeDataHelper"),
    )

    private val mSubmitHandler = Handler(Looper.getMainLooper())

    /**
     * Held as one Runnable so that removeCallbacks in hit() and resetData() matches the post that
     * is pending.
     */
    private val mSubmitTask = Runnable { submitDataInner() }

    /**
     * While false, hit() returns at once, so taps are neither counted nor submitted.
     */
    var likeFunctionOpen = true
        private set


    fun closeLikeFunction(){
        likeFunctionOpen = false
    }

    fun openLikeFunction(){
        likeFunctionOpen = true
    }

    fun getRandomLikeIcon() : Int{
        // The upper bound of nextInt is exclusive, so the index falls in 0..7 across the eight
        // drawables.
        return defaultLiveArray[Random.nextInt(0,defaultLiveArray.size)]
    }


    /**
     * Both parameters default to null, so calling this with no arguments clears the ids used by
     * later submits.
     */
    fun setNetParams(roomId : String? =null,sessionId : String? = null){
        this.roomId = roomId
        this.sessionId = sessionId
    }

    private fun submitDataInner(){
        val
            // Duration is the first-to-last tap time of the current burst. For example, taps at
            // 5000 and 5800 ms send "800". All values are passed as strings.
            param = LivePraiseService().buildParams(roomId, sessionId, (endTime - startTime).toString(),currentDisplayHitNum.toString())
        // Both callbacks are empty, so the result and any failure are dropped.
        param.executeNetForCoroutine(innerScope,object : ActionCallbackListner<LiveCommonResult>{
            override fun onSuccess(data: LiveCommonResult, requestTag: Int) {
            }

            override fun onFailure(error: ClubError?) {
            }

        })
    }

    fun needShowSerialAni() : Boolean{
        return currentDisplayHitNum >= TRIGGER_SERIES
    }

    /**
     * Returns a label only when the count is a multiple of ten, and an empty string otherwise. For
     * 30 it returns "x30": the "x" is 15sp in white50 and "30" is 30sp in white70. For 110 it
     * returns "x100+", with the "+" styled like the "x". Exactly 100 gives "x100" because the test
     * is > 100.
     */
    fun getDisplayCountString(context: Context) : CharSequence{
        return when {
            (currentDisplayHitNum % 10) == 0 -> {
                val str = if(currentDisplayHitNum > 100){
                    "x100+"
                }else{
                    "x$currentDisplayHitNum"
                }
                SpannableString(str).apply {
                    setSpan(AbsoluteSizeSpan(15,true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(context.resources.getColor(R.color.white50)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Above 100 the large span stops before the trailing "+", which gets its own
                    // small span below.
                    setSpan(AbsoluteSizeSpan(30,true), 1, if(currentDisplayHitNum>100) length-1 else length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(context.resources.getColor(R.color.white70)), 1, if(currentDisplayHitNum>100) length-1 else length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (currentDisplayHitNum > 100){
                        setSpan(AbsoluteSizeSpan(15,true), length-1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(context.resources.getColor(R.color.white50)), length-1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            else -> ""
        }
    }


    /**
     * A tap more than GAP_TIME after the previous one starts a new burst, resetting the count and
     * startTime. Each tap then removes and re-posts the submit task, so only one submit fires,
     * 1000 ms after the last tap. For example, taps at 0, 400 and 900 ms give a count of 3 and a
     * submit at 1900 ms.
     */
    fun hit(){
        if(!likeFunctionOpen)
            return
        if (!isInLikeState()) {
            currentDisplayHitNum = 0
            startTime = System.currentTimeMillis()
        }
        endTime = System.currentTimeMillis()
        currentDisplayHitNum++
        lastTriggerLikeEventTime = System.currentTimeMillis()

        mSubmitHandler.removeCallbacks(mSubmitTask)
        mSubmitHandler.postDelayed(mSubmitTask, GAP_TIME)
    }

    /**
     * lastTriggerLikeEventTime starts at 0, so the first call returns false.
     */
    fun isInLikeState() = System.currentTimeMillis() - lastTriggerLikeEventTime < GAP_TIME


    fun resetData(){
        try {
            mSubmitHandler.removeCallbacks(mSubmitTask)
            innerScope.cancel()
        }catch (e : Exception){
            Logger.error(e.message)
        }
        // Clearing the singleton makes the next getInstance() build a helper with a fresh scope.
        instance = null
    }


    companion object {

        val defaultLiveArray = intArrayOf(R.drawable.ic_give_like_1,R.drawable.ic_give_like_2,R.drawable.ic_give_like_3,R.drawable.ic_give_like_4,
            R.drawable.ic_give_like_5,R.drawable.ic_give_like_6,R.drawable.ic_give_like_7,R.drawable.ic_give_like_8);

        private var instance: LikeDataHelper? = null

        /**
         * Creates the shared helper on first use, or again after resetData.
         */
        fun getInstance(): LikeDataHelper {
            if (instance == null) {
                instance = LikeDataHelper()
            }
            return instance!!
        }

        //点赞事件间隔时长
        const val GAP_TIME = 1000L
        //触发大动画的计数条件
        const val TRIGGER_SERIES = 10
    }
}
