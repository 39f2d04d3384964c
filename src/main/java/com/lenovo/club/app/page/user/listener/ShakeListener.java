/*
 * Turns accelerometer readings into shake callbacks. The constructor registers at once; stop
 * unregisters and start registers again, and nothing fires until setOnShakeListener supplies a
 * receiver. Each reading that comes at least 70 ms after the last accepted one is compared with
 * it. The size of the change, divided by the elapsed time, decides whether the reading counts as a
 * shake.
 */
package com.lenovo.club.app.page.user.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone, read from the accelerometer, between start() and stop().
 * Created listening.
 */
public class ShakeListener implements SensorEventListener {

    /** Speed (change of acceleration per second, scaled) above which a movement is a shake. */
    private static final int SPEED_SHRESHOLD = 3000;
    /** Time between two readings that are compared. */
    private static final int UPTATE_INTERVAL_TIME = 70;

    private final Context mContext;
    /**
     * Null when the context is null or has no sensor service; stop then does nothing.
     */
    private SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * All start at zero, so the first reading is measured against 0 on every axis over an interval
     * equal to the whole clock value, which makes its speed tiny.
     */
    private long lastUpdateTime;

    public ShakeListener(Context context) {
        mContext = context;
        start();
    }

    public void start() {
        if (mContext == null) {
            return;
        }
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // Readings that arrive sooner are ignored and do not move the reference point.
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentUpdateTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Example: a change of 3 on one axis over 100 ms gives 3 / 100 * 10000 = 300, below 3000;
        // a change of 25 over 100 ms gives 2500; a change of 25 over 70 ms gives about 3571, which
        // counts as a shake.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
