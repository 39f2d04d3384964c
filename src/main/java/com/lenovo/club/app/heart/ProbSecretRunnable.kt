/*
 * Runs a probe loop in a coroutine every five minutes for as long as isReady stays true. When a
 * pass gets no result, it sends a local broadcast that asks for the secret to be refreshed. Call
 * taskReady before run; stopTask ends the loop at the next check.
 */
package com.lenovo.club.app.heart

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.common.BaseApplication
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.common.ProbeResult
import com.lenovo.club.common.service.PreService
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.SDKHeaderParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * 心跳任务
 */
class ProbSecretRunnable {

    @Volatile
    var isReady: Boolean = false
        private set

    fun taskReady(){
        isReady = true
    }

    fun stopTask(){
        isReady = false
    }

    suspend fun run() {
        Logger.debug(TAG, "ProbSecretRunnable start...")
        val preService = PreService()
        while (isReady) {
            var response: ProbeResult? = null
            Logger.debug(TAG, "ProbSecretRunnable probe...")
            try {
                // Any exception leaves response null, so the finally block takes the failure
                // branch.
                response = preService.probe(SDKRequestConfig.getInstance().sdkHederParams as SDKHeaderParams?, "probe")
            } catch (me: MatrixException) {
                me.printStackTrace()
                Logger.debug(TAG, "ErrorCode= ${me.factor.errorCode} ;Error_cn${me.factor.errorMsgCn}")
            } catch (e: java.lang.Exception) {
                Logger.debug("Error", "ErrorCode= 33333 ;Error_cn=网络异常，请稍后再试...")
                e.printStackTrace()
            }finally {
                if (null != response) {
                    Logger.debug(TAG, "收到探针消息，成功...")
                } else {
                    // The broadcast goes through LocalBroadcastManager, so only receivers
                    // registered inside this process get it. It is sent on every failed pass,
                    // including one where probe itself returned null.
                    val intent = Intent("com.lenovo.club.action.REFRESH_SECRET")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent)
                    Logger.debug(TAG, "探针调用失败, error....")
                }
            }
            // 5min
            try {
                // CancellationException is rethrown so that coroutine cancellation stops the loop;
                // other errors let the loop continue.
                delay(INTERVAL)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object{
        private const val TAG = "ProbSecretRunnable"

        private const val INTERVAL = 5 * 60 * 1000L //5min
    }


}
