/* Stand-in for com.tencent.liteav.device.TXDeviceManager (TRTC SDK, not served): device settings of the RTC engine, kept only. */
package com.tencent.liteav.device;

public class TXDeviceManager {
    public enum TXSystemVolumeType {
        TXSystemVolumeTypeMedia
    }

    private TXSystemVolumeType systemVolumeType;

    public int setSystemVolumeType(TXSystemVolumeType type) {
        systemVolumeType = type;
        return 0;
    }
}
