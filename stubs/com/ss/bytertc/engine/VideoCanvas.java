/* Stand-in for com.ss.bytertc.engine.VideoCanvas (VolcEngine RTC SDK, not served): where and how a video is rendered. */
package com.ss.bytertc.engine;

import android.view.View;

public class VideoCanvas {
    public View renderView;
    public int renderMode;
}
