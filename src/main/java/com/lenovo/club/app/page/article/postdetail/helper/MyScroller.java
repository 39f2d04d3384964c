/*
 * Scroller with a quintic ease-out curve that ignores the duration callers ask for, using 800 ms
 * or, when noDuration is set, 0 ms for an instant jump.
 */
package com.lenovo.club.app.page.article.postdetail.helper;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MyScroller extends Scroller {

    public boolean noDuration;

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float t) {
            // Shifting t to t-1 maps 0 to 0 and 1 to 1; at t 0.5 it gives 1 - 0.03125 = 0.96875,
            // so most distance is covered early.
            t -= 1.0f;
            return t * t * t * t * t + 1;
        }
    };

    public MyScroller(Context context) {
        this(context, sInterpolator);
    }

    public MyScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, 800);
        }
    }
}
