/*
 * Shows the hot-list section: a header with title, subtitle and an optional "more" button, above a
 * horizontal list of goods filled from one HomeModule. initView hides the section when there are
 * no banners. Otherwise visibilityHeader sets up the header and its click, and bindData builds the
 * list and registers exposure reporting on it. Clicks and exposures both go to the collection
 * monitor, tagged with the floor, the tab position and the tab flags.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.adapter.HotListModuleAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 热销榜
 */
public class HotListChildModule extends AbsHomeModule<HomeModule> {

    private Context context;

    /**
     * Assigned on every initView call and not read again anywhere in this class.
     */
    private HomeModule mModule;

    public HotListChildModule(ViewGroup parent, HomeModule module) {

        super(parent, module);

    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hotlist_child_header, parent, false);
    }

    @Override
    void initView(HomeModule module) {
        this.mModule= module;
        //数据为空不展示
        if (module.getBanners()==null||module.getBanners().size()==0) {
            // A null or empty banner list hides the section, so neither the header nor the list
            // gets set up.
            getModuleView().setVisibility(View.GONE);
        }else {
            getModuleView().setVisibility(View.VISIBLE);
            // The header is set up before the list is bound; both read their views from the same
            // module view.
            visibilityHeader(module);
            bindData(module);
        }

    }

    /**
     * The exposure listener is registered on the list itself, so each report carries the real item
     * position in both the mall data and the position field. The whole-module events in this file
     * use -1 instead.
     */
    private void bindData(final HomeModule module) {
        final RecyclerView rvGoods = (RecyclerView) getModuleView().findViewById(R.id.rv_goods);

        //实际曝光上报
        RvRealVisibleUtil.getInstance().registerView(rvGoods, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                //数据采集
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId()))
                        .fullMallData(MallMode.transformData(module, position))
                        .create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(position), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS,extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
            }
        });

        final LinearLayoutManager manager = new  LinearLayoutManager(getModuleView().getContext(),LinearLayoutManager.HORIZONTAL,false);
        rvGoods.setLayoutManager(manager);
        // Nested scrolling is turned off so the horizontal list does not take part in the
        // enclosing page's nested scrolling.
        rvGoods.setNestedScrollingEnabled(false);
        //适配器
        HotListModuleAdapter adapter = new HotListModuleAdapter(context,getTabPosition(), getTabConfig(), getType());
        rvGoods.setAdapter(adapter);
        adapter.setData(module);
    }

    /**
     * Title and subtitle are written only when non-empty, so an empty value leaves whatever text
     * the layout already holds.
     */
    private void visibilityHeader(final HomeModule module) {
        View rlHeader = getModuleView().findViewById(R.id.rl_header);
        rlHeader.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) getModuleView().findViewById(R.id.tv_title);
        TextView homeHotListMoreTv = (TextView) getModuleView().findViewById(R.id.home_hot_list_more_tv);
        TextView homeHotListDescTv = (TextView) getModuleView().findViewById(R.id.home_hot_list_desc_tv);
        LinearLayout homeHotListMoreLayout = (LinearLayout) getModuleView().findViewById(R.id.home_hot_list_more_layout);


        final String title = module.getTitle();
        final String moreTitle = module.getMoreTitle();
        final String moreUrl = module.getMoreUrl();
        final String subTitle = module.getSubTitle();
        final String color = module.getFontColor();
        final String moreBgColor = module.getMoreBgColor();
        if (!android.text.TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!android.text.TextUtils.isEmpty(subTitle)) {
            homeHotListDescTv.setText(subTitle);
            // The subtitle colour comes from fontColor only when StringUtils.isColorStr accepts
            // it; any other value, including null, gets home_hotlist_subtitle_color. The colour is
            // applied only when a subtitle exists.
            if(StringUtils.isColorStr(color)){
                homeHotListDescTv.setTextColor(Color.parseColor(color));
            }else{
                homeHotListDescTv.setTextColor(context.getResources().getColor(R.color.home_hotlist_subtitle_color));
            }
        }

        // The "more" button appears only when moreUrl is non-empty; its label is moreTitle even
        // when that is empty.
        if (!android.text.TextUtils.isEmpty(moreUrl)) {
            homeHotListMoreLayout.setVisibility(View.VISIBLE);
            homeHotListMoreTv.setText(moreTitle);
            // The cast requires the layout's background to be a GradientDrawable. mutate() gives
            // this view its own drawable state, so setting the colour does not change other views
            // that share the same background resource.
            GradientDrawable background = (GradientDrawable)homeHotListMoreLayout.getBackground().mutate();
            // moreBgColor is used only when it passes isColorStr; otherwise the subtitle colour
            // resource is reused as the button fill.
            if(StringUtils.isColorStr(moreBgColor)){
                background.setColor(Color.parseColor(moreBgColor));
            }else{
                background.setColor( context.getResources().getColor(R.color.home_hotlist_subtitle_color));
            }
            homeHotListMoreLayout.setBackgroundDrawable(background);
            homeHotListMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the header click of the other modules, a Banner holding only the URL
                    // drives the jump, reported under the 热销榜 area.
                    Banner banner = new Banner();
                    banner.setUrl(moreUrl);
                    ButtonHelper.doJump(v.getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.热销榜);

                    //数据采集
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(module.getMoreTitle())
                            .fullMallData(MallMode.transformData(module, -1))
                            .create();
                    // The button click is reported with position -1 and keyed by the more title,
                    // with moreUrl as the button target.
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.btnDesc(moreUrl, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Hiding the button when there is no URL also means no click listener is attached.
            homeHotListMoreLayout.setVisibility(View.GONE);
        }
    }

}
