/*
 * Renders one full-width new-user banner image from the first banner of a home module and turns
 * its exposure and clicks into analytics. createView inflates the layout and stores the context.
 * initView keeps the module, registers the image with the real-visibility tracker, loads the first
 * banner image and makes this object the image's click listener. On a click, onClick opens the
 * banner target through ButtonHelper, sends a Sensors Data event only for home-module placements,
 * and records a multi-collect click event, all built from banners.get(0).
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.text.TextUtils;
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
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class HomeNewUserModule extends AbsHomeModule<HomeModule> implements View.OnClickListener {

    /**
     * Set in initView and read later by the visibility callback and onClick. It is null until
     * initView runs, and both of those guard against that.
     */
    private HomeModule home;
    /**
     * Captured in createView and passed to ButtonHelper.doJump in onClick, so createView must have
     * run before any click is handled.
     */
    private Context mContext;
    public HomeNewUserModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.item_home_capsule_one, parent, false);
    }

    @Override
    void initView(HomeModule homeModule) {
        this.home = homeModule;
        DotImageView mCapsuleOne = getModuleView().findViewById(R.id.img_capsule_one);
        // The callback fires later, so it reads the field home rather than the parameter. The
        // position from the visibility tracker goes only into MallMode.transformData, while the
        // combined info always uses -1 as the element index, which reports the module as a whole.
        RvRealVisibleUtil.getInstance().registerView(mCapsuleOne, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                if (home != null && home.getBanners() != null && home.getBanners().size()!=0) {
                    MultiInfoHelper.Extra extra =
                            new MultiInfoHelper.Extra.Builder("" + home.getId())
                                    .fullMallData(MallMode.transformData(home, position))
                                    .create();
                    MultiInfoHelper.MultiInfo multi =
                            MultiInfoHelper.combineInfo(
                                    getType(),
                                    String.valueOf(home.getFloor()),
                                    String.valueOf(-1),
                                    String.valueOf(getTabPosition()),
                                    getTabConfig() != null ? getTabConfig().getFlags() : "",
                                    new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));

                    VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multi);
                }
            }
        });
        // Loading needs a non-null first banner with a non-empty img. If any check fails, no image
        // is loaded, but the click listener below is still attached.
        if (homeModule!=null && homeModule.getBanners() != null && !homeModule.getBanners().isEmpty()
                && homeModule.getBanners().get(0)!=null && !TextUtils.isEmpty(homeModule.getBanners().get(0).getImg()))
            ImageLoaderUtils.displayLocalImage(homeModule.getBanners().get(0).getImg(), mCapsuleOne, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        mCapsuleOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the capsule image is handled. The same non-null, non-empty first-banner checks as
        // in initView protect against data that is missing at click time.
        if (id == R.id.img_capsule_one && home != null && home.getBanners() != null && !home.getBanners().isEmpty()
                && home.getBanners().get(0) != null) {
            //点击事件
            IdxBanner mIndxBanner = home.getBanners().get(0);
            ButtonHelper.doJump(mContext,view,Banner.idx2Banner(mIndxBanner),
                    PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.新用户通栏,home.isLogin());
            //神策统计
            if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("assembly_type", String.valueOf(home.getType()));
                properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.新用户通栏.name());

                properties.put("assembly_position", home.getFloor());
                properties.put("assembly_title", home.getTitle());
                properties.put("assembly_subtitle", home.getSubTitle());

                properties.put("element_title", mIndxBanner.getTitle());
                properties.put("element_subtitle", mIndxBanner.getSubTitle());
                properties.put("element_describe", mIndxBanner.getDesc());

                // The scheme of the banner url selects an operate type, and its crop result
                // becomes page_url. page_type is added only for article, activity or http
                // operates, so any other scheme leaves that key out of the map.
                AbsOperate operate = ButtonHelper.Scheme.ofUri(mIndxBanner.getUrl());
                properties.put("page_url", operate.crop(mIndxBanner.getUrl()));
                if (operate instanceof ArticleOperate) {
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                } else if (operate instanceof ActOperate) {
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                } else if (operate instanceof HttpOperate) {
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                }

                properties.put("picture_url", mIndxBanner.getImg());
                // This is always 0 because this module shows only the first banner.
                properties.put("click_position", String.valueOf(0));
                properties.put("tab_position", String.valueOf(getTabPosition()));
                properties.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                properties.put("element_flags", mIndxBanner.getFlags());
                ShenCeHelper.track("ItemAssemblyClick", properties);
            }
            // The exposure extra is keyed on the module id, but the click extra is keyed on the
            // banner url and always uses element position 0.
            MultiInfoHelper.Extra extra =
                    new MultiInfoHelper.Extra.Builder(home.getBanners().get(0).getUrl())
                            .fullMallData(MallMode.transformData(home, 0))
                            .create();
            MultiInfoHelper.MultiInfo multi =
                    MultiInfoHelper.combineInfo(
                            getType(),
                            String.valueOf(home.getFloor()),
                            String.valueOf(0),
                            String.valueOf(getTabPosition()),
                            getTabConfig() != null ? getTabConfig().getFlags() : "",
                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));

            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multi, true);
        }
        // This runs for every click, including ones that failed the checks above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
