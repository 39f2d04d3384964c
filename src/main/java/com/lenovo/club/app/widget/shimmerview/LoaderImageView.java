/*
 * Image view that fills its whole canvas with a flat placeholder colour while it has no drawable,
 * and draws normally once one is set. resetLoader clears the drawable so the placeholder shows
 * again.
 */
package com.lenovo.club.app.widget.shimmerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 占位 ImageView：没有图片时整块填充浅灰色
 */
public class LoaderImageView extends AppCompatImageView {

    private static final int LOADER_COLOR = Color.parseColor("#F0F0F0");

    public LoaderImageView(Context context) {
        super(context);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            // Returning early skips the ImageView drawing entirely; the fill covers the whole
            // canvas, padding included.
            canvas.drawColor(LOADER_COLOR);
            return;
        }
        super.onDraw(canvas);
    }

    /**
     * 去掉图片，重新显示占位
     */
    public void resetLoader() {
        setImageDrawable(null);
    }
}
