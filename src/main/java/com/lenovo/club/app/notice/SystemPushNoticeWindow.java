/*
 * Shows a push notice as an overlay window near the top of the screen. The constructor inflates
 * one layout and looks up its views once. showMessage builds fresh window params, skips the
 * cashier and settlement pages, and fills in either a banner image or a title and description. It
 * then adds the view and schedules its removal after ten seconds. The view can also be dismissed
 * by an upward swipe, by a tap that logs events and opens the notice target, or by the lifecycle
 * callbacks once the started-activity count reaches zero. Each of these paths removes the view
 * only while mContentView is non-null, then clears it; the touch listener reads mParams and
 * mWindowManager, which showMessage sets.
 */
package com.lenovo.club.app.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.cashier.MallCashierFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementNewPageFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.notice.Notice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SystemPushNoticeWindow {
    private final Context context;

    private WindowManager mWindowManager;
    private View mContentView;
    private View mLlText;
    private ImageView mIvIMG;
    private TextView mTitleTv, mContentTv;
    /**
     * mWidth is the screen width minus space_20. mOriginY is the resting vertical offset that the
     * swipe logic measures against.
     */
    private int mWidth, mOriginX, mOriginY;
    private int minTouchOffset;// 触发移动的最小位移

    private final static int LONG_TIME = 10000;// 设置长驻时间
    private WindowManager.LayoutParams mParams;
    /**
     * Started-activity counter that begins at 1; onActivityStarted raises it, onActivityStopped
     * lowers it, and reaching 0 triggers background handling.
     */
    private int account = 1;
    private boolean isRunInBackground = false;

    public SystemPushNoticeWindow(Context context) {
        this.context = context;
        mWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20));
        mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_30);
        // One third of the resting offset; for example, a mOriginY of 90 px gives a release
        // threshold of 30 px.
        minTouchOffset = mOriginY / 3;
        // Inflated with the application context and a null parent, so its window layout comes only
        // from mParams at addView.
        mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_message, null);
        mLlText = mContentView.findViewById(R.id.ll_text);
        mTitleTv = (TextView) mContentView.findViewById(R.id.tv_msg_title);
        mContentTv = (TextView) mContentView.findViewById(R.id.tv_msg_content);
        mIvIMG = (ImageView) mContentView.findViewById(R.id.iv_img);

        mContentView.setOnTouchListener(new View.OnTouchListener() {
            int orgY;
            int offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        orgY = (int) event.getRawY();
                        offsetY = 0;
                        // Not consuming the down event lets the click listener still receive a
                        // plain tap.
                        return false;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Raw screen coordinates are used because the window itself moves during
                        // the drag; a negative value means the finger went up.
                        offsetY = (int) event.getRawY() - orgY;
                        if (offsetY < 0) {
                            // While the upward drag is shorter than mOriginY, the window follows
                            // the finger. With mOriginY 90 and a drag of -40, y becomes 50; a drag
                            // of -90 or more removes the window mid-move.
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
                            // Upward moves are consumed so they are not also treated as a click.
                            return true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (offsetY < 0) {
                            // On release, a short upward drag snaps the window back and a longer
                            // one dismisses it. With a threshold of 30, releasing at -20 restores
                            // y to 90, while releasing at -35 removes the view.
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
                        // A downward or zero drag falls through and returns false, so a tap still
                        // reaches the click listener.
                        offsetY = 0;
                        break;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Each call registers a new callback on the given application, which is what drives the
     * account counter.
     */
    public void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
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
                if (account == 0) {
                    isRunInBackground = true;
                    // The attached check covers a view that exists but was never added, such as
                    // before the first showMessage.
                    if (mWindowManager != null && mContentView != null && mContentView.isAttachedToWindow()) {
                        mWindowManager.removeView(mContentView);
                        mContentView = null;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public void showMessage(Notice data) {
        // The foreground activity is captured now; it is used both for the page filter and later
        // as the origin for opening the notice.
        Activity curActivity =  AppManager.getAppManager().currentActivity();
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) AppContext.context().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        // Params are rebuilt on every call, so the touch listener always adjusts the latest
        // window.
        mParams = new WindowManager.LayoutParams();
        // From API 26 onward, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | // 不会获得Focus
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Computed the same way as mWidth, leaving a space_20 margin across the screen width.
        mParams.width = (int) (TDevice.getScreenWidth(AppContext.context())
                - AppContext.context().getResources().getDimension(R.dimen.space_20));
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.TOP;
        mParams.y = mOriginY;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.windowAnimations = R.style.PopupAnimationTop;
        //收银台和结算页里面不展示推送
        if (pushInvalid(curActivity)) {
            return;
        }
        final Notice messageObj = data;
        String imgUrl = StringUtils.handleImgPath(messageObj.getBanner());
        // The banner is shown only when the processed path is non-empty and starts with "http";
        // otherwise the text layout is used.
        if (!StringUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
            mLlText.setVisibility(View.GONE);
            ImageLoaderUtils.displayLocalImageWH(imgUrl, mIvIMG, R.drawable.color_img_default, mParams, mWidth);
        } else {
            mLlText.setVisibility(View.VISIBLE);
            // The image is hidden so that only the title and description are shown.
            mIvIMG.setVisibility(View.GONE);
            mContentTv.setText(data.getDesc());
            mTitleTv.setText(data.getTitle());
        }
        mWindowManager.addView(mContentView, mParams);


        // The auto-dismiss runs LONG_TIME (10000 ms) after posting. The null check skips it if a
        // swipe, tap or backgrounding already removed the view.
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentView != null) {
                    mWindowManager.removeView(mContentView);
                    mContentView = null;
                }
            }
        }, LONG_TIME);

        // A tap records a click event, opens the notice target from the captured activity, and
        // logs a collection event before closing the window.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // /埋点
                EventInfo ei = EventCompat.creatNoticeEventInfo(String.valueOf(messageObj.getPlanId()),
                        messageObj.getMessageId(), messageObj.getUrl(), ExData.AreaID.消息通道);
                ClickEvent ce = new ClickEvent(ei);
                ce.pushEvent();
                // 跳转到目标页面
                PushNoticeHandler.openClick(curActivity, messageObj,false);
                ClubMonitor.getMonitorInstance().eventAction("collectMsgNotice",
                        EventType.COLLECTION,messageObj.getUrl(),true);

                // The window is closed after navigation so a tap does not leave the notice on
                // screen.
                if (mContentView != null) {
                    mWindowManager.removeView(mContentView);
                    mContentView = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns true only when the activity is a SimpleBackActivity whose current fragment is the
     * cashier or settlement page; a null activity fails the instanceof check and yields false.
     */
    private boolean pushInvalid(Activity activity) {
        if (activity instanceof SimpleBackActivity) {
            SimpleBackActivity simpleBackActivity = (SimpleBackActivity) activity;
            if (simpleBackActivity.getCurFragment() instanceof MallCashierFragment
                    || simpleBackActivity.getCurFragment() instanceof SettlementNewPageFragment) {
                return true;
            }
        }
        return false;
    }
}
