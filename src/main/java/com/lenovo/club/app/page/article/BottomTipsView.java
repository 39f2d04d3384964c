/*
 * Bottom bar on the home screen that holds a login prompt and a small ad image, with a timed grey
 * mode. setContent fills both from a LoginTips model and passes its grey data to handleGrey, which
 * stores the window; when a boundary is within an hour of server time, it registers for time ticks
 * so the grey state can change on schedule. statusChanged chooses what is visible from the login
 * state and the image's visibility, and outside scroll callbacks call the animate methods to slide
 * the image sideways or the bar vertically. Clicks open the ad target by type or broadcast a login
 * request.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.HomeGreyUtil;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.common.LoginTips;
import com.lenovo.club.home.HomeGreyModel;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 首页底部tips，引导未登录用户登录
 */
public class BottomTipsView extends FrameLayout implements View.OnClickListener, OrderRemindObserver {
    private static final Interpolator INTERPOLATOR = new LinearInterpolator();
    /**
     * Field initializers run after super(context), so getContext() is already set; space_44 is the
     * slide distance used when hiding the bar.
     */
    private final float INIT_Y = getContext().getResources().getDimensionPixelOffset(R.dimen.space_44);
    private final float PADDING_BOTTOM = getContext().getResources().getDimensionPixelOffset(R.dimen.space_10);
    private Context context;
    /**
     * Set true when the slide-up animation starts and false when the slide-down one starts; it is
     * not reset on end or cancel, so it records which direction started last and makes animateUp
     * and animateDown alternate.
     */
    private boolean mIsAnimatingOut;
    /**
     * Same pattern for the image: true once a show starts and false once a hide starts, so show
     * and hide alternate, beginning with show.
     */
    private boolean mIsAnimatingShow;
    private TextView tipsTv;
    private TextView btnTv;
    private ImageView img;
    private String pic;
    private String url;
    /**
     * Target kind from the model; onClick maps 2 and 3 to a web page, 0 and 4 to a post detail,
     * and any other value to the generic banner jump.
     */
    private int type;
    private LinearLayout layout;
    /**
     * 首页整体变灰标识，true：灰度，false：不灰度
     */
    private boolean mBottomTipsGrey = false;
    /**
     * 开始、结束时间和后台返回的时间差在1小时以内，才开启定时检查
     */
    private long timeDiff = 60 * 60 * 1000;
    /**
     * Grey window bounds from the last model; 0 means unset, and checkGreyDiff does nothing while
     * either one is 0.
     */
    private long startTime = 0;
    private long endTime = 0;


    public BottomTipsView(Context context) {
        super(context);
        intView(context);
    }

    public BottomTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intView(context);
    }

    public BottomTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        intView(context);
    }

    private void intView(Context c) {
        context = c;
        inflate(c, R.layout.bottom_tips_layout, this);
        img = (ImageView) findViewById(R.id.bottom_advert_tips_img);
        tipsTv = (TextView) findViewById(R.id.bottom_login_tips_text);
        btnTv = (TextView) findViewById(R.id.bottom_login_tips_btn);
        layout = (LinearLayout) findViewById(R.id.bottom_login_tips_layout);
        img.setOnClickListener(this);
        btnTv.setOnClickListener(this);
        // Runs before any setContent, so visibility at this point follows the image's visibility
        // from the inflated layout and the current login state.
        statusChanged();
    }

    public void setContent(LoginTips model) {

        // A null model leaves the text, image, target and grey state as they were.
        if (model == null) {
            return;
        }

        String tips = model.getLogin_prompt();
        if (TextUtils.isEmpty(tips)) {
            tips = context.getResources().getString(R.string.home_login_tip);
        }
        tipsTv.setText(tips);
        pic = model.getPic();
        url = model.getUrl();
        type = model.getType();
        // The image is shown only when both a picture and a target exist; otherwise it is GONE,
        // which statusChanged reads to hide the bar for logged-in users.
        if (TextUtils.isEmpty(pic) || TextUtils.isEmpty(url)) {
            img.setVisibility(GONE);
        } else {
            img.setVisibility(VISIBLE);
            ImageLoaderUtils.displayLocalImage(ImageUtils.getImagePath(0, pic, ImageUtils.ImageSize.PICTURE0), img, R.drawable.color_img_default);
        }
        handleGrey(model.getGreyModel());
    }

    private void handleGrey(HomeGreyModel model) {
        if (model == null) {
            return;
        }

        long serviceTime = model.getServiceTime();
        startTime = model.getStartTime();
        endTime = model.getEndTime();

        //单例初始化、刷新服务端时间
        OrderRemindTime.getInstance().setServiceTime(serviceTime);
        checkGreyDiff(serviceTime);
    }

    private void checkGreyDiff(long currentTime) {
        // A zero in any of the three means the data is incomplete, so neither the grey state nor
        // the timer changes.
        if (startTime == 0 || endTime == 0 || currentTime == 0) {
            return;
        }

        Logger.debug("BottomTipsView", "checkGreyDiff:startTime=" + startTime + " endTime=" + endTime + " currentTime=" + currentTime + " greyStatus=" + mBottomTipsGrey);

        // Applies the grey state for the given time; the previous state is passed in and the
        // returned one is kept for the next check.
        mBottomTipsGrey = HomeGreyUtil.setViewGreyStatus(this, startTime, endTime, currentTime, mBottomTipsGrey);

        //当服务端返回的开始时间 - 当前服务端返回时间 1小时范围外，不启动定时器，只渲染当前的结果
        if (startTime > currentTime && startTime - currentTime < timeDiff) {
            // Before the window: with timeDiff at 3,600,000 ms, a start at current + 1,800,000
            // registers here, while a start at current + 7,200,000 does not and leaves only the
            // result just rendered.
            OrderRemindObservable.getInstance().registerObserver(this);
        } else if (currentTime >= startTime && currentTime < endTime && endTime - currentTime < timeDiff) {
            // Inside the window, registration happens only if the end is under an hour away, so
            // the switch back from grey can be applied on a tick; at or after the end, nothing
            // registers.
            OrderRemindObservable.getInstance().registerObserver(this);
        }
    }

    @Override
    public void currentTimeChangedListener(long currentTime) {
        Logger.debug("BottomTipsView", "currentTimeChangedListener:startTime=" + startTime + " endTime=" + endTime + " currentTime=" + currentTime + " greyStatus=" + mBottomTipsGrey);

        // Recomputes the grey state on each tick from the stored window and the tick's time.
        mBottomTipsGrey = HomeGreyUtil.setViewGreyStatus(this, startTime, endTime, currentTime, mBottomTipsGrey);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks to a view that has left the window; a later check may register it again.
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }

    /**
     * 刷新底部TIPs，灰色状态
     */
    public void refreshGreyStatus() {
        // Re-checks with the current time from the shared OrderRemindTime, so a window that has
        // come within the hour can now register.
        checkGreyDiff(OrderRemindTime.getInstance().getCurrentTime());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bottom_advert_tips_img://小广告
                // An empty target makes the image click do nothing except the click tracking at
                // the end.
                if (!TextUtils.isEmpty(url)) {
                    ClubMonitor.getMonitorInstance().eventAction("openHomeAdvert", EventType.Click, true);
                    if (type == 2 || type == 3) {
                        //H5页面
                        onPoint(PropertyID.VALUE_PAGE_TYPE.H5页面.name(), pic, url);
                        EventInfo info = EventCompat.creatMainPageEventInfo(url, ExData.AreaID.弹窗);
                        new ClickEvent(info).pushEvent();
                        UIHelper.openMallWeb(getContext(), url);
                    } else if (type == 0 || type == 4) {
                        //APP原生页面
                        EventInfo info = EventCompat.creatMainPageEventInfo(url, ExData.AreaID.弹窗);
                        new ClickEvent(info).pushEvent();
                        onPoint(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(), pic, url);
                        Article article = new Article();
                        // For this type the URL must be a numeric post ID, or parseLong throws
                        // NumberFormatException.
                        article.setId(Long.parseLong(url));
                        UIHelper.showPostDetail(getContext(), article);
                    } else {
                        // Other types wrap the URL in a Banner and leave navigation to
                        // ButtonHelper.doJump, with the home page and small-ad area.
                        Banner banner = new Banner();
                        banner.setUrl(url);
                        ButtonHelper.doJump(getContext(), view, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.小广告);
                    }
                }
                break;
            case R.id.bottom_login_tips_btn://登录按钮
                ClubMonitor.getMonitorInstance().eventAction("openLoginFromHome", EventType.Click, true);
                //未登录，跳转登录页面
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                // The intent is sent through LocalBroadcastManager, so only receivers registered
                // in this app process see it; the extras name the page type and the source page.
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.首页.name());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                break;
            default:
                break;
        }
        // Runs for every click, including an image click with no target.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * @param pageType 页面类型 ： 跳转后打开的是H5页面还是APP原生页面   H5页面、APP原生页面；
     * @param pictureUrl 图片路径
     * @param jumpLocation 跳转地址
     */
    private void onPoint(String pageType, String pictureUrl, String jumpLocation) {
        // jump_type is always sent; the picture and page URLs are added only when non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("jump_type", pageType);
        if (!StringUtils.isEmpty(pictureUrl))
            map.put("picture_url", pictureUrl);
        if (!StringUtils.isEmpty(jumpLocation))
            map.put("page_url", jumpLocation);
        ShenCeHelper.track("WindowListClick", map);
    }

    public void statusChanged() {
        // When logged in, the login prompt is hidden and the bar stays only to show the ad image,
        // disappearing when there is none; if the image is INVISIBLE, neither branch runs and
        // visibility is unchanged.
        if (LoginUtils.isLogined(context)) {
            if (img.getVisibility() == VISIBLE) {
                setVisibility(VISIBLE);
                layout.setVisibility(GONE);
            } else if (img.getVisibility() == GONE) {
                setVisibility(GONE);
            }
        } else {
            // When logged out, the bar and the prompt are shown and slid back to the resting
            // position.
            setVisibility(VISIBLE);
            layout.setVisibility(VISIBLE);
            animateUp();
        }
    }

    /**
     * 显示小广告
     */
    public void animateShow() {
        // Skips when a show was the last animation started, or when the image or the bar is gone.
        if (img != null && !mIsAnimatingShow && img.getVisibility() != GONE && getVisibility() != GONE) {
            ViewCompat.animate(img).setDuration(100)
                    .translationX(0)
                    .setInterpolator(INTERPOLATOR).withLayer()
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationCancel(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }

                        @Override
                        public void onAnimationStart(View view) {
                            mIsAnimatingShow = true;
                        }
                    }).start();
        }
    }

    /**
     * 隐藏小广告
     */
    public void animateHide() {
        if (img != null && mIsAnimatingShow && img.getVisibility() != GONE && getVisibility() != GONE) {
            // Slides the image right by its own width, off its resting place; mIsAnimatingShow
            // must be true, so a hide always follows a show.
            ViewCompat.animate(img).setDuration(100)
                    .translationX(img.getWidth())
                    .setInterpolator(INTERPOLATOR).withLayer()
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationCancel(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }

                        @Override
                        public void onAnimationStart(View view) {
                            mIsAnimatingShow = false;
                        }
                    }).start();
        }
    }

    public void animateUp() {
        if (!mIsAnimatingOut && getVisibility() != GONE && layout.getVisibility() != GONE) {
            ViewCompat.animate(this).setDuration(100)
                    .translationY(0)
                    .setInterpolator(INTERPOLATOR)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationCancel(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }

                        @Override
                        public void onAnimationStart(View view) {
                            mIsAnimatingOut = true;
                        }
                    }).start();
        }
    }

    public void animateDown() {
        if (mIsAnimatingOut && getVisibility() != GONE && layout.getVisibility() != GONE) {
            ViewCompat.animate(this).setDuration(100)
                    .translationY(INIT_Y + getPaddingBottom())
                    .setInterpolator(INTERPOLATOR)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationCancel(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }

                        @Override
                        public void onAnimationStart(View view) {
                            mIsAnimatingOut = false;
                        }
                    }).start();
        }
    }

    public void setOffset(float offset) {
        // Bottom padding is the base space_10 plus offset, truncated to int; this also lengthens
        // the distance animateDown travels.
        setPadding(0, 0, 0, (int) (PADDING_BOTTOM  + offset));
    }
}
