/*
 * Runs a tracking probe loop in a coroutine every five minutes while isReady stays true. When a
 * pass succeeds, it stores the server time together with the device's elapsed-realtime clock. When
 * a pass fails, processException turns the error into a code and message pair and pushes it to the
 * tracking error listener. Call taskReady before run; stopTask ends the loop at the next check.
 */
package com.lenovo.club.app.heart

import android.os.SystemClock
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.exception.ExcepFactor
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.tracking.point.TrackingError
import com.lenovo.tracking.point.TrackingErrorListener
import com.lenovo.tracking.point.TrackingPointManager
import com.lenovo.tracking.point.service.model.AesInfo
import com.lenovo.tracking.point.service.repository.TrackingRepository
import com.lenovo.tracking.point.utils.ParamsSupport
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import play.club.clubtag.utils.StringUtils
import retrofit2.HttpException

class ProbTrackingSecretRunnable {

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
        Logger.debug(TAG, "ProbTrackingSecretRunnable start...")
        while (isReady) {
            Logger.debug(TAG, "ProbTrackingSecretRunnable probe...")
            //先判断是否存在密钥
            val aesKey = TrackingPointManager.getAesKey()
            val aesIv = TrackingPointManager.getAesIV()
            // When the AES key or IV is empty, the probe is skipped for this pass, but the
            // five-minute wait still happens.
            if(!StringUtils.isEmpty(aesKey) && !StringUtils.isEmpty(aesIv)) {
                try {
                    // If the result is not a BaseResponse, the cast throws ClassCastException, and
                    // processException handles it like any other failure.
                    val result = TrackingRepository.getInstance()
                        .probe(ParamsSupport().createParams(AesInfo("probe"), "encryptData"))
                    //请求成功，保存本地时间
                    AppContext.set(
                        "KEY_TRACKING_TIME",
                        (result as BaseResponse<*>).time
                    )
                    // elapsedRealtime is a monotonic clock that wall-clock changes do not affect,
                    // so it is stored alongside the server time taken at the same success.
                    AppContext.set(
                        "KEY_TRACKING_ELAPSED_TIME",
                        SystemClock.elapsedRealtime()
                    )
                } catch (e: Exception) {
                    // Cancellation thrown during the probe is also caught here. The delay that
                    // follows then throws it again in a cancelled coroutine, and it is rethrown
                    // there.
                    processException(e)
                }
            }
            // 5min
            try {
                delay(INTERVAL)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun processException(e: Throwable) {
        e.printStackTrace()
        // One TrackingError instance is filled and sent by either the normal path or the fallback
        // path.
        val trackingErrorInfo = TrackingError()
        try {
            val txt = if (e is HttpException) {
                // When an HttpException has a missing or empty error body, txt is null and no
                // listener is notified.
                val responseBody: ResponseBody? = e.response()?.errorBody()
                responseBody?.string()?.takeIf { it.isNotEmpty() }?.let {
                    val error = ExcepFactor.getServiceExcepByJson(it)
                    Pair("${error.errorCode}", error.errorMsgCn)
                }
            } else if (e is MatrixException) {
                // For MatrixException the code and Chinese message come from its factor; a missing
                // message becomes an empty string.
                Pair("${e.factor?.errorCode}", "${e.factor?.errorMsgCn ?: ""}")
            } else if (e is CancellationException) {
                //协程被取消不返回错误
                Pair("", "")
            } else {
                Pair("", "网络异常，请稍后再试...")
            }
            txt?.let {
                trackingErrorInfo.errorCode = it.first
                trackingErrorInfo.errorMessage = it.second
                TrackingErrorListener.getInstance()
                    .notifyDataSetChanged(trackingErrorInfo)
            }
        } catch (ex: Exception) {
            // If parsing the error fails, listeners are notified with the generic network message.
            com.lenovo.tracking.point.utils.Logger.error("NetworkExtKt", "processException catch : ${ex.message}")
            // Reached if reading the error body or parsing its JSON throws.
            trackingErrorInfo.errorCode = ""
            trackingErrorInfo.errorMessage = "网络异常，请稍后再试..."
            TrackingErrorListener.getInstance()
                .notifyDataSetChanged(trackingErrorInfo)
        }
    }

    companion object{
        private const val TAG = "ProbTrackingSecretRunnable"

        private const val INTERVAL = 5 * 60 * 1000L //5min
    }


}
