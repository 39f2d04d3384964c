/*
 * Shows an activity redemption code in a centered, cancelable dialog. The constructor inflates the
 * layout and wires the close and copy buttons. setUserLottery must be called before the dialog is
 * used: it fills the code and rule texts, and it stores the model that copy() later reads. The
 * title switches to the copy-success string in two cases: when the clipboard already holds the
 * same code at setup, or after the copy button is pressed. Every click is also passed to the
 * analytics helper.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.MyLinkMovementMethod;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.shake.UserLottery;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 *
 *  活动兑换码dialog
 *
 */

public class RedeemCodeDialog extends CommonDialog implements View.OnClickListener {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 布局
     */
    private View contentView;

    /**
     * 额外传的dialog数据
     */
    private Bundle bundle;

    /**
     * 控件
     */
    private ImageView mIvClose;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCopy;
    private TextView mTvExchangeRule;

    /**
     * 兑换码参数模型
     */
    private UserLottery mUserLottery;

    /**
     * 构造方法
     */
    private RedeemCodeDialog(Context context, int themeResId, Bundle bundle) {
        // initView must run before setListener, because setListener attaches to the views that
        // initView looks up. Both run in the constructor, so the widgets exist before onCreate or
        // any setter is called.
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        //初始化参数
        initView();
        //设置监听器
        setListener();
    }

    /**
     * 调用当前dialog构造函数
     */
    public RedeemCodeDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    /**
     * 调用当前dialog构造函数
     */
    public RedeemCodeDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    /**
     * 设置窗口属性
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置window
        getWindow().setGravity(Gravity.CENTER);
        //设置是否可以关闭
        setCancelable(true);
        //设置是否可以在触摸外部关闭
        setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化参数
     */
    private void initView() {
        //创建View
        contentView = getLayoutInflater().inflate(R.layout.dialog_redeem_code, null);

        //初始化控件
        mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvContent = (TextView) contentView.findViewById(R.id.tv_content);
        mTvCopy = (TextView) contentView.findViewById(R.id.tv_copy);
        mTvExchangeRule = (TextView) contentView.findViewById(R.id.tv_exchange_rule);
        //设置根布局
        setContent(contentView, 0);
    }

    /**
     * 设置隐藏View
     */
    public void setVisibility(int id, int visibility) {
        // The id is looked up under the inflated root on each call. An id that is not in
        // dialog_redeem_code yields null, and setVisibility then throws a NullPointerException.
        contentView.findViewById(id).setVisibility(visibility);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mIvClose.setOnClickListener(this);
        mTvCopy.setOnClickListener(this);
    }


    /**
     * mUserLottery and its prize must be non-null. The coupon string feeds the content text, the
     * clipboard comparison and the later copy() call.
     */
    public void setUserLottery(UserLottery mUserLottery) {
        this.mUserLottery = mUserLottery;
        //设置内容
        mTvContent.setText(mUserLottery.getPrize().getCoupon());
        //设置规则及跳动
        mTvExchangeRule.setMovementMethod(new MyLinkMovementMethod().getInstance());
        // The description is unescaped once and wrapped in a span before Html.fromHtml, so escaped
        // markup becomes real tags that can produce link spans. parseLinkText then restyles those
        // links in 0xff0000ff, which is opaque blue.
        String exchangeDesc = "<span>" + HTMLUtil.htmlUnEscapeOnce(mUserLottery.getPrize().getDescription()) + "</span>";
        Spanned spanned = Html.fromHtml(exchangeDesc);
        mTvExchangeRule.setText(spanned);
        MyURLSpan.parseLinkText(mTvExchangeRule,spanned, 0xff0000ff,true);

        //设置标题
        //检查是否有数据
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) BaseApplication.context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The title changes only when the clipboard text exactly matches the coupon, so a user who
        // copied this code earlier sees the success title again. Otherwise the layout's default
        // title stays.
        if (cm.hasText()){
            Logger.debug(TAG, "--clip.text--" + cm.getText());
            Logger.debug(TAG, "--userLottery.getPrize().getCoupon()--" + mUserLottery.getPrize().getCoupon());

            if (cm.getText().equals(mUserLottery.getPrize().getCoupon())){
                mTvTitle.setText(getContext().getResources().getString(R.string.tv_copy_redeem_code_success));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon and the copy text register this listener, so these two cases cover
        // every click that reaches here.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_copy:
                //复制兑换码
                copy();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the same success title that setUserLottery may set. It needs setUserLottery to have run
     * first, or mUserLottery is null when the coupon is read.
     */
    private void copy() {
        TDevice.copyTextToBoard(mUserLottery.getPrize().getCoupon());
        mTvTitle.setText(getContext().getResources().getString(R.string.tv_copy_redeem_code_success));
    }
}
