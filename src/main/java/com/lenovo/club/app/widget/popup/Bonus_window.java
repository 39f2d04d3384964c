/*
 * Shows a full-screen dimmed popup reporting sign-in rewards, then plays a three-stage animation:
 * the envelope flap flips open, the letter slides up, and the ornament fades and drifts into
 * place, after which the popup closes itself. Each stage is started from the previous stage's end
 * callback through a short Handler delay. Each stage first checks isDismiss, so a chain already in
 * flight stops once the window has been closed. Callers set the texts before show(); stop() ends
 * any running set and closes the window.
 */
package com.lenovo.club.app.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 签到奖励弹窗：打开信封、平移信件、弹出饰品的动画
 */

public class Bonus_window {
    private Handler mHandler;
    private PopupWindow popupWindow;
    private Context context;
    private View rootView;
    private View layoutView;

    /**
     * Stays true until the first stage starts and returns to true only when a set is cancelled;
     * stop() ends running sets only while it is false.
     */
    private boolean animState = true;
    /**
     * Set once stop() or the auto-dismiss runnable closes the window; every stage returns early
     * when it is true.
     */
    private boolean isDismiss = false;
    private boolean autoDismiss = true;

    private AnimatorSet animatorSet1;
    private AnimatorSet animatorSet2;
    private AnimatorSet animatorSet3;

    private TextView tv_sign_days;
    private TextView tv_intergral_num;
    private TextView tv_ticket_num;

    //自动消失时间
    private long autoDismissTime = 1000;
    /**
     * Delay between showing the window and the first stage; the stages read view sizes, which are
     * zero until the views have been laid out.
     */
    private long viewVisibleTime = 100;

    //动画持续时间
    private long rotationOpenAnimTime = 500;
    private long translationLetterAnimTime = 500;
    private long ornamentVisiableAnimTime = 500;

    public Bonus_window(Context context, View rootView,
                        PopupWindow.OnDismissListener onDismissListener) {
        this.context = context;
        this.rootView = rootView;

        mHandler = new Handler();

        // Inflated with a null parent, so the root's own layout params are ignored; the
        // PopupWindow below sizes it to MATCH_PARENT in both directions.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutView = inflater.inflate(R.layout.popup_sign_anim, null);

        tv_sign_days = (TextView) layoutView.findViewById(R.id.tv_sign_days);
        tv_intergral_num = (TextView) layoutView.findViewById(R.id.tv_intergral_num);
        tv_ticket_num = (TextView) layoutView.findViewById(R.id.tv_ticket_num);

        // 创建PopupWindow对象
        popupWindow = new PopupWindow(layoutView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xAF000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(onDismissListener);

        //设置window动画
        popupWindow.setAnimationStyle(R.style.anim_popup_dir);
    }

    public void setSignDaysText(int days) {
        tv_sign_days.setText(context.getResources().getString(R.string.tv_sign_days, days));
    }

    public void setIntergralNumText(int num) {
        // A zero count hides the points line, but its text is still formatted and set.
        if (num == 0) {
            tv_intergral_num.setVisibility(View.GONE);
        } else {
            tv_intergral_num.setVisibility(View.VISIBLE);
        }
        tv_intergral_num.setText(context.getResources().getString(R.string.tv_intergral_num, num));
    }

    public void setTicketNumText(int num) {
        tv_ticket_num.setText(context.getResources().getString(R.string.tv_ticket_num, num));
    }

    public void show() {
        // 设置好参数之后再show

        if (popupWindow != null) {
            // Centred over rootView, whose window must already be attached for this to succeed.
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rotationOpen();
            }
        }, viewVisibleTime);
    }

    //开启动画1 --> 打开信封
    private void rotationOpen() {
        if (isDismiss) {
            return;
        }
        View iv_bonus_open = layoutView.findViewById(R.id.iv_bonus_open);

        // Content height without bottom padding; for example, height 120 and padding 12 give 108,
        // so the pivot below sits 18px from the top.
        float iv_bonus_open_w = iv_bonus_open.getHeight() - iv_bonus_open.getPaddingBottom();

        animatorSet1 = new AnimatorSet();
        // The pivot animator has equal start and end values, so it only pins the pivot; the flap
        // flips 0 to 180 degrees about it while scaleY dips to 0.5 and back.
        animatorSet1.playTogether(
                ObjectAnimator.ofFloat(iv_bonus_open, "pivotY", iv_bonus_open_w / 6, iv_bonus_open_w / 6),
                ObjectAnimator.ofFloat(iv_bonus_open, "rotationX", 0, 180),
                ObjectAnimator.ofFloat(iv_bonus_open, "scaleY", 1, 0.6f, 0.5f, 0.6f, 1)
        );
        animatorSet1.setDuration(rotationOpenAnimTime);
        animatorSet1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animState = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the flip, the animated flap is replaced by the static open image.
                layoutView.findViewById(R.id.iv_bonus_top2).setVisibility(View.VISIBLE);
                layoutView.findViewById(R.id.iv_bonus_open).setVisibility(View.GONE);
                final View letter = layoutView.findViewById(R.id.ly_letter);
                // INVISIBLE rather than GONE keeps the letter's measured height, which
                // translationLetter reads to set its start offset.
                letter.setVisibility(View.INVISIBLE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        translationLetter(letter);
                    }
                }, 100);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animState = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet1.start();
    }

    //开启动画2 --> 平移信件
    private void translationLetter(final View letter) {
        if (isDismiss) {
            return;
        }
        letter.setVisibility(View.VISIBLE);
        animatorSet2 = new AnimatorSet();
        // The letter starts half its height below its place; a 200px letter rises from 100px down
        // to 0.
        animatorSet2.playTogether(//设置平移效果
                ObjectAnimator.ofFloat(letter, "translationY", letter.getHeight() / 2, 0)
        );
        animatorSet2.setDuration(translationLetterAnimTime);
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                final View iv_ornament = layoutView.findViewById(R.id.iv_bonus_ornament);

                // Kept INVISIBLE, not GONE, so ornamentVisiable can still read its width and
                // height.
                iv_ornament.setVisibility(View.INVISIBLE);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ornamentVisiable(iv_ornament);
                    }
                }, 100);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animState = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet2.start();
    }

    //开启动画3 --> 弹出饰品
    private void ornamentVisiable(View view) {
        if (isDismiss) {
            return;
        }
        float view_x = view.getWidth();
        float view_y = view.getHeight();

        view.setVisibility(View.VISIBLE);
        animatorSet3 = new AnimatorSet();
        // The ornament starts 4% of its size to the right and up and at 0.8 alpha; a 50x50 view
        // moves from (+2, -2) to (0, 0).
        animatorSet3.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0.8f, 1),
                ObjectAnimator.ofFloat(view, "translationX", view_x * 0.04f, 0),
                ObjectAnimator.ofFloat(view, "translationY", -view_y * 0.04f, 0)
        );
        animatorSet3.setDuration(ornamentVisiableAnimTime);
        animatorSet3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a normal finish of the last stage starts the countdown to auto-dismiss.
                autoDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animState = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet3.start();
    }

    //如果动画播放中，则立刻结束正在播放的动画，然后关闭弹窗
    public void stop() {
        // end() fires onAnimationEnd, which posts the next stage after 100ms; isDismiss is set
        // below before that runnable runs, so the posted stage returns without animating.
        if (!animState) {
            if (animatorSet1 != null && animatorSet1.isRunning()) {
                animatorSet1.end();
            }
            if (animatorSet2 != null && animatorSet2.isRunning()) {
                animatorSet2.end();
            }
            if (animatorSet3 != null && animatorSet3.isRunning()) {
                animatorSet3.end();
            }
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Only set when a window exists, so the stage checks follow the window's state.
            isDismiss = true;
        }
    }

    private void autoDismiss() {
        //自动消失
        if (autoDismiss) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The isShowing check skips a popup that stop() or an outside touch has
                    // already closed.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        isDismiss = true;
                    }
                }
            }, autoDismissTime);
        }
    }
}
