/*
 * A follow button that shows one of four looks (loading, not followed, followed, or mutually
 * followed), each set by calling one public method. Every constructor inflates the layout and
 * starts in the not-followed look. The label's selected flag carries the followed state, and
 * isSelected reports it back to callers.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.club.app.R;

public class FollowActionView extends FrameLayout {
    /**
     * Container made visible only by loadingStatus; every other state method hides it again.
     */
    private View mLoading;
    private ProgressBar pb_loading;
    private LinearLayout ll_add;
    private ImageView iv_followStatus;
    private TextView tv_followStatus;

    public FollowActionView(Context context) {
        this(context, null);
    }

    public FollowActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_follow_action, this);
        mLoading = findViewById(R.id.rl_follow_loading);
        pb_loading = (ProgressBar) findViewById(R.id.pb_follow_action);
        ll_add = (LinearLayout) findViewById(R.id.followStatus);
        iv_followStatus = (ImageView)findViewById(R.id.ivFolowState);
        tv_followStatus = (TextView) findViewById(R.id.tvFolowStatus);
        // Sets the starting look, so the loading container is hidden and the label reads not
        // followed before any caller picks a state.
        setNoFocus();
    }

    /**
     * Hides the icon and label without clearing their text or selected flag, so isSelected still
     * reports the last state until another state method runs.
     */
    public void loadingStatus() {
        mLoading.setVisibility(VISIBLE);
        iv_followStatus.setVisibility(GONE);
        tv_followStatus.setVisibility(GONE);
        ll_add.setBackgroundResource(R.drawable.bg_bord_corners_2_line_color);
    }

    public void setNoFocus() {
        mLoading.setVisibility(GONE);
        ll_add.setBackgroundResource(R.drawable.bg_bord_corners_2_line_red_color);
        iv_followStatus.setVisibility(VISIBLE);
        tv_followStatus.setVisibility(VISIBLE);
        tv_followStatus.setTextColor(getResources().getColor(R.color.follow_following_bg_red));
        tv_followStatus.setText(getResources().getString(R.string.have_not_focused));
        // False here marks not followed; the followed and mutual methods set it to true.
        tv_followStatus.setSelected(false);
    }

    public void setFocused() {
        mLoading.setVisibility(GONE);
        ll_add.setBackgroundResource(R.drawable.bg_bord_corners_2_line_color);
        iv_followStatus.setVisibility(GONE);
        tv_followStatus.setVisibility(VISIBLE);
        tv_followStatus.setTextColor(getResources().getColor(R.color.follow_following_bg_gray));
        tv_followStatus.setText("已关注");
        tv_followStatus.setSelected(true);
    }

    public void setEachFocus() {
        mLoading.setVisibility(GONE);
        ll_add.setBackgroundResource(R.drawable.bg_bord_corners_2_line_color);
        iv_followStatus.setVisibility(GONE);
        tv_followStatus.setVisibility(VISIBLE);
        tv_followStatus.setTextColor(getResources().getColor(R.color.follow_following_bg_gray));
        tv_followStatus.setText("互相关注");
        tv_followStatus.setSelected(true);
    }

    /**
     * Overrides View.isSelected to return the label's flag instead of this view's own, so it is
     * true for both followed and mutual.
     */
    public boolean isSelected(){
        return tv_followStatus.isSelected();
    }
}
