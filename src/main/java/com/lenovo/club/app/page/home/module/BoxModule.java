/*
 * Builds the home page "百宝箱" module: a rotating banner on the left fed by the module's left list,
 * and a column of equally tall images on the right fed by its right list. initView looks up the
 * views, attaches a height helper, then calls initData, which fills the right column before
 * handing the left list to the banner. The banner loader reports each loaded image's scaled height
 * to the helper, and the helper's callback gives both columns that height. Clicks on either side
 * jump when the entry has a URL, send Sensors analytics only for home-module pages, and always
 * report a multi-collect event to ClubMonitor.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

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
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.indicator.banner.BannerHeightHelper;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import play.club.clubtag.utils.GlideResizeTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 首页百宝箱模块
 */

public class BoxModule extends AbsHomeModule<HomeModule> implements OnBannerClickListener, ViewPager.OnPageChangeListener {

    /**
     * Module passed to initView; the click handlers and the height callback read its left and
     * right lists, floor, titles and login flag from it.
     */
    private HomeModule mModule;
    private BannerView mBannerView;
    private LinearLayout mLLBox, mLLImage;
    private Context mContext;
    /**
     * Left-side entries shown in the banner; banner click positions are mapped back into this list
     * by modulo.
     */
    private List<IdxBanner> mIdxBanners;
    /**
     * One view per right-side entry, in the same order as getRight(); the height callback pairs
     * them by index.
     */
    private List<ImageView> mImageViews;
    /**
     * Created on the first setIdxBanners call, then cleared and refilled in place on later calls.
     */
    private List<String> mImageUrls;

    public BoxModule(ViewGroup parent, HomeModule data) {
        super(parent, data);
    }

    @Override
    View createView(ViewGroup parent) {
        // Kept for the right-column image views and the jump calls made after inflation.
        mContext = parent.getContext();
        // attachToRoot is false, so the caller decides where and with which layout params the view
        // is added.
        return LayoutInflater.from(mContext).inflate(R.layout.layout_home_module_box, parent, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View moduleView) {
        ViewGroup.LayoutParams params = moduleView.getLayoutParams();
        ViewGroup.LayoutParams targetParams;
        // Existing LinearLayout params are reused with only the top margin cleared; any other or
        // missing params are replaced with full width and wrap-content height.
        if (params != null && params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) params;
            l.topMargin = 0;
            targetParams = l;
        } else {
            targetParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return targetParams;
    }

    @Override
    void initView(HomeModule data) {
        mModule = data;
        mBannerView = getModuleView().findViewById(R.id.bannerview);
        // The callback gets the height the banner should take and applies it to the right column
        // and the outer box. Each height is written only when it differs, so repeated reports of
        // the same value cause no relayout.
        BannerHeightHelper heightHelper = new BannerHeightHelper(mBannerView, 100, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer targetHeight) {

                ViewGroup.LayoutParams lp = mLLImage.getLayoutParams();
                if (lp.height != targetHeight) {
                    lp.height = targetHeight;
                    mLLImage.setLayoutParams(lp);
                    // Indexes getRight() with the view count; both come from the same module list,
                    // so they have the same length unless the module's right list changes after
                    // initView.
                    int size = mImageViews.size();
                    List<IdxBanner> images = mModule.getRight();
                    for (int i = 0; i < size; i++) {
                        ImageView imageView = mImageViews.get(i);
                        IdxBanner img = images.get(i);
                        // Reloads each right image after the column is resized so it is laid out
                        // at the new height; the placeholder is a fully transparent color.
                        ImageLoaderUtils.displayLocalImage(img.getImg(),imageView,new ColorDrawable(0));
                    }
                }

                ViewGroup.LayoutParams params = mLLBox.getLayoutParams();
                if (params.height != targetHeight) {
                    params.height = targetHeight;
                    mLLBox.setLayoutParams(params);
                }
                return null;
            }
        });
        mBannerView.setBannerHeightHelper(heightHelper);
        mBannerView.setMyClipToPadding(false);
        mBannerView.setOnBannerClickListener(this);
        mBannerView.setOnPageChangeListener(this);
        // These lookups must come before initData, because addImagesView adds children to
        // mLLImage; the height callback only reads them when it runs.
        mLLBox = getModuleView().findViewById(R.id.ll_box);
        mLLImage = getModuleView().findViewById(R.id.ll_image);
        initData(mModule);
    }

    @Override
    public void OnBannerClick(View view, int position) {
        // The banner can report positions beyond the list size; with 3 banners a position of 5
        // maps to entry 5 % 3 = 2.
        IdxBanner idxBanner = mIdxBanners.get(position % mIdxBanners.size());
        String url = idxBanner.getUrl();
        // An empty URL skips the jump, but the analytics and monitor events below are still sent.
        if (!TextUtils.isEmpty(url)) {
            ButtonHelper.doJump(mContext, view, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.百宝箱, mModule.isLogin());
        }
        if(getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("assembly_type", String.valueOf(mModule.getType()));
            map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.百宝箱.name());
            map.put("assembly_position", mModule.getFloor());
            map.put("assembly_title", mModule.getTitle());
            map.put("assembly_subtitle", mModule.getSubTitle());
            map.put("element_title", idxBanner.getTitle());
            // The page URL is trimmed by the scheme handler chosen for that URL before it is
            // logged.
            map.put("page_url", ButtonHelper.Scheme.ofUri(idxBanner.getUrl()).crop(idxBanner.getUrl()));
            map.put("picture_url", idxBanner.getImg());
            map.put("click_direction", PropertyID.VALUE_CLICK_DIRECTION.左侧.name());
            // Logs the raw banner position, while the monitor event below uses the modulo index.
            map.put("click_position", String.valueOf(position));
            map.put("tab_position", String.valueOf(getTabPosition()));
            map.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
            map.put("element_flags", idxBanner.getFlags());
            ShenCeHelper.track("ItemTreasureClick", map);
        }

        // The true flag marks this as a left-side click for the mall data.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url)
                .fullMallData(MallMode.transformDataLeftRight(mModule, position, true))
                .create();
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(mModule.getFloor()), String.valueOf(position % mIdxBanners.size()),
                String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.bannerDesc(url, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    private void initData(HomeModule data) {
        addImagesView(data.getRight());
        setIdxBanners(data.getLeft());
    }

    /**
     * A null list is ignored and the banner keeps what it shows. Only the image URL of each entry
     * is passed to the banner; the entries themselves stay in mIdxBanners for click handling.
     */
    public void setIdxBanners(List<IdxBanner> images) {
        if (images == null) {
            return;
        }
        mIdxBanners = images;
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
            for (IdxBanner idxBanner : images) {
                mImageUrls.add(idxBanner.getImg());
            }
            // First call: sets the image list and loader, then starts the banner.
            mBannerView.setImages(mImageUrls).setImageLoader(new MyImageLoader())
                    .start();
        } else {
            mImageUrls.clear();
            for (IdxBanner idxBanner : images) {
                mImageUrls.add(idxBanner.getImg());
            }
            // Later calls reuse the same list object and ask the banner to refresh.
            mBannerView.update(mImageUrls);
        }
    }

    private void addImagesView(List<IdxBanner> images) {
        mImageViews = new ArrayList<>();
        // Each entry gets its own view and click listener; the entry and its index are captured as
        // final so each listener reports its own item.
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            final IdxBanner idxBanner = images.get(i);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = idxBanner.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ButtonHelper.doJump(mContext, imageView, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.百宝箱, mModule.isLogin());
                    }
                    if(getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("assembly_type", String.valueOf(mModule.getType()));
                        map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.百宝箱.name());
                        map.put("assembly_position", mModule.getFloor());
                        map.put("assembly_title", mModule.getTitle());
                        map.put("assembly_subtitle", mModule.getSubTitle());
                        map.put("element_title", idxBanner.getTitle());
                        // Unlike the left side, the right side logs the URL without trimming it.
                        map.put("page_url", idxBanner.getUrl());
                        map.put("picture_url", idxBanner.getImg());
                        map.put("click_direction", PropertyID.VALUE_CLICK_DIRECTION.右侧.name());
                        map.put("click_position", String.valueOf(position));
                        map.put("tab_position", String.valueOf(getTabPosition()));
                        map.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                        map.put("element_flags", idxBanner.getFlags());
                        ShenCeHelper.track("ItemTreasureClick", map);
                    }
                    // The false flag marks this as a right-side click, and the position is used
                    // directly since the column does not loop.
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url)
                            .fullMallData(MallMode.transformDataLeftRight(mModule, position, false))
                            .create();
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(mModule.getFloor()), String.valueOf(position),
                            String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.bannerDesc(url, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    // Reports the click to the Sensors auto-track helper as well, after the manual
                    // events above.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Added to mLLImage, which initView looks up before calling initData.
            mLLImage.addView(imageView, getImageLayoutParams());
            mImageViews.add(imageView);
        }
    }

    private LinearLayout.LayoutParams getImageLayoutParams() {
        // Zero height with weight 1 splits the column's height evenly; with 2 images on a 300 px
        // column, each gets 150 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        return params;
    }

    /**
     * The page-change callbacks are registered in initView but do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Loads banner images with center-crop and a resize transform, and feeds each image's scaled
     * height to the banner's height helper.
     */
    class MyImageLoader implements ImageLoaderInterface<ImageView> {

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }

        @Override
        public void displayImage(Context context, String url, ImageView imageView) {

            ImageLoaderUtils.displayLocalImageCenterCrop(url, imageView, new GlideResizeTransform(), R.drawable.color_img_default, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling, such as
                    // showing the error drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Scales the image to half the screen width keeping its aspect ratio; on a
                    // 1080 px screen a 600 x 400 image gives 540 * 400 / 600 = 360. The
                    // multiplication runs before the integer division, so the rounding loss stays
                    // small.
                    int height = (int) (TDevice.getScreenWidth(context) / 2f) * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    // The helper may be unset, in which case the height is not reported.
                    if (mBannerView.getBannerHeightHelper() != null) {
                        mBannerView.getBannerHeightHelper().addTempHeight(height);
                    }
                    // Returning false lets Glide still set the image on the view.
                    return false;
                }
            }, DiskCacheStrategy.AUTOMATIC);
        }
    }

}
