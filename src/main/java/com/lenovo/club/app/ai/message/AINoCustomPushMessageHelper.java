/*
 * Shows an AI perception message as a floating overlay window near the top of the screen, and
 * removes it on an upward swipe, a tap, a 10-second timeout or when the app goes to the
 * background. The constructor inflates the view once and wires the swipe handling. showMessage
 * fills in the text and background image, adds the view through the WindowManager and schedules
 * the timeout. The touch listener relies on mParams and mWindowManager, which only showMessage
 * sets. Each removal path checks mContentView for null and then clears it, so later paths skip
 * removing it again; the Callback hears about clicks and about swipe or timeout dismissals.
 */
package com.lenovo.club.app.ai.message;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.perception.model.AIPerceptionInfo;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class AINoCustomPushMessageHelper {

    /**
     * Receives click and dismiss notifications; each showMessage call replaces it.
     */
    private Callback mCallback;
    private View mContentView;
    /**
     * Auto-dismiss delay in milliseconds, passed to postDelayed.
     */
    private final int LONG_TIME = 10000;

    private ImageView mIvMessageBg;

    private TextView mContentTv;

    private int mWidth;
    private int mOriginX;
    /**
     * Resting top offset of the window in pixels; an upward drag of this distance or more removes
     * the view while the finger is still moving.
     */
    private int mOriginY;
    /**
     * One third of mOriginY; for example, if space_30 resolves to 90 px this is 30 px.
     */
    private int minTouchOffset; // 手指滑动生效最小距离

    private WindowManager mWindowManager;

    private WindowManager.LayoutParams mParams;
    private boolean isDismiss;// 是否已移除

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; because it starts at
     * 1, it reaches zero only after one more stop than starts since registration.
     */
    private int activityCount = 1;
    private boolean isRunInBackground = false;

    public AINoCustomPushMessageHelper(Context context) {
        mWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20)); // view宽度
        mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_30);
        minTouchOffset = mOriginY / 3;
        // Inflated only here, with the application context and no parent; the WindowManager
        // supplies layout params when the view is added.
        mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_ai_message, null);
        mIvMessageBg = mContentView.findViewById(R.id.iv_message_bg);
        mContentTv = mContentView.findViewById(R.id.tv_msg_content);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            // orgY is the raw screen Y at ACTION_DOWN; offsetY is the drag since then, negative
            // when the finger moves up.
            int orgY, offsetY;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        orgY = (int) event.getRawY();
                        offsetY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example with mOriginY 90: a 40 px upward drag gives offsetY -40, so the
                        // window y becomes 50 and follows the finger; a drag of 90 px or more
                        // removes the view at once and reports a dismissal.
                        offsetY = (int) event.getRawY() - orgY;
                        if (offsetY < 0) {
                            if (Math.abs(offsetY) < mOriginY) {
                                if (mContentView != null) {
                                    mParams.y = mOriginY + offsetY;
                                    mWindowManager.updateViewLayout(mContentView, mParams);
                                }
                            } else {
                                if (mContentView != null) {
                                    mWindowManager.removeView(mContentView);
                                    mContentView = null;
                                }
                                if (mCallback != null) {
                                    mCallback.onMessageDismiss();
                                }
                            }
                            // Consuming upward moves keeps them from being handled as a click.
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release after an upward drag, a short drag snaps the window back to
                        // mOriginY and a longer one dismisses it; with minTouchOffset 30, a
                        // release at -20 snaps back and one at -50 dismisses.
                        if (offsetY < 0) {
                            if (Math.abs(offsetY) < minTouchOffset) {
                                if (mContentView != null) {
                                    mParams.y = mOriginY;
                                    mWindowManager.updateViewLayout(mContentView, mParams);
                                }
                            } else {
                                if (mContentView != null) {
                                    mWindowManager.removeView(mContentView);
                                    mContentView = null;
                                }
                                if (mCallback != null) {
                                    mCallback.onMessageDismiss();
                                }
                            }
                            return true;
                        }
                        // Downward or zero drags return false, so the view's own handling still
                        // delivers the click.
                        offsetY = 0;
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Watches started and stopped activities; when the count drops to zero the overlay view is
     * removed without calling the Callback.
     */
    public void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                if (isRunInBackground) {
                    // 此时应用从后台返回前台
                    isRunInBackground = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // 可见的activity为0时,说明应用已切到后台
                if (activityCount == 0) {
                    // 标记从前台切换到后台
                    isRunInBackground = true;
                    // mWindowManager stays null until the first showMessage, so before that there
                    // is nothing to remove.
                    if (mWindowManager != null) {
                        if (mContentView != null) {
                            mWindowManager.removeView(mContentView);
                            mContentView = null;
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Builds fresh window params on every call, fills in the content, then adds the view; the
     * application-overlay window type needs the draw-over-other-apps permission for addView to
     * succeed.
     */
    public void showMessage(AIPerceptionInfo data, Context context, Callback callback) {
        mCallback = callback;
        mParams = new WindowManager.LayoutParams();
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // Not focusable, so key input stays with the app underneath; not touch-modal, so touches
        // outside the window reach the windows behind it.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.width = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20)); // 设置view的宽度
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.TOP;// 上下位置方向
        mParams.y = mOriginY;// 初始位置距顶部的偏移
        mParams.windowAnimations = R.style.PopupAnimationTop;// 动画效果
        mParams.format = PixelFormat.RGBA_8888;

        mContentTv.setText(data.getPopupContent());
        // The font color is optional; parseColor throws on a string it cannot read, which is
        // caught, and the text keeps whatever color it already has.
        if (!StringUtils.isEmpty(data.getFontColorValue())) {
            try {
                mContentTv.setTextColor(Color.parseColor(data.getFontColorValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The default drawable shows while loading; both listener methods return false, so the
        // image library still sets the result on the view itself.
        ImageLoaderUtils.displayLocalImage(data.getPic(), mIvMessageBg, context.getDrawable(R.drawable.color_img_default), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                // 新的图片加载完成之后，动态调整大小
                ViewGroup.LayoutParams params = mIvMessageBg.getLayoutParams();

                // Scales the height to keep the image's aspect ratio at the layout width; for
                // example, width 600 with a 1200x400 image gives 600*400/1200 = 200.
                float radio = 1.0f * params.width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                if (params.height != (int) radio) {
                    params.height = (int) radio;
                    mIvMessageBg.setLayoutParams(params);
                }
                //设置文本内容约束
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentTv.getLayoutParams();
                // Places the text 40% of the way down the image; a height of 200 gives a top
                // margin of 80.
                layoutParams.topMargin = (int) (params.height * 0.4f);
                mContentTv.setLayoutParams(layoutParams);
                return false;
            }
        });

        // Fetched from the application context once and cached; the touch listener and the
        // lifecycle callbacks use the same instance.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        mWindowManager.addView(mContentView, mParams);
        // Removes the view if it is still shown, and calls onMessageDismiss whenever the timer
        // fires.
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置10s后消失
                if (mContentView != null) {
                    mWindowManager.removeView(mContentView);
                    mContentView = null;
                }
                if (mCallback != null) {
                    mCallback.onMessageDismiss();
                }
            }
        }, LONG_TIME);
        // A tap records an analytics event, runs the click task on the current activity, notifies
        // the Callback and then removes the overlay, in that order.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                ClubMonitor.getMonitorInstance().eventAction("collectAiPerception", EventType.COLLECTION, data.getId() + "_" + data.getPopupContent(), true);
                FragmentActivity activity = AppManager.getAppManager().currentActivity();
                AIMessageClickHelper.Companion.getInstance().executeClickTask(activity);
                if (mCallback != null) {
                    mCallback.onMessageClick();
                }
                if (mContentView != null) {
                    mWindowManager.removeView(mContentView);
                    mContentView = null;
                }
                // Reports the click to the Sensors analytics SDK for auto-tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * onMessageClick follows a tap; onMessageDismiss follows a swipe or the timeout, but not
     * removal when the app goes to the background.
     */
    public interface Callback {
        void onMessageClick();

        void onMessageDismiss();
    }
}
