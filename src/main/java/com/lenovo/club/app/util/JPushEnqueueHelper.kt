/*
 * Runs queued actions on the main thread, spaced one second apart. dynamicTime in the companion is
 * the delay the next message will get: each enqueue adds 1000 ms, and each finished action
 * subtracts it again, with a floor at zero.
 */
package com.lenovo.club.app.util

import android.os.Handler
import android.os.Looper

class JPushEnqueueHelper {
    companion object {
        private const val TAG = "JPushEnqueueHelper"
        private const val INTERVAL_TIME = 1000L
        var dynamicTime = 0L

        @Volatile
        private var instance: JPushEnqueueHelper? = null

        /**
         * 单例，实例创建后方法内部统一处理
         */
        fun getInstance(): JPushEnqueueHelper? {
            if (instance == null) {
                synchronized(JPushEnqueueHelper::class.java) {
                    if (instance == null) {
                        instance = JPushEnqueueHelper()
                    }
                }
            }
            return instance
        }
    }

    /**
     * 将消息加入队列延时执行，目前为1s一个
     */
    fun enqueueMessage(messageAction: () -> Unit) {
        // Three messages enqueued together get delays of 1000, 2000 and 3000 ms. Each finished
        // action lowers the offset, so a later enqueue waits only for the messages still pending.
        dynamicTime += INTERVAL_TIME
        val handler =
            Handler(Looper.getMainLooper())
        handler.postDelayed({
            messageAction()
            dynamicTime -= INTERVAL_TIME
            if (dynamicTime < 0) dynamicTime = 0
        }, dynamicTime)
    }
}
