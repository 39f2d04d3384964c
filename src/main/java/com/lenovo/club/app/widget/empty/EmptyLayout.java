/*
 * setErrorType switches between five states by toggling the loading bar, the message block and its
 * image inside the inflated layout, and records the state in mErrorState and clickEnable. Values
 * from setErrorMessage, setNoDataContent and setNodataIconResId are stored. They are applied at
 * once only if the matching state is showing, and otherwise on the next setErrorType. Clicks on
 * the layout or its image reach the listener only while clickEnable is true, and every click is
 * passed to SensorsDataAutoTrackHelper.
 */
package com.lenovo.club.app.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.databinding.ViewErrorLayoutBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 页面状态布局：加载中、网络错误、无数据，或隐藏。
 * 网络错误和可点击的无数据状态下，点击整个布局回调 setOnLayoutClickListener 设置的监听（重新加载）。
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * State codes stored in mErrorState. Any other value given to setErrorType only makes the
     * layout visible and changes nothing else.
     */
    public static final int HIDE_LAYOUT = 4;
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int NODATA_ENABLE_CLICK = 5;

    private final ViewErrorLayoutBinding mBinding;
    private OnClickListener listener;
    private int mErrorState;
    private boolean clickEnable = true;
    /**
     * Empty means the default string resource is shown instead.
     */
    private String strNoDataContent = "";
    private String strErrorMessage = "";
    private int mNoDataIconResId = R.drawable.page_icon_empty;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewErrorLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(this);
        mBinding.imgErrorLayout.setOnClickListener(this);
        // A new layout starts in the loading state, with clicks disabled.
        setErrorType(NETWORK_LOADING);
    }

    @Override
    public void onClick(View v) {
        // Only NETWORK_ERROR and NODATA_ENABLE_CLICK enable clicks; loading and plain NODATA
        // swallow them.
        if (clickEnable && listener != null) {
            listener.onClick(v);
        }
        // Tracking runs for every click, even when the listener is not called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public int getErrorState() {
        return mErrorState;
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    public void setErrorMessage(String msg) {
        // Null is stored as empty, which falls back to the default network-error text.
        strErrorMessage = msg == null ? "" : msg;
        if (mErrorState == NETWORK_ERROR) {
            mBinding.tvErrorLayout.setText(getErrorText());
        }
    }

    public void setNoDataContent(String noDataContent) {
        strNoDataContent = noDataContent == null ? "" : noDataContent;
        if (mErrorState == NODATA || mErrorState == NODATA_ENABLE_CLICK) {
            mBinding.tvErrorLayout.setText(getNoDataText());
        }
    }

    public void setNoDataContent(int resId) {
        setNoDataContent(getContext().getString(resId));
    }

    /**
     * 无数据时的图片，0 表示不显示图片
     */
    public void setNodataIconResId(int resId) {
        mNoDataIconResId = resId;
        if (mErrorState == NODATA || mErrorState == NODATA_ENABLE_CLICK) {
            showNoDataIcon();
        }
    }

    /**
     * 购物车弹窗里的样式：透明背景
     */
    public void setShopCartState() {
        setBackgroundColor(Color.TRANSPARENT);
        mBinding.pageerrLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 提示内容的偏移（例如移到列表中心）
     */
    public void offsetExceptionView(float left, float top, float right, float bottom) {
        // The translation is the difference of opposite sides: left 40 and right 10 shift the
        // block 30 px right, and equal values cancel out.
        mBinding.llExceptionLayout.setTranslationX(left - right);
        mBinding.llExceptionLayout.setTranslationY(top - bottom);
    }

    public void setErrorType(int i) {
        // Made visible first for every type; HIDE_LAYOUT then hides it again.
        setVisibility(View.VISIBLE);
        switch (i) {
            case NETWORK_ERROR:
                mErrorState = NETWORK_ERROR;
                mBinding.tvErrorLayout.setText(getErrorText());
                // The network icon replaces any no-data icon left from an earlier state.
                mBinding.imgErrorLayout.setImageResource(R.drawable.page_icon_network);
                mBinding.imgErrorLayout.setVisibility(View.VISIBLE);
                mBinding.loadingBar.setVisibility(View.GONE);
                mBinding.llExceptionLayout.setVisibility(View.VISIBLE);
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                mErrorState = NETWORK_LOADING;
                mBinding.loadingBar.setVisibility(View.VISIBLE);
                // Loading hides the message block and leaves the image and texts alone, so they
                // keep their last values for the next state.
                mBinding.llExceptionLayout.setVisibility(View.GONE);
                clickEnable = false;
                break;
            case NODATA:
                mErrorState = NODATA;
                mBinding.tvErrorLayout.setText(getNoDataText());
                showNoDataIcon();
                mBinding.loadingBar.setVisibility(View.GONE);
                mBinding.llExceptionLayout.setVisibility(View.VISIBLE);
                clickEnable = false;
                break;
            case HIDE_LAYOUT:
                mErrorState = HIDE_LAYOUT;
                mBinding.loadingBar.setVisibility(View.GONE);
                setVisibility(View.GONE);
                break;
            case NODATA_ENABLE_CLICK:
                mErrorState = NODATA_ENABLE_CLICK;
                mBinding.tvErrorLayout.setText(getNoDataText());
                showNoDataIcon();
                mBinding.loadingBar.setVisibility(View.GONE);
                mBinding.llExceptionLayout.setVisibility(View.VISIBLE);
                clickEnable = true;
                break;
            default:
                break;
        }
    }

    private void showNoDataIcon() {
        if (mNoDataIconResId == 0) {
            mBinding.imgErrorLayout.setVisibility(View.GONE);
        } else {
            mBinding.imgErrorLayout.setImageResource(mNoDataIconResId);
            mBinding.imgErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private String getErrorText() {
        // An empty stored message falls back to the string resource, and getNoDataText follows the
        // same rule.
        return TextUtils.isEmpty(strErrorMessage)
                ? getContext().getString(R.string.error_view_network_error_click_to_refresh)
                : strErrorMessage;
    }

    private String getNoDataText() {
        return TextUtils.isEmpty(strNoDataContent)
                ? getContext().getString(R.string.error_view_no_data)
                : strNoDataContent;
    }

    @Override
    public void setVisibility(int visibility) {
        // Any hide, including setVisibility(GONE) by callers, records HIDE_LAYOUT, so
        // getErrorState and isLoading match what is shown. INVISIBLE does not change the state.
        if (visibility == View.GONE) {
            mErrorState = HIDE_LAYOUT;
        }
        super.setVisibility(visibility);
    }
}
