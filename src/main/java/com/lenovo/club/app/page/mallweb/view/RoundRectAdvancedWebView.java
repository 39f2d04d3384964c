package com.lenovo.club.app.page.mallweb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lenovo.club.app.R;

/**
 * An {@link AdvancedWebView} drawn with rounded corners (attributes of RoundRectAdvancedWebView).
 */
public class RoundRectAdvancedWebView extends AdvancedWebView {

    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundRectAdvancedWebView(Context context) {
        this(context, null);
    }

    public RoundRectAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectAdvancedWebView);
        float all = a.getDimension(R.styleable.RoundRectAdvancedWebView_allRadius, 0f);
        boolean isAllRounded = a.getBoolean(R.styleable.RoundRectAdvancedWebView_isAllRounded, false);
        if (isAllRounded) {
            mTopLeftRadius = mTopRightRadius = mBottomLeftRadius = mBottomRightRadius = all;
        } else {
            mTopLeftRadius = a.getDimension(R.styleable.RoundRectAdvancedWebView_topLeftRadius, 0f);
            mTopRightRadius = a.getDimension(R.styleable.RoundRectAdvancedWebView_topRightRadius, 0f);
            mBottomLeftRadius = a.getDimension(R.styleable.RoundRectAdvancedWebView_bottomLeftRadius, 0f);
            mBottomRightRadius = a.getDimension(R.styleable.RoundRectAdvancedWebView_bottomRightRadius, 0f);
        }
        setBackgroundColor(a.getColor(R.styleable.RoundRectAdvancedWebView_outBackground, Color.TRANSPARENT));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The page scrolls inside the view, so the clip follows the scroll offset.
        mRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius,
                mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius}, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
