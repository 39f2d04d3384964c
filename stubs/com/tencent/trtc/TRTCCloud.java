/*
 * Stand-in for com.tencent.trtc.TRTCCloud (TRTC SDK, not served). There is no RTC service here: no
 * audio is captured or sent, custom messages go nowhere, and enterRoom fails: the listeners get
 * onEnterRoom(-1) on the main thread. Switches keep the state the calls set.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.device.TXDeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance holds the listener list, the device manager and the audio switches;
 * enterRoom answers later on the main looper and iterates over a copy of the list, so a listener
 * may remove itself while being called.
 */
public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new ArrayList<>();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.main.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        main.post(() -> {
            for (TRTCCloudListener listener : new ArrayList<>(listeners)) {
                listener.onEnterRoom(-1);
            }
        });
    }

    /**
     * Unlike the SDK, which reports onExitRoom after leaving, this stub calls no listener.
     */
    public void exitRoom() {
        localAudioStarted = false;
    }

    public void startLocalAudio(int quality) {
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return false;
    }

    public String callExperimentalAPI(String jsonStr) {
        return "";
    }
}
