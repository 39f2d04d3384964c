/*
 * Shows an incoming JPush alert as an in-app popup near the top of the current activity, using
 * either a banner image or title and content text. The constructor inflates one content view and
 * one PopupWindow, and sets up a swipe-up-to-dismiss touch handler. Every later showMessage call
 * reuses that view and window. showMessage drops messages that pushInvalid rejects, shows the
 * popup at the fixed origin, and replaces both the 10-second auto-dismiss task and the click
 * handler. The click handler reports analytics and opens the message target.
 */
package com.lenovo.club.app.jpush;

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

public class CustomPushMessageHelper {
    
    /**
     * Auto-dismiss delay in milliseconds, so the popup closes itself 10 seconds after the latest
     * show.
     */
    private static final int LONG_TIME = 10000;
    
    private Context context;
    private View mLlText;
    private TextView mTitleTv;
    private TextView mContentTv;
    private ImageView mIvIMG;
    private TextView mBtnReplyKeFu;
    private int mWidth;
    private View mContentView;
    private PopupWindow mPw;
    private int mOriginX;
    private int mOriginY;
    private int minTouchOffset;
    private Runnable mDismissTask;
    
    public CustomPushMessageHelper(Context context) {
        this.context = context;
        // The popup is space_20 narrower than the screen, and it is placed space_10 from the left
        // edge.
        mWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20));
        mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_50);
        // Release threshold for a swipe is one fifth of the top offset. For example, an mOriginY
        // of 150 px gives 30 px, so releasing after a 30 px or longer upward drag dismisses the
        // popup.
        minTouchOffset = mOriginY / 5;
        // Inflated with the application context rather than the constructor argument, so the view
        // is not tied to any one activity.
        mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_message, null);
        mLlText = mContentView.findViewById(R.id.ll_text);
        mTitleTv = mContentView.findViewById(R.id.tv_msg_title);
        mContentTv = mContentView.findViewById(R.id.tv_msg_content);
        mIvIMG = mContentView.findViewById(R.id.iv_img);
        mBtnReplyKeFu = mContentView.findViewById(R.id.btn_reply_kefu);

        mPw = new PopupWindow(mContentView);
        mPw.setWidth(mWidth);
        mPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPw.setBackgroundDrawable(new BitmapDrawable());
        mPw.setAnimationStyle(R.style.PopupAnimationTop);
        mPw.setClippingEnabled(false);
        
        //触摸事件
        mContentView.setOnTouchListener(new View.OnTouchListener() {

            //记录初始坐标
            int orgY;
            //偏移变量
            int offsetY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen Y is used so that moving the popup under the finger does not
                        // shift the reference point.
                        orgY = (int) event.getRawY();
                        offsetY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        
                        // A negative value means the finger moved up. Downward drags fall through
                        // and are not consumed.
                        int newOffsetY = (int) event.getRawY() - orgY;
                        offsetY = newOffsetY;
                        if (newOffsetY < 0) {
                            if (Math.abs(offsetY) < mOriginY) {
                                // The popup follows the finger upward. Once the drag reaches
                                // mOriginY, the popup would hit y = 0, so it is dismissed instead.
                                mPw.update(mOriginX, mOriginY + offsetY, -1, -1, true);
                            } 
                            else {
                                mPw.dismiss();
                            }
                            return true;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // Returning true here consumes the release, so a swipe never also triggers
                        // the click listener. A plain tap leaves offsetY at 0 and returns false,
                        // which lets the click go through.
                        if (offsetY < 0) {
                            //偏移小于阈值
                            if (Math.abs(offsetY) < minTouchOffset) {
                                // A drag shorter than minTouchOffset snaps the popup back to its
                                // origin.
                                mPw.update(mOriginX, mOriginY, -1, -1, true);
                            } 
                            else {
                                mPw.dismiss();
                            }
                            return true;
                        }
                        // Cleared so that a later tap is not mistaken for a swipe.
                        offsetY = 0;
                        break;
                }
                
                return false;
            }
        });
    }

    public void showMessage(JPushAlertBean data) {

        final Activity curActivity = AppManager.getAppManager().currentActivity();
        // With no live foreground activity the message is silently dropped, because the popup
        // needs that activity's window to attach to.
        if (curActivity != null && !curActivity.isFinishing() && !curActivity.isDestroyed()) {

            JPushExtrasBean extraBean = data.getExtraBean();
            
            String type = null;
            if(extraBean != null){
               type =  extraBean.getType();
            }
            
            // Suppressed messages leave any popup already showing untouched.
            if (pushInvalid(curActivity, type)) {
                return;
            }

            if (extraBean != null  && !StringUtils.isEmpty(extraBean.getBanner())) {//显示广告图
                mLlText.setVisibility(View.GONE);
                mIvIMG.setVisibility(View.VISIBLE);
                // Banner mode hides the text block and passes the popup and its width to the image
                // loader.
                ImageLoaderUtils.displayLocalImageWH(StringUtils.handleImgPath(extraBean.getBanner()),
                        mIvIMG,
                        R.drawable.color_img_default,
                        mPw,mWidth);
            } else {//显示文本
                // The same popup is reused across messages, and the banner branch hands it to the
                // loader. So text mode resets the height to WRAP_CONTENT.
                mPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mLlText.setVisibility(View.VISIBLE);
                mIvIMG.setVisibility(View.GONE);
                mContentTv.setText(data.getContent());
                mTitleTv.setText(data.getTitle());
            }

            // The reply button appears only for "ocim_message". A null type hides it.
            mBtnReplyKeFu.setVisibility(type != null && type.equals("ocim_message") ? View.VISIBLE : View.GONE);
            // If showing fails, the error is only logged. The dismiss timer and click handler are
            // then not replaced, because they come after showAtLocation.
            try {
                mPw.showAtLocation(curActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, mOriginX, mOriginY);
                // Cancels the previous message's timer, so an older countdown cannot close this
                // newer popup early.
                mContentView.removeCallbacks(mDismissTask);
                mDismissTask = new Runnable() {
                    @Override
                    public void run() {
                        if(mPw != null && mPw.isShowing()) mPw.dismiss();
                    }
                };
                mContentView.postDelayed(mDismissTask,LONG_TIME);

                // Re-registered on every show so the handler captures this message's data and this
                // activity.
                mContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The click event records the plan id, the message id, the URL built from
                        // the alert, and the message area.
                        EventInfo eventInfo = EventCompat.creatMessageEventInfo(
                            String.valueOf(data.getPlanId()),
                            data.getMessageId(),
                            JPushMessageHandler.beanToUrl(data),
                            ExData.AreaID.消息
                        );
                        new ClickEvent(eventInfo).pushEvent();
                        // Opens the target before the popup is dismissed, then reports the open to
                        // JPush using the message's own id.
                        JPushMessageHandler.openClick(curActivity,data,false,"clickCustomPushMsg");
                        //统计上报
                        JPushInterface.reportNotificationOpened(AppContext.context(),data.getMsgId());
                        
                        if(mPw != null && mPw.isShowing()) mPw.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (IllegalStateException e){
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查是否无效的消息推送
     *
     * @param type 推送过来的消息类型
     */
    private boolean pushInvalid(Activity activity, String type) {

        // Messages are suppressed in two cases. Any type is suppressed while a SimpleBackActivity
        // shows the cashier or settlement fragment. An ocim_message is suppressed when the current
        // customer-service page check returns true. The SimpleBackActivity branch comes first, so
        // the ocim checks never run for that activity.
        boolean pushInvalid = false;
        if (activity instanceof SimpleBackActivity) {//收银台的消息不显示
            Fragment fragment = ((SimpleBackActivity) activity).getCurFragment();
            pushInvalid = fragment instanceof MallCashierFragment || fragment instanceof SettlementNewPageFragment;
        } else if (type != null && type.equals("ocim_message")) {
            if (activity instanceof CommonWebClientActivity) {
                pushInvalid = ((CommonWebClientActivity) activity).checkKeFuUrls();
            } else if (activity instanceof GoodsDetailActivity) {
                Fragment fragment = ((GoodsDetailActivity) activity).getCurFragment();
                // Any other fragment in GoodsDetailActivity leaves the message valid.
                if (fragment instanceof GoodsWapDetailFragment) {
                    pushInvalid = ((GoodsWapDetailFragment) fragment).checkKeFuUrls();
                }
            }
        }

        return pushInvalid;
    }
    
}
