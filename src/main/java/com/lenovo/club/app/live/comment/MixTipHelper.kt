/*
 * Collects tip messages by type and turns each batch into one queued view. The first message of a
 * type starts a five-second timer, and later messages of that type only raise its count. When the
 * timer ends, the first message and the final count become a MixTipView on the wait list.
 * checkShow shows queued views one at a time, and each view's exit callback clears the showing
 * flag and pulls the next.
 */
package com.lenovo.club.app.live.comment

import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup

import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.live.bean.LiveMessage

import java.util.LinkedList

/**
 * 复合消息处理。
 * 生成收集复合提示信息的定时器，并生成待显示复合View的消息队列
 */
class MixTipHelper(private val mContext: Context, private val mParentView: ViewGroup) {

    companion object {
        const val TAG = "MixTipHelper"

        /** 收集复合提示信息所用的时间 */
        const val MILLIS_COLLECT_MIX_TIP = 5000L
    }

    /**
     * 各类型提示消息的计时器表
     */
    private val type2TimerMap = mutableMapOf<String, CollectMixTipTimer>()

    /**
     * 待显示View队列
     */
    private val waitShowList = LinkedList<MixTipView>()

    /**
     * 是否已经有View正在显示
     */
    private var mIsViewShowing = false

    fun onNewTipMsgArrived(msg: LiveMessage, type: String) {
        Logger.debug(TAG, "onNewTipMsgArrived, msg.message=${msg.message}, type=$type")
        // While a type's timer runs, further messages of that type are kept only as a count; for
        // example, three notices within five seconds give one view with count 3.
        if (type2TimerMap.containsKey(type)) {
            type2TimerMap[type]?.onIncrementTip()
        } else {
            val timer = CollectMixTipTimer(type = type, firstTipMsg = msg).apply { start() }
            type2TimerMap[type] = timer
        }
    }

    private fun onTimerFinished(type: String, firstTipMsg: LiveMessage, count: Int) {
        Logger.debug(TAG, "onTimerFinished, type,message,count=($type, ${firstTipMsg.message}, $count)")
        // Removing the finished timer lets the next message of this type open a new five-second
        // window.
        type2TimerMap.remove(type)
        waitShowList.addLast(MixTipView(mContext).apply { setData(type, firstTipMsg, count) })
        checkShow()
    }

    private fun checkShow() {
        // Only one view is shown at a time, and later views wait until the current view's exit
        // callback calls this again.
        if (mIsViewShowing) return
        if (waitShowList.isEmpty()) return
        mIsViewShowing = true
        val mixTipView = waitShowList.first
        mixTipView.show(mParentView) {
            mIsViewShowing = false
            checkShow()
        }
        waitShowList.removeFirst()
    }

    /**
     * 同类型消息计数计时器。计时结束后需要发出
     */
    inner class CollectMixTipTimer(
        private val type: String,
        private val firstTipMsg: LiveMessage,
        private var count: Int = 1
    ) : CountDownTimer(MILLIS_COLLECT_MIX_TIP, MILLIS_COLLECT_MIX_TIP) {
        /**
         * The tick interval equals the total time, so ticks do nothing and only onFinish matters.
         */
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            onTimerFinished(type, firstTipMsg, count)
        }

        fun onIncrementTip() {
            count++
        }
    }

}
