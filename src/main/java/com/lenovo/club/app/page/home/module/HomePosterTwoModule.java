/*
 * Renders a home-feed module with a title, an optional colored subtitle, two square poster images
 * and an optional "more" button, and reports clicks and exposure to two tracking channels. The
 * base class builds the view through createView, then initView binds a HomeModule. If there are no
 * banners it hides the whole module; otherwise it fills the text, hands the first two banners to
 * setIdxBanner and wires the more button. Every click both navigates through ButtonHelper.doJump
 * and sends a multi-collect event, and banner clicks under the HOME_MODULE type also send an
 * ItemAssemblyClick property map. When the view is attached, onViewAttachedToWindow resizes both
 * images after layout so they share the row width.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

public class HomePosterTwoModule extends AbsHomeModule<HomeModule> {
    private TextView moduleTitle;
    private TextView moduleDescTv;
    private TextView moduleMoreTv;
    private LinearLayout moduleMoreLayout;
    private ImageView firstIv;
    private ImageView secondIv;
    /**
     * Taken from the parent in createView and used later for resources and colors, so createView
     * has to run before initView and before the view is attached.
     */
    private Context mContext;

    public HomePosterTwoModule(ViewGroup parent, HomeModule data) {
        super(parent, data);
    }

    @Override
    View createView(ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_home_poster_two_module, parent, false);
    }

    @Override
    void initView(final HomeModule bean) {
        moduleTitle = getModuleView().findViewById(R.id.home_two_poster_title);
        moduleMoreTv = getModuleView().findViewById(R.id.home_two_poster_more_tv);
        moduleDescTv = getModuleView().findViewById(R.id.home_two_poster_desc_tv);
        moduleMoreLayout = getModuleView().findViewById(R.id.home_two_poster_more_layout);
        firstIv = getModuleView().findViewById(R.id.home_two_poster_first_iv);
        secondIv = getModuleView().findViewById(R.id.home_two_poster_second_iv);
        // Views are looked up before this check, so the fields are set even when the module is
        // hidden. A null bean, null list or empty list collapses the module with GONE and binds
        // nothing, including no click or exposure listeners.
        if (bean == null || bean.getBanners() == null || bean.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
            return;
        }
        getModuleView().setVisibility(View.VISIBLE);
        final String title = bean.getTitle();
        final String moreTitle = bean.getMoreTitle();
        final String moreUrl = bean.getMoreUrl();
        final String subTitle = bean.getSubTitle();
        final String fontColor = bean.getFontColor();
        final String moreBgColor = bean.getMoreBgColor();
        final List<IdxBanner> idxBanners = bean.getBanners();
        // An empty title or subtitle leaves whatever text the layout already holds rather than
        // clearing it.
        if (!TextUtils.isEmpty(title)) {
            moduleTitle.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            moduleDescTv.setText(subTitle);
            // Color.parseColor throws IllegalArgumentException on a malformed string, so the value
            // is checked with isColorStr first and the resource color is the fallback. The font
            // color is applied only when a subtitle is present.
            if (StringUtils.isColorStr(fontColor)) {
                moduleDescTv.setTextColor(Color.parseColor(fontColor));
            } else {
                moduleDescTv.setTextColor(mContext.getResources().getColor(R.color.home_small_proudct_poster_color));
            }
        }
        if (idxBanners == null || idxBanners.size() == 0) {
            return;
        }
        // Only indexes 0 and 1 are bound: a list of five banners still shows two posters, and a
        // one-item list leaves the second image with its layout default and no click listener.
        // Null entries are skipped the same way.
        IdxBanner firstIdxBanner = idxBanners.get(0);
        if (firstIdxBanner != null) {
            setIdxBanner(firstIdxBanner, firstIv, bean, 0);
        }
        if (idxBanners.size() > 1) {
            IdxBanner secondIdxBanner = idxBanners.get(1);
            if (secondIdxBanner != null) {
                setIdxBanner(secondIdxBanner, secondIv, bean, 1);
            }
        }
        if (!TextUtils.isEmpty(moreUrl)) {
            moduleMoreLayout.setVisibility(View.VISIBLE);
            moduleMoreTv.setText(moreTitle);
            // mutate gives this view its own drawable state, so recoloring it does not change
            // other views that share the same background resource. The cast requires the layout
            // background to be a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) moduleMoreLayout.getBackground().mutate();
            if (StringUtils.isColorStr(moreBgColor)) {
                gradientDrawable.setColor(Color.parseColor(moreBgColor));
            } else {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.home_small_proudct_poster_color));
            }
            moduleMoreLayout.setBackgroundDrawable(gradientDrawable);
            moduleMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Banner banner = new Banner();
                    banner.setUrl(moreUrl);
                    // The more button reuses the banner jump path by wrapping moreUrl in a new
                    // Banner.
                    ButtonHelper.doJump(v.getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.首页.name());
                    //监测埋点
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(bean.getMoreTitle())
                            .fullMallData(MallMode.transformData(bean, -1))
                            .create();
                    // Position -1 marks the more button and the whole-module exposure, as opposed
                    // to 0 and 1 for the two posters. Tab flags fall back to an empty string when
                    // there is no tab config.
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(bean.getFloor()), String.valueOf(-1),
                            String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.btnDesc(moreUrl, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    //神策数据
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            moduleMoreLayout.setVisibility(View.GONE);
        }
        //曝光监测埋点
        RvRealVisibleUtil.getInstance().registerView(getModuleView(), new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                // Runs on each real-visibility report for the module view and logs a GOODS
                // exposure keyed by the module id, with position -1 because it covers the module
                // as a whole.
                Logger.debug(TAG, "position------->" + position);
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(bean.getId()))
                        .fullMallData(MallMode.transformData(bean, -1))
                        .create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(bean.getFloor()), String.valueOf(-1),
                        String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
            }
        });
    }

    private void setIdxBanner(final IdxBanner idxBanner, final ImageView img, final HomeModule homeModule, final int position) {
        // Loads the banner's img URL fit-center with automatic disk caching, showing the default
        // color drawable until the image arrives.
        ImageLoaderUtils.displayLocalImageFitCenter(idxBanner.getImg(), img, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Banner banner = new Banner();
                banner.setUrl(idxBanner.getUrl());
                ButtonHelper.doJump(v.getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.首页.name());
                //神策数据
                if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                    Map<String, Object> properties = new HashMap<>();
                    //装配神策数据
                    properties.put("assembly_type", String.valueOf(homeModule.getType()));
                    properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.广告两个.name());
                    properties.put("assembly_position", homeModule.getFloor());
                    properties.put("assembly_title", homeModule.getTitle());
                    properties.put("assembly_subtitle", homeModule.getSubTitle());
                    //元素的数据
                    properties.put("element_title", idxBanner.getTitle());
                    properties.put("element_subtitle", idxBanner.getSubTitle());
                    properties.put("element_describe", idxBanner.getDesc());
                    // The url is classified by its handler: article and activity handlers both
                    // count as native pages and HTTP counts as an H5 page. Any other handler
                    // leaves page_type out of the map.
                    AbsOperate button = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
                    properties.put("page_url", button.crop(idxBanner.getUrl()));
                    if (button instanceof ArticleOperate) {
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (button instanceof ActOperate) {
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (button instanceof HttpOperate) {
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    }
                    properties.put("picture_url", idxBanner.getImg());
                    // click_position is the banner index passed from initView, so "0" for the left
                    // poster and "1" for the right.
                    properties.put("click_position", String.valueOf(position));
                    properties.put("tab_position", String.valueOf(getTabPosition()));
                    properties.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                    properties.put("element_flags", idxBanner.getFlags());
                    ShenCeHelper.track("ItemAssemblyClick", properties);
                }
                //监测埋点
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getUrl())
                        .fullMallData(MallMode.transformData(homeModule, position))
                        .create();
                // Poster clicks are reported with the WAP event type, and the extra is keyed by
                // the banner url with mall data for this position.
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(position),
                        String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Posting defers the sizing until after the pending layout pass, when getMeasuredWidth
        // returns the real module width instead of 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = getModuleView().getMeasuredWidth();
                float space = mContext.getResources().getDimension(R.dimen.space_7);
                // Two squares share the width minus one gap. With a 1080 px module and a 21 px
                // space, each side is (1080 - 21) / 2 = 529.5, which the int casts below truncate
                // to 529 px. Height is set equal to width, so both posters stay square.
                float poserWidth = (screenWidth - space) / 2;
                ViewGroup.LayoutParams firstIvParams = firstIv.getLayoutParams();
                firstIvParams.width = (int) poserWidth;
                firstIvParams.height = (int) poserWidth;
                firstIv.setLayoutParams(firstIvParams);
                ViewGroup.LayoutParams secondIvParams = secondIv.getLayoutParams();
                secondIvParams.width = (int) poserWidth;
                secondIvParams.height = (int) poserWidth;
                secondIv.setLayoutParams(secondIvParams);
            }
        });
    }
}
