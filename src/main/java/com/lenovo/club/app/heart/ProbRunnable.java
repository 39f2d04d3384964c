/*
 * Loop body for the one-minute probe: while armed, it calls ProbeService.probe with the SDK header
 * params and then sleeps one minute. Before each call, initBasicInfo stores two extra SDK request
 * properties: traffic since the previous round in KB and the network type. After a successful
 * probe with no SM device id stored, it asks AppContext to initialize one, at most three times in
 * total because MAX_COUNT is static. Arming and stopping go through the volatile isStill flag,
 * which is checked once per round.
 */
package com.lenovo.club.app.heart;

import android.content.Context;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.heart.appinfo.TrafficInfo;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.service.ProbeService;

public class ProbRunnable implements Runnable {

    private volatile boolean isStill = false;
    private long trafficCount=0;
    /**
     * -1 marks that no baseline reading exists yet; allowUploadTraffic replaces it with the first
     * reading.
     */
    private long preTrafficCount=-1;
    private TrafficInfo trafficInfo;

    private static final long INTERVAL = 1000 * 60;
    /**
     * Static and only decremented, so the budget of three is shared by every ProbRunnable in the
     * process and never refilled.
     */
    private static int MAX_COUNT = 3;
    private Context mContext;

    public ProbRunnable(Context context){
        this.mContext = context;
    }

    public void taskReady() {
        this.isStill = true;
    }

    public void stopTask() {
        this.isStill = false;
    }

    public boolean isReady() {
        return this.isStill;
    }

    @Override
    public void run() {
        ProbeService service = new ProbeService();
        Object probeResult = null;
        // isStill is read once per round, so stopTask takes effect only after the current probe
        // and sleep.
        while (isStill) {
            try {
                if (ThirdSDKHelper.Companion.getInstance().getAppSdkKey() == null) {
                    ThirdSDKHelper.Companion.getInstance().refreshData();
                }
                // a failed probe must not report the previous round's result
                probeResult = null;
                initBasicInfo();
                HeaderParamsImpl headerParams = SDKRequestConfig.getInstance().getSdkHederParams();
                probeResult = service.probe(headerParams);
            } catch (MatrixException e) {
                e.printStackTrace();
                Logger.debug("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
            }catch (Exception e){
                Logger.debug("Error","ErrorCode= "+33333+" ;Error_cn="+"网络异常，请稍后再试...");
                e.printStackTrace();
            }finally {
                // The finally block runs whether or not the probe threw; probeResult is non-null
                // only when probe returned a value this round.
                if (  probeResult != null) {
                    if (StringUtils.isEmpty(AppContext.get("KEY_SM_DEVICE_ID", ""))) {
                        if (MAX_COUNT > 0) {
                            MAX_COUNT--;
                            AppContext.getInstance().initSMDeviceId();
                        }
                    }
                    Logger.debug("Prob", "收到探针消息，成功...");
                } else {
                    Logger.debug("Prob", "探针调用失败, error....");
                }
            }
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and leaves the loop, so an interrupt ends the thread
                // without waiting for isStill.
                Thread.currentThread().interrupt();
                break;
            }
        }
    }


    /**
     * Usage is the difference of two readings: with preTrafficCount 10240 and a new reading of
     * 30720, trafficCount becomes (30720-10240)/1024 = 20, with integer division truncating.
     * Without trafficInfo, trafficCount keeps its last value, which starts at 0.
     */
    private void initBasicInfo() {
        if(trafficInfo!=null) {
            trafficCount = preTrafficCount;
            preTrafficCount = trafficInfo.getTrafficInfo();
            trafficCount =  (preTrafficCount - trafficCount)/1024;
        }
        int netType = TDevice.getNetworkType();
        SDKRequestConfig.getInstance().setExtraProperties("TrafficInfo", trafficCount + "", "NetWorkType", netType + "");
    }

    /**
     * 允许上传流量信息
     * @param uid
     */
    public void allowUploadTraffic(String uid) {
        // A uid that parses to 0 leaves traffic tracking off, and a non-numeric uid throws
        // NumberFormatException; otherwise each call replaces trafficInfo and resets the baseline
        // to the current reading.
        if(Integer.valueOf(uid)==0)
            return;
        trafficInfo = new TrafficInfo(uid);
        preTrafficCount=trafficInfo.getTrafficInfo();
    }
}
