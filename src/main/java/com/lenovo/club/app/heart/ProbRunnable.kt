/*
 * Runs a heartbeat loop inside a coroutine. While isReady stays true, each pass may refresh SDK
 * data, writes the traffic delta and network type into the shared request config, sends a probe,
 * posts the smart coupon window to the main thread and then waits 60 seconds. Call taskReady
 * before run, because the loop exits at once while isReady is false. stopTask ends the loop at the
 * next check. allowUploadTraffic turns on traffic reporting by seeding the baseline reading.
 */
package com.lenovo.club.app.heart

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.heart.appinfo.TrafficInfo
import com.lenovo.club.app.notice.CouponWindowHelper
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.ThirdSDKHelper
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.SDKHeaderParams
import com.lenovo.club.general.service.ProbeService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import play.club.gallery.utils.HandlerUtils

/**
 * 心跳任务
 */
class ProbRunnable {

    /**
     * Stays null until allowUploadTraffic gets a nonzero uid; while it is null, initBasicInfo
     * keeps reporting trafficCount as 0.
     */
    private var trafficInfo: TrafficInfo? = null

    /**
     * Volatile because taskReady and stopTask may be called from other threads while run is
     * looping.
     */
    @Volatile
    var isReady: Boolean = false
        private set

    private var preTrafficCount = -1L

    private var trafficCount = 0L

    fun taskReady(){
        isReady = true
    }

    fun stopTask(){
        isReady = false
    }

    suspend fun run() {
        Logger.debug(TAG, "ProbRunnable start...")
        val service = ProbeService()

        while (isReady) {
            var response: Any? = null
            Logger.debug(TAG, "ProbRunnable probe...")
            try {
                // Data is refreshed only when no SDK key is held and the device is in ALL mode.
                if(ThirdSDKHelper.instance.getAppSdkKey() == null && TDevice.isALLMode()){
                    ThirdSDKHelper.instance.refreshData()
                }
                //更新参数
                initBasicInfo()
                response = service.probe(SDKRequestConfig.getInstance().sdkHederParams as SDKHeaderParams?)
            } catch (me: MatrixException) {
                response = null
                me.printStackTrace()
                Logger.debug("Error", "ErrorCode= ${me.factor.errorCode} ;Error_cn${me.factor.errorMsgCn}")
            } catch (e: java.lang.Exception) {
                response = null
                Logger.debug("Error", "ErrorCode= 33333 ;Error_cn=网络异常，请稍后再试...")
                e.printStackTrace()
            }finally {
                // After a successful probe with no stored device id, initSMDeviceId is retried.
                // MAX_COUNT lives in the companion, so this gives at most three tries across all
                // instances.
                if (null != response) {
                    if(StringUtils.isEmpty(AppContext.get("KEY_SM_DEVICE_ID", ""))){
                        if(MAX_COUNT > 0){
                            MAX_COUNT --
                            AppContext.getInstance().initSMDeviceId()
                        }
                    }
                    Logger.debug("Prob", "收到探针消息，成功...")
                } else {
                    Logger.debug("Prob", "探针调用失败, error....")
                }
            }
            // 智能优惠券逻辑
            HandlerUtils.getMainHandler().post { CouponWindowHelper.instance.showSmartCouponWindow();}
            // 60s心跳
            try {
                // CancellationException is rethrown so that cancelling the coroutine ends the
                // loop; any other exception is swallowed and the next pass starts without waiting.
                delay(INTERVAL)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initBasicInfo() {
        // Delta example: with a previous reading of 10240 and a new reading of 30720, trafficCount
        // becomes (30720 - 10240) / 1024 = 20. Integer division truncates the remainder.
        trafficInfo?.let {
            trafficCount = preTrafficCount
            preTrafficCount = it.trafficInfo
            trafficCount = (preTrafficCount - trafficCount) / 1024
        }
        // 网络类型，用于不定时联网检测
        val netWorkType = TDevice.getNetworkType()
        SDKRequestConfig.getInstance().setExtraProperties("TrafficInfo", "${trafficCount}", "NetWorkType", "${netWorkType}")
    }

    /**
     * 允许探针采集流量
     */
    fun allowUploadTraffic(uid: String) {
        // toInt throws NumberFormatException for non-numeric input; a uid of 0 leaves traffic
        // tracking off.
        uid.toInt().takeIf { it!=0 }?.let {
            trafficInfo = TrafficInfo(uid)
            preTrafficCount = trafficInfo!!.trafficInfo
        }
    }

    companion object{
        private const val TAG = "ProbRunnable"

        private const val INTERVAL = 60 * 1000L //60s
        private var MAX_COUNT = 3
    }


}
