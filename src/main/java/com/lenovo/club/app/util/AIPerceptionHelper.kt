/*
 * Holds back dialog and in-app message actions until a once-per-calendar-day perception popup has
 * been resolved, then runs or drops them. Callers pass actions to enqueue and enqueueMessage.
 * executePerceptionTask checks login and the stored last-show time, fetches popup content, and
 * shows it through one of two message helpers depending on the overlay permission. The companion
 * flags completeAIPerception and isPerceptionShowing are shared by every instance and decide
 * whether an action runs at once or waits in its queue. Queued actions are drained in insertion
 * order by tryProcessNext and tryMessageNext, or discarded by the clear methods when the popup is
 * dismissed or clicked.
 */
package com.lenovo.club.app.util

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.message.AICustomPushMessageHelper
import com.lenovo.club.app.ai.message.AINoCustomPushMessageHelper
import com.lenovo.club.app.service.perception.model.AIPerceptionInfo
import com.lenovo.club.app.service.perception.model.SessionInfo
import com.lenovo.club.app.service.perception.repository.AIPerceptionRepository
import com.lenovo.club.app.service.utils.Logger
import java.util.Calendar

class AIPerceptionHelper {


    companion object {
        private const val TAG = "AIPerceptionHelper"
        /**
         * Key under which AppContext stores the time a popup was last shown; isNewDay reads it
         * back with a default of 0.
         */
        private const val TIME_PERCEPTION_TASK = "time_perception_task"

        // 弹窗任务队列
        private val dialogQueue = mutableListOf<() -> Unit>()

        // 消息任务队列
        private val messageQueue = mutableListOf<() -> Unit>()
        /**
         * Set when the popup flow ends (dismiss, click, request error or executeAllEnqueue); while
         * true, both enqueue methods run actions immediately instead of queuing them.
         */
        internal var completeAIPerception: Boolean = false
        /**
         * True from the start of a new-day request until the popup is resolved; enqueueMessage
         * queues only while this is true and completeAIPerception is false.
         */
        internal var isPerceptionShowing = false

        @Volatile
        private var instance: AIPerceptionHelper? = null

        /**
         * Double-checked lazy creation; the volatile field lets another thread see the finished
         * instance without entering the lock.
         */
        fun getInstance(): AIPerceptionHelper? {
            if (instance == null) {
                synchronized(AIPerceptionHelper::class.java) {
                    if (instance == null) {
                        instance = AIPerceptionHelper()
                    }
                }
            }
            return instance
        }

    }


    /**
     * Dialog actions ignore isPerceptionShowing and wait purely on completeAIPerception, so they
     * are queued whenever that flag is false.
     */
    fun enqueue(dialogAction: () -> Unit) {
        if (completeAIPerception) {
            Logger.debug(TAG, "感知逻辑已经走完,直接执行弹窗逻辑")
            dialogAction.invoke()
            return
        }
        Logger.debug(TAG, "感知逻辑还没开始,弹窗加入队列")
        dialogQueue.add(dialogAction)
    }


    /**
     * Unlike enqueue, a message runs at once when no popup is showing, so it waits only between
     * the new-day request and the popup's resolution.
     */
    fun enqueueMessage(messageAction: () -> Unit) {
        if (completeAIPerception) {
            Logger.debug(TAG, "感知逻辑已经走完,直接执行站内消息逻辑")
            messageAction.invoke()
            return
        }
        if (!isPerceptionShowing) {
            Logger.debug(TAG, "感知消息已经展示完成,直接执行站内消息逻辑")
            messageAction.invoke()
            return
        }
        Logger.debug(TAG, "感知逻辑还没开始,站内消息加入队列")
        messageQueue.add(messageAction)
    }

    /**
     * Drains dialogs first, then messages, and only afterwards sets completeAIPerception; an
     * action that calls enqueue during the drain is appended and picked up by the same recursive
     * drain.
     */
    fun executeAllEnqueue() {
        Logger.debug(TAG, "不执行感知逻辑，直接执行栈内逻辑")
        tryProcessNext()
        tryMessageNext()
        completeAIPerception = true
    }


    fun executePerceptionTask(fragment: Fragment) {
        // Without a login, both queues are drained but neither flag is changed.
        if (!LoginUtils.isLogined(fragment.context)) {
            Logger.debug(TAG, "没有登录，直接执行栈内逻辑")
            tryProcessNext()
            tryMessageNext()
            return
        }
        if (!isNewDay()) {
            Logger.debug(TAG, "同一天内已经执行过感知逻辑，直接执行栈内逻辑")
            tryProcessNext()
            tryMessageNext()
            return
        } else {
            Logger.debug(TAG, "新的一天开始，执行感知逻辑")
            // Reset both flags before the request so that actions arriving while it is in flight
            // are queued.
            completeAIPerception = false
            isPerceptionShowing = true
            fragment.launch1<AIPerceptionInfo>(
                onStart = {
                },
                onRequest = {
                    AIPerceptionRepository.getInstance().aiPopup()
                },
                onSuc = { result ->
                    Logger.debug(TAG, "感知消息: result: $result")
                    if (result.pic.isEmpty()) {
                        // An empty pic means there is nothing to show. Queued actions run and no
                        // timestamp is saved, so the next call on the same day requests again.
                        Logger.debug(TAG, "新的一天开始，感知逻辑接口返回空内容，直接执行栈内逻辑")
                        tryProcessNext()
                        tryMessageNext()
                        isPerceptionShowing = false
                    } else {
                        // The timestamp is recorded only when a popup is actually shown, so days
                        // with an empty result or a failed request are retried.
                        AppContext.set(TIME_PERCEPTION_TASK, System.currentTimeMillis())
                        Logger.debug(TAG, "新的一天开始，执行感知逻辑，展示感知消息弹窗")
                        // 判断系统弹窗权限是否打开，如果没打开，弹出自定义弹窗
                        if (PermissionUtils.isSystemAlertWindowPermissionGranted(fragment.requireContext())) {
                            // This helper is used when the overlay permission is granted;
                            // otherwise the AICustomPushMessageHelper branch below is used.
                            var noCustomPushMessageHelper =
                                AINoCustomPushMessageHelper(fragment.requireContext())
                            noCustomPushMessageHelper.showMessage(
                                result,
                                fragment.requireContext(),
                                object : AINoCustomPushMessageHelper.Callback {
                                    override fun onMessageDismiss() {
                                        Logger.debug(
                                            TAG,
                                            "新的一天开始，感知逻辑执行完成，执行栈内逻辑"
                                        )
                                        // On dismiss, queued dialogs are discarded rather than
                                        // run, while queued messages still run before the flags
                                        // are released.
                                        clearDialogQueue()
                                        tryMessageNext()
                                        isPerceptionShowing = false
                                        completeAIPerception = true
                                    }

                                    override fun onMessageClick() {
                                        Logger.debug(
                                            TAG,
                                            "新的一天开始，感知逻辑执行完成，点击了消息"
                                        )
                                        // A click drops both queues and then sends a local
                                        // broadcast whose intent is restricted to this app's
                                        // package.
                                        clearDialogQueue()
                                        clearMessageQueue()
                                        isPerceptionShowing = false
                                        completeAIPerception = true
                                        val intent = Intent(
                                            "com.lenovo.club.action.BROADCAST_ACTION_HOME_AI_TAB"
                                        )
                                        intent.setPackage("com.lenovo.club.app")
                                        LocalBroadcastManager.getInstance(fragment.requireContext())
                                            .sendBroadcast(intent);
                                    }
                                }
                            )
                            // Registered after showMessage, on the application context rather than
                            // the fragment's context.
                            noCustomPushMessageHelper.registerActivityLifecycleCallbacks(
                                AppContext.context()
                            )
                        } else {
                            // 在这个方法中展示消息
                            val customPushMessage = AICustomPushMessageHelper(
                                fragment.requireContext()
                            )
                            // Same callback handling as the overlay branch: dismiss runs queued
                            // messages and drops dialogs, while click drops both.
                            customPushMessage.showMessage(
                                result,
                                object : AICustomPushMessageHelper.Callback {
                                    override fun onMessageDismiss() {
                                        Logger.debug(
                                            TAG,
                                            "新的一天开始，感知逻辑执行完成，执行栈内逻辑"
                                        )
                                        clearDialogQueue()
                                        tryMessageNext()
                                        isPerceptionShowing = false
                                        completeAIPerception = true
                                    }

                                    override fun onMessageClick() {
                                        Logger.debug(
                                            TAG,
                                            "新的一天开始，感知逻辑执行完成，点击了消息"
                                        )
                                        clearDialogQueue()
                                        clearMessageQueue()
                                        isPerceptionShowing = false
                                        completeAIPerception = true
                                        val intent = Intent(
                                            "com.lenovo.club.action.BROADCAST_ACTION_HOME_AI_TAB"
                                        )
                                        intent.setPackage("com.lenovo.club.app")
                                        LocalBroadcastManager.getInstance(fragment.requireContext())
                                            .sendBroadcast(intent);
                                    }
                                })
                        }
                        // Runs for every shown popup, independent of the user's later dismiss or
                        // click, sending sceneContent as the question and conversationContent as
                        // the answer.
                        aiSessionClick(
                            fragment,
                            result.sceneContent,
                            result.conversationContent
                        )
                    }

                },
                onError = { throwable, clubError ->
                    Logger.debug(TAG, "新的一天开始，感知逻辑接口请求失败，直接执行栈内逻辑")
                    tryProcessNext()
                    tryMessageNext()
                    isPerceptionShowing = false
                    completeAIPerception = true
                },
                onComplete = {
                })
        }
    }

    /**
     * Fire-and-forget request; every callback is empty, so its result and any error are ignored.
     */
    private fun aiSessionClick(fragment: Fragment, question: String, answer: String) {
        fragment.launch1<SessionInfo>(
            onStart = {
            },
            onRequest = {
                AIPerceptionRepository.getInstance().createSession(question, answer)
            },
            onSuc = { result ->
            },
            onError = { throwable, clubError ->
            },
            onComplete = {
            }
        )
    }


    /**
     * 尝试执行队列中的下一个任务
     */
    private fun tryProcessNext() {
        if (dialogQueue.isEmpty()) return
        // removeAt(0) keeps FIFO order. Recursion depth grows with the queue length plus any
        // actions added during the drain.
        val nextTask = dialogQueue.removeAt(0)
        nextTask.invoke()
        // 执行完成后尝试继续执行
        tryProcessNext()
    }

    /**
     * 尝试执行消息队列中的下一个任务
     */
    internal fun tryMessageNext() {
        // Same FIFO recursive drain as tryProcessNext, applied to the message queue.
        if (messageQueue.isEmpty()) return
        val nextTask = messageQueue.removeAt(0)
        nextTask.invoke()
        // 执行完成后尝试继续执行
        tryMessageNext()
    }

    /**
     * 清空弹窗任务队列
     */
    internal fun clearDialogQueue() {
        // Drops pending actions without invoking them.
        dialogQueue.clear()
    }

    /**
     * 清空消息任务队列
     */
    internal fun clearMessageQueue() {
        messageQueue.clear()
    }

    /**
     * 判断是否是新的一天
     */
    private fun isNewDay(): Boolean {
        val timeMillis = AppContext.get(TIME_PERCEPTION_TASK, 0L)
        // A stored value of 0 means no popup was ever recorded, which counts as a new day.
        if (timeMillis == 0L) return true
        val lastCalendar = Calendar.getInstance().apply {
            setTimeInMillis(timeMillis)
        }
        val currentCalendar = Calendar.getInstance()

        // Example: last shown at 23:50 on 5 March and now 00:10 on 6 March gives different
        // DAY_OF_MONTH values, so the result is true even though only 20 minutes have passed.
        return isDifferentDay(lastCalendar, currentCalendar)
    }

    /**
     * 判断两个日历是否表示不同的日期。
     */
    private fun isDifferentDay(cal1: Calendar, cal2: Calendar): Boolean {
        // All three fields are compared because the same day of the month can fall in a different
        // month or year. For example, 5 March and 5 April differ only in MONTH. Both calendars use
        // the default time zone.
        return cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR) ||  // 判断年份是否不同
                cal1.get(Calendar.MONTH) != cal2.get(Calendar.MONTH) ||  // 判断月份是否不同
                cal1.get(Calendar.DAY_OF_MONTH) != cal2.get(Calendar.DAY_OF_MONTH)  // 判断日是否不同
    }

}
