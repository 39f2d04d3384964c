/*
 * A one-time guide overlay. layout places its message panel at a given vertical offset and adds
 * the overlay to a parent only if a persisted flag says it has never been added. A tap anywhere on
 * the overlay hides it.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class GuideHomeLayout extends LinearLayout implements View.OnClickListener {

    private View msgView;
    private static final String GUIDE_KEY = "GUIDE_KEY";

    public GuideHomeLayout(Context context) {
        this(context, null);
    }

    public GuideHomeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideHomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_guide_home, this, true);
        findViews();
        // The whole overlay listens for clicks, so a tap anywhere dismisses it.
        setOnClickListener(this);
    }

    private void findViews() {
        msgView = findViewById(R.id.rl_msg_layout);
    }

    public void layout(ViewGroup viewGroup, int y) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast requires the panel's parent to hand out margin-capable params; y becomes the
        // panel's top margin in pixels.
        MarginLayoutParams layoutParams = (MarginLayoutParams) msgView.getLayoutParams();
        layoutParams.topMargin = y;
        msgView.setLayoutParams(layoutParams);
        // The flag is written right after adding, so later calls only adjust the margin and never
        // add the overlay again.
        if (!AppContext.get(GUIDE_KEY, false)) {
            viewGroup.addView(this);
            AppContext.set(GUIDE_KEY, true);
        }
    }

    @Override
    public void onClick(View v) {
        // GONE hides the overlay but leaves it attached to its parent.
        setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
