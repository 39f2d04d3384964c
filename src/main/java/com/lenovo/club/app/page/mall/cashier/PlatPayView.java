/*
 * Builds one cashier row for a platform payment channel from a PlatPayChannel, showing its name,
 * icon, an optional promotion message and a check box. The initial check state comes from the
 * channel's selected flag. The params bundle carries the channel code as the pay type, the channel
 * name and an empty installment count.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cashier.PlatPayChannel;

import play.club.clubtag.utils.ImageLoaderUtils;

public class PlatPayView extends PayChannelView {

    private TextView mPayNameTv;
    private ImageView mPayIconIv;
    private TextView mAdPromotionTv;
    private CheckBox mCheckCb;
    private PlatPayChannel mChannelInfo;
    private View divider;

    public PlatPayView(Context context, PlatPayChannel info) {
        super(context);
        mChannelInfo = info;
        init();
    }

    protected void init() {
        mPayNameTv = mContentView.findViewById(R.id.tv_pay_name);
        mPayIconIv = mContentView.findViewById(R.id.iv_pay_icon);
        mAdPromotionTv = mContentView.findViewById(R.id.tv_ad_promotion);
        mCheckCb = mContentView.findViewById(R.id.cb_pay_check);
        divider = mContentView.findViewById(R.id.divider);
        // For code "61" the name text is left empty, but the params bundle below still carries the
        // real name.
        if (TextUtils.equals(mChannelInfo.getCode(), "61")){
            mPayNameTv.setText("");
        }else {
            mPayNameTv.setText(mChannelInfo.getName());
        }
        // The promotion line takes space only when there is a message; an empty or null message
        // hides it.
        if (TextUtils.isEmpty(mChannelInfo.getMessage())) {
            mAdPromotionTv.setVisibility(GONE);
        } else {
            mAdPromotionTv.setVisibility(VISIBLE);
            mAdPromotionTv.setText(mChannelInfo.getMessage());
        }
        ImageLoaderUtils.displayLocalImageAsBitmap(mChannelInfo.getIcon(), mPayIconIv, new ColorDrawable(Color.TRANSPARENT));
        setCheck(mChannelInfo.getSelected() == 1);
        initCheckedParams();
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
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        divider.setVisibility(INVISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_plat_pay;
    }

    @Override
    public void initCheckedParams() {
        mParams.putString(PAY_TYPE, mChannelInfo.getCode());
        mParams.putString(PAY_NAME, mChannelInfo.getName());
        // Uses an empty string rather than leaving the key out, so every row's bundle has the same
        // three keys.
        mParams.putString(INSTALLMENT_NUMBER, "");
    }
}
