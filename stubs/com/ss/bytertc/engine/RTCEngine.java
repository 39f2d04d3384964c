/*
 * Stand-in for com.ss.bytertc.engine.RTCEngine (VolcEngine RTC SDK, not served). No audio or
 * video is captured or sent and no callback is made: the engine keeps the settings and the
 * capture state the calls set, and makes rooms (see RTCRoom).
 */
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.EngineConfig;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.AudioScenarioType;

public class RTCEngine {
    private static RTCEngine instance;

    private final EngineConfig config;
    private final IRTCEngineEventHandler handler;
    private String businessId;
    private AudioScenarioType audioScenario;
    private AudioPropertiesConfig audioPropertiesConfig;
    private boolean audioCaptureMuted;
    private boolean videoCapturing;
    private boolean audioCapturing;
    private CameraId cameraId = CameraId.CAMERA_ID_FRONT;
    private VideoCanvas localVideoCanvas;

    private RTCEngine(EngineConfig config, IRTCEngineEventHandler handler) {
        this.config = config;
        this.handler = handler;
    }

    /** One engine per process, as in the SDK: a second call returns the existing one. */
    public static synchronized RTCEngine createRTCEngine(EngineConfig config, IRTCEngineEventHandler handler) {
        if (instance == null) {
            instance = new RTCEngine(config, handler);
        }
        return instance;
    }

    public static synchronized void destroyRTCEngine() {
        instance = null;
    }

    public int setBusinessId(String businessId) {
        this.businessId = businessId;
        return 0;
    }

    public void setAudioScenario(AudioScenarioType scenario) {
        audioScenario = scenario;
    }

    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
        audioPropertiesConfig = config;
    }

    public void muteAudioCapture(boolean mute) {
        audioCaptureMuted = mute;
    }

    public int setLocalVideoCanvas(VideoCanvas canvas) {
        localVideoCanvas = canvas;
        return 0;
    }

    public int switchCamera(CameraId cameraId) {
        this.cameraId = cameraId;
        return 0;
    }

    public void startVideoCapture() {
        videoCapturing = true;
    }

    public void stopVideoCapture() {
        videoCapturing = false;
    }

    public void startAudioCapture() {
        audioCapturing = true;
    }

    public void stopAudioCapture() {
        audioCapturing = false;
    }

    public RTCRoom createRTCRoom(String roomId) {
        return new RTCRoom(roomId);
    }
}
