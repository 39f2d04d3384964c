package com.lenovo.club.app.page.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 客服-顶部标题栏
 */
public class ServiceTitlebar extends FrameLayout implements View.OnClickListener, MsgCountHelper.MsgCountListener {

    private static final String TAG = "ServiceTitlebar";
    private ImageView mIVMsg;
    private TextView mTVSearch;
    private Context mContext;
    private RelativeLayout mRlMsg;
    private TextView tvHomeMessageCount;
    private IdxBanner searchTextBanner;
    private IdxBanner messageImgBanner;
    private View view;
    private ImageView mImgBack;
    private HomeModule homeModule;

    public ServiceTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.service_page_title_view, this);
        mTVSearch = findViewById(R.id.tv_search);
        mIVMsg = findViewById(R.id.iv_msg);
        tvHomeMessageCount = findViewById(R.id.tv_fy_message_count);
        mRlMsg = findViewById(R.id.rl_service_msg);
        view = findViewById(R.id.view);
        mImgBack = findViewById(R.id.img_back);

        // The context must be an Activity, or this cast throws. Inside MainActivity the back arrow
        // is hidden, and in any other host it is shown.
        Activity activity = (Activity)mContext;
        if ( activity instanceof MainActivity){
            mImgBack.setVisibility(GONE);
        }else {
            mImgBack.setVisibility(VISIBLE);
        }
        // The spacer view is sized to the status bar height so the bar's content sits below the
        // status bar.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(activity);
        view.setLayoutParams(params);
        mTVSearch.setOnClickListener(this);
        mIVMsg.setOnClickListener(this);
        mRlMsg.setOnClickListener(this);

        // This finishes the host activity unless it is already finishing.
        mImgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) getContext();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        MsgCountHelper.checkMsgCountTextViewVisibility(tvHomeMessageCount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Clicks do nothing until setHomeModuleText has run. After that the banner is
                // never null, because null is replaced with an empty banner.
                if (searchTextBanner != null) {
                    if (!StringUtils.isEmpty(searchTextBanner.getUrl())) {
                        ButtonHelper.doJump(mContext, v, searchTextBanner.getUrl(), "");
                    }else {
                        // The jump target falls back in order: the banner URL, then the stored
                        // "service_url", then the kefu URL. The last one pushes its click event
                        // here.
                        String url=   SharePrefUtil.getString(AppContext.context(),"service_url","");
                        if (!StringUtils.isEmpty(url)){
                            ButtonHelper.doJump(mContext, v, url, PropertyID.VALUE_PAGE_NAME.服务页.name(),ExData.AreaID.销服_顶导);
                        }else {
                            UIHelper.openMallWeb(mContext, UrlPath.getKefuUrl());
                            EventInfo eventInfo= EventCompat.creatMainPageEventInfo(UrlPath.getKefuUrl(), ExData.AreaID.销服_顶导);
                            ClickEvent event = new ClickEvent(eventInfo);
                            event.pushEvent();
                        }
                    }
                    // This reports with the banner URL even when it is empty. Position 0 is the
                    // left slot and 1 is the right slot.
                    onPint("左_", searchTextBanner.getUrl(), 0);
                }
                break;
            case R.id.iv_msg:
                // Clicks do nothing until setHomeModuleMessage has run. The icon only jumps when
                // the URL is non-empty, but it is still reported.
                if (messageImgBanner != null) {
                    if (!StringUtils.isEmpty(messageImgBanner.getUrl())) {
                        ButtonHelper.doJump(mContext, v, messageImgBanner.getUrl(),PropertyID.VALUE_PAGE_NAME.服务页.name(),ExData.AreaID.销服_顶导);
                    }
                    onPint("右_", messageImgBanner.getUrl(), 1);
                }
                break;
        }
        // Every click is tracked, including rl_service_msg, which has no case above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Nothing is reported unless setModule has supplied a module.
     */
    private void onPint(String prefix, String url, int pos) {
        if (homeModule == null){
            return;
        }
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).
                fullMallData(MallMode.transformData(homeModule, -1, 0, 0L
                        , null, null, 0, null, null, prefix +
                                homeModule.getDataTitle(), null))
                .create();
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SERVICE_MODULE_TOP,
                String.valueOf(homeModule.getFloor()), String.valueOf(pos)
                , MultiInfoHelper.btnDesc(url, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is registered only in setHomeModuleMessage, not on attach. So after detach
        // and re-attach, no badge updates arrive until that method runs again.
        MsgCountHelper.getInstance().unregisterListener(this);
    }

    @Override
    public void onMsgCount(MsgUnreadCountData countData) {
        // The badge is recomputed from the helper's state, and countData is not read.
        MsgCountHelper.checkMsgCountTextViewVisibility(tvHomeMessageCount);
    }

    @Override
    public void onCancelMsg() {
        tvHomeMessageCount.setVisibility(GONE);
    }

    /**
     * Null becomes an empty banner so clicks still reach the URL fallback chain. An empty title or
     * colour keeps the current text or colour.
     */
    public void setHomeModuleText(IdxBanner searchTextBanner) {
        if (searchTextBanner == null) {
            searchTextBanner = new IdxBanner();
        }
        this.searchTextBanner = searchTextBanner;
        if (!StringUtils.isEmpty(searchTextBanner.getTitle())) {
            mTVSearch.setText(searchTextBanner.getTitle());
        }
        if (!StringUtils.isEmpty(searchTextBanner.getFontColor())) {
            // Color.parseColor throws IllegalArgumentException on a malformed colour string.
            mTVSearch.setTextColor(Color.parseColor(searchTextBanner.getFontColor()));
        }
    }
    public void setModule(HomeModule module){
        this.homeModule = module;
    }

    public void setHomeModuleMessage(IdxBanner messageImgBanner) {
        // A missing banner defaults to the message deep link. That default also registers this
        // view for unread-count updates.
        if (messageImgBanner == null) {
            messageImgBanner = new IdxBanner();
            messageImgBanner.setUrl("lenovoclub://com.lenovo.app/message");
        }
        this.messageImgBanner = messageImgBanner;

        if (!StringUtils.isEmpty(messageImgBanner.getImg())) {
            ImageLoaderUtils.displayLocalImage(messageImgBanner.getImg(), mIVMsg, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        } else {
            mIVMsg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.classify_msg_img));
        }
        if (!StringUtils.isEmpty(messageImgBanner.getUrl())) {
            // Only the message deep link drives the unread badge. Any other URL leaves the badge
            // unregistered.
            if ("lenovoclub://com.lenovo.app/message".equals(messageImgBanner.getUrl())) {
                MsgCountHelper.getInstance().registerListener(this);
            }
        }


    }
}
