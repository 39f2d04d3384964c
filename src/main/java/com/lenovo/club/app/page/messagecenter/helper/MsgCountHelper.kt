package com.lenovo.club.app.page.messagecenter.helper

import android.view.View
import android.widget.TextView
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadMall
import com.lenovo.club.app.service.messagecenter.v2.repository.MsgRepository
import com.lenovo.club.app.service.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the user's unread message count (and, when asked for, the mall order entries' unread
 * counts), loads it from the server and tells the registered listeners.
 */
class MsgCountHelper private constructor() {

    interface MsgCountListener {
        fun onMsgCount(msgCount: MsgUnreadCountData)

        fun onCancelMsg()
    }

    interface MsgMallListener {
        fun onMsgMallChange(msg: List<MsgUnreadMall>)
    }

    /** The last loaded count; an empty count before the first load and after cancelMyMsgCount. */
    var msgCount: MsgUnreadCountData = MsgUnreadCountData()
        private set

    private var msgMallList: List<MsgUnreadMall> = emptyList()
    private val countListeners = CopyOnWriteArrayList<MsgCountListener>()
    private val mallListeners = CopyOnWriteArrayList<MsgMallListener>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loadJob: Job? = null

    fun getMsgMallList(): List<MsgUnreadMall> = msgMallList

    fun registerListener(listener: MsgCountListener) {
        countListeners.addIfAbsent(listener)
    }

    fun unregisterListener(listener: MsgCountListener) {
        countListeners.remove(listener)
    }

    fun registerListener(listener: MsgMallListener) {
        mallListeners.addIfAbsent(listener)
    }

    fun unregisterListener(listener: MsgMallListener) {
        mallListeners.remove(listener)
    }

    /**
     * Loads the unread count; with mall true the mall order entries' counts too, which then go to
     * the MsgMallListeners.
     */
    @JvmOverloads
    fun loadMyMsgCount(mall: Boolean = false) {
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    MsgRepository.instance.unReadMsgCount(mall = mall)
                }
                msgCount = data
                for (listener in countListeners) {
                    listener.onMsgCount(data)
                }
                if (mall) {
                    msgMallList = data.mall ?: emptyList()
                    for (listener in mallListeners) {
                        listener.onMsgMallChange(msgMallList)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error(TAG, "loadMyMsgCount error: ${e.message}")
            }
        }
    }

    /** Drops the count (for example on logout) and tells the listeners. */
    fun cancelMyMsgCount() {
        loadJob?.cancel()
        loadJob = null
        msgCount = MsgUnreadCountData()
        msgMallList = emptyList()
        for (listener in countListeners) {
            listener.onCancelMsg()
        }
        for (listener in mallListeners) {
            listener.onMsgMallChange(msgMallList)
        }
    }

    companion object {
        private const val TAG = "MsgCountHelper"

        @JvmStatic
        val instance: MsgCountHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MsgCountHelper()
        }

        /** Text of a badge: the count, or "99+" above 99. */
        @JvmStatic
        fun getMsgCountStr(count: Int): String = if (count > 99) "99+" else count.toString()

        /** Shows the badge with the current unread count, or hides it when there is none. */
        @JvmStatic
        fun checkMsgCountTextViewVisibility(textView: TextView?) {
            if (textView == null) return
            val count = instance.msgCount.unreadCount
            if (count > 0) {
                textView.text = getMsgCountStr(count)
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    }
}
