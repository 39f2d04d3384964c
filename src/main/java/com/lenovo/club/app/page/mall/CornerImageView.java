/*
 * Image view that clips its drawing to a rounded rectangle whose radius is the space_8 dimension
 * in pixels; onLayout caches the size and onDraw applies the clip before the image is drawn.
 */
package com.lenovo.club.app.page.mall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;

public class CornerImageView extends AppCompatImageView {

    float width, height;
    /**
     * Starting value only; onDraw replaces it with the dimension on every draw.
     */
    float corner = 8;

    public CornerImageView(Context context){
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width  = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        corner = getContext().getResources().getDimensionPixelOffset(R.dimen.space_8);
        // No clip when either side is not larger than the radius, e.g. a view 6px tall with an 8px
        // radius draws with square corners.
        if(width > corner && height > corner) {
            final Path path = new Path();
            final RectF rect = new RectF(0, 0, width, height);
            path.addRoundRect(rect, corner, corner, Path.Direction.CCW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
