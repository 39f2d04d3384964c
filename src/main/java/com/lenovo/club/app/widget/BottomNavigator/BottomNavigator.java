package com.lenovo.club.app.widget.BottomNavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * The main screen's bottom bar: the tab row over its background (HomeBottomBackGroundView), which
 * is as high as the tabs' default height; a tab with a bigger icon may stand out above it.
 */
public class BottomNavigator extends BottomTabHost {

    private final HomeBottomBackGroundView mBackground;

    public BottomNavigator(Context context) {
        this(context, null);
    }

    public BottomNavigator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBackground = new HomeBottomBackGroundView(context);
        addView(mBackground, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(mTabHostView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Sizes the background to the tabs' default height once the tabs have their resources.
     */
    public void fixUI() {
        int height = mTabHostView.getBaseHeight();
        if (height > 0) {
            ViewGroup.LayoutParams params = mBackground.getLayoutParams();
            params.height = height;
            mBackground.setLayoutParams(params);
        }
    }

    public int getCustomBgMeasureHeight() {
        int height = mBackground.getMeasuredHeight();
        return height > 0 ? height : mTabHostView.getBaseHeight();
    }

    /**
     * A flat background in the given colour, in place of the blur.
     */
    public void setCustomBackground(int color) {
        mBackground.setBgNormal(false);
        mBackground.setBackgroundColor(color);
    }

    /**
     * The blurred, translucent background.
     */
    public void setGroundGlass() {
        mBackground.setBgNormal(true);
    }

    public void setBgNormal(boolean bgNormal) {
        mBackground.setBgNormal(bgNormal);
    }
}
