/*
 * Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu map SDK, not served). There is no
 * search service here: each search reports, on the main thread, a result without places.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return reportNothingFound();
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return reportNothingFound();
    }

    private boolean reportNothingFound() {
        final OnGetPoiSearchResultListener target = listener;
        if (target == null) {
            return false;
        }
        handler.post(() -> {
            if (listener == target) {
                target.onGetPoiResult(new PoiResult(null));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
