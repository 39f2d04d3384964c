/*
 * Shows an in-app banner for a Notice as a PopupWindow near the top of the current top activity,
 * filled either with a banner image or with title and description text. The constructor builds the
 * popup, its views and a swipe handler once, and each showMessage call reuses them for a new
 * notice. It posts the show onto the activity's decor view and schedules an automatic dismiss ten
 * seconds later. Dragging up moves the popup with the finger and dismisses it past a threshold,
 * while a tap records analytics and opens the notice target through PushNoticeHandler. Nothing is
 * shown while a cashier or settlement fragment is in front.
 */
package com.lenovo.club.app.notice;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

public class PushNoticeWindow {
    /**
     * Milliseconds before the auto-dismiss runnable fires, so ten seconds.
     */
    private static final int LONG_TIME = 10000;
    private PopupWindow mPw;
    private TextView mTitleTv, mContentTv;
    private ImageView mIvIMG;
    private View mLlText;
    private View mContentView;
    /**
     * Upward drag in pixels that a release must reach to dismiss. It is a fifth of mOriginY, so if
     * mOriginY resolved to 150 px it would be 30 px.
     */
    private int minTouchOffset;
    /**
     * Resting y position of the popup. The drag handler positions the window relative to it and
     * snaps back to it on short drags.
     */
    private int mOriginY;
    private int mOriginX;
    private int mWidth;
    private Context context;

    public PushNoticeWindow(Context context) {
        this.context = context;
        // Screen width less the space_20 dimension. The same value is handed to the image loader
        // as the banner's target width.
        mWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20));
        mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_50);
        minTouchOffset = mOriginY / 5;
        mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_message, null);
        mLlText = mContentView.findViewById(R.id.ll_text);
        mTitleTv = (TextView) mContentView.findViewById(R.id.tv_msg_title);
        mContentTv = (TextView) mContentView.findViewById(R.id.tv_msg_content);
        mIvIMG = (ImageView) mContentView.findViewById(R.id.iv_img);
        mPw = new PopupWindow(mContentView);
        mPw.setWidth(mWidth);
        mPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPw.setBackgroundDrawable(new BitmapDrawable());
        mPw.setAnimationStyle(R.style.PopupAnimationTop);
        // With clipping disabled the popup may extend past the screen edges, so the drag can push
        // its y position toward and beyond the top.
        mPw.setClippingEnabled(false);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: the raw y at touch-down and the current vertical drag distance,
            // both reset on each ACTION_DOWN.
            int orgY;
            int offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        orgY = (int) event.getRawY();
                        offsetY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetY = (int) event.getRawY() - orgY;
                        // A negative offset means the finger moved up. Downward moves fall through
                        // and are not consumed.
                        if (offsetY < 0) {
                            // While the upward drag is shorter than mOriginY the popup follows the
                            // finger. At mOriginY or more its y would reach zero or below, so it
                            // is dismissed at once instead.
                            if (Math.abs(offsetY) < mOriginY) {
                                mPw.update(mOriginX, mOriginY + offsetY, -1, -1, true);
                            } else {
                                mPw.dismiss();
                            }
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release after an upward drag, a short drag snaps back and a longer
                        // one dismisses and logs a cancel event. For example, with mOriginY 150
                        // and threshold 30, a 20 px drag returns the popup to y 150 and a 40 px
                        // drag closes it.
                        if (offsetY < 0) {
                            if (Math.abs(offsetY) < minTouchOffset) {
                                mPw.update(mOriginX, mOriginY, -1, -1, true);
                            } else {
                                mPw.dismiss();
                                ClubMonitor.getMonitorInstance().eventAction("clickCancelNotice", EventType.Click, true);
                            }
                            return true;
                        } else {
                            offsetY = 0;
                        }
                        break;
                }
                // Returning false for down and non-upward moves leaves the event to the view
                // itself, which is how a plain tap reaches the click listener set in showMessage.
                return false;
            }
        });
    }

    //展示
    public void showMessage(final Notice data) {
        final Activity curActivity = AppManager.getAppManager().currentActiveTopActivity();
        // Quietly does nothing when there is no live top activity or when the current screen is
        // excluded by pushInvalid.
        if (curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed() || pushInvalid(curActivity)) {
            return;
        }
        String bannerUrl = StringUtils.handleImgPath(data.getBanner());
        // Only a non-empty banner path that starts with "http" switches to image mode. The popup
        // and width are passed to the loader along with the image view.
        if (!StringUtils.isEmpty(bannerUrl) && bannerUrl.startsWith("http")) {
            mLlText.setVisibility(View.GONE);
            mIvIMG.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImageWH(bannerUrl, mIvIMG, R.drawable.color_img_default, mPw, mWidth);
        } else {
            // Text mode resets the x offset, width and height on the shared popup before filling
            // the title and description.
            mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
            mPw.setWidth(mWidth);
            mPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mLlText.setVisibility(View.VISIBLE);
            mIvIMG.setVisibility(View.GONE);
            mContentTv.setText(data.getDesc());
            mTitleTv.setText(data.getTitle());
        }
        WindowManager windowManager = curActivity.getWindowManager();
        // Shows only when the activity's display is valid. Posting to the decor view runs the show
        // on that view's UI queue, and any failure while attaching is printed rather than thrown.
        if (null != windowManager && null != windowManager.getDefaultDisplay() && windowManager.getDefaultDisplay().isValid()) {
            curActivity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mPw.showAtLocation(curActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, mOriginX, mOriginY);
                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Scheduled on every call. The isShowing check makes it harmless when the popup was
        // already closed by a swipe or tap.
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPw != null && mPw.isShowing()) {
                    mPw.dismiss();
                }
            }

        }, LONG_TIME);
        // The click listener is replaced per call so it captures the current notice and activity.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventInfo info = EventCompat.creatNoticeEventInfo(String.valueOf(data.getPlanId()), data.getMessageId(), data.getUrl(), ExData.AreaID.消息通道);
                new ClickEvent(info).pushEvent();
                PushNoticeHandler.openClick(curActivity, data, false);
                ClubMonitor.getMonitorInstance().eventAction("collectMsgNotice", EventType.COLLECTION, data.getUrl(), true);
                if (null != mPw && mPw.isShowing()) {
                    mPw.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * True when the activity is a SimpleBackActivity whose current fragment is the cashier or the
     * settlement page.
     */
    private boolean pushInvalid(Activity activity) {
        if (activity instanceof SimpleBackActivity
                && (((SimpleBackActivity) activity).getCurFragment() instanceof MallCashierFragment
                || ((SimpleBackActivity) activity).getCurFragment() instanceof SettlementNewPageFragment)) {
            return true;
        }
        return false;
    }

}
