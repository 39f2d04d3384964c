/*
 * Builds a horizontal strip of equally wide new-user banner images, one per non-null banner, and
 * reports each image click to analytics. createView inflates the layout and stores the context,
 * which initView needs for the dimension lookup, so createView must run first. initView clears the
 * strip and sizes its height from the first banner image's width and height, as parsed by
 * StringUtils.handleImageSize. It then adds one ImageView per banner, each with a click listener
 * that captures that banner and its list index. A click opens the banner target, sends a Sensors
 * Data event for home-module placements, and records a multi-collect click event.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class HomeNewUserMultiModule extends AbsHomeModule<HomeModule> {


    private Context mContext;
    private LinearLayout mNewUserMultiLayout;
    private HomeModule home;

    public HomeNewUserMultiModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.item_home_new_user_multi_layout, parent, false);
    }

    @Override
    void initView(HomeModule homeModule) {
        this.home = homeModule;
        mNewUserMultiLayout = getModuleView().findViewById(R.id.home_new_user_multi_ll);
        // Clearing first stops a repeated initView from appending a second set of images.
        mNewUserMultiLayout.removeAllViews();
        List<IdxBanner> banners = homeModule.getBanners();
        if (banners != null && banners.size() != 0) {
            IdxBanner mBanner = banners.get(0);
            // A null first banner, or one without an image, aborts the whole strip even if later
            // banners are valid, and the strip is left empty.
            if (mBanner == null) {
                return;
            }
            String mUrl = mBanner.getImg();
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            // Only a two-element result changes the height; otherwise the layout keeps its
            // existing height.
            int[] wh = StringUtils.handleImageSize(mUrl);
            if (wh.length == 2) {
                float h = mContext.getResources().getDimension(R.dimen.space_100);//默认值
                if (wh[0] > 0 && wh[1] > 0) {
                    // The first image's aspect ratio is applied to the full screen width, then
                    // divided by the banner count because each image gets an equal slice of that
                    // width. For example, a 1080 px screen, a 750x200 image and two banners give
                    // 1080 * 200 / 750 / 2 = 144. The count includes null entries, even though
                    // they get no slice.
                    h = TDevice.getScreenWidth(mContext) * wh[1] / wh[0] / banners.size();
                }
                ViewGroup.LayoutParams layoutParams = mNewUserMultiLayout.getLayoutParams();
                // The existing params object is edited in place rather than replaced.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) h;
            }
            for (int i = 0; i < banners.size(); i++) {
                IdxBanner banner = banners.get(i);
                if (banner != null) {
                    // The loop index is copied into an effectively final local so the listener can
                    // report the banner's position in the list. Skipped null banners leave gaps in
                    // these positions.
                    int finalI = i;
                    ImageView mBgRemoteImg = new ImageView(getModuleView().getContext());
                    // Zero width with weight 1 splits the strip's width equally among the added
                    // images, and FIT_XY stretches each image to fill its slot.
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    mBgRemoteImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    mBgRemoteImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ButtonHelper.doJump(getModuleView().getContext(), mBgRemoteImg, Banner.idx2Banner(banner),
                                    PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.新用户组件, home.isLogin());
                            //神策统计
                            if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                                HashMap<String, Object> properties = new HashMap<>();
                                properties.put("assembly_type", String.valueOf(home.getType()));
                                properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.新用户组件.name());

                                properties.put("assembly_position", home.getFloor());
                                properties.put("assembly_title", home.getTitle());
                                properties.put("assembly_subtitle", home.getSubTitle());

                                properties.put("element_title", banner.getTitle());
                                properties.put("element_subtitle", banner.getSubTitle());
                                properties.put("element_describe", banner.getDesc());


                                // page_type is set only for article, activity or http operates;
                                // any other scheme leaves the key out of the map.
                                AbsOperate operate = ButtonHelper.Scheme.ofUri(banner.getUrl());
                                properties.put("page_url", operate.crop(banner.getUrl()));
                                if (operate instanceof ArticleOperate) {
                                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                                } else if (operate instanceof ActOperate) {
                                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                                } else if (operate instanceof HttpOperate) {
                                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                                }

                                properties.put("picture_url", banner.getImg());
                                properties.put("click_position", String.valueOf(finalI));
                                properties.put("tab_position", String.valueOf(getTabPosition()));
                                properties.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                                properties.put("element_flags", banner.getFlags());
                                ShenCeHelper.track("ItemAssemblyClick", properties);
                            }
                            // An empty banner url is replaced by a fixed literal before it reaches
                            // the builder. The mall data is built with index 0 for every image,
                            // while the combined info carries the image's own index.
                            MultiInfoHelper.Extra extra =
                                    new MultiInfoHelper.Extra.Builder(TextUtils.isEmpty(banner.getUrl()) ? "url为空" : banner.getUrl())
                                            .fullMallData(MallMode.transformData(home, 0))
                                            .create();
                            MultiInfoHelper.MultiInfo multi =
                                    MultiInfoHelper.combineInfo(
                                            getType(),
                                            String.valueOf(home.getFloor()),
                                            String.valueOf(finalI),
                                            String.valueOf(getTabPosition()),
                                            getTabConfig() != null ? getTabConfig().getFlags() : "",
                                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));

                            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multi, true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    // Images are added in list order, so the leftmost slot holds the first
                    // non-null banner.
                    ImageLoaderUtils.displayLocalImage(banner.getImg(), mBgRemoteImg, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
                    mNewUserMultiLayout.addView(mBgRemoteImg, mLayoutParams);
                }
            }
        }
    }
}
