/*
 * Image view that clips its drawing to a rounded rectangle whose radius comes from
 * R.dimen.space_2. The size is cached in onLayout and the clip is applied in onDraw before the
 * image is drawn.
 */
package com.lenovo.club.app.page.shopcart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;

public class CornerImageView extends AppCompatImageView {

    float corner = 2f;//圆角半径
    float width;
    float height;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is reloaded on every draw, replacing the 2f default.
        corner = getContext().getResources().getDimensionPixelOffset(R.dimen.space_2);

        // Skips clipping when either side is no larger than the radius, for example before the
        // first layout, when both are 0.
        if (width > corner && height > corner) {
            Path path = new Path();
            RectF rectF = new RectF(0, 0, width, height);
            path.addRoundRect(rectF, corner, corner, Path.Direction.CCW);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
