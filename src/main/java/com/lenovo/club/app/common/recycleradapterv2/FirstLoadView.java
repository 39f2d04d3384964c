/*
 * Full-size view for the first load: a loading bar while loading, and an icon with text for empty,
 * error and no-network states. The whole root is the tap target and reports onClickFirst with flag
 * "rootView"; it is disabled only while loading, so taps cannot fire during a load. STATE_NO_MORE
 * only makes the root visible, because showNoData does nothing.
 */
package com.lenovo.club.app.common.recycleradapterv2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.LoadingBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 首次加载view
 */

public class FirstLoadView extends BaseLoadView {
    //图标
    public ImageView img;
    //文字
    private TextView tv;
    private LoadingBar mLoadingBar;

    public FirstLoadView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_first_load;
    }

    @Override
    protected void initView() {
        // Assigned during the super constructor; these fields have no initializers, so the values
        // survive after it returns.
        img = (ImageView) mRootView.findViewById(R.id.img_error_layout);
        tv = (TextView) mRootView.findViewById(R.id.tv_error_layout);
        mLoadingBar = (LoadingBar) mRootView.findViewById(R.id.loadingBar);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEvent event = new ClickEvent();
                event.flag = "rootView";
                if (mListener != null) {
                    mListener.onClickFirst(event);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void showNoData() {
    }

    @Override
    protected void showEmpty() {
        mRootView.setEnabled(true);
        img.setBackgroundResource(R.drawable.iv_say_detail_no_comment);
        img.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.GONE);
        tv.setText(R.string.error_say_reply_nodata_content);
    }

    @Override
    protected void showLoading() {
        // Disabled so a tap during loading cannot request another load.
        mRootView.setEnabled(false);
        mLoadingBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the space of the icon and text, so the layout does not shift while the
        // bar shows.
        img.setVisibility(View.INVISIBLE);
        tv.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void showException() {
        mRootView.setEnabled(true);
        // Wording and icon follow connectivity at display time: a load-error message with
        // internet, the network message and icon without it.
        if (TDevice.hasInternet()) {
            tv.setText(R.string.error_view_load_error_click_to_refresh);
            img.setBackgroundResource(R.drawable.pagefailed_bg);
        } else {
            tv.setText(R.string.error_view_network_error_click_to_refresh);
            img.setBackgroundResource(R.drawable.page_icon_network);
        }
        img.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.GONE);
    }

    @Override
    protected void showNoNet() {
        mRootView.setEnabled(true);
        // Unlike showException, this always uses the network message and icon, whatever the
        // connectivity.
        tv.setText(R.string.error_view_network_error_click_to_refresh);
        img.setBackgroundResource(R.drawable.page_icon_network);
        img.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.GONE);
    }

}
