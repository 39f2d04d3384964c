/*
 * Shows a local image preview and a message while an upload is in progress, with the image moving
 * up and shrinking in a loop. The loop starts from onWindowFocusChanged, once the dialog is laid
 * out and the image has a real height. Each cycle builds a new animator and stores it in
 * ll_btnAnimator. The end listener of that animator starts the next cycle unless the animator was
 * cancelled. Both dismissal paths, dismiss() and the OnDismissListener callback, call
 * stopAnimation, which cancels the running cycle and so breaks the loop.
 */
package com.lenovo.club.app.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.lenovo.club.app.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

import play.club.clubtag.utils.ImageLoaderUtils;

@SuppressLint("InflateParams")
public class CustomUploadImgProgress extends Dialog implements DialogInterface.OnDismissListener{
    private ImageView imageView;
    private TextView message;
    /**
     * Current animation cycle, replaced on every restart so stopAnimation and onWindowFocusChanged
     * always check the latest one; null until the first focus gain.
     */
    private ObjectAnimator ll_btnAnimator  ;

    public CustomUploadImgProgress(Context context) {
        this(context, R.style.Custom_Progress);
    }

    public CustomUploadImgProgress(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Inflates the layout without a parent and keeps references to the image and message views
     * that the setters and the animation use; the dialog registers itself as dismiss listener so
     * any dismissal stops the loop.
     */
    protected void init(Context context) {
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_upload_img,null);
        super.setContentView(view);
        imageView= (ImageView) view.findViewById(R.id.iv_image);
        message= (TextView) view.findViewById(R.id.message);
        // This later call overrides the setCancelable(false) above, so the back key cancels the
        // dialog while touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A low dim amount keeps the screen behind the dialog mostly visible.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);
    }

    public void setImageView(String imagePath) {
        // Loads the file path into the image view with a transparent placeholder and a fade-in,
        // through the project's image loader.
        ImageLoaderUtils.displayLocalImageAsBitmap(imagePath, imageView, new ColorDrawable(Color.TRANSPARENT), GenericTransitionOptions.with(android.R.anim.fade_in));
    }

    public void setMessage(int messageId){
        message.setText(messageId);
    }

    public void setMessage(String messageId){
        message.setText(messageId);
    }

    /**
     * The height is read at call time, e.g. a 200 px image moves from 0 to -100 px; if it ran
     * before layout the height would be 0 and the image would only shrink.
     */
    private void startAnimation(){
        /**
         * 加载动画
         */
        ll_btnAnimator = getLinearSacleAnimator(imageView, 0, -imageView.getHeight() / 2, 1000);
        ll_btnAnimator.start();
    }

    private void stopAnimation(){
        // Only a running animator is cancelled; cancel reports onAnimationCancel before
        // onAnimationEnd, so the flag set there stops the restart.
        if(ll_btnAnimator!=null&&ll_btnAnimator.isRunning()){
            ll_btnAnimator.cancel();
        }
    }


    /**
     * 功能描述：线性的缩放动画，沿Y轴位移并缩放的属性动画
     */
    private ObjectAnimator getLinearSacleAnimator(View view, float start, float end, long durationTime) {

        // Over durationTime the view moves from start to end on Y while both scales go from 1.0 to
        // 0.5, all at a linear rate.
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("TranslationY", start, end);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f);
        ObjectAnimator alllyScaleAnim = ObjectAnimator.ofPropertyValuesHolder(view, p1, p2, p3).setDuration(durationTime);
        alllyScaleAnim.setInterpolator(new LinearInterpolator());

        // Each end that is not caused by a cancel builds and starts a fresh animator, so the
        // move-and-shrink repeats from the start position.
        alllyScaleAnim.addListener(new AnimatorListenerAdapter() {
            // One flag per animator, because each cycle gets its own listener; a fresh cycle
            // therefore starts uncancelled.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(!mCanceled){
                    startAnimation();
                }
            }
        });
        return alllyScaleAnim;
    }

    /**
     * 加速度的插值器 ，y=x^2
     */
    private ObjectAnimator getAccelerateSacleAnimator(View view, float start, float end, long durationTime) {
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("TranslationY", start, end);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f);
        ObjectAnimator alllyScaleAnim = ObjectAnimator.ofPropertyValuesHolder(view, p1, p2, p3).setDuration(durationTime);
        alllyScaleAnim.setInterpolator(new AccelerateInterpolator());
        alllyScaleAnim.setRepeatMode(ValueAnimator.RESTART);
        return alllyScaleAnim;
    }

    /**
     * 减速的插值器，y=-（x-1）^2+1
     */
    private ObjectAnimator getDecelerateSacleAnimatorSet(View view, float start, float end, long durationTime) {
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("TranslationY", start, end);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f);
        ObjectAnimator alllyScaleAnim = ObjectAnimator.ofPropertyValuesHolder(view, p1, p2, p3).setDuration(durationTime);
        alllyScaleAnim.setInterpolator(new DecelerateInterpolator());
        alllyScaleAnim.setRepeatMode(ValueAnimator.RESTART);
        return alllyScaleAnim;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starting only when no cycle is running keeps a second focus gain, e.g. after another
        // window closes, from stacking a parallel loop.
        if(hasFocus&&(ll_btnAnimator==null||!ll_btnAnimator.isRunning())){
            startAnimation();
        }
    }

    /**
     * The cancel listener is installed before showing so a back-key cancel right after show is
     * already reported.
     */
    public void show(DialogInterface.OnCancelListener onCancelListener) {
        setOnCancelListener(onCancelListener);
        show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        stopAnimation();
    }

    @Override
    public void dismiss() {
        // Stops the loop before the window goes away; onDismiss repeats the call, which is
        // harmless because only a running animator is cancelled.
        stopAnimation();
        super.dismiss();
    }
}
