/*
 * Base row for one cashier payment channel. It inflates the subclass's layout into itself, and a
 * click anywhere in that content asks its group to select it by key. Subclasses keep mCheck and
 * their check box in step and fill mParams, which the group broadcasts when the row is selected.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lenovo.club.app.service.utils.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * desc   : 收银台支付渠道
 */

public abstract class PayChannelView extends RelativeLayout {

    /**
     * Keys of the params bundle; each subclass shown writes all three.
     */
    public static final String INSTALLMENT_NUMBER = "instalmentNum";
    public static final String PAY_NAME = "payName";
    public  static final String PAY_TYPE = "payType";
    protected Context mContext;
    protected View mContentView;
    protected int mKey;
    protected boolean mCheck;
    protected ChannelGroup mGroup;
    // 存储回调的参数
    protected Bundle mParams;

    public PayChannelView(Context context) {
        super(context);
        mContext = context;
        mParams = new Bundle();
        // getLayoutId runs here, before any subclass field is assigned, so overrides must not
        // depend on those fields.
        mContentView = inflate(context, getLayoutId(), this);
        mContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroup != null) {
                    // mKey stays 0 until setChannelKey runs.
                    mGroup.synchronizedState(mKey);
                } else {
                    Logger.error("mGroup is null!");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setGroup(ChannelGroup group) {
        mGroup = group;
    }

    public void setChannelKey(int key) {
        mKey = key;
    }

    protected abstract void setCheck(boolean isCheck);

    public abstract void hideDivider();

    public boolean isCheck() {
        return mCheck;
    }

    protected abstract int getLayoutId();

    public Bundle getParamsBundle() {
        return mParams;
    }

    public abstract void initCheckedParams();
}
