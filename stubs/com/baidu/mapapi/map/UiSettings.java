/* Stand-in for com.baidu.mapapi.map.UiSettings (Baidu map SDK, not served): the map's gesture switches, kept only. */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean zoomGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
