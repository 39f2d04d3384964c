/*
 * Builds one cashier row for an installment plan from an InstallmentInfo. The row shows the number
 * of periods, the per-period amount, an optional rate label and a check box, and it picks a short
 * or long divider depending on whether it is the last row. The base class inflates
 * item_installment_pay before this constructor stores its fields, so init runs afterwards. The
 * initial check state comes from the info's selected flag. The params bundle holds the period
 * count, the localized installment name and the code passed in.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cashier.InstallmentInfo;

public class InstallmentPayView extends PayChannelView {

    private TextView mInstallmentCountTv;
    private TextView mInstallmentDetailTv;
    private TextView mInstallmentRateTv;
    private CheckBox mCheckCb;
    private View divider;
    private  View dividerLong;
    private final String mCode;
    private InstallmentInfo mInfo;
    private boolean mLastItem;

    public InstallmentPayView(Context context,
                              InstallmentInfo info,
                              String code,
                              boolean lastItem) {
        super(context);
        mInfo = info;
        mCode = code;
        mLastItem = lastItem;
        // init reads mInfo and mLastItem, so it must run after they are assigned here and cannot
        // run from the base constructor.
        init();
    }

    protected void init() {
        mInstallmentCountTv = mContentView.findViewById(R.id.tv_installment_count);
        mInstallmentDetailTv = mContentView.findViewById(R.id.tv_installment_detail);
        mInstallmentRateTv = mContentView.findViewById(R.id.tv_installment_rate);
        mCheckCb = mContentView.findViewById(R.id.cb_installment_check);
        divider = mContentView.findViewById(R.id.divider);
        dividerLong = mContentView.findViewById(R.id.divider_long);

        mInstallmentCountTv.setText(String.format(mContext.getString(R.string.installment_num),
                mInfo.getInstallmentNum()));
        String format = mContext.getResources().getString(R.string.installment_detail);
        // installment_detail receives the per-period amount first and the period count, converted
        // to a string, second.
        mInstallmentDetailTv.setText(String.format(format, mInfo.getInstallmentSingle().getAmount(),
                String.valueOf(mInfo.getInstallmentNum())));
        String str = mContext.getResources().getString(R.string.installment_no_rate);
        // TextUtils.equals tolerates null, so a missing rate value just hides the label; only the
        // exact string "100" shows it.
        if (TextUtils.equals(mInfo.getInstallmentRatePro(), "100")) {
            mInstallmentRateTv.setVisibility(View.VISIBLE);
            mInstallmentRateTv.setText(str);
        } else {
            mInstallmentRateTv.setVisibility(View.GONE);
        }
        // Only selected == 1 counts as checked. PayChannelGroup.addChannel reads this state right
        // after construction to decide whether to broadcast the params.
        setCheck(mInfo.getSelected() == 1);
        initCheckedParams();
        divider.setVisibility(mLastItem ? GONE : VISIBLE);
        dividerLong.setVisibility(mLastItem ? VISIBLE : GONE);
    }

    @Override
    public void setGroup(ChannelGroup group) {
        mGroup = group;
    }

    @Override
    public void setCheck(boolean isCheck) {
        mCheck = isCheck;
        mCheckCb.setChecked(isCheck);
    }

    @Override
    public void hideDivider() {
        divider.setVisibility(INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_installment_pay;
    }

    @Override
    public void initCheckedParams() {
        mParams.putString(INSTALLMENT_NUMBER, String.valueOf(mInfo.getInstallmentNum()));
        mParams.putString(PAY_NAME, mContext.getString(R.string.cashier_installment));
        mParams.putString(PAY_TYPE, mCode);
    }
}
