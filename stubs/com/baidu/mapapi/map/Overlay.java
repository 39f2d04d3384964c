/* Stand-in for com.baidu.mapapi.map.Overlay (Baidu map SDK, not served): something placed on the map. */
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
