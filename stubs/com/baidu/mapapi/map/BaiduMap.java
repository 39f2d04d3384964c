/*
 * Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK, not served): the map's state as the
 * app sets it (camera, overlays, my-location data and style, listeners). Nothing is drawn; a
 * camera update is applied at once and reported to the status listener as a finished move.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Reason code of a camera move the app asked for. */
    static final int REASON_API_ANIMATION = 2;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (onMapStatusChangeListener != null) {
            // The SDK animates the camera and delivers these callbacks over the course of the
            // move; here all four run synchronously inside this call, and the new status is set
            // before the last two.
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus);
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus, REASON_API_ANIMATION);
        }
        mapStatus = update.apply(mapStatus);
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChange(mapStatus);
            onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }
}
