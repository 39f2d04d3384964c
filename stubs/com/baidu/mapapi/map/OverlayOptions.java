/* Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK, not served): what BaiduMap.addOverlay places. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
