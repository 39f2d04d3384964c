/*
 * Non-cancelable dialog that shows the result of a lottery draw. The constructor inflates the
 * layout and finds every view, so setData can be called at any time afterwards. onCreate gives the
 * window a fixed size from two dimension resources and reapplies it on configuration changes.
 * setData picks the image, texts and button label from the prize type, coupon code and message
 * type. The action button copies any coupon code, opens either the prize's app URL or the
 * prize-center URL, logs the use, and closes the dialog.
 */
package com.lenovo.club.app.page.mall.order;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.LotteryDrawResult;
import com.lenovo.club.mall.beans.LotteryDrawResultInfo;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import play.club.clubtag.utils.ImageLoaderUtils;

public class PaymentLotteryPrizeDialog extends Dialog {
    private TextView mPrizeTypeName;
    private LinearLayout mContainer;
    private View content;
    private TextView mPrizeTypeMsg;
    private ImageView mPrizeTypeImg;
    private ImageView mMsgImg;
    private ImageView mMsgSamllImg;
    private Context context;
    private TextView mActionTv;

    /**
     * The dialog_phone style is applied to the window. init runs here, so all view fields are set
     * before onCreate or setData can use them.
     */
    public PaymentLotteryPrizeDialog(Context context) {
        super(context, R.style.dialog_phone);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // onCreate runs when the dialog is first shown, after the window exists, so the window
        // size is applied here rather than in init.
        setDialogParams(window);
        // The anonymous child view exists only to receive configuration changes, such as rotation,
        // and reapply the fixed size. It relies on mContainer having been found in init.
        mContainer.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams(window);
            }
        });
    }

    private void setDialogParams(Window window) {
        WindowManager.LayoutParams attr = window.getAttributes();
        // Height comes from space_381 and width from space_264, so the dialog keeps the same size
        // whatever its content.
        attr.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_381);
        attr.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_264);
        window.setAttributes(attr);
    }

    private void init() {
        // The back key and outside taps do not dismiss the dialog; only the close view or the
        // action button do.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        content = LayoutInflater.from(context).inflate(R.layout.dialog_payment_lottery_prize_layout, null);
        super.setContentView(content);
        mPrizeTypeImg = findViewById(R.id.lottery_prize_tips);
        mPrizeTypeMsg = findViewById(R.id.lottery_prize_msg);
        mPrizeTypeName = findViewById(R.id.lottery_prize_name);
        mMsgImg = findViewById(R.id.lottery_prize_msg_img);
        mMsgSamllImg = findViewById(R.id.lottery_prize_msg_small_img);
        mActionTv = findViewById(R.id.lottery_prize_action);
        mContainer = (LinearLayout) findViewById(R.id.lottery_prize_layout);
        findViewById(R.id.lottery_prize_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        super.setContentView(content);
    }

    /**
     * 更新数据
     */
    public void setData(final LotteryDrawResult lotteryDrawResult) {
        // A null result, or a result with null data, returns early and leaves the layout as
        // inflated, with no action listener.
        if(lotteryDrawResult == null || lotteryDrawResult.getData() == null) {
            return;
        }

        final LotteryDrawResultInfo lotteryDrawResultInfo = lotteryDrawResult.getData();
        // Prize type "0" means nothing was won: the result image switches to the no-prize image, a
        // fixed try-again message is shown, and the action button is hidden.
        if("0".equals(lotteryDrawResultInfo.getPrizetype())) {
            mPrizeTypeMsg.setVisibility(View.VISIBLE);
            mPrizeTypeImg.setBackgroundResource(R.drawable.lottery_prize_nothing_img);
            mPrizeTypeMsg.setText("很遗憾您未抽到奖品，\n下次继续努力～");
            mPrizeTypeMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            mActionTv.setVisibility(View.GONE);
        }else {
            mPrizeTypeImg.setBackgroundResource(R.drawable.lottery_prize_luck_img);
            mActionTv.setVisibility(View.VISIBLE);
            final String tpCoupon = lotteryDrawResultInfo.getTpCoupon();
            String msgType = lotteryDrawResultInfo.getMsgtype();
            final String wapUrl = lotteryDrawResultInfo.getAppurl();
            // Without a coupon code, prize type "1" labels the button with the address string and
            // any other type with the use string. msg is then shown as an image URL when msgtype
            // is "0" or as text when it is "1"; any other msgtype leaves both views unchanged.
            if (TextUtils.isEmpty(tpCoupon)) {
                mPrizeTypeName.setVisibility(View.GONE);
                if("1".equals(lotteryDrawResultInfo.getPrizetype())) {
                    mActionTv.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.payment_complete_lottery_address));
                }else {
                    mActionTv.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.payment_complete_lottery_use));
                }
                if ("0".equals(msgType)) {
                    mMsgImg.setVisibility(View.VISIBLE);
                    mPrizeTypeMsg.setVisibility(View.GONE);
                    ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(lotteryDrawResultInfo.getMsg()), mMsgImg, R.drawable.color_img_default);
                } else if ("1".equals(msgType)) {
                    mMsgImg.setVisibility(View.GONE);
                    mPrizeTypeMsg.setVisibility(View.VISIBLE);
                    mPrizeTypeMsg.setText(lotteryDrawResultInfo.getMsg());
                }
            } else {
                mPrizeTypeMsg.setVisibility(View.VISIBLE);
                mActionTv.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.payment_complete_lottery_copy_see));
                // Semicolons separate several codes for display, so "A1;B2" is shown on two lines.
                // The unchanged tpCoupon is kept for copying.
                String tpCouponPrint = tpCoupon;
                if (tpCouponPrint.contains(";")) {
                    tpCouponPrint = tpCouponPrint.replace(";", "\n");
                }
                // With a coupon, msgtype "0" shows msg as a small image next to the codes, and "1"
                // shows msg as the prize name above them.
                if ("0".equals(msgType)) {
                    mMsgSamllImg.setVisibility(View.VISIBLE);
                    mPrizeTypeName.setVisibility(View.GONE);
                    mPrizeTypeMsg.setText(tpCouponPrint);
                    ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(lotteryDrawResultInfo.getMsg()), mMsgSamllImg, R.drawable.color_img_default);
                } else if ("1".equals(msgType)) {
                    mPrizeTypeName.setVisibility(View.VISIBLE);
                    mMsgSamllImg.setVisibility(View.GONE);
                    mPrizeTypeName.setText(lotteryDrawResultInfo.getMsg());
                    mPrizeTypeMsg.setText(tpCouponPrint);
                }
            }
            mActionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(tpCoupon)) {
                        // Copies only the text after the last colon: "code:AB12" copies "AB12".
                        // With no colon, lastIndexOf gives -1, so the whole string is copied.
                        int copyIndex = tpCoupon.lastIndexOf(":");
                        TDevice.copyTextToBoard(tpCoupon.substring(Math.min(copyIndex + 1, tpCoupon.length()), tpCoupon.length()), "复制成功请稍候…", Gravity.CENTER);
                    }
                    // An empty appurl falls back to the result's prize-center URL in the mall web
                    // page. Otherwise the URL is wrapped in a Banner so that ButtonHelper.doJump
                    // handles the navigation.
                    if (TextUtils.isEmpty(wapUrl)) {
                        UIHelper.openMallWeb(getContext(), lotteryDrawResult.getPrizeCenterUrl());
                    } else {
                        Banner ban = new Banner();
                        ban.setUrl(wapUrl);
                        ButtonHelper.doJump(getContext(), mActionTv, ban, "");
                    }
                    // Both branches log the useDrawPrize click, dismiss the dialog, and then
                    // record the click for tracking.
                    ClubMonitor.getMonitorInstance().eventAction("useDrawPrize", EventType.Click, true);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
