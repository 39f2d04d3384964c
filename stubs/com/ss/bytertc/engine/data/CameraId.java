/* Stand-in for com.ss.bytertc.engine.data.CameraId (VolcEngine RTC SDK, not served): front or back camera. */
package com.ss.bytertc.engine.data;

public enum CameraId {
    CAMERA_ID_FRONT,
    CAMERA_ID_BACK
}
