/*
 * Shows the reward result of a sign-in, built from a Signin object, and closes itself three
 * seconds after its content is set up unless it is dismissed earlier. The content is inflated and
 * bound to the annotated fields in onCreate. initView then fills the texts, shows the coupon entry
 * only when both a coupon URL and a subtitle exist, and starts the timer. show and dismiss are
 * skipped while an owning Activity is finishing. On every dismissal, onDismiss opens the sign-in
 * detail URL through ButtonHelper unless setCantJump(true) was called.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.lenovo.club.general.signin.Signin;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SigninBonusDialog extends CommonDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    private static final long DEFAULT_DISPLAY_DELAY = 3000;//默认显示时长
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.sign_task_dialog_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_go_coupon)
    ImageView mImgGoCoupon;
    @BindView(R.id.tv_coupon)
    TextView mCouponTitle;
    @BindView(R.id.iv_back)
    ImageView img_back;
    private static final int WINDOW_DISMISS_MSG = 1001;
    private Context mContext;
    private Signin mSignin;
    private View inflate;
    /**
     * The handler runs on the main looper, so the delayed dismiss touches the window from the UI
     * thread. dismiss removes any pending WINDOW_DISMISS_MSG, so a manual close does not leave the
     * message queued.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WINDOW_DISMISS_MSG:
                    dismiss();
                    break;
            }
        }

    };
    private boolean isJump;


    public SigninBonusDialog(Context context, int themeResId, Signin signin) {
        super(context, themeResId);
        this.mContext = context;
        this.mSignin = signin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

    }

    private void initWindow() {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_task, null);
        setContent(inflate);
        // Binding must follow inflation because the annotated views are looked up inside inflate,
        // and initView then reads those fields.
        ButterKnife.bind(this, inflate);
        initData();
        initView();
    }

    private void initView() {
        // The three-second timer starts here, once the content is ready.
        startTimer();
        if (mSignin != null) {
            String rewardTips= mSignin.getRewardTips();
            if(!StringUtils.isEmpty(rewardTips)){
                // Only the first occurrence of the four-character phrase is colored red and made
                // bold. For a tip whose phrase starts at index 2, the span covers 2 to 6.
                if(rewardTips.contains("现金权益")){
                    SpannableStringBuilder builder = new SpannableStringBuilder(rewardTips);
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)),
                            rewardTips.indexOf("现金权益"),rewardTips.indexOf("现金权益")+4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD),rewardTips.indexOf("现金权益"),rewardTips.indexOf("现金权益")+4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTvContent.setText(builder);
                }else{
                    mTvContent.setText(rewardTips);
                }
            }
            mCouponTitle.setText(mSignin.getRewardSubTips());
            // A streak of 0 uses the generic message and a streak of 1 uses the single-day string.
            // Any other count is formatted into tv_sign_days, so a count of 5 fills in 5.
            if (mSignin.getNewContinueCount() != 0) {
                if (mSignin.getNewContinueCount() == 1) {
                    mTvMsg.setText(mContext.getResources().getString(R.string.tv_sign_day));
                } else {
                    mTvMsg.setText(mContext.getResources().getString(R.string.tv_sign_days, mSignin.getNewContinueCount()));
                }
            } else {
                mTvMsg.setText(mContext.getResources().getString(R.string.tv_sign_msg));
            }
        }
        // Registering this object as the dismiss listener means the detail jump in onDismiss
        // follows every way of closing, including the timer, the close button and the coupon tap.
        setOnShowListener(this);
        setOnDismissListener(this);
        //优惠券入口图片
        if (StringUtils.isEmpty(mSignin.getCouponUrl()) || StringUtils.isEmpty(mSignin.getRewardSubTips())) {
            mImgGoCoupon.setVisibility(View.GONE);
            mCouponTitle.setVisibility(View.GONE);
        } else {
            mImgGoCoupon.setVisibility(View.VISIBLE);
            mCouponTitle.setVisibility(View.VISIBLE);
        }
        mImgGoCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmail(mSignin.getCouponUrl())) {
                    UIHelper.openMallWeb(getContext(), mSignin.getCouponUrl());
                    dismiss();
                    ClubMonitor.getMonitorInstance().eventAction("goSignCoupon", EventType.COLLECTION, mSignin.getCouponUrl(), true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
                ClubMonitor.getMonitorInstance().eventAction("closeSignDialog", EventType.Click, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void show() {
        // When the context is a finishing Activity, show does nothing; any other context is shown.
        if (this.mContext instanceof Activity) {
            Activity activity = (Activity) this.mContext;
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        } else {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // The pending auto-dismiss is cancelled even when the Activity is finishing and the window
        // itself is left alone.
        mHandler.removeMessages(WINDOW_DISMISS_MSG);
        if (this.mContext instanceof Activity) {
            Activity activity = (Activity) this.mContext;
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    private void startTimer() {
        mHandler.sendEmptyMessageDelayed(WINDOW_DISMISS_MSG, DEFAULT_DISPLAY_DELAY);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Passing true suppresses the detail-page jump that onDismiss otherwise performs.
     */
    public void setCantJump(boolean b) {
        isJump = b;
    }

    private void initData() {}

    @Override
    public void onShow(DialogInterface dialog) {}

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The jump needs a Signin and a context, and it is skipped when isJump is true. The detail
        // URL is wrapped in a Banner for ButtonHelper.doJump.
        if (mSignin != null && getContext() != null && !isJump) {
            Banner banner = new Banner();
            banner.setUrl(mSignin.getDetailUrl());
            ButtonHelper.doJump(mContext, null, banner, "");
        }
    }
}
