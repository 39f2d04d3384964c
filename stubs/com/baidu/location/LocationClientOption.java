/* Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not served): the options of a location request, kept only. */
package com.baidu.location;

public class LocationClientOption {
    /**
     * This stub defines only Hight_Accuracy; the SDK enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    boolean onceLocation;
    int scanSpan;
    boolean needAddress;
    boolean needLocationDescribe;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType;

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
