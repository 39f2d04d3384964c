/*
 * Shows a full-screen popup that announces a lottery prize, then animates its parts into place.
 * show() fills the prize image and two styled text lines by prize type, centers the popup over
 * rootView, and posts startAnim() after viewVisibleTime ms. startAnim() runs three animations
 * together: endless background loops, ticket pieces flying in, and the prize card growing then
 * sliding. isDismiss is set by every dismiss path in the class and stops a pending startAnim().
 * When the layout detaches, the endless loops are cancelled. Clicks open the reward or rule pages
 * or start a share, and all of them read the lottery stored by show().
 */
package com.lenovo.club.app.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.ShareWeiXinHelper;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.shake.UserLottery;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Serves as its own click listener for the close button, the two buttons and the prize image, all
 * wired up in the constructor.
 */
public class Yao_window implements View.OnClickListener {

    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.ll_btn)
    View ll_btn;


    @BindView(R.id.fl_reward)
    View fl_reward;


    @BindView(R.id.rl_reward_letter)
    View rl_reward_letter;//拆开后

    /**
     * packageAnim uses this view's top and height to compute the top margin that centers fl_reward
     * inside it.
     */
    @BindView(R.id.rl_content)
    View rl_content;

    @BindView(R.id.iv_grod_ticket)
    ImageView iv_grod_ticket;
    @BindView(R.id.iv_yanbo_ticket)
    ImageView iv_yanbo_ticket;
    @BindView(R.id.iv_small_decorate)
    ImageView iv_small_decorate;
    @BindView(R.id.iv_small_decorate2)
    ImageView iv_small_decorate2;
    @BindView(R.id.iv_small_decorate3)
    ImageView iv_small_decorate3;
    @BindView(R.id.iv_small_decorate4)
    ImageView iv_small_decorate4;
    @BindView(R.id.iv_small_decorate5)
    ImageView iv_small_decorate5;
    @BindView(R.id.iv_small_decorate6)
    ImageView iv_small_decorate6;
    @BindView(R.id.iv_large_money)
    ImageView iv_large_money;
    @BindView(R.id.iv_large_grod)
    ImageView iv_large_grod;
    @BindView(R.id.iv_small_money)
    ImageView iv_small_money;
    @BindView(R.id.iv_small_grod)
    ImageView iv_small_grod;
    @BindView(R.id.iv_login_ticket)
    ImageView iv_login_ticket;
    @BindView(R.id.iv_lottery_close)
    ImageView iv_lottery_close;//关闭按钮

    @BindView(R.id.iv_reward_letter)
     ImageView iv_reward_letter;

    @BindView(R.id.iv_package_light)
     ImageView iv_package_light;

    @BindView(R.id.iv_package_bg)
     ImageView iv_package_bg;//礼包背景

    @BindView(R.id.tv_share)
     TextView tv_share;
    @BindView(R.id.tv_reward_result)
     TextView tv_reward_result;
    @BindView(R.id.tv_content)
     TextView tv_content;

    /**
     * 用户的中奖状态
     */
    private UserLottery mUserLottery;

    /**
     * Codes compared with the prize's getType(). In show() each code picks its own image and text;
     * in onClick, codes 5 to 11 open the reward page with an extra bundle.
     */
    private static final int REWARD_TYPE_TICKET_YANBAO = 0;
    private static final int REWARD_TYPE_GOD = 1;
    private static final int REWARD_TYPE_SIGN = 2;// 签到
    private static final int REWARD_TYPE_MONEY_TICKET = 3;
    private static final int REWARD_TYPE_GAME_TICKET = 4;
    private static final int REWARD_TYPE_PHONE_COST = 5;
    private static final int REWARD_TYPE_U_DISK = 6;
    private static final int REWARD_TYPE_MOTO_EARPHONE = 7;
    private static final int REWARD_TYPE_MOTO_PLAY_PHOTO = 8;
    private static final int REWARD_TYPE_THINKPAD = 9;
    private static final int REWARD_TYPE_REDEEM_CODE = 10;// 兑换码
    private static final int REWARD_TYPE_NET_FLOW = 11;// 流量

    private PopupWindow popupWindow;
    private Activity activity;
    private View rootView;
    private View layoutView;
    private AnimatorSet animatorSet1;
    private ObjectAnimator rotationAnimator;
    private AnimatorSet lightAnimSet;
    /**
     * Created on the thread that builds the popup; it posts the delayed startAnim() after show().
     */
    private Handler mHandler;
    private PopupWindow.OnDismissListener onDismissListener;

    private boolean animState = true;
    /**
     * Set to true wherever this class dismisses the popup; startAnim() checks it, so closing
     * within viewVisibleTime of show() means no animation starts.
     */
    private boolean isDismiss = false;
    private boolean autoDismiss = true;

    private long autoDismissTime = 1000L;
    /**
     * Delay in ms between showAtLocation and startAnim(); ticketAnim and packageAnim read view
     * widths and heights, which stay zero until the popup has been laid out.
     */
    private long viewVisibleTime = 100L;
    private long rotationOpenAnimTime = 500;

    /**
     * Stores the listener and hands it to the PopupWindow, so it fires for every dismissal: the
     * close button, stop(), the delayed dismiss, or an outside touch.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public Yao_window(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        mHandler = new Handler();

        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are dropped; the PopupWindow
        // below sizes it to match its parent in both directions.
        layoutView = mLayoutInflater.inflate(R.layout.popup_yao_window, null);
        // Fills the @BindView fields from layoutView; it must come before the setOnClickListener
        // calls below, or those fields are still null.
        ButterKnife.bind(this, layoutView);
        iv_lottery_close.setOnClickListener(this);
        tv_again.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        iv_reward_letter.setOnClickListener(this);
        // The rotation and light animators repeat without end, so detaching the layout when the
        // popup closes is where they get cancelled.
        layoutView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancelBgAnim();
            }
        });

        //新建PopupWindow对象
        popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xaf000000));

        //设置点击外面消失
        popupWindow.setOutsideTouchable(true);

        //动画效果
        popupWindow.setAnimationStyle(R.style.anim_popup_dir);
    }

    /**
     * Each branch is chosen by the clicked view's id; the three page-opening branches do nothing
     * when the activity is missing or finishing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_lottery_close://关闭
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // isDismiss changes only when the popup was actually showing at the moment of
                    // the click.
                    isDismiss = true;
                }
                break;
            case R.id.tv_again://跳转我的礼物
                if (activity == null || activity.isFinishing()) {
                    break;
                }
                // Types 5 to 11 open the reward page with KEY_BUNDLE set to 1; every other type,
                // such as 3 or an unknown code, opens it with no bundle.
                switch (mUserLottery.getPrize().getType()) {
                    case REWARD_TYPE_REDEEM_CODE:
                    case REWARD_TYPE_NET_FLOW:
                    case REWARD_TYPE_MOTO_EARPHONE:
                    case REWARD_TYPE_MOTO_PLAY_PHOTO:
                    case REWARD_TYPE_THINKPAD:
                    case REWARD_TYPE_PHONE_COST:
                    case REWARD_TYPE_U_DISK:
                        //跳转我的礼包
                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_BUNDLE", 1);
                        UIHelper.showSimpleBack(activity, SimpleBackPage.REWARD,bundle);
                        break;
                    default:
                        UIHelper.showSimpleBack(activity, SimpleBackPage.REWARD);
                        break;
                }


                break;
            // The prize image doubles as the link to the rule page.
            case R.id.iv_reward_letter://规则说明
                if (activity == null || activity.isFinishing()) {
                    break;
                }
                UIHelper.showSimpleBack(activity, SimpleBackPage.RULE);
                break;
            case R.id.tv_share://分享
                if (activity == null || activity.isFinishing()) {
                    break;
                }
                ShareWeiXinHelper weiXinHelper = new ShareWeiXinHelper(activity);
                // Shares the pack id of the lottery last given to show(), with a fixed first
                // argument of 1.
                weiXinHelper.shareLottery(1, mUserLottery.getLotteryPackId());

                break;
        }
        // Runs for every click, including the branches that break early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns before showing or animating anything when the prize is null; the constructor always
     * creates popupWindow, so the inner branch runs in every other case.
     */
    public void show(UserLottery userLottery) {
        mUserLottery = userLottery;
        if (userLottery.getPrize() == null) {
            return;
        }

        if (popupWindow != null) {
            String prizeName ="";
            String prizeValue = userLottery.getPrize().getValue();
            // Example for type 0 with value "30": prizeName becomes "30" plus the reward_yanbao
            // string, and tv_content becomes reward_yanbao_ticket, " 30 ", then reward_day.
            switch (userLottery.getPrize().getType()) {
                case REWARD_TYPE_TICKET_YANBAO://0_演保

                    prizeName = prizeValue + activity.getResources().getString(R.string.reward_yanbao);
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_yanbao);
                    tv_content.setText(getWhiteColorString1(activity, R.string.reward_yanbao_ticket, String.valueOf(prizeValue), R.string.reward_day));
                    break;
                case REWARD_TYPE_MONEY_TICKET://3:
                    prizeName = prizeValue + activity.getResources().getString(R.string.reward_money_ticket2);
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_money);
                    tv_content.setText(getWhiteColorString1(activity, R.string.reward_money_ticket2, String.valueOf(prizeValue), R.string.reward_day));
                    break;
                case REWARD_TYPE_GOD://1:
                    prizeName = prizeValue + activity.getResources().getString(R.string.reward_god);
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_gord);
                    tv_content.setText(getWhiteColorString2(activity, String.valueOf(prizeValue), R.string.reward_god));
                    break;
                case REWARD_TYPE_SIGN://2
                    // For this type the label comes first: a value of "2" gives the reward_sign
                    // string followed by "x2".
                    prizeName = activity.getResources().getString(R.string.reward_sign) + "x" + prizeValue;
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_sign);

                    tv_content.setText(getWhiteColorString3(activity, R.string.reward_sign2, "x" + String.valueOf(prizeValue)));

                    break;

                case REWARD_TYPE_GAME_TICKET://4
                    prizeName = prizeValue + activity.getResources().getString(R.string.reward_game_ticket);
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_other);
                    tv_content.setText(getWhiteColorString1(activity, R.string.reward_game_ticket, String.valueOf(prizeValue), R.string.reward_one));

                    break;
                case REWARD_TYPE_PHONE_COST://话费充值
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_other);
                    tv_content.setText(prizeName);
                    break;
                case REWARD_TYPE_U_DISK: //U盘
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_other);
                    tv_content.setText(prizeName);
                    break;
                case REWARD_TYPE_MOTO_EARPHONE:
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_other);
                    tv_content.setText(prizeName);
                    break;
                case REWARD_TYPE_MOTO_PLAY_PHOTO:
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_other);
                    tv_content.setText(prizeName);
                    break;
                case REWARD_TYPE_THINKPAD:
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_other);
                    tv_content.setText(prizeName);
                    break;
                case REWARD_TYPE_REDEEM_CODE://兑换码
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_redeem_code);
                    tv_content.setText(prizeName);
                    // setTextSize(float) takes scaled pixels, so this enlarges only the
                    // redeem-code text.
                    tv_content.setTextSize(22);
                    break;
                case REWARD_TYPE_NET_FLOW://流量
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_net_flow);
                    tv_content.setText(prizeName);
                    break;
                // Unknown codes fall back to the prize's own name with the generic image.
                default:
                    prizeName = userLottery.getPrize().getName();
                    iv_reward_letter.setImageResource(R.drawable.iv_ticket_other);
                    tv_content.setText(prizeName);
                    break;
            }

            // The result line reads receive_acreward, then the highlighted prizeName, then
            // acreward_1, with no spaces added.
            tv_reward_result.setText(getBlueColorString(activity, R.string.receive_acreward, prizeName, R.string.acreward_1));

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }

        // Posted even when the popup was just shown, so startAnim() runs viewVisibleTime ms later
        // unless a dismiss has set isDismiss by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startAnim();
            }
        }, viewVisibleTime);

    }

    /**
     * 开始动画
     */
    private void startAnim() {

        // All three animations start in the same frame; packageAnim and ticketAnim run once, while
        // bgAnim loops.
        Logger.debug("info", "startAnim()");
        if (isDismiss) {
            return;
        }

        bgAnim();
        ticketAnim();
        packageAnim();
    }

    private void ticketAnim() {


        // Progress runs from 1 to 0 over 500 ms, so each offset starts at a multiple of the view's
        // own size and ends at 0, its laid-out place. For example, a 40 px wide iv_yanbo_ticket
        // starts 80 px to the right, is at 40 px halfway, and ends at 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0)
                .setDuration(500);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Every piece is made visible at the start so that the first frame already applies
                // the offsets and fades.
                super.onAnimationStart(animation);
                iv_small_money.setVisibility(View.VISIBLE);
                iv_small_grod.setVisibility(View.VISIBLE);
                iv_grod_ticket.setVisibility(View.VISIBLE);
                iv_large_grod.setVisibility(View.VISIBLE);
                iv_yanbo_ticket.setVisibility(View.VISIBLE);
                iv_large_money.setVisibility(View.VISIBLE);
                iv_login_ticket.setVisibility(View.VISIBLE);
                iv_small_decorate.setVisibility(View.VISIBLE);
                iv_small_decorate2.setVisibility(View.VISIBLE);
                iv_small_decorate3.setVisibility(View.VISIBLE);
                iv_small_decorate4.setVisibility(View.VISIBLE);
                iv_small_decorate5.setVisibility(View.VISIBLE);
                iv_small_decorate6.setVisibility(View.VISIBLE);

                iv_lottery_close.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();

                ViewHelper.setTranslationX(iv_small_money, iv_small_money.getWidth() * progress);
                ViewHelper.setTranslationY(iv_small_money, iv_small_money.getHeight() * 3 * progress);

                ViewHelper.setTranslationX(iv_small_grod, iv_small_grod.getWidth() * progress);
                ViewHelper.setTranslationY(iv_small_grod, iv_small_grod.getHeight() * progress);

                ViewHelper.setTranslationX(iv_grod_ticket, iv_grod_ticket.getWidth() * progress * 0.5f);
                ViewHelper.setTranslationY(iv_grod_ticket, iv_grod_ticket.getHeight() * progress * 0.5f);

                ViewHelper.setTranslationX(iv_large_grod, -iv_large_grod.getWidth() * progress * 0.5f);
                ViewHelper.setTranslationY(iv_large_grod, iv_large_grod.getHeight() * progress * 0.5f);

                ViewHelper.setTranslationX(iv_yanbo_ticket, iv_yanbo_ticket.getWidth() * progress * 2);
                ViewHelper.setTranslationY(iv_yanbo_ticket, iv_yanbo_ticket.getHeight() * progress * 2);

                // iv_large_money and decorations 2 to 6 only fade in, from alpha 0 to 1, without
                // moving.
                ViewHelper.setAlpha(iv_large_money, 1 - progress);
                ViewHelper.setTranslationX(iv_login_ticket, iv_login_ticket.getWidth() * progress * 3);
                ViewHelper.setTranslationY(iv_login_ticket, -iv_login_ticket.getHeight() * progress * 3);

                ViewHelper.setTranslationX(iv_small_decorate, iv_small_decorate.getWidth() * progress);
                ViewHelper.setTranslationY(iv_small_decorate, -iv_small_decorate.getHeight() * progress);

                ViewHelper.setAlpha(iv_small_decorate2, 1 - progress);
                ViewHelper.setAlpha(iv_small_decorate3, 1 - progress);
                ViewHelper.setAlpha(iv_small_decorate4, 1 - progress);
                ViewHelper.setAlpha(iv_small_decorate5, 1 - progress);
                ViewHelper.setAlpha(iv_small_decorate6, 1 - progress);

                ViewHelper.setAlpha(iv_lottery_close, 1 - progress);
                // The button row rises from one full height below its place while fading in.
                ViewHelper.setTranslationY(ll_btn, ll_btn.getHeight() * progress);
                ViewHelper.setAlpha(ll_btn, 1 - progress);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    private void bgAnim() {
        // Cancelling first keeps a repeated call from leaving two endless animators on the same
        // views.
        cancelBgAnim();
        // One linear turn every 20 s, restarting forever until cancelBgAnim().
        rotationAnimator = ObjectAnimator.ofFloat(iv_package_bg, "rotation", 0, 360);

        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(20000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);

        rotationAnimator.start();

        lightAnimSet = new AnimatorSet();
        // The light pulses from 0.8 to 1.2 and back to 0.8 on both axes each second; the two scale
        // animators run together so the shape stays in proportion.
        ObjectAnimator lightXAnim = ObjectAnimator.ofFloat(iv_package_light, "scaleX", 0.8f, 1.2f, 0.8f);
        lightXAnim.setInterpolator(new LinearInterpolator());
        lightXAnim.setDuration(1000);
        lightXAnim.setRepeatCount(ValueAnimator.INFINITE);
        lightXAnim.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator lightYAnim = ObjectAnimator.ofFloat(iv_package_light, "scaleY", 0.8f, 1.2f, 0.8f);
        lightYAnim.setInterpolator(new LinearInterpolator());
        lightYAnim.setDuration(1000);
        lightYAnim.setRepeatCount(ValueAnimator.INFINITE);
        lightYAnim.setRepeatMode(ValueAnimator.RESTART);

        lightAnimSet.playTogether(lightXAnim, lightYAnim);
        lightAnimSet.start();
    }

    private void cancelBgAnim() {
        // The null checks cover a detach that happens before bgAnim() has ever run.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        if (lightAnimSet != null) {
            lightAnimSet.cancel();
        }
    }

    private void packageAnim() {

        // Slides rl_reward_letter up from one full height below into place over 200 ms.
        ObjectAnimator translationY = ObjectAnimator
                .ofFloat(rl_reward_letter, "TranslationY",
                        rl_reward_letter.getHeight(), 0);
        translationY.setDuration(200);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rl_reward_letter.setVisibility(View.VISIBLE);
            }
        });
        int containHeight = rl_content.getHeight();
        int rewardHeight = fl_reward.getHeight();

        // Integer math. Example: rl_content top 100, height 1000, fl_reward height 400 and
        // space_124 resolving to 124 px give 100 + (1000 - 400 - 62) / 2 = 100 + 269 = 369 as the
        // top margin.
        int top = rl_content.getTop() + (containHeight - rewardHeight-rl_content.getContext().getResources().getDimensionPixelOffset(R.dimen.space_124)/2) / 2;

        // The cast needs fl_reward's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_reward.getLayoutParams();
        layoutParams.topMargin = top;
        fl_reward.setLayoutParams(layoutParams);
        AnimatorSet openAnimator = new AnimatorSet();
        // The card grows from scale 0 to 1.3 in 200 ms, then settles back to 1 in another 200 ms.
        openAnimator.playSequentially(getSacleAnimatorSet(fl_reward, 0, 1.3f, 200L), getSacleAnimatorSet(fl_reward, 1.3f, 1, 200L));


        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Shown when the set starts; because the scale begins at 0, it appears to grow
                // from nothing.
                fl_reward.setVisibility(View.VISIBLE);

            }
        });
        // Order: the 400 ms grow and settle, then the 200 ms slide of rl_reward_letter, about 600
        // ms in all.
        set.play(openAnimator).before(translationY);
        set.start();
    }

    /**
     * 组合动画
     */
    private AnimatorSet getSacleAnimatorSet(View view3, float f1, float f2, long duration) {
        // Builds a set that scales the view on both axes from f1 to f2 together, each over the
        // same duration.
        AnimatorSet openAnimatorSet = new AnimatorSet();
        openAnimatorSet.setInterpolator(new AccelerateInterpolator());
        openAnimatorSet.setDuration(duration);
        ObjectAnimator rotationAnimatorX = ObjectAnimator.ofFloat(view3, "scaleX", f1, f2).setDuration(duration);
        ObjectAnimator rotationAnimatorY = ObjectAnimator.ofFloat(view3, "scaleY", f1, f2).setDuration(duration);
        openAnimatorSet.playTogether(rotationAnimatorX, rotationAnimatorY);
        return openAnimatorSet;
    }


    /**
     * Unlike the close button, this dismisses without checking isShowing, and it sets isDismiss so
     * a pending startAnim() is skipped.
     */
    public void stop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            isDismiss = true;
        }
    }

    /**
     * 自动消失
     */
    private void autoDismiss() {
        // Only when autoDismiss is true, posts a dismiss autoDismissTime ms later; the runnable
        // rechecks isShowing because the popup may already be closed by then.
        if (autoDismiss) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        isDismiss = true;
                    }
                }
            }, autoDismissTime);
        }
    }

    public Spanned getBlueColorString(Context context, int resIdFirst, String content, int resIdEnd) {

        // Concatenates the first string, the colored content and the end string with no spaces
        // between them.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(context.getResources().getString(resIdFirst));
        stringBuilder.append(SpanHelper.getSpannableStringColor(Color.parseColor("#FFFF33"), content));
        stringBuilder.append(context.getResources().getString(resIdEnd));
        return stringBuilder;

    }

    public Spanned getWhiteColorString1(Context context, int resIdFirst, String content, int resIdEnd) {

        // Builds first string, space, content, space, end string; only the content gets the
        // SpanHelper size, color and bold styling. Example: "A", "30", "B" give "A 30 B" with only
        // "30" styled.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(context.getResources().getString(resIdFirst));
        stringBuilder.append(" ");
        stringBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(Color.parseColor("#FFFFFF"), content));
        stringBuilder.append(" ");
        stringBuilder.append(context.getResources().getString(resIdEnd));
        return stringBuilder;

    }

    public Spanned getWhiteColorString2(Context context, String content, int resIdEnd) {

        // Like getWhiteColorString1 without a leading string: the styled content, a space, then
        // the end string.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(Color.parseColor("#FFFFFF"), content));
        stringBuilder.append(" ");
        stringBuilder.append(context.getResources().getString(resIdEnd));
        return stringBuilder;

    }

    public Spanned getWhiteColorString3(Context context, int resId, String content) {

        // The plain leading string, a space, then the styled content; used for the sign type's "x"
        // value.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(context.getResources().getString(resId));
        stringBuilder.append(" ");
        stringBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(Color.parseColor("#FFFFFF"), content));
        return stringBuilder;

    }
}
