/*
 * Shows an incoming push as a floating overlay at the top of the screen while the app is in use.
 * The constructor inflates the view once and adds a swipe-up-to-dismiss touch handler. showMessage
 * fills the view with a banner image or a title and text, adds it to the WindowManager and removes
 * it after ten seconds. A tap on the overlay reports events and hands the bean to
 * JPushMessageHandler.openClick without a default page. Lifecycle callbacks count started
 * activities and remove the overlay when the count reaches zero. Each removal path sets
 * mContentView to null, which is how the other paths know the view is gone.
 */
package com.lenovo.club.app.jpush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.jpush.bean.JPushAlertBean;
import com.lenovo.club.app.jpush.bean.JPushExtrasBean;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment;
import com.lenovo.club.app.page.mall.cashier.MallCashierFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementNewPageFragment;
import com.lenovo.club.app.page.mallweb.CommonWebClientActivity;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class NoCustomPushMessageHelper {
    /**
     * Lifetime of the overlay in milliseconds, ten seconds.
     */
    private final int LONG_TIME = 10 * 1000;
    private View mContentView;
    private TextView mContentTv;
    private ImageView mIvIMG;
    private TextView mTitleTv;
    private TextView mBtnReplyKeFu;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    /**
     * Counter of started activities: incremented on each start, decremented on each stop.
     * Background is assumed only when it reaches exactly 0.
     */
    private int account = 1;
    private boolean isRunInBackground = false;
    private int mWidth;
    private int mOriginX;
    private int mOriginY;
    private boolean isDismiss;
    private View mLlText;
    private int minTouchOffset;

    public NoCustomPushMessageHelper(Context context) {
        // Overlay width is the screen width minus the space_20 dimension, the same value
        // showMessage gives mParams.width.
        mWidth = (int) (TDevice.getScreenWidth(context) -
                context.getResources().getDimension(R.dimen.space_20));
        mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        // Resting distance of the overlay from the top; it is also the upward drag distance at
        // which a moving finger removes the overlay.
        mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_30);
        // Release threshold is a third of the resting offset; for example, an mOriginY of 90 px
        // gives 30 px.
        minTouchOffset = mOriginY / 3;

        // Inflated once per helper with the application context; the overlay window does not
        // belong to any activity.
        mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_message, null);
        mLlText = mContentView.findViewById(R.id.ll_text);
        mTitleTv = (TextView) mContentView.findViewById(R.id.tv_msg_title);
        mContentTv = (TextView) mContentView.findViewById(R.id.tv_msg_content);
        mIvIMG = (ImageView) mContentView.findViewById(R.id.iv_img);
        mBtnReplyKeFu = (TextView) mContentView.findViewById(R.id.btn_reply_kefu);

        /**
         * touch的自定义事件回调处理
         */
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            // Start point and vertical offset persist across the events of one gesture.
            int orgY, offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        orgY = (int) event.getRawY();
                        offsetY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 更新浮动窗口位置参数
                        offsetY = (int) event.getRawY() - orgY;
                        if (offsetY < 0) {
                            // Below mOriginY the window follows the finger at y = mOriginY +
                            // offsetY, e.g. 90 + (-40) = 50; a longer drag removes it at once.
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
                            }
                            // Upward moves are consumed so they never become a click; downward
                            // moves fall through and return false.
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, an upward drag shorter than minTouchOffset snaps back to
                        // mOriginY and a longer one removes the overlay; with 90 and 30, -20 snaps
                        // back and -50 removes.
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
                            }
                            return true;
                        }
                        // Taps and downward drags return false, which lets the click listener set
                        // in showMessage fire.
                        offsetY = 0;
                        break;
                }
                return false;
            }
        });
    }

    public void registerActivityLifecycleCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Any activity start clears the background flag.
                account++;
                if (isRunInBackground) {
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
                account--;
                // At zero started activities the overlay is removed, so it does not remain on
                // screen while the app is in the background.
                if (account == 0) {
                    isRunInBackground = true;
                    if (mWindowManager != null
                            && mContentView != null) {
                        mWindowManager.removeView(mContentView);
                        mContentView = null;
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

    public void showMessage(JPushAlertBean data, Context ctx) {
        final Activity curActivity = AppManager.getAppManager().currentActivity();
        // No message is shown without a live current activity; the tap handler later routes from
        // this activity.
        if (curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed()) {
            return;
        }
        final JPushExtrasBean extraBean = data.getExtraBean();
        final String pushType = extraBean != null ? extraBean.getType() : null;
        // Some pages suppress the overlay; see pushInvalid.
        if (pushInvalid(curActivity, pushType)) {
            return;
        }
        mParams = new WindowManager.LayoutParams();
        /**
         * 以下都是WindowManager.LayoutParams的相关属性
         * 具体用途请参考SDK文档
         */
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;   //设置window type
        // NOT_TOUCH_MODAL passes touches outside the overlay to the window beneath; NOT_FOCUSABLE
        // keeps key input with the app.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;   //设置Window flag
        mParams.width = (int) (TDevice.getScreenWidth(ctx) -
                ctx.getResources().getDimension(R.dimen.space_20)); //设置悬浮窗窗口长宽
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置悬浮窗窗口长宽
        mParams.gravity = Gravity.TOP;
        mParams.y = mOriginY;//设置y轴位置
        mParams.windowAnimations = R.style.PopupAnimationTop;
        mParams.format = PixelFormat.OPAQUE;

        String msgBanner = null;
        // A non-empty banner hides the text block and loads the image, sized from mParams and
        // mWidth; otherwise the title and content text are shown.
        if (extraBean != null
                && !StringUtils.isEmpty(msgBanner = extraBean.getBanner())) {
            mLlText.setVisibility(View.GONE);
            ImageLoaderUtils.displayLocalImageWH(StringUtils.handleImgPath(msgBanner),
                    mIvIMG, R.drawable.color_img_default, mParams, mWidth);
        } else {
            mLlText.setVisibility(View.VISIBLE);
            mIvIMG.setVisibility(View.GONE);
            mContentTv.setText(data.getContent());
            mTitleTv.setText(data.getTitle());
        }
        // The reply button is shown only for the "ocim_message" push type.
        mBtnReplyKeFu.setVisibility(pushType != null
                && pushType.equals("ocim_message")
                ? View.VISIBLE : View.GONE);
        // The WindowManager is taken from the application context once and reused across messages.
        if (mWindowManager == null)
            mWindowManager = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mContentView, mParams);
        // Automatic removal after LONG_TIME is skipped if a swipe, a tap or the background check
        // already removed the view.
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentView != null) {
                    mWindowManager.removeView(mContentView);
                    mContentView = null;
                }
            }
        }, LONG_TIME);

        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a message-area click and routes with isNeedDefaultPage false, so an
                // unroutable message opens nothing. It then reports the open to JPush with the
                // message id and removes the overlay.
                EventInfo eventInfo = EventCompat.creatMessageEventInfo(String.valueOf(data.getPlanId()), data.getMessageId(), JPushMessageHandler.beanToUrl(data), ExData.AreaID.消息);
                new ClickEvent(eventInfo).pushEvent();
                JPushMessageHandler.openClick(curActivity, data, false, "clickCustomPushMsg");
                JPushInterface.reportNotificationOpened(AppContext.context(),
                        data.getMsgId());
                if (mContentView != null) {
                    mWindowManager.removeView(mContentView);
                    mContentView = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns true to suppress the overlay. Any type is suppressed over the cashier or settlement
     * fragment of a SimpleBackActivity. For "ocim_message" over a web client or goods detail page,
     * the page's checkKeFuUrls result decides; on goods detail this applies only when its current
     * fragment is GoodsWapDetailFragment.
     */
    private boolean pushInvalid(Activity activity, String pushType) {
        if (activity instanceof SimpleBackActivity) {
            Fragment frag = ((SimpleBackActivity) activity).getCurFragment();
            if (frag instanceof MallCashierFragment
                    || frag instanceof SettlementNewPageFragment) {
                return true;
            }
        } else if (pushType != null && pushType.equals("ocim_message")
                && (activity instanceof CommonWebClientActivity
                || activity instanceof GoodsDetailActivity)) {
            if (activity instanceof CommonWebClientActivity) {
                return ((CommonWebClientActivity) activity).checkKeFuUrls();
            } else {
                Fragment frag = ((GoodsDetailActivity) activity).getCurFragment();
                if (frag instanceof GoodsWapDetailFragment) {
                    return ((GoodsWapDetailFragment) frag).checkKeFuUrls();
                }
            }
        }
        return false;
    }
}
