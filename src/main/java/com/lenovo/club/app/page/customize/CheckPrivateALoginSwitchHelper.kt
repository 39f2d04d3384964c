/*
 * Asks for the personalization position list for a code and reports back through a Callback. The
 * request races against a two-second timeout posted on a Handler. Success and error remove the
 * timeout runnable, while the timeout cancels the job. Every path passes needLogin as true, but
 * only success passes a result; error and timeout pass null.
 */
package com.lenovo.club.app.page.customize

import android.os.Handler
import android.os.SystemClock
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.util.launchWithoutLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CheckPrivateALoginSwitchHelper {
    interface Callback {
        fun onLoginSwitch(needLogin: Boolean, result: PersonalizationPositionList?)
    }

    private var mCallback: Callback? = null
    inner class TimeOutRunnable : Runnable {
        override fun run() {
            mJob?.cancel()
            mCallback?.onLoginSwitch(true, null)
        }
    }

    private val mTimeOutRunnable = TimeOutRunnable()
    private var mJob: Job? = null
    /**
     * Handler() with no argument binds to the calling thread's Looper, so checkoutSwitch needs a
     * thread that has one.
     */
    private val mHandler = Handler()

    fun checkoutSwitch(callback: Callback, code: String) {
        // Each call replaces the previous callback, so any pending timeout or result goes to the
        // newest caller.
        mCallback = callback
        mJob =
            launchWithoutLifecycle(onRequest = {
                val result =
                    CustomizeRepository.getInstance().getPersonalizationPosition(code)
                withContext(Dispatchers.Main) {
                    mHandler.removeCallbacks(mTimeOutRunnable)
                    mCallback?.onLoginSwitch(true, result)
                }
            }, onError = { throwable, error ->
                mHandler.removeCallbacks(mTimeOutRunnable)
                mCallback?.onLoginSwitch(true, null)
            })
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME)
    }

    companion object {
        private const val TIME = 2000L
    }

}
