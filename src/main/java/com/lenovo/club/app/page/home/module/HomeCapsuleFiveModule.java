/*
 * Builds the home-page row of five image capsules from a HomeModule's banners, and shows the row
 * only when there are exactly five banners and each has an image. initView binds the five
 * DotImageViews and maps slot index to view. It then works out one width-to-height ratio from the
 * first banner's image URL. Each slot is sized from that ratio and gets its banner's image, unread
 * key and a click handler. Clicks navigate through ButtonHelper and send analytics. onRealVisible
 * reports an exposure event when the row becomes visible. The row is registered for visibility
 * callbacks even when it is hidden.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.photopreview.utils.ClubPhotoPickerUtil;

/**
 * Describe:胶囊模块 一行五栏
 */

public class HomeCapsuleFiveModule extends AbsHomeModule<HomeModule> implements RvRealVisibleInterface.OnRealVisibleListener {
    private DotImageView img_one;
    private DotImageView img_two;
    private DotImageView img_three;
    private DotImageView img_four;
    private DotImageView img_five;
    private Context context;
    /**
     * Width divided by height, shared by all five slots. It keeps its default of 0 when no usable
     * size is found, and setRate then leaves the slots at their layout size.
     */
    private float rate;
    /**
     * initView binds exactly this many slots, and checkAvailable requires exactly this many
     * banners.
     */
    private static final int CONFIG_COUNT = 5;// 每行个数
    private static final String TAG = "HomeCapsuleFiveModule";
    /**
     * Maps slot index 0 to 4 to its view, so the loop in initView can pair banner i with view i.
     * checkAvailable also compares its size with the banner count.
     */
    private SparseArray<DotImageView> children;
    /**
     * Null until initView runs. onRealVisible checks for that and skips reporting.
     */
    private HomeModule homeModule;


    public HomeCapsuleFiveModule(ViewGroup viewGroup, HomeModule module) {
        super(viewGroup, module);
    }

    @Override
    View createView(ViewGroup parent) {
        // setRate and the click handler read this saved context to measure the screen and to
        // navigate.
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_home_capsule_five, parent, false);
    }

    @Override
    void initView(final HomeModule homeModule) {
        // Stored before checkAvailable runs, because that method reads this field rather than the
        // parameter.
        this.homeModule = homeModule;

        img_one = (DotImageView) getModuleView().findViewById(R.id.img_capusule_one);
        img_two = (DotImageView) getModuleView().findViewById(R.id.img_capusule_two);
        img_three = (DotImageView) getModuleView().findViewById(R.id.img_capusule_three);
        img_four = (DotImageView) getModuleView().findViewById(R.id.img_capusule_four);
        img_five = (DotImageView) getModuleView().findViewById(R.id.img_capusule_five);

        // The map is filled before checkAvailable, which requires its size to be five. With an
        // empty map the row would always be hidden.
        children = new SparseArray<>();
        children.put(0, img_one);
        children.put(1, img_two);
        children.put(2, img_three);
        children.put(3, img_four);
        children.put(4, img_five);
        LinearLayout linearLayout = (LinearLayout) getModuleView().findViewById(R.id.linear_layout);
        // Registered before the availability check, so a hidden row is still tracked.
        RvRealVisibleUtil.getInstance().registerView(linearLayout, this);
        if (checkAvailable()) {
            linearLayout.setVisibility(View.VISIBLE);
            // The ratio must exist before the loop, because each addData call sizes its slot from
            // it.
            getRate(homeModule);
            for (int i = 0; i < CONFIG_COUNT; i++) {
                // checkAvailable has already ensured there are exactly five banners, so get(i)
                // stays in range for i from 0 to 4.
                addData(children.get(i), homeModule.getBanners().get(i), CONFIG_COUNT, i);
            }
        } else {
            // Reached when any banner lacks an image or the banner count is not five.
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first banner's image is read, so all five slots take its aspect ratio. For example,
     * a query of size=300x150 splits into 300 and 150, which gives a rate of 2.0. A missing
     * parameter, a value with one part such as "300", or a zero part leaves rate unchanged.
     */
    private void getRate(HomeModule homeModule) {
        Logger.debug(TAG, "getRate");
        List<IdxBanner> banners = homeModule.getBanners();
        int w = 0;
        int h = 0;
        String url = banners.get(0).getImg();
        String size = Uri.parse(url).getQueryParameter("size");
        if (!TextUtils.isEmpty(size)) {
            Logger.debug(TAG, "size:" + size);
            String[] sizes = size.split("x");
            if (sizes.length > 1) {
                // Integer.parseInt throws NumberFormatException on a non-numeric part such as
                // "300xauto"; that is caught and the size is then treated as unusable.
                try {
                    w = Integer.parseInt(sizes[0]);
                    h = Integer.parseInt(sizes[1]);
                } catch (NumberFormatException e) {
                    Logger.debug(TAG, "invalid size:" + size);
                    w = 0;
                    h = 0;
                }
            }
            if (h > 0 && w > 0) {
                rate = (float) w / h;
            }
        }
        Logger.debug(TAG, "rate:" + rate);
    }

    @Override
    public void onRealVisible(int position) {
        // Reports only when there are banners. The position comes from the visibility callback and
        // also selects the mall data.
        if (null != homeModule && null != homeModule.getBanners() && homeModule.getBanners().size() != 0) {
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder("" + homeModule.getId())
                    .fullMallData(MallMode.transformData(homeModule, position)).create();
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType()
                    , String.valueOf(homeModule.getFloor())
                    , String.valueOf(position), String.valueOf(getTabPosition())
                    , null != getTabConfig() ? getTabConfig().getFlags() : ""
                    , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
            VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
        }
    }

    /**
     * Sizes the slot first, then sets the dot's unread key, then loads the image and attaches the
     * click handler.
     */
    private void addData(final DotImageView iv, final IdxBanner module, final int count, final int position) {
        setRate(count, iv);
        iv.setMsgKey(module.getUnreadKey());
        loadImageView(iv, module, position);
    }

    private void loadImageView(final ImageView imageView, final IdxBanner idxBanner, final int position) {
        // The image and click handler are applied only when this check passes. Otherwise the slot
        // keeps no image and no listener.
        if (null != imageView && null != idxBanner && !StringUtils.isEmail(idxBanner.getImg())) {
            ImageLoaderUtils.displayLocalImage(idxBanner.getImg(), imageView, R.drawable.color_img_default);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation runs first, before any of the analytics below.
                    ButtonHelper.doJump(context, imageView, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.一行五栏, homeModule.isLogin());

                    //神策数据分析
                    if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("assembly_type", String.valueOf(homeModule.getType()));
                        properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.一行五栏.name());
                        //组件位置
                        properties.put("assembly_position", homeModule.getFloor());
                        //组件标题
                        properties.put("assembly_title", homeModule.getTitle());
                        //组件副标题
                        properties.put("assembly_subtitle", homeModule.getSubTitle());
                        //元素标题
                        properties.put("element_title", idxBanner.getTitle());
                        //元素副标题
                        properties.put("element_subtitle", idxBanner.getSubTitle());
                        //元素描述
                        properties.put("element_describe", idxBanner.getDesc());
                        //跳转目的资源地址
                        AbsOperate operate = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
                        // The operate object is chosen from the banner URL's scheme, and it also
                        // decides page_type below.
                        properties.put("page_url", operate.crop(idxBanner.getUrl()));
                        //页面类型
                        if (operate instanceof ArticleOperate) {
                            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        } else if (operate instanceof ActOperate) {
                            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        } else if (operate instanceof HttpOperate) {
                            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        }
                        //图片地址
                        properties.put("picture_url", idxBanner.getImg());
                        //元素点击位置
                        properties.put("click_position", String.valueOf(position));
                        //tab位置
                        properties.put("tab_position", String.valueOf(getTabPosition()));
                        //tabflags
                        properties.put("tab_flags", null != getTabConfig() ? getTabConfig().getFlags() : "");
                        //elementflags
                        properties.put("element_flags", idxBanner.getFlags());

                        ShenCeHelper.track("ItemAssemblyClick", properties);
                    }

                    // The click event is keyed on the banner URL, while the exposure event in
                    // onRealVisible is keyed on the module id.
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getUrl())
                            .fullMallData(MallMode.transformData(homeModule, position)).create();
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType()
                            , String.valueOf(homeModule.getFloor())
                            , String.valueOf(position), String.valueOf(getTabPosition())
                            , null != getTabConfig() ? getTabConfig().getFlags() : ""
                            , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private void setRate(int count, ImageView iv) {
        // When rate is 0, the layout params are left as they are and the slot keeps its inflated
        // size.
        if (rate != 0) {
            // For example, on a 1080 px screen with a 40 px dimension, width is (1080 - 40) / 5 =
            // 208. With a rate of 2.0, height is 208 / 2.0 = 104.
            float width = (ClubPhotoPickerUtil.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_20)) / count;
            float height = width / rate;
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            iv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns false as soon as any banner has an empty image, before the count is checked. An
     * empty list gives a count of 0, which also fails.
     */
    private boolean checkAvailable() {
        int moduleCount = homeModule.getBanners().size();
        for (IdxBanner idxBanner : homeModule.getBanners()) {
            if (TextUtils.isEmpty(idxBanner.getImg())) {
                return false;
            }

        }
        // Both the banner count and the number of bound slots must equal five.
        return moduleCount == CONFIG_COUNT && moduleCount == children.size();
    }
}
