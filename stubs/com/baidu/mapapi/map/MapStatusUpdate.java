/* Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK, not served): a change of the camera. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus newStatus;
    private final float zoomBy;

    MapStatusUpdate(MapStatus newStatus, float zoomBy) {
        this.newStatus = newStatus;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus current) {
        if (newStatus != null) {
            return newStatus;
        }
        return new MapStatus(current.target, Math.max(3f, Math.min(21f, current.zoom + zoomBy)));
    }
}
