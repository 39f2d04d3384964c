/*
 * Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served). There is no
 * location service here: start() reports to the registered listeners, on the main thread, the
 * device's own last known position (Android's GPS or network provider, result type 61 or 161) when
 * the app may read it and the device has one, else one failed fix (result type
 * BDLocation.TypeCriteriaException, no coordinates), as the SDK does when it cannot locate; stop()
 * cancels a report not yet made.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static boolean agreePrivacy;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    private final Runnable reportFailure = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = deviceFix();
            if (fix == null) {
                fix = new BDLocation();
                fix.setLocType(BDLocation.TypeCriteriaException);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    };

    private final Context context;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** The device's last known position (GPS first, then network), or null. */
    private BDLocation deviceFix() {
        android.location.LocationManager manager = context == null ? null
                : (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        String[] providers = {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER};
        int[] types = {61, 161};
        for (int i = 0; i < providers.length; i++) {
            try {
                android.location.Location known = manager.getLastKnownLocation(providers[i]);
                if (known != null) {
                    BDLocation fix = new BDLocation();
                    fix.setLatitude(known.getLatitude());
                    fix.setLongitude(known.getLongitude());
                    fix.setLocType(types[i]);
                    return fix;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // not allowed to read it, or no such provider
            }
        }
        return null;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
        handler.removeCallbacks(reportFailure);
        handler.post(reportFailure);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(reportFailure);
    }
}
