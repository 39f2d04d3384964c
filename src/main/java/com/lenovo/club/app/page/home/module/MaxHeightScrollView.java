/*
 * Provides a ScrollView whose height is capped at a fraction of the screen height. init reads a
 * float at index 0 of the MaxHeightScrollView styleable, defaulting to 0.5 and clamping values
 * above 1.0 down to 1.0. onMeasure replaces the parent's height constraint with an AT_MOST cap, so
 * short content wraps and taller content scrolls. For example, a 2000 px screen with the default
 * fraction gives at most 1000 px.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;

/**
 * <p>限制最大高度的scrollview</p>
 */
public class MaxHeightScrollView extends ScrollView {
    /**
     * Overwritten in init; 0.5 is also the default used there when the attribute is absent.
     */
    private float maxHeightPercent = 0.5F;

    public MaxHeightScrollView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0);
        float percent = typedArray.getFloat(0, 0.5F);
        // Only values above 1.0 are clamped; smaller values are kept as read.
        this.maxHeightPercent = percent > 1.0F ? 1.0F : percent;

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded entirely, and the cap is truncated to an int: a
        // 1920 px screen at 0.35 gives 672 px.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (int) (TDevice.getScreenHeight(this.getContext()) * this.maxHeightPercent),
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
