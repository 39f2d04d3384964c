/*
 * Shows a push message as a banner in an overlay window at the top of the screen, as either title
 * and text or an image. The banner is removed after ten seconds, on tap, on an upward swipe, or
 * when the lifecycle count of started activities falls to zero. One inflated view is reused:
 * mBannerView keeps it, while mContentView is set to null whenever the view is removed, and each
 * removal path checks it first. showMessage does nothing while the current activity shows the
 * cashier or settlement page.
 */
package com.lenovo.club.app.notice;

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

import cn.jpush.android.api.JPushInterface;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.jpush.bean.JPushAlertBean;
import com.lenovo.club.app.jpush.bean.JPushExtrasBean;
import com.lenovo.club.app.jpush.util.JPushMessageHandler;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.cashier.MallCashierFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementNewPageFragment;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.text.StringEscapeUtils;

import play.club.clubtag.utils.ImageLoaderUtils;

public class NoCustomPushMessageHelper {
	private View mContentView;
	private View mBannerView;
	private Runnable mAutoDismiss;
	private WindowManager.LayoutParams mParams;
	private WindowManager mWindowManager;
	private final int LONG_TIME = 10000;// 10秒

	private int mWidth;// 显示自定义消息宽
	private int mOriginX;// 开始X轴
	private int mOriginY;// 开始Y轴
	private TextView mTitleTv;
	private TextView mContentTv;
	private ImageView mIvIMG;
	private View mLlText;
	private int minTouchOffset;// 最小偏移量
	private boolean isDismiss;

	public NoCustomPushMessageHelper(Context context) {

		mWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20));
		mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
		mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_30);

		// Releasing after an upward drag of at least this distance dismisses the banner, and
		// shorter drags snap back; for a top offset of 90 px this is 30 px.
		minTouchOffset = mOriginY / 3;

		mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_message, null);
		// mBannerView keeps the inflated view after mContentView is nulled on removal, so
		// showMessage can add the same view again.
		mBannerView = mContentView;
		mLlText = mContentView.findViewById(R.id.ll_text);
		mTitleTv = mContentView.findViewById(R.id.tv_msg_title);
		mContentTv = mContentView.findViewById(R.id.tv_msg_content);
		mIvIMG = mContentView.findViewById(R.id.iv_img);

		mContentView.setOnTouchListener(new View.OnTouchListener() {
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
						int tempMoveY = (int) event.getRawY();
						offsetY = tempMoveY - orgY;
						if (offsetY < 0) {
							// While the drag is shorter than the top offset the window follows the
							// finger up; a drag of the full offset or more removes it at once.
							// Example: with an offset of 90 px, a finger 40 px up sets y to 50.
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
							return true;
						}
						break;
					case MotionEvent.ACTION_UP:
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
							// Returning true for an upward drag skips the view's own touch
							// handling, so the release is not taken as a click; a downward drag or
							// no movement falls through to the click listener.
							return true;
						} else {
							offsetY = 0;
						}
						break;
				}
				return false;
			}
		});
	}

	/**
	 * Raised on each activity start and lowered on each stop; reaching 0 marks the app as in the
	 * background and removes the banner.
	 */
	private int account = 1;
	private boolean isRunInBackground = false;

	public void registerActivityLifecycleCallbacks(Application context) {
		context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			}

			@Override
			public void onActivityStarted(Activity activity) {
				account++;
				if (isRunInBackground) {
					//app 从后台唤醒，进入前台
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
					//app 从前台进入后台
					isRunInBackground = true;
					// mWindowManager stays null until the first showMessage, so nothing is removed
					// before a banner has been shown.
					if (mWindowManager != null && mContentView != null) {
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

	public void showMessage(final JPushAlertBean data, Context context) {
		Activity activity = AppManager.getAppManager().currentActivity();
		if (!pushInvalid(activity)){
			mParams = new WindowManager.LayoutParams();
			// A system overlay type, which needs the draw-over-other-apps permission; the flags
			// keep the banner from taking key focus and pass touches outside it to the windows
			// behind.
			mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			mParams.width = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20));
			mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mParams.gravity = Gravity.TOP;
			mParams.y = mOriginY;
			mParams.windowAnimations = R.style.PopupAnimationTop;
			mParams.format = PixelFormat.RGBA_8888;


			if (!StringUtils.isEmpty(data.getExtras())) {
				// Extras arrive Java-escaped and are unescaped before Gson parsing; a non-empty
				// banner field switches to the image layout.
				JPushExtrasBean jPushExtrasBean = GsonTools.changeGsonToBean(StringEscapeUtils.unescapeJava(data.getExtras()), JPushExtrasBean.class);
				if (!StringUtils.isEmpty(jPushExtrasBean.getBanner())) {//图片消息
					String imagePath = StringUtils.handleImgPath(jPushExtrasBean.getBanner());
					mLlText.setVisibility(View.GONE);
					mIvIMG.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayLocalImageWH(imagePath, mIvIMG, R.drawable.color_img_default, mParams, mWidth);
				} else {
					mLlText.setVisibility(View.VISIBLE);
					mIvIMG.setVisibility(View.GONE);
					mContentTv.setText(data.getContent());
					mTitleTv.setText(data.getTitle());
				}
			} else {
				mLlText.setVisibility(View.VISIBLE);
				mIvIMG.setVisibility(View.GONE);
				mContentTv.setText(data.getContent());
				mTitleTv.setText(data.getTitle());
			}

			if (mWindowManager == null) {
				mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			}
			// A banner that is still attached is removed before being added again, since adding an
			// already-attached view fails.
			if (mContentView != null && mContentView.isAttachedToWindow()) {
				mWindowManager.removeView(mContentView);
			}
			mContentView = mBannerView;
			mWindowManager.addView(mContentView, mParams);
			mAutoDismiss = new Runnable() {
				@Override
				public void run() {
					// Each show makes a new runnable, so an older pending one sees a different
					// mAutoDismiss and does nothing. Example: shown at 0 s and again at 6 s, the
					// banner is removed at 16 s, not 10 s.
					if (mContentView != null && mAutoDismiss == this) {
						mWindowManager.removeView(mContentView);
						mContentView = null;
					}
				}
			};
			mContentView.postDelayed(mAutoDismiss, LONG_TIME);

			// A tap reports the click and the JPush open, opens the target through the activity
			// captured at show time, then removes the banner.
			mContentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventInfo eventInfo = EventCompat.creatMessageEventInfo(String.valueOf(data.getPlanId()), data.getMessageId(), JPushMessageHandler.beanToUrl(data), ExData.AreaID.消息);
					new ClickEvent(eventInfo).pushEvent();
					JPushMessageHandler.openClick(activity, data, false, "clickCustomPushMsg");
					JPushInterface.reportNotificationOpened(AppContext.context(), data.getMsgId());
					if (mContentView != null) {
						mWindowManager.removeView(mContentView);
						mContentView = null;
					}
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}
	}

	/**
	 * 不显示推送消息
	 *
	 * @return
	 */
	private boolean pushInvalid(Activity activity) {
		// Only SimpleBackActivity hosts are checked; any other activity, or null, allows the
		// banner.
		if (activity instanceof SimpleBackActivity) {
			SimpleBackActivity act = (SimpleBackActivity) activity;
			if ((act.getCurFragment() instanceof MallCashierFragment) || (act.getCurFragment() instanceof SettlementNewPageFragment)){
				return true;
			}
		}
		return false;
	}
}
