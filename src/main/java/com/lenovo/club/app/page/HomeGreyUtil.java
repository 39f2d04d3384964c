/*
 * Switches a view between normal and greyscale rendering according to a time window. It returns
 * the new grey state, which the caller keeps and passes in on the next call.
 */
package com.lenovo.club.app.page;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;

public class HomeGreyUtil {

    /**
     * The window runs from startTime inclusive to endTime exclusive. Any zero time returns isGray
     * unchanged. Before the start or at or after the end, the view is restored; inside the window
     * it is greyed. The layer changes only when the state flips: with start=100 and end=200,
     * cur=150 and isGray false applies the grey layer and returns true, while cur=250 and isGray
     * true removes it and returns false.
     */
    public static boolean setViewGreyStatus(View view, long startTime, long endTime, long curTime, boolean isGray) {
        if (startTime == 0 || endTime == 0 || curTime == 0) {
            return isGray;
        } else if (startTime > curTime) {
            if (isGray) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                if (view instanceof BottomNavigator) {
                    ((BottomNavigator) view).setBgNormal(true);
                }
            }
            return false;
        }else if (curTime >= startTime && curTime < endTime) {
            if (!isGray) {
                // A hardware layer drawn with the saturation-0 paint renders the whole view in
                // grey, and a BottomNavigator also switches its background.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, getPaint(0));
                if (view instanceof BottomNavigator) {
                    ((BottomNavigator) view).setBgNormal(false);
                }
            }
            return true;
        }else if (curTime >= endTime){
            if (isGray){
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                if (view instanceof BottomNavigator) {
                    ((BottomNavigator) view).setBgNormal(true);
                }
            }

            return false;

        }


        return isGray;
    }

    public static Paint getPaint(float saturation) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 removes all colour, and 1 leaves colours as they are.
        cm.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        return paint;
    }
}
