/* Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK, not served): a marker on the map. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;
    private final boolean visible;

    Marker(LatLng position, BitmapDescriptor icon, boolean visible) {
        this.position = position;
        this.icon = icon;
        this.visible = visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
