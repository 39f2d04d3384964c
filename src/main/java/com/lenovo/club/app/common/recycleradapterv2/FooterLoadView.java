/*
 * Footer row for paging that starts in loading state, so canLoadMore can pass before any result
 * arrives. In exception and no-network states the text gets its own click listener reporting
 * onClickFooter with flag "try_load_again", while the root reports "rootView"; the root is enabled
 * only in those two states. The no-more state clears the text listener and disables the root, so
 * that message does nothing when tapped.
 */
package com.lenovo.club.app.common.recycleradapterv2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.LoadingBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * footer的加载view
 */

public class FooterLoadView extends BaseLoadView {

    private LoadingBar loadingBar;
    private TextView text;

    public FooterLoadView(Context context) {
        super(context);
        // Sets mState to loading right after initView, which canLoadMore relies on to allow the
        // first load-more.
        showLayout(LoadViewStatus.STATE_LOADING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_footer;
    }

    @Override
    protected void initView() {
        loadingBar = (LoadingBar) mRootView.findViewById(R.id.loadingBar);
        text = (TextView) mRootView.findViewById(R.id.text);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEvent event = new ClickEvent();
                event.flag = "rootView";
                if (mListener != null) {
                    mListener.onClickFooter(event);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Left empty: STATE_EMPTY only makes the footer visible with whatever content it last had.
     */
    @Override
    protected void showEmpty() {
    }

    @Override
    protected void showNoData() {
        mRootView.setEnabled(false);
        // Removes a retry listener left by an error state, so the no-more text cannot trigger
        // onClickFooter.
        text.setOnClickListener(null);
        text.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        text.setText(R.string.loading_no_more_new);
    }

    @Override
    protected void showLoading() {
        mRootView.setEnabled(false);
        // The text is hidden, so a retry listener still attached to it cannot be tapped while
        // loading.
        text.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showException() {
        mRootView.setEnabled(true);
        text.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        // Message chosen by connectivity at display time.
        if (TDevice.hasInternet()) {
            text.setText(R.string.error_view_load_error_click_to_refresh_v2);
        } else {
            text.setText(R.string.error_view_network_error_click_to_refresh);
        }
        // A clickable text takes the tap itself, so tapping it reports "try_load_again" rather
        // than the root's "rootView".
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEvent event = new ClickEvent();
                event.flag = "try_load_again";
                if (mListener != null) {
                    mListener.onClickFooter(event);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void showNoNet() {
        mRootView.setEnabled(true);
        text.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        text.setText(R.string.error_view_network_error_click_to_refresh);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEvent event = new ClickEvent();
                event.flag = "try_load_again";
                if (mListener != null) {
                    mListener.onClickFooter(event);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
