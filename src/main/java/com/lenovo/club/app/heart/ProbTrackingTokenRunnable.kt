/*
 * Checks the tracking token's expiry on a loop and refreshes it through TrackingRepository when it
 * is near expiry. A caller sets the volatile ready flag with taskReady and then runs the
 * suspending run loop in a coroutine. stopTask clears the flag, so the loop ends after its current
 * wait. The current time is estimated from a stored timestamp plus the time elapsed since it was
 * recorded. A new token goes to TrackingPointManager and then to SDKRequestConfig on the main
 * thread, and failures are reported as TrackingError notifications.
 */
package com.lenovo.club.app.heart

import android.os.SystemClock

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.network.exception.ExcepFactor
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.tracking.point.TrackingError
import com.lenovo.tracking.point.TrackingErrorListener
import com.lenovo.tracking.point.TrackingPointManager
import com.lenovo.tracking.point.service.model.DeviceToken
import com.lenovo.tracking.point.service.model.RefreshTokenResult
import com.lenovo.tracking.point.service.repository.TrackingRepository
import com.lenovo.tracking.point.utils.ParamsSupport

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

import play.club.gallery.utils.HandlerUtils

import retrofit2.HttpException

/**
 *@描述      定时检查埋点token，临近过期时刷新
 */
class ProbTrackingTokenRunnable {

    companion object {
        private const val TAG = "ProbTrackingTokenRunnable"
        /**
         * 300000 ms is five minutes; it is both the pause between checks and the margin before
         * expiry that triggers a refresh.
         */
        private const val INTERVAL: Long = 300000
    }

    /**
     * Volatile, so a stopTask call from another thread is seen at the loop's next check.
     */
    @Volatile
    var isReady = false
        private set

    fun taskReady() {
        isReady = true
    }

    fun stopTask() {
        isReady = false
    }

    /**
     * Returns at once unless taskReady was called first; each pass checks before it waits, so the
     * first check happens immediately.
     */
    suspend fun run() {
        Logger.debug(TAG, "ProbTrackingTokenRunnable start...")
        while (isReady) {
            Logger.debug(TAG, "ProbTrackingTokenRunnable verifyTokenExpireTime...")
            val expireTime = TrackingPointManager.getTokenExpireTime()
            val deviceToken = TrackingPointManager.getToken()
            Logger.debug(TAG, "ProbTrackingTokenRunnable expireTime:: $expireTime")
            Logger.debug(TAG, "ProbTrackingTokenRunnable deviceToken:: $deviceToken")
            // Both stored values default to 0 when absent.
            val currentTimeMillis: Long = AppContext.get("KEY_TRACKING_TIME", 0L)
            val elapsedTimeMs: Long = AppContext.get("KEY_TRACKING_ELAPSED_TIME", 0L)
            // 以记录的时间点加上开机后流逝的时间推算当前时间
            val current: Long = currentTimeMillis + (SystemClock.elapsedRealtime() - elapsedTimeMs)
            // An expireTime of 0 skips the refresh; for example, with expireTime 1,000,000 a
            // refresh starts once current reaches 700,000.
            if (expireTime != 0L && current >= expireTime - INTERVAL) {
                Logger.debug(TAG, "ProbTrackingTokenRunnable refreshToken...")
                try {
                    val trackingService = TrackingRepository.getInstance()
                    val deviceTokenParam =
                        ParamsSupport().createParams(DeviceToken(TrackingPointManager.getToken()))
                    val result: RefreshTokenResult = trackingService.refreshToken(deviceTokenParam)
                    // The token is stored here first, so the posted SDKRequestConfig update below
                    // runs later on the main thread while the loop carries on.
                    TrackingPointManager.setToken(result.deviceToken, result.expireTime)
                    HandlerUtils.getMainHandler().post(Runnable { SDKRequestConfig.getInstance().setDeviceToken(result.deviceToken) })
                } catch (e: java.lang.Exception) {
                    // Any refresh failure is reported and the loop keeps running, so the refresh
                    // is retried on the next pass while the token is still near expiry.
                    processException(e)
                }
            }
            try {
                delay(INTERVAL)
            } catch (e: CancellationException) {
                throw e
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Turns the throwable into an error code and message pair and notifies TrackingErrorListener.
     */
    private fun processException(tr: Throwable) {
        tr.printStackTrace()
        var errorMessage: Pair<String, String>?
        val trackingError = TrackingError()
        try {
            when (tr) {
                is HttpException -> {
                    // The HTTP error body is parsed as JSON by ExcepFactor; a missing or empty
                    // body gives null, and then no notification is sent.
                    errorMessage = tr.response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                        ?.let { json ->
                            val exc = ExcepFactor.getServiceExcepByJson(json)
                            exc.errorCode.toString() to exc.errorMsgCn
                        }
                }
                is MatrixException -> {
                    // A null factor gives the code text "null" and an empty message.
                    errorMessage = tr.factor.let { Pair("${it?.errorCode.toString()}", "${it?.errorMsgCn ?: ""}") }
                }
                is CancellationException -> {
                    errorMessage = Pair("", "")
                }
                else -> {
                    // Any other error gets an empty code and a generic network-error message.
                    errorMessage = Pair("", "网络异常，请稍后再试...")
                }
            }
            if (errorMessage != null) {
                trackingError.errorCode = errorMessage.first
                trackingError.errorMessage = errorMessage.second
                TrackingErrorListener.getInstance().notifyDataSetChanged(trackingError)
            }
        } catch (ee: Exception) {
            // If building the message throws, the generic message is still sent so that listeners
            // are always notified.
            com.lenovo.tracking.point.utils.Logger.error("NetworkExtKt", "processException catch : " + ee.message)
            trackingError.errorCode = ""
            trackingError.errorMessage = "网络异常，请稍后再试..."
            TrackingErrorListener.getInstance().notifyDataSetChanged(trackingError)
        }
    }
}
