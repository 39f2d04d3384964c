/*
 * Home-page block that shows a service image library as a vertical list of at most five banners at
 * a time. A "more" control pages through the remaining banners in groups of five, and a separate
 * link opens a configured URL. createView inflates the layout, and initView binds the titles,
 * builds the adapter and shows the first page. onClick then moves the page window held in
 * startPosition, endPosition and pageNum. Each page change and each link jump also sends a
 * multicollect analytics event.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.adapter.ServiceLibModuleAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页新加-服务页图库
 */
public class ServiceLibModule extends AbsHomeModule<HomeModule> implements View.OnClickListener {
    private Context context;
    private ServiceLibModuleAdapter serviceLibModuleAdapter;
    private TextView mTvLibTitle;
    private TextView mTvMoreTitle;
    private RecyclerView mRecycle;
    private TextView mTvOpenMore;
    private ImageView mImgMore;
    private Animation rotate;
    private HomeModule homeModule;
    /**
     * Number of the page currently shown, starting at 0; it is incremented before each page change
     * so the analytics label carries the new page number.
     */
    private int pageNum;
    /**
     * startPosition and endPosition form the half-open window [start, end) of banners that the
     * next "more" press will show; endPosition is capped at the banner count.
     */
    private int startPosition;
    private int endPosition;
    /**
     * Scratch list used to assemble a page before it goes to the adapter; it is cleared after each
     * use.
     */
    private List<IdxBanner> selectList;
    private RelativeLayout mRlLib;
    private RelativeLayout mRlLibTitle;

    public ServiceLibModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        // Stored here because getLayoutParams and initView both read it; inflating with
        // attachToRoot false leaves attaching to the base class.
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.service_page_lib_view, parent, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        // Reuses the view's own LinearLayout params when it has them, otherwise creates
        // full-width, wrap-height ones; either way a top margin of space_8 is applied.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) layoutParams;
            llp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            return llp;
        } else {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            return llp;
        }
    }

    @Override
    void initView(HomeModule module) {
        // With no banners the method returns before any view lookup or listener setup, so the
        // block stays unbound and clicks never reach onClick.
        if (module == null || module.getBanners() == null || module.getBanners().size() == 0) {
            return;
        }
        this.homeModule = module;
        selectList = new ArrayList<>();
        mRlLibTitle = getModuleView().findViewById(R.id.rl_lib_title);
        mTvLibTitle = getModuleView().findViewById(R.id.tv_lib_title);
        mTvMoreTitle = getModuleView().findViewById(R.id.tv_more_title);
        mRecycle = getModuleView().findViewById(R.id.recycle_lib);
        mTvOpenMore = getModuleView().findViewById(R.id.tv_open_more);
        mImgMore = getModuleView().findViewById(R.id.img_more);
        mRlLib = getModuleView().findViewById(R.id.rl_lib);
        // The title row is hidden only when both title and subtitle are empty; the subtitle also
        // decides whether the arrow icon shows.
        if (StringUtils.isEmpty(module.getTitle()) && StringUtils.isEmpty(module.getSubTitle())) {
            mRlLibTitle.setVisibility(View.GONE);
        } else {
            mRlLibTitle.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(module.getTitle())) {
                mTvLibTitle.setVisibility(View.VISIBLE);
                mTvLibTitle.setText(module.getTitle());
            } else {
                mTvLibTitle.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(module.getSubTitle())) {
                mTvMoreTitle.setVisibility(View.VISIBLE);
                mImgMore.setVisibility(View.VISIBLE);
                mTvMoreTitle.setText(module.getSubTitle());
            } else {
                mTvMoreTitle.setVisibility(View.GONE);
                mImgMore.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty(module.getMoreTitle())) {
            mTvOpenMore.setText(module.getMoreTitle());
        }
        serviceLibModuleAdapter = new ServiceLibModuleAdapter(context, getTabPosition(), getTabConfig(), module);
        mRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecycle.setAdapter(serviceLibModuleAdapter);
        List<IdxBanner> list = module.getBanners();
        // Five or fewer banners fit on one page, so the paging controls are hidden even if a
        // subtitle made them visible above.
        if (list.size() <= 5) {
            pageNum = 0;
            serviceLibModuleAdapter.setData(list, pageNum, getType());
            mTvMoreTitle.setVisibility(View.GONE);
            mImgMore.setVisibility(View.GONE);
        } else {
            // Example with 12 banners: items 0-4 are shown first, and the window then becomes
            // start 5, end 10 for the first "more" press.
            mImgMore.setVisibility(View.VISIBLE);
            mTvMoreTitle.setVisibility(View.VISIBLE);
            pageNum = 0;
            startPosition = 0;
            endPosition = 5;
            selectList.addAll(list.subList(startPosition, endPosition));
            serviceLibModuleAdapter.setData(selectList, pageNum, getType());
            selectList.clear();
            //向前拖5个的位置
            startPosition = endPosition;
            //向后拖5个的位置
            endPosition = Math.min(endPosition + 5, list.size());
        }
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise as a
        // colour.
        if (!StringUtils.isEmpty(module.getMoreBgColor())) {
            mTvOpenMore.setTextColor(Color.parseColor(module.getMoreBgColor()));
        }
        // Listeners are attached only here, after the banner check, so onClick can rely on
        // homeModule being set.
        mTvMoreTitle.setOnClickListener(this);
        mTvOpenMore.setOnClickListener(this);
        mImgMore.setOnClickListener(this);
        mRlLib.setOnClickListener(this);
        // Loaded once and reused on every "more" press.
        rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any rotation still running on the arrow when the module is torn down.
        if (mImgMore != null) {
            mImgMore.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_more:
            case R.id.tv_more_title:
                if (serviceLibModuleAdapter != null) {
                    if (rotate != null) {
                        mImgMore.setAnimation(rotate);
                        mImgMore.startAnimation(rotate);
                    }
                    // When the window already reaches the end of the list, this press shows the
                    // last, possibly short group and tops it up from the start of the list. With
                    // 12 banners, window 10-12 gives items 10 and 11, and signal is 10 + 5 - 12 =
                    // 3, so items 0-2 are appended to make five.
                    if (endPosition == homeModule.getBanners().size()) {
                        selectList.addAll(homeModule.getBanners().subList(startPosition, endPosition));
                        int signal = startPosition + 5 - endPosition;
                        if (signal > 0) {
                            selectList.addAll(homeModule.getBanners().subList(0, signal));
                        }
                        // pageNum is incremented before the call, and doLibChange runs before the
                        // reset below so the event carries this page's number.
                        serviceLibModuleAdapter.setData(selectList, ++pageNum, getType());
                        doLibChange();
                        selectList.clear();
                        // After the reset, the next press takes the else branch with window 0-5,
                        // showing items 0-4 as page 1.
                        pageNum = 0;
                        startPosition = 0;
                        endPosition = 5;
                    } else {
                        // Middle pages show the window as is and then slide it forward by five,
                        // capped at the list size; with 12 banners, window 5-10 becomes 10-12.
                        ++pageNum;
                        selectList.addAll(homeModule.getBanners().subList(startPosition, endPosition));
                        serviceLibModuleAdapter.setData(homeModule.getBanners()
                                .subList(startPosition, endPosition), pageNum, getType());
                        doLibChange();
                        selectList.clear();
                        //向前拖5个的位置
                        startPosition = endPosition;
                        //向后拖5个的位置
                        endPosition = Math.min(endPosition + 5, homeModule.getBanners().size());
                    }
                }
                break;
            case R.id.rl_lib:
            case R.id.tv_open_more:
                // The jump and its analytics event happen only when a more URL is configured.
                if (!StringUtils.isEmpty(homeModule.getMoreUrl())) {
                    ButtonHelper.doJump(context, v, homeModule.getMoreUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.常见问题组件);
                    doMoreTitle();
                }
                break;
        }

        // Every click reaches the auto-track helper, including one whose id matches no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新时采集
     */
    private void doLibChange() {
        // Builds a page-change event labelled 换一换_ followed by the current pageNum, together with
        // this module's floor, tab position and tab flags (empty when there is no tab config).
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("")
                .fullMallData(MallMode.transformData(
                        homeModule, -1, 0, 0L,
                        "", "", 0, "",
                        "", "换一换_" + pageNum, null)).create();

        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(
                getType(), String.valueOf(homeModule.getFloor()),
                String.valueOf(-1), String.valueOf(getTabPosition()),
                getTabConfig() != null ? getTabConfig().getFlags() : "",
                MultiInfoHelper.btnDesc(homeModule.getMoreUrl(), extra));

        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    /**
     * 更多主题标题采集
     */
    private void doMoreTitle() {
        // Same event shape as doLibChange, but the extra is keyed by the more title and has no
        // page label; it is sent after the jump to the more URL.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(homeModule.getMoreTitle())
                .fullMallData(MallMode.transformData(homeModule, -1))
                .create();

        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()),
                String.valueOf(-1), String.valueOf(getTabPosition()),
                getTabConfig() != null ? getTabConfig().getFlags() : "",
                MultiInfoHelper.btnDesc(homeModule.getMoreUrl(), extra));

        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);

    }
}
