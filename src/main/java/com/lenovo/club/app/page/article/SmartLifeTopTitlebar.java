/*
 * A title bar for the smart-life article page that shows either an image title or a colored text
 * title over a background image, along with message-center, search and back buttons. initView
 * finds the child views and wires the click and touch handlers. initData must run after initView,
 * because it sets default images on views that initView looks up. updateToolbar later replaces
 * those defaults with values from a SmartTopNav. While the bar is attached, it listens to the
 * shared unread-message helper to keep the badge current, and it forwards double taps on its
 * content area to an optional DoubleClickCallback.
 */
package com.lenovo.club.app.page.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.behaver.AbsAlphaToolbar;
import com.lenovo.club.article.SmartTopNav;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SmartLifeTopTitlebar  extends AbsAlphaToolbar implements View.OnClickListener, MsgCountHelper.MsgCountListener {
    private static final String TAG="SmartLifeTopTitlebar";

    private RelativeLayout mContentRl;
    private ImageView mTitleBgIv,mImgBack;
    private ImageView mTitleIv,imgHomeMessage;
    private TextView mTitleTxt,tvHomeMessageCount;
    private ImageView mIvMsgCenter;
    private ImageView mIvSearchArticle;
    private float mPercent;
    /**
     * The detector is built while the fields initialize, using the view's context. onDoubleTap
     * always reports the tap as consumed, even when no callback is set.
     */
    private GestureDetector mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Until setDoubleClickCallback supplies a listener, double taps are swallowed and do
            // nothing.
            if(mCallback!=null)
                mCallback.onDoubleClickCallback();

            return true;
        }
    });

    /**
     * Package-private, so only types in this package can implement it.
     */
    interface DoubleClickCallback{
        /**双击标题栏回调*/
        void onDoubleClickCallback();
    }

    /**
     * Holds a single listener: each call to setDoubleClickCallback replaces the previous one, and
     * passing null turns double-tap forwarding off.
     */
    private DoubleClickCallback mCallback;
    public void setDoubleClickCallback(DoubleClickCallback callback){
        this.mCallback = callback;
    }

    public SmartLifeTopTitlebar(Context context) {
        super(context);
    }

    public SmartLifeTopTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initData() {

        // Defaults shown until updateToolbar supplies server values; these same drawables also
        // serve as its load fallbacks.
        mTitleIv.setImageResource(R.drawable.iv_smart_life_primary_title);
        mTitleBgIv.setImageResource(R.drawable.iv_smart_toolbar_defualt_bg);


    }

    @Override
    protected void initView() {

        mContentRl=(RelativeLayout) findViewById(R.id.rl_smart_top_title_content);
        mTitleBgIv=(ImageView) findViewById(R.id.iv_smart_top_title_bg);
        mTitleIv=(ImageView) findViewById(R.id.iv_smart_title);
        mTitleTxt=(TextView) findViewById(R.id.tv_smart_title);
        mIvMsgCenter=(ImageView) findViewById(R.id.iv_msg_center);
        tvHomeMessageCount=(TextView) findViewById(R.id.tv_home_message_count);
        mIvSearchArticle=(ImageView) findViewById(R.id.iv_search_article);
        mImgBack = (ImageView)findViewById(R.id.img_back);
        // Inside MainActivity the back arrow is hidden. In any other host it is shown, and tapping
        // it finishes that activity.
        if((Activity)mContext instanceof MainActivity){
            mImgBack.setVisibility(GONE);
        }else {
            mImgBack.setVisibility(VISIBLE);
        }

        mIvMsgCenter.setOnClickListener(this);
        mIvSearchArticle.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
        // With the content area clickable, the view's own touch handling claims the gesture
        // whenever the listener returns false, so the detector keeps receiving the later events it
        // needs to recognise a double tap.
        mContentRl.setClickable(true);
        mContentRl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGesture.onTouchEvent(event);
            }
        });
        // Sets the badge's starting visibility before any count update reaches onMsgCount.
        MsgCountHelper.checkMsgCountTextViewVisibility(tvHomeMessageCount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //消息中心
            case R.id.iv_msg_center:
                // A logged-out user gets a local login-request broadcast, tagged with page type
                // and source page, instead of the message center. The monitor event below fires in
                // both cases.
                if (!LoginUtils.isLogined(getContext())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.社区.name());
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                } else {
                    Bundle bundle = new Bundle();
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, bundle);
                }
                ClubMonitor.getMonitorInstance().eventAction("openClubMsgCenter", EventType.Click, true);
                break;

            case R.id.iv_search_article:
                Bundle bundle1 =new Bundle();
                // The search page receives a "source" extra naming the community page.
                bundle1.putString("source", PropertyID.VALUE_PAGE_NAME.社区.name());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH,bundle1);
                ClubMonitor.getMonitorInstance().eventAction("openSearchArticleUser", EventType.Click, true);
                break;

            case R.id.img_back:
                Activity mActivity = (Activity)mContext;
                // Skips finish when the activity is already finishing, so repeated taps don't
                // finish it twice.
                if(mActivity != null && !mActivity.isFinishing()){
                    mActivity.finish();
                }
                break;

        }
        // Runs after every branch, including taps on views the switch does not match.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGradientColor(float percent) {
        this.mPercent = percent;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with unregisterListener in onDetachedFromWindow, so the helper notifies this bar
        // only while it is on screen.
        MsgCountHelper.getInstance().registerListener(this);
        Context context = getContext();
        // The status-bar fitting of the content area needs an Activity, so it is skipped for any
        // other context.
        if(context instanceof Activity){
            StatusBarUtil.fitView(((Activity)(context)), mContentRl);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MsgCountHelper.getInstance().unregisterListener(this);
    }

    @Override
    public void onMsgCount(MsgUnreadCountData data) {
        // The count data is ignored; visibility is re-derived through the helper, as it is in
        // initView.
        MsgCountHelper.checkMsgCountTextViewVisibility(tvHomeMessageCount);
    }

    @Override
    public void onCancelMsg() {
        // A cancel hides the badge outright, without consulting the helper.
        tvHomeMessageCount.setVisibility(View.GONE );
    }


    /**
     * smartTopNavList must be non-null. With titleType 1, title is treated as an image source and
     * loaded into mTitleIv. With any other type, for example 2, title is shown as text, colored by
     * titleColor when StringUtils.isColorStr accepts it and white otherwise. The background image
     * is always reloaded.
     */
    public void updateToolbar(SmartTopNav smartTopNavList){
        String title=smartTopNavList.getTitle();
        String titleColor=smartTopNavList.getTitleColor();
        String titleBgPic=smartTopNavList.getTitleBgPic();

        if(smartTopNavList.getTitleType()==1){//标题类型（1：图片，其他：文字）
            mTitleIv.setVisibility(VISIBLE);
            mTitleTxt.setVisibility(GONE);
            ImageLoaderUtils.displayLocalImage(title, mTitleIv, R.drawable.iv_smart_life_primary_title);

        }else {
            mTitleIv.setVisibility(GONE);
            mTitleTxt.setVisibility(VISIBLE);
            mTitleTxt.setText(title);
            if(StringUtils.isColorStr(titleColor)){
                mTitleTxt.setTextColor(Color.parseColor(titleColor));
            }else {
                mTitleTxt.setTextColor(getContext().getResources().getColor(R.color.white));
            }


        }

        ImageLoaderUtils.displayLocalImage(titleBgPic,mTitleBgIv,R.drawable.iv_smart_toolbar_defualt_bg);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_smart_life_top_title;
    }
}
