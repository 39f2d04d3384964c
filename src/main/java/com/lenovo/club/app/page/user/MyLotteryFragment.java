/*
 * Runs a shake-to-draw lottery screen. On open, a 200 ms delayed handler message fetches the
 * user's remaining draw count into the static times, while a chain of animations (ring, shaking
 * image, coin, buttons) plays one step at a time, each step posting the next through mHandler.
 * Once loading has finished, a detected shake vibrates, plays a looping sound and wiggles the
 * image, then either requests a draw or shows a no-draws dialog. A draw result comes back through
 * the handler as OPEN_REWARD and leads to a win sound with a reward popup, or a no-match sound
 * with a dialog. Each wait dialog, dialog and popup stops the shake listener while it is shown and
 * restarts it when dismissed.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.shake.impl.ShakeActionImpl;
import com.lenovo.club.app.page.ShareWeiXinHelper;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.listener.ShakeListener;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.app.widget.popup.Yao_window;
import com.lenovo.club.shake.ShakeResult;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserShake;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

/**
 * Uses the fragment_lottery layout, and the hosting activity must be a SimpleBackActivity, since
 * initView casts getActivity() to it to hide the title bar.
 */
public class MyLotteryFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_left_title)
    TextView tv_left_title;
    @BindView(R.id.tv_guize)
    TextView tv_guize;
    @BindView(R.id.rl_content_bg)
    View rl_content_bg;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_lottry_about)
    ImageView iv_lottry_about;
    @BindView(R.id.iv_lottry_title)
    ImageView iv_lottry_title;
    @BindView(R.id.fl_ring)
    View fl_ring;
    @BindView(R.id.fl_lottery_yao)
    View fl_lottery_yao;
    @BindView(R.id.iv_god_coin)
    ImageView iv_god_coin;
    @BindView(R.id.iv_lottery_yao)
    ImageView iv_lottery_yao;
    @BindView(R.id.iv_lottery_light)
    ImageView iv_lottery_light;
    @BindView(R.id.ll_btn)
    View ll_btn;
    @BindView(R.id.rl_content)
    View rl_content;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.iv_content_bg)
    ImageView iv_content_bg;
    private Unbinder unbinder;
    private MyDialog dialog;
    /**
     * Static, so the value is shared by every instance and outlives the fragment. Count and draw
     * responses write it; onResume, the refresh receiver and the shake handler read it. The
     * receiver only redisplays it, so it must already hold the new value when the refresh
     * broadcast arrives.
     */
    public static int times;
    /**
     * Gates onShake. It becomes true in onResume or after a successful count fetch, and false
     * during initView and ANIMATOR_0, in onStop, and when the count fetch fails.
     */
    private boolean loaderFinish = false;
    private ProgressDialog progressDialog;

    /**
     * The what codes for mHandler. Codes 0 to 3 step the intro, each posted when the previous
     * animation ends; 4 to 6 drive the draw flow.
     */
    private static final int ANIMATOR_0 = 0;
    private static final int ANIMATOR_1 = 1;
    private static final int ANIMATOR_2 = 2;
    private static final int ANIMATOR_3 = 3;
    private static final int WAIT_PROGRESS = 4;
    private static final int OPEN_REWARD = 5;
    private static final int NO_TIMES = 6;
    /**
     * Keys into soundPoolMap: 1 is the shake loop, 2 the win sound, 3 the no-win sound.
     */
    private static final int SOUND_KEY_1 = 1;
    private static final int SOUND_KEY_2 = 2;
    private static final int SOUND_KEY_3 = 3;

    /**
     * 摇一摇监听实体类.
     */
    private ShakeListener mShakeListener = null;

    /**
     * 振动器.
     */
    private Vibrator mVibrator;
    /**
     * Created with the fragment, holds at most one playing stream, and is released in onDestroy.
     */
    private SoundPool mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    /**
     * A raw map from the boxed SOUND_KEY_* values to sample ids returned by load. Callers cast
     * each value back to Integer and skip playback when the key is absent.
     */
    private HashMap soundPoolMap = new HashMap();
    /**
     * The stream id of the last shake-sound play, kept so that sound can be stopped when the
     * wiggle animation ends.
     */
    private int mShakeStreamId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.REFRESH_LOTTERY_TIMES");
        // Registered here and unregistered in onDestroy, so the receiver spans the fragment's
        // whole life rather than just its view's life.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery,container,false);
        unbinder = ButterKnife.bind(this, view);
        // initView posts the first intro message, initData builds the shake listener and initSound
        // loads the samples. The listener is therefore in place before any message can reach the
        // handler.
        initView(view);
        initData();
        initSound();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs before the 200 ms ANIMATOR_0 message, which sets the gate
        // back to false until the count response arrives.
        tv_content.setText(StringUtils.getRedColorString(getActivity(),R.string.yao_content,times,R.string.yao_content2));
        loaderFinish = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the shake gate so that shakes while the screen is stopped are ignored.
        loaderFinish = false;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if(intent.getAction().equals("com.lenovo.club.action.REFRESH_LOTTERY_TIMES")){
                Logger.debug(TAG, "MyLotteryFragment.onReceive--times--> "+times);
                // Only redisplays the static times; no request is made here.
                tv_content.setText(StringUtils.getRedColorString(getActivity(),R.string.yao_content,times,R.string.yao_content2));
            }
        }
    };

    @Override
    public void initView(View view) {
        ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        // Shaking stays disabled until onResume or a successful count fetch sets the gate.
        loaderFinish = false;
        iv_back.setOnClickListener(this);
        // Starts the intro chain: ANIMATOR_0 requests the count and starts the ring animation.
        mHandler.sendEmptyMessageDelayed(ANIMATOR_0,200);
        // Re-applies the dialog width when the configuration changes
        FrameLayout container = (FrameLayout) view.findViewById(R.id.dialog_view_container);
        // The added view has no content. It is there for its onConfigurationChanged callback, and
        // setDialogParams ignores that call unless a dialog is showing.
        container.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    /**
     * Plays seven scale steps in sequence: 0 to 1.5 to 0.6 to 1.3 to 0.8 to 1.1 to 0.9 to 1.0,
     * lasting 300+200+100+100+100+50+50 = 900 ms. This gives a damped bounce that settles at
     * normal size.
     */
    private void startAnim(){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(getSacleAnimatorSet(fl_ring,0,1.5f,300),
                getSacleAnimatorSet(fl_ring,1.5f,.6f,200),
                getSacleAnimatorSet(fl_ring,.6f,1.3f,100),
                getSacleAnimatorSet(fl_ring,1.3f,.8f,100),
                getSacleAnimatorSet(fl_ring,.8f,1.1f,100),
                getSacleAnimatorSet(fl_ring,1.1f,.9f,50),
                getSacleAnimatorSet(fl_ring,.9f,1.0f,50));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The ring starts from scale 0, so it is made visible only once the animation
                // begins.
                fl_ring.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Moves the chain on to the light animation and the slide-in of the shake image.
                mHandler.sendEmptyMessage(ANIMATOR_1);
            }
        });
        animatorSet.start();
    }

    private void animViewDisplay(){
        // The value runs from 1 (fully offset) down to 0 (at rest) over 300 ms. The update
        // listener turns it into per-view offsets and alpha.
        ValueAnimator yaoAnim = ValueAnimator.ofFloat(1.0f,0.0f).setDuration(300);
        yaoAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                fl_lottery_yao.setVisibility(View.VISIBLE);
                rl_content_bg.setVisibility(View.VISIBLE);
                iv_lottry_title.setVisibility(View.VISIBLE);
                iv_lottry_about.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mHandler.sendEmptyMessage(ANIMATOR_2);
            }
        });
        yaoAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Update callbacks can still fire after the activity is finishing; they are
                // dropped here.
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                // For example, with a view height of 400 and value 0.5, the shake image sits 200
                // px below its rest position and the background is at alpha 0.5. The title comes
                // in from the left by its left edge plus width, and the about image from the right
                // by the title's right edge plus the title's width.
                ViewHelper.setTranslationY(fl_lottery_yao,value*fl_lottery_yao.getHeight());
                ViewHelper.setAlpha(rl_content_bg,1-value);
                ViewHelper.setTranslationX(iv_lottry_title,-(iv_lottry_title.getLeft()+iv_lottry_title.getWidth())*value);
                ViewHelper.setTranslationX(iv_lottry_about,(iv_lottry_title.getRight()+iv_lottry_title.getWidth())*value);
            }
        });
        yaoAnim.setInterpolator(new DecelerateInterpolator());
        yaoAnim.start();
    }
    /**
     * The coin rises from one coin-height below its place while fading in over 200 ms. The
     * interpolator is set on the whole set, and the end posts ANIMATOR_3.
     */
    private void iv_god_coinAnimator(){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(ObjectAnimator.ofFloat(iv_god_coin,"TranslationY",iv_god_coin.getHeight(),0.0f).setDuration(200),
                ObjectAnimator.ofFloat(iv_god_coin,"alpha",0.0f,1.0f).setDuration(200));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                iv_god_coin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHandler.sendEmptyMessage(ANIMATOR_3);
            }
        });
        animatorSet.start();
    }

     /**
     * 按钮
     */
    private void ll_btnAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(ObjectAnimator.ofFloat(ll_btn,"TranslationY",ll_btn.getHeight(),0.0f).setDuration(200),
                ObjectAnimator.ofFloat(ll_btn,"alpha",0.0f,1.0f).setDuration(200));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ll_btn.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Each 100 ms cycle rotates through 0, -8, 0, 8 and 0 degrees. With a repeat count of 8 this
     * gives 9 cycles, about 900 ms. The pivotY animator holds the pivot at the bottom edge for the
     * same time, so the image swings about its base. The caller's listener fires once both
     * animators have ended.
     */
    private void startYaoAnim(Animator.AnimatorListener listener){
        int pivotY = iv_lottery_yao.getHeight();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator pivotLeftY = ObjectAnimator.ofFloat(iv_lottery_yao,"pivotY",pivotY,pivotY);
        pivotLeftY.setRepeatCount(8);
        pivotLeftY.setDuration(100);

        ObjectAnimator rotationYaoAnim = ObjectAnimator.ofFloat(iv_lottery_yao,"rotation",0.0f,-8.0f,0.0f,8.0f,0.0f);
        rotationYaoAnim.setRepeatCount(8);
        rotationYaoAnim.setDuration(100);

        animatorSet.playTogether(pivotLeftY,rotationYaoAnim);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    /**
     * Scales both axes from form to to. The set's own duration and AccelerateInterpolator apply to
     * both children, so each step speeds up towards its target.
     */
    private AnimatorSet getSacleAnimatorSet(View view,float form,float to,long duration){
        AnimatorSet animatorSet = new AnimatorSet();
        AccelerateInterpolator interpolator =new AccelerateInterpolator();
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(duration);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view,"scaleX",form,to).setDuration(duration),
                ObjectAnimator.ofFloat(view,"scaleY",form,to).setDuration(duration));
        return animatorSet;
    }


    @Override
    public void initData() {
        tv_guize.setOnClickListener(this);
        tv_result.setOnClickListener(this);
        tv_content.setText(StringUtils.getRedColorString(getActivity(),R.string.yao_content,times,R.string.yao_content2));

        mVibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        mShakeListener = new ShakeListener(getActivity());
        // Runs when the listener detects a shake. It is ignored until loading has finished.
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                if (!loaderFinish){
                    return;
                }
                // Stops shake detection so that further shakes during the wiggle cannot start a
                // second round. A dialog or popup dismissal re-arms it later.
                mShakeListener.stop();
                // The pattern is: wait 500 ms, vibrate 200 ms, wait 500 ms, vibrate 200 ms, with
                // -1 meaning no repeat. That totals 1400 ms, but the cancel at the end of the
                // wiggle cuts it off at about 900 ms.
                mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
                Integer mSoundId = (Integer) soundPoolMap.get(SOUND_KEY_1);
                if (mSoundId != null){
                    // A loop argument of 2 plays the sample three times, at full volume on both
                    // channels and normal rate. The stream is stopped when the wiggle ends.
                    mShakeStreamId = mSoundPool.play(mSoundId, 1, 1, 0, 2, 1);
                }
                startYaoAnim(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mVibrator.cancel();
                        Integer mSoundId = (Integer) soundPoolMap.get(SOUND_KEY_1);
                        if (mSoundId != null){
                            mSoundPool.stop(mShakeStreamId);
                        }
                        // Decides from the locally held count. A positive count requests a draw,
                        // and the server's answer then updates times. Zero or less shows the
                        // no-draws dialog.
                        if (times>0){
                            mHandler.sendEmptyMessage(WAIT_PROGRESS);
                        }else {
                            mHandler.sendEmptyMessage( NO_TIMES);
                        }
                    }
                });
            }
        });
    }

    private void initSound(){
        // load returns a sample id straight away, and the map stores that id under each key.
        soundPoolMap.put(SOUND_KEY_1, mSoundPool.load(getActivity(),R.raw.shake_sound_male,1));
        soundPoolMap.put(SOUND_KEY_2, mSoundPool.load(getActivity(),R.raw.shake_match,1));
        soundPoolMap.put(SOUND_KEY_3, mSoundPool.load(getActivity(),R.raw.shake_nomatch,1));
    }

    private void waitDialog(){
        progressDialog = DialogHelp.getWaitDialog(getActivity(), "获取奖励...  ");
        // Dismissing the wait dialog restarts shake detection. On success the handler then stops
        // it again when the reward popup or dialog opens; on failure shaking stays re-armed.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mShakeListener.start();
            }
        });
        mShakeListener.stop();
        progressDialog.show();
    }

    private void dismiss(){
        // After the activity is gone, the wait dialog is not touched.
        if (getActivity() == null){
            return;
        }
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    private void dialogNoReward(UserLottery userLottery){
        // A result that arrives while the fragment is not visible shows no dialog.
        if (!isVisible()){
            return;
        }
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_lottery_layout, null);
        dialog = DialogHelp.getMyDialog(getActivity(),dialogLayout, R.style.my_dialog);
        dialog.setCancelable(true);
        // This call does nothing yet, because setDialogParams requires a showing dialog. The call
        // after show() is the one that applies the width.
        setDialogParams();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mShakeListener.start();
                // Restores rl_content, which openRewardAnim may have hidden, and re-arms shaking.
                rl_content.setVisibility(View.VISIBLE);
            }
        });
        dialogLayout.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before sharing starts, so shake detection restarts
                // through the dismiss listener.
                dialog.dismiss();
                ShareWeiXinHelper helper = new ShareWeiXinHelper(getActivity());
                helper.shareLottery(0,0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialogLayout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mShakeListener.stop();
        dialog.show();
        setDialogParams();
    }

    private void setDialogParams(){
        if (dialog != null && dialog.isShowing()){
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog width is four fifths of the screen width, truncated. For example, a 1080
            // px screen gives 864 px.
            params.width = (int) (TDevice.getScreenWidth(getContext())*4.0f/5);
            window.setAttributes(params);
        }
    }

    private void dialogNoTimes(){
        if (!isVisible()){
            return;
        }
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_times_lottery_layout, null);
        dialog = DialogHelp.getMyDialog(getActivity(),dialogLayout, R.style.my_dialog);
        dialog.setCancelable(true);
        setDialogParams();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissing the no-draws dialog re-arms shaking, so a later shake shows this
                // dialog again while times stays at zero or less.
                mShakeListener.start();
                rl_content.setVisibility(View.VISIBLE);
            }
        });
        mShakeListener.stop();
        dialog.show();
        setDialogParams();
    }

    private void openRewardAnim(UserLottery userLottery){
        // Hides the count text and buttons while the popup covers the screen; the popup's dismiss
        // listener restores both.
        rl_content.setVisibility(View.GONE);
        ll_btn.setVisibility(View.GONE);
        Yao_window yao_window = new Yao_window(getActivity(),getActivity().getWindow().getDecorView());
        yao_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShakeListener.start();
                rl_content.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);
            }
        });
        mShakeListener.stop();
        // The popup is anchored to the activity's decor view and receives the lottery details for
        // display.
        yao_window.show(userLottery);
    }

    @Override
    public void onClick(View v) {
        // Back finishes the hosting activity, while the rules and results links open pages through
        // UIHelper. Every click, matched or not, is then reported to the tracking helper.
        switch (v.getId()){
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_guize:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.RULE);
                break;
            case R.id.tv_result:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.REWARD);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver, releases the sound pool and stops the shake listener. After
        // this, any sound call would act on a released pool.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (mSoundPool != null){
            mSoundPool.release();
        }
        if (mShakeListener != null){
            mShakeListener.stop();
        }
    }

    /**
     * Every intro step and draw step goes through this handler. Messages that arrive after the
     * activity has gone or is finishing are dropped.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null || getActivity().isFinishing()){
                return;
            }
            switch (msg.what){
                case ANIMATOR_0:
                    // Request tag 0 routes the response to the count handlers.
                    userShakeTimes(0);
                    loaderFinish = false;
                    startAnim();
                    break;
                case ANIMATOR_1:
                    // The image in the layout must carry an AnimationDrawable, or this cast
                    // throws.
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_lottery_light.getDrawable();
                    animationDrawable.start();
                    animViewDisplay();
                    break;
                case ANIMATOR_2:
                    iv_god_coinAnimator();
                    break;
                case ANIMATOR_3:
                    ll_btnAnimator();
                    break;
                case WAIT_PROGRESS:
                    shakeLottery();
                    break;
                case OPEN_REWARD:
                    // The draw result travels in msg.obj. Routing it through the handler means the
                    // finishing-activity check applies before any UI work.
                    requestUserLotteryShakeSuccess((ShakeResult)msg.obj);
                    break;
                case NO_TIMES:
                    dialogNoTimes();
                    break;
                default:

            }
        }
    };

    /*查询用户摇奖次数*/
    private void userShakeTimes(final int requestTag){
        // requestTag chooses which failure handler runs: 0 count, 1 add, 2 delete. On success the
        // tag returned by the callback chooses the handler instead. Tags outside 0 to 2 are
        // ignored on both paths.
        new ShakeActionImpl(getActivity()).userShakeTimes(new ActionCallbackListner<UserShake>(){

            @Override
            public void onSuccess(UserShake obj, int tag) {
                // Closes a wait dialog if one exists. On the count path there is usually none, so
                // this only guards.
                dismiss();
                switch (tag){
                    case 0:
                        requestUserLotteryNumSuccess(obj);
                        break;
                    case 1:
                        requestUserLotteryAddSuccess(obj);
                        break;
                    case 2:
                        requestUserLotteryDeleteSuccess(obj);
                        break;
                }
            }
            @Override
            public void onFailure(ClubError error) {
                switch (requestTag){
                    case 0:
                        requestUserLotteryNumFailed(error);
                        break;
                    case 1:
                        requestUserLotteryAddFailed(error);
                        break;
                    case 2:
                        requestUserLotteryDeleteFailed(error);
                        break;
                }
            }
        }, requestTag, "");
    }
    private void requestUserLotteryNumFailed(ClubError error){
        // A failed count keeps shaking disabled until onResume sets the gate again.
        loaderFinish = false;
        AppContext.showToast(error.getErrorMessage());
    }

    private void requestUserLotteryNumSuccess(UserShake obj){
        // The static count is updated before the activity check, so the value is kept even if the
        // fragment has detached.
        times = obj.getTimes();
        if (getActivity() == null){
            return;
        }
        tv_content.setText(StringUtils.getRedColorString(getActivity(),R.string.yao_content,times,R.string.yao_content2));
        // Loading counts as finished only after the count is known, which opens the shake gate.
        loaderFinish = true;
    }

    private void requestUserLotteryAddFailed(ClubError error){
        AppContext.showToast(error.getErrorMessage());
    }

    private void requestUserLotteryAddSuccess(UserShake obj){
        // Add and delete responses refresh the count and its text but leave the shake gate as it
        // was.
        times = obj.getTimes();
        if (getActivity() == null){
            return;
        }
        tv_content.setText(StringUtils.getRedColorString(getActivity(),R.string.yao_content,times,R.string.yao_content2));
    }

    private void requestUserLotteryDeleteFailed(ClubError error){
        AppContext.showToast(error.getErrorMessage());
    }

    private void requestUserLotteryDeleteSuccess(UserShake obj){
        times = obj.getTimes();
        if (getActivity() == null){
            return;
        }
        tv_content.setText(StringUtils.getRedColorString(getActivity(),R.string.yao_content,times,R.string.yao_content2));
    }


    /**摇奖*/
    private void shakeLottery(){
        if (getActivity() == null){
            return;
        }
        // The wait dialog is shown first, and it also stops shake detection until the request
        // completes.
        waitDialog();
        new ShakeActionImpl(getActivity()).shakeLottery(new ActionCallbackListner<ShakeResult>() {
            @Override
            public void onSuccess(ShakeResult obj, int tag) {
                // Dismissal re-arms shaking before the result is handled. The result view then
                // stops it again.
                dismiss();
                Message msg = Message.obtain();
                msg.what = OPEN_REWARD;
                msg.obj = obj;
                // Hands the result to the handler instead of processing it in the callback.
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(ClubError error) {
                requestUserLotteryShakeFailed(error);

            }
        },0, "");
    }
    /*用户中奖信息*/
    private void requestUserLotteryShakeSuccess(ShakeResult obj){
        // The draw response carries the updated remaining count, which replaces times and the
        // text.
        times = obj.getTimes();
        if (getActivity() == null){
            return;
        }
        tv_content.setText(StringUtils.getRedColorString(getActivity(),R.string.yao_content,times,R.string.yao_content2));
        UserLottery userLottery = obj.getUserLottery();
        // The result flag picks the branch: a win plays sample 2 once and opens the reward popup;
        // otherwise sample 3 plays once and the no-reward dialog appears.
        if (obj.isReuslt()){
            Integer mSoundId = (Integer) soundPoolMap.get(SOUND_KEY_2);
            if (mSoundId != null){
                mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
            }
            openRewardAnim(userLottery);
        }else {
            Integer mSoundId = (Integer) soundPoolMap.get(SOUND_KEY_3);
            if (mSoundId != null){
                mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
            }
            dialogNoReward(userLottery);
        }
    }
    private void requestUserLotteryShakeFailed(ClubError error){
        AppContext.showToast(error.getErrorMessage());
        // Dismissing the wait dialog restarts shake detection, so the user can try again after the
        // error toast.
        dismiss();
    }
}
