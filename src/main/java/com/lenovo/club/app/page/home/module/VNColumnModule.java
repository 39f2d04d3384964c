/*
 * Shows a home-page module's banners as one horizontal row of equal-width image columns over a
 * background view. createView supplies the layout, and initView adds one ImageView per banner,
 * each tagged with its banner, then loads every child's image. When an image arrives, its aspect
 * ratio gives a height that can only grow the module view, the container and the background, and
 * each growth of the background reloads it. A click on a banner with a link jumps to that link,
 * records a Sensors "VesselClick" event for home modules, and sends a multi-collect monitor event.
 */
package com.lenovo.club.app.page.home.module;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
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

import play.club.clubtag.utils.GlideResizeTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class VNColumnModule extends AbsHomeModule<HomeModule> {
    private static final String TAG = "VNColumnModule";
    /**
     * Set in initView and read later by click handlers and image callbacks, so initView must run
     * before any of them fire.
     */
    private HomeModule mModule;
    //列N栏载体
    private LinearLayout mContainer;
    //列N栏布局背景
    private ImageView mBg;

    public VNColumnModule(ViewGroup parent, HomeModule moduleInstance) {
        super(parent, moduleInstance);
    }

    @Override
    View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_column_n,
                parent, false);
    }

    @Override
    void initView(HomeModule homeModule) {
        this.mModule = homeModule;
        mContainer = getModuleView().findViewById(R.id.linear_layout);
        mBg = getModuleView().findViewById(R.id.iv_bg_n);
        // getBanners() must not be null here; an empty list hides the row and no images or
        // background are loaded.
        if (mModule.getBanners().size() > 0) {
            mContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < mModule.getBanners().size(); i++) {
                // The index i travels with the banner as its click position and as the index given
                // to MallMode.transformData.
                addView(mContainer, mModule.getBanners().get(i), i);
            }
            // load images
            loadImageView(mContainer);
        } else {
            mContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Zero width with weight 1 splits the row evenly, so with 3 banners each column gets a third
     * of the width whatever its image size.
     */
    private LinearLayout.LayoutParams getItemLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

    private void addView(ViewGroup container, final IdxBanner idxBanner, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        // The tag is how loadImageView(ViewGroup) gets each child's banner back without a separate
        // list.
        imageView.setTag(idxBanner);
        // FIT_XY stretches the image to the view bounds, whose height is set later by
        // resetParentModuleViewHeight.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = idxBanner.getUrl();
                // With an empty link there is no jump, no Sensors event and no monitor event; only
                // the auto-track call below still runs.
                if (!TextUtils.isEmpty(link)) {
                    ButtonHelper.doJump(view.getContext(), imageView, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.列一行N栏, mModule.isLogin());
                    if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("vessel_name", PropertyID.VALUE_VESSEL_NAME.竖向组件.name());
                        map.put("vessel_type", "31");
                        //进行datatitle解析
                        String dataTitle = mModule.getDataTitle();
                        if (!StringUtils.isEmpty(dataTitle)) {
                            // dataTitle is split on "_" and each part on "@", and the piece after
                            // the "@" is the value. For "a@3_b@1" with floor 2, vessel_position
                            // becomes "3" and assembly_position becomes "中1".
                            String[] dataTitles = dataTitle.split("_");
                            if (dataTitles.length >= 1) {
                                String[] dts = dataTitles[0].split("@");
                                if (dts.length >= 2) {
                                    map.put("vessel_position", dts[1]);
                                }
                            }
                            if (dataTitles.length >= 2) {
                                String[] dts = dataTitles[1].split("@");
                                if (dts.length >= 2) {
                                    String ap = dts[1];
                                    // Any value other than "0", "1" or "2" leaves the plain
                                    // floor-minus-one number, e.g. "1" for floor 2. If dataTitle
                                    // has no second part, assembly_position is not put at all.
                                    String assPosition = String.valueOf(mModule.getFloor() - 1);
                                    if ("0".equals(ap)) {
                                        assPosition = "左" + (mModule.getFloor() - 1);
                                    } else if ("1".equals(ap)) {
                                        assPosition = "中" + (mModule.getFloor() - 1);
                                    } else if ("2".equals(ap)) {
                                        assPosition = "右" + (mModule.getFloor() - 1);
                                    }
                                    map.put("assembly_position", assPosition);
                                }

                            }

                        } else {
                            // With no dataTitle the position is just the floor minus one.
                            map.put("assembly_position", String.valueOf(mModule.getFloor() - 1));
                        }

                        map.put("assembly_type", String.valueOf(mModule.getType()));
                        map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.列一行N栏.name());
                        map.put("assembly_title", mModule.getTitle());
                        map.put("assembly_subtitle", mModule.getSubTitle());
                        map.put("element_title", idxBanner.getTitle());
                        map.put("element_subtitle", idxBanner.getSubTitle());
                        // The link is cut according to its scheme before it is recorded as
                        // page_url.
                        map.put("page_url", ButtonHelper.Scheme.ofUri(idxBanner.getUrl()).crop(idxBanner.getUrl()));
                        map.put("picture_url", idxBanner.getImg());
                        map.put("click_position", String.valueOf(position));
                        map.put("tab_position", String.valueOf(getTabPosition()));
                        // Without a tab config the flags are sent as an empty string, in this map
                        // and in the monitor info below.
                        map.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                        map.put("element_flags", idxBanner.getFlags());
                        ShenCeHelper.track("VesselClick", map);
                    }

                    // The monitor event is built and sent for every linked click, whatever
                    // getType() returns.
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(link)
                            .fullMallData(MallMode.transformData(mModule, position)).create();
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(),
                            String.valueOf(mModule.getFloor()), String.valueOf(position), String.valueOf(getTabPosition())
                            , getTabConfig() != null ? getTabConfig().getFlags() : "",
                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                }
                // Runs for every click, linked or not.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        container.addView(imageView, getItemLayoutParams());
    }

    private void loadImageView(ViewGroup parent) {
        int childCount = parent.getChildCount();
        // Only ImageView children are loaded, each with the banner stored in its tag by addView.
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (childAt instanceof ImageView) {
                loadImageView((ImageView) childAt, (IdxBanner) childAt.getTag(), i);
            }
        }
    }

    private void loadImageView(final ImageView imageView, IdxBanner idxBanner, int position) {
        // A missing view, a missing banner or an empty image URL skips loading, so that column
        // keeps no image.
        if (imageView != null && idxBanner != null && !StringUtils.isEmpty(idxBanner.getImg())) {
            String url = idxBanner.getImg();
            ImageLoaderUtils.displayLocalImageCenterCrop(url, imageView, new GlideResizeTransform(),
                    R.drawable.color_img_default, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves Glide's normal failure handling in place,
                            // including the default drawable on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //图片的真实宽高，用于等比缩放
                            int pointHeight = resource.getIntrinsicHeight();
                            int pointWidth = resource.getIntrinsicWidth();
                            // The module view's grandparent's child count also divides the screen
                            // width. E.g. width 1080, 1 child and 3 banners give 360, and a
                            // 300x200 image gives 360 * 200 / 300 = 240.
                            ViewGroup rootParent = (ViewGroup) getModuleView().getParent().getParent();
                            int childCount = rootParent.getChildCount();
                            int realWidth = (int) TDevice.getScreenWidth(getModuleView().getContext()) / childCount / mModule.getBanners().size();
                            int realHeight = realWidth * pointHeight / pointWidth;
                            // Each loaded image can only raise the heights, so the row ends at the
                            // tallest scaled image.
                            resetParentModuleViewHeight(realHeight);
                            return false;
                        }
                    }, DiskCacheStrategy.AUTOMATIC);
        }
    }

    /**
     * Each height is raised only when smaller. WRAP_CONTENT (-2) and MATCH_PARENT (-1) are
     * negative, so the first positive height always replaces them.
     */
    private void resetParentModuleViewHeight(int realHeight) {
        ViewGroup.LayoutParams layoutParams = getModuleView().getLayoutParams();
        int layoutHeight = layoutParams.height;
        if (layoutHeight < realHeight) {
            layoutParams.height = realHeight;
            getModuleView().setLayoutParams(layoutParams);
        }
        int containerHeight = mContainer.getLayoutParams().height;
        if (containerHeight < realHeight) {
            mContainer.getLayoutParams().height = realHeight;
            mContainer.setLayoutParams(mContainer.getLayoutParams());
        }
        ViewGroup.LayoutParams layoutParamsBg = mBg.getLayoutParams();
        int bgHeight = layoutParamsBg.height;
        if (bgHeight < realHeight) {
            layoutParamsBg.height = realHeight;
            mBg.setLayoutParams(layoutParamsBg);
            // The background loads only after its height grows, and again on each later growth, so
            // possibly once per banner image.
            loadModuleBg();
        }
    }

    private void loadModuleBg() {
        // Type 0 with a valid color string paints a solid color, and the isColorStr check comes
        // before Color.parseColor, which throws on bad input. Type 1 with a URL loads an image.
        // Anything else is transparent.
        if (mModule.getBgType() == 0 //背景色类型，自定义
                && !TextUtils.isEmpty(mModule.getBgImg()) && StringUtils.isColorStr(mModule.getBgImg())) {
            mBg.setBackgroundColor(Color.parseColor(mModule.getBgImg()));
        } else if (mModule.getBgType() == 1 //背景色类型，网络图片
                && !TextUtils.isEmpty(mModule.getBgImg())) {
            ImageLoaderUtils.displayLocalImage(mModule.getBgImg(), mBg, R.drawable.color_img_default);
        } else {
            mBg.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
