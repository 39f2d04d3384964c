/*
 * Gives a view a rounded-rectangle outline with a fixed corner radius, so its shadow and any
 * clipping to its outline get rounded corners.
 */
package com.ixtavik.yaguplayer.video.widget.media;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class VideoViewOutlineProvider extends ViewOutlineProvider {
    private final float mRadius;

    public VideoViewOutlineProvider(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        int left = 0, top = 0;
        // 以 view 的测量尺寸设置圆角轮廓
        int right = view.getMeasuredWidth() - left;
        int bottom = view.getMeasuredHeight() - top;
        // The outline spans the whole measured size. For a 200 by 100 view and radius 16, it is
        // the rect (0, 0, 200, 100) with 16-pixel corners.
        outline.setRoundRect(new Rect(left, top, right, bottom), mRadius);
    }
}
