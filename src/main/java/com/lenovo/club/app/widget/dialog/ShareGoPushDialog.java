/*
 * Centred dialog asking the user to turn on push notifications. It inflates its layout once in the
 * constructor and shows the optional desc text in place of the layout's default text when desc is
 * non-empty. onCreate fixes the width to a dimension resource and lets outside touches cancel it.
 * Both buttons dismiss the dialog first and then call the matching OnListener method if one has
 * been set.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 开启推送通知的弹层
 */

public class ShareGoPushDialog extends CommonDialog implements View.OnClickListener {
    /**
     * Stored but only the dialog's own getContext is read in the shown code.
     */
    private Context context;
    private View contentView;
    private TextView mTvCancel;
    private TextView mTvGoPush;
    private TextView mTvDesc;
    /**
     * Kept from the constructor. No shown method reads it.
     */
    private String actId;
    private String desc;
    private OnListener listener;

    public ShareGoPushDialog(Context context, String actId) {
        this(context, actId, null);
    }

    public ShareGoPushDialog(Context context, String actId, String desc) {
        this(context, R.style.AwakenDialog, actId, desc);
    }

    /**
     * All public constructors end here with the fixed AwakenDialog theme.
     */
    private ShareGoPushDialog(Context context, int theme, String actId, String desc) {
        super(context, theme);
        this.context = context;
        this.actId = actId;
        this.desc = desc;
        contentView = getLayoutInflater().inflate(R.layout.dialog_share_lottery, null);
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mTvGoPush = (TextView) contentView.findViewById(R.id.tv_go_push);
        mTvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(desc)) {
            mTvDesc.setText(desc);
        }
        setContent(contentView, 0);
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width comes from the space_280 dimension, so it scales with density rather than matching
        // the screen width.
        params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(params);
    }

    public void setVisibility(final int id, final int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    private void setListener() {
        mTvCancel.setOnClickListener(this);
        mTvGoPush.setOnClickListener(this);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (null != listener) {
                    listener.onLeftClick(view);
                }
                break;
            case R.id.tv_go_push:
                dismiss();
                if (null != listener) {
                    listener.onRightClick(view);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnListener {
        /**
         * 点击了左侧按钮
         *
         * @param view
         */
        void onLeftClick(View view);

        /**
         * 点击了右侧按钮
         *
         * @param view
         */
        void onRightClick(View view);
    }
}
