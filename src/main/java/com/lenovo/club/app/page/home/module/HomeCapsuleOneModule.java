/*
 * Binds a home-feed module to one full-width capsule image. createView inflates the layout and
 * keeps the parent's context. initView then stores the module, registers a real-visibility
 * listener on the image, and loads the first banner's image and unread key. A visibility callback
 * reports a multi-collect exposure. A click jumps to the first banner's target, sends an
 * ItemAssemblyClick analytics event when the type is HOME_MODULE, and reports a multi-collect
 * click. onClick reads the context and homeModule fields, so createView and initView must have run
 * first.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.home.DotImageView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 单胶囊通栏.
 */
public class HomeCapsuleOneModule extends AbsHomeModule<HomeModule> implements View.OnClickListener {
    /**
     * Captured in createView and passed to ButtonHelper.doJump on click.
     */
    private Context context;
    /**
     * Null until initView runs; onClick checks it before reading banners.
     */
    private HomeModule homeModule;
    /**
     * Carries the first banner's unread key through setMsgKey.
     */
    private DotImageView img;

    /**
     * Only hands the view group and module to AbsHomeModule; the fields are filled later by
     * createView and initView.
     */
    public HomeCapsuleOneModule(ViewGroup vg, final HomeModule homeModule) {
        super(vg, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        // attachToRoot is false, so the parent only supplies layout parameters for the inflated
        // root.
        return LayoutInflater.from(context).inflate(R.layout.item_home_capsule_one, parent, false);
    }

    @Override
    void initView(HomeModule homeModule) {
        this.homeModule = homeModule;
        img = (DotImageView) getModuleView().findViewById(R.id.img_capsule_one);

        /*在最终的显示模块上注册上监听（无论适配器如何废弃和更新，只要新的内容显示在监听器监听的布局上，event依然有效）*/
        RvRealVisibleUtil.getInstance().registerView(img, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                // Reports only when the module has at least one banner. The callback position
                // feeds MallMode.transformData, but combineInfo always gets -1 as the element
                // position.
                if (null != homeModule && null != homeModule.getBanners() && homeModule.getBanners().size() != 0) {
                    // The extra is keyed by the module id as a string; for example, id 12 gives
                    // "12".
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(homeModule.getId() + "")
                        .fullMallData(MallMode.transformData(homeModule, position)).create();
                    MultiInfoHelper.MultiInfo multiInfo =
                        MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(-1),
                            String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "",
                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));

                    VisibleMonitor.getMonitorInstance()
                        .visibleAction("multicollect",
                            EventType.MULTI_COLL, multiInfo);
                }
            }
        });

        // The image and unread key are bound only when a first banner exists with a non-empty
        // image URL; otherwise neither is set here.
        if (homeModule != null && homeModule.getBanners() != null && homeModule.getBanners().size() > 0) {
            if (homeModule.getBanners().get(0) != null && !TextUtils.isEmpty(homeModule.getBanners().get(0).getImg())) {
                img.setMsgKey(homeModule.getBanners().get(0).getUnreadKey());
                // The image is cached on disk with Glide's AUTOMATIC strategy, and
                // color_img_default is shown until it loads.
                ImageLoaderUtils.displayLocalImage(homeModule.getBanners().get(0).getImg(), img, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
            }
        }
        // Registered even when no banner was bound, so onClick ignores a module without a first
        // banner.
        img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id check limits the jump and reporting to the capsule image. Every other guard
        // covers a missing module, list or first banner.
        int i = v.getId();
        if (i == R.id.img_capsule_one && homeModule != null && homeModule.getBanners() != null
            && !homeModule.getBanners().isEmpty() && homeModule.getBanners().get(0) != null) {
            IdxBanner msgModuleBanner = homeModule.getBanners().get(0);
            Logger.debug(TAG, "banner--> " + msgModuleBanner.toString());
            // The IdxBanner is converted to a search Banner. The home page name and the 通栏 area
            // are passed as the jump's source.
            ButtonHelper.doJump(context, v, Banner.idx2Banner(msgModuleBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.通栏, homeModule.isLogin());

            // The analytics event is sent only for HOME_MODULE types, but the multi-collect report
            // below runs for any type.
            if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("assembly_type", String.valueOf(homeModule.getType()));
                properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.通栏.name());
                properties.put("assembly_position", homeModule.getFloor());
                properties.put("assembly_title", homeModule.getTitle());
                properties.put("assembly_subtitle", homeModule.getSubTitle());
                properties.put("element_title", msgModuleBanner.getTitle());
                properties.put("element_subtitle", msgModuleBanner.getSubTitle());
                properties.put("element_describe", msgModuleBanner.getDesc());

                // The operate is chosen from the banner URL. Article and act operates are recorded
                // as native pages and HTTP as H5. Any other operate leaves page_type out of the
                // event.
                AbsOperate operate = ButtonHelper.Scheme.ofUri(msgModuleBanner.getUrl());
                properties.put("page_url", operate.crop(msgModuleBanner.getUrl()));
                if (operate instanceof ArticleOperate)
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                else if (operate instanceof ActOperate)
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                else if (operate instanceof HttpOperate)
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());

                properties.put("picture_url", msgModuleBanner.getImg());
                // Fixed at "0" because this module has a single element.
                properties.put("click_position", "0");
                properties.put("tab_position", String.valueOf(getTabPosition()));
                properties.put("tab_flags", null != getTabConfig() ? getTabConfig().getFlags() : "");
                properties.put("element_flags", msgModuleBanner.getFlags());
                ShenCeHelper.track("ItemAssemblyClick", properties);
            }

            // Unlike the exposure, this report's extra is keyed by the banner URL instead of the
            // module id.
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(homeModule.getBanners().get(0).getUrl()).fullMallData(MallMode.transformData(homeModule, 0)).create();
            MultiInfoHelper.MultiInfo multiInfo =
                MultiInfoHelper.combineInfo(
                    getType(),
                    String.valueOf(homeModule.getFloor()), String.valueOf(0),
                    String.valueOf(getTabPosition()), null != getTabConfig() ? getTabConfig().getFlags() : "",
                    new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
            Log.e(TAG, "getType: " + getType());
            ClubMonitor.getMonitorInstance()
                .eventAction("multicollect",
                    EventType.MULTI_COLL, multiInfo, true);
        }
        // Runs on every click, including clicks that failed the guard above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
