/*
 * Shows a home-page module as one horizontal image carousel built from the module's IdxBanner
 * list. initView links the carousel to a BannerHeightHelper and then hands it the image URLs.
 * MyImageLoader loads each image and turns its aspect ratio into a height for the helper. The
 * helper's callback grows the module view, the carousel and the background view, and reloads the
 * background whenever the background grows. A click opens the banner's URL if it has one, sends a
 * "VesselClick" event for home-page modules, and always reports a multi-collect event to
 * ClubMonitor.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.lenovo.club.app.widget.indicator.banner.BannerHeightHelper;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import play.club.clubtag.utils.GlideResizeTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class VHBannerModule extends AbsHomeModule<HomeModule> implements OnBannerClickListener {
    private BannerView mBannerView;
    private Context mContext;
    /**
     * Banners in carousel order; click positions are mapped back into this list.
     */
    private List<IdxBanner> mIdxBanners;
    private HomeModule mModule;
    private ImageView mBg;

    public VHBannerModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        // Kept for later use by this module; the inflated view is not attached here, because the
        // parent owns attachment.
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_home_module_column_banner, parent, false);
    }

    @Override
    void initView(HomeModule module) {
        mModule = module;
        mBannerView = (BannerView) getModuleView().findViewById(R.id.bannerview);
        // The callback only ever raises heights, never lowers them. If images report 300 and then
        // 250, all three views stay at 300.
        BannerHeightHelper bannerHeightHelper = new BannerHeightHelper(mBannerView, 100, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                ViewGroup.LayoutParams layoutParams = getModuleView().getLayoutParams();
                if (layoutParams.height < integer) {
                    layoutParams.height = integer;
                    getModuleView().setLayoutParams(layoutParams);
                }
                ViewGroup.LayoutParams layoutParams1 = mBannerView.getLayoutParams();
                if (layoutParams1.height < integer) {
                    layoutParams1.height = integer;
                    mBannerView.setLayoutParams(layoutParams1);
                }
                // The callback reads mBg. mBg is looked up just below, before setIdxBanners starts
                // loading images, so any height report sees a non-null view.
                ViewGroup.LayoutParams layoutParams2 = mBg.getLayoutParams();
                if (layoutParams2.height < integer) {
                    layoutParams2.height = integer;
                    mBg.setLayoutParams(layoutParams2);
                    // The background is reloaded only when mBg actually grew, so its color or
                    // image is applied at the new size.
                    loadModuleBg();
                }
                return null;
            }
        });
        mBannerView.setBannerHeightHelper(bannerHeightHelper);
        mBg = (ImageView) getModuleView().findViewById(R.id.iv_bg_banner);
        mBannerView.setMyClipToPadding(false);
        mBannerView.setOnBannerClickListener(this);
        // Must run last, because it starts image loading, and those loads feed heights into the
        // helper set up above.
        setIdxBanners(module.getBanners());
    }

    private void loadModuleBg() {
        // bgType 0 with a valid color string gives a solid color. bgType 1 with a non-empty value
        // loads it as an image. Anything else clears mBg to fully transparent.
        if (mModule.getBgType() == 0 && !TextUtils.isEmpty(mModule.getBgImg()) && StringUtils.isColorStr(mModule.getBgImg())) {
            mBg.setBackgroundColor(Color.parseColor(mModule.getBgImg()));
        } else if (mModule.getBgType() == 1 && !TextUtils.isEmpty(mModule.getBgImg())) {
            ImageLoaderUtils.displayLocalImage(mModule.getBgImg(), mBg, R.drawable.color_img_default);
        } else {
            mBg.setBackgroundColor(0x00000000);
        }
    }

    @Override
    public void OnBannerClick(View view, int position) {
        // Carousel positions can run past the list length, so they are wrapped. With 5 banners,
        // position 7 maps to banner 2.
        IdxBanner banner = mIdxBanners.get(position % mIdxBanners.size());
        String url = banner.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // The jump happens only for a non-empty URL. Tracking below still runs for banners
            // that have no URL.
            ButtonHelper.doJump(view.getContext(), view, Banner.idx2Banner(banner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.列横向轮播, mModule.isLogin());
        }
        if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
            // 神策打点
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("vessel_name", PropertyID.VALUE_VESSEL_NAME.竖向组件.name());
            eventProperties.put("vessel_type", "31");
            // dataTitle is split on "_" and then on "@". For "x@3_y@1" on floor 4, vessel_position
            // is "3" and assembly_position is "中3".
            String dataTitle = mModule.getDataTitle();
            if (!StringUtils.isEmpty(dataTitle)) {
                String[] split = dataTitle.split("_");
                if (split.length >= 1) {
                    String[] split1 = split[0].split("@");
                    if (split1.length >= 2)
                        eventProperties.put("vessel_position", split1[1]);
                }
                if (split.length >= 2) {
                    String[] split1 = split[1].split("@");
                    if (split1.length >= 2) {
                        String s = split1[1];
                        //assembly_position
                        String assemblyPosition = String.valueOf(mModule.getFloor() - 1);
                        // Values 0, 1 and 2 prefix the floor index with 左, 中 or 右. Any other value
                        // leaves the bare floor minus one.
                        if ("0".equals(s)) {
                            assemblyPosition = "左" + (mModule.getFloor() - 1);
                        } else if ("1".equals(s)) {
                            assemblyPosition = "中" + (mModule.getFloor() - 1);
                        } else if ("2".equals(s)) {
                            assemblyPosition = "右" + (mModule.getFloor() - 1);
                        }
                        eventProperties.put("assembly_position", assemblyPosition);
                    }
                }
            } else {
                eventProperties.put("assembly_position", String.valueOf(mModule.getFloor() - 1));
            }
            eventProperties.put("assembly_type", String.valueOf(mModule.getType()));
            eventProperties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.列横向轮播.name());
            eventProperties.put("assembly_title", mModule.getTitle());
            eventProperties.put("assembly_subtitle", mModule.getSubTitle());
            eventProperties.put("element_title", banner.getTitle());
            eventProperties.put("element_subtitle", banner.getSubTitle());
            eventProperties.put("page_url", ButtonHelper.Scheme.ofUri(banner.getUrl()).crop(banner.getUrl()));
            eventProperties.put("picture_url", banner.getImg());
            // Sends the raw carousel position, unlike the multi-info report below, which uses the
            // wrapped index.
            eventProperties.put("click_position", String.valueOf(position));
            eventProperties.put("tab_position", String.valueOf(getTabPosition()));
            // An empty string stands in for flags when no tab config is present.
            eventProperties.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
            eventProperties.put("element_flags", banner.getFlags());
            ShenCeHelper.track("VesselClick", eventProperties);
        }
        // The monitor event is sent on every click, whether or not the module type is tracked
        // above.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).fullMallData(MallMode.transformData(mModule, position)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(),
                String.valueOf(mModule.getFloor()),
                String.valueOf(position % mIdxBanners.size()),
                String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "",
                MultiInfoHelper.bannerDesc(url, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    /**
     * Created on the first setIdxBanners call and reused afterwards, so the carousel keeps the
     * same list instance across updates.
     */
    private List<String> mImageUrls;

    /**
     * A null list is ignored, so the previous banners stay in place.
     */
    private void setIdxBanners(List<IdxBanner> idxBanners) {
        if (idxBanners == null)
            return;
        this.mIdxBanners = idxBanners;
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
            for (IdxBanner idxBanner : idxBanners) {
                mImageUrls.add(idxBanner.getImg());
            }
            // The first call sets the loader and starts the carousel. Later calls refill the same
            // list and only call update.
            mBannerView
                    .setImages(mImageUrls)
                    .setImageLoader(new MyImageLoader()).start();
        } else {
            mImageUrls.clear();
            for (IdxBanner idxBanner : idxBanners) {
                mImageUrls.add(idxBanner.getImg());
            }
            mBannerView.update(mImageUrls);
        }


    }

    /**
     * An inner, non-static class, so it can reach getModuleView and mBannerView of the enclosing
     * module.
     */
    class MyImageLoader implements ImageLoaderInterface<ImageView> {

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.displayLocalImageCenterCrop(path, imageView, new GlideResizeTransform(), R.drawable.color_img_default
                    , new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves Glide's normal failure handling, including
                            // the default drawable, in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The grandparent's child count is taken as the number of modules
                            // sharing the screen width.
                            ViewGroup grandParent = (ViewGroup) getModuleView().getParent().getParent();
                            int columnCount = grandParent.getChildCount();
                            // The cast applies to the screen width before the integer division. A
                            // 1080-pixel screen with 2 columns gives 540.
                            int width = (int) TDevice.getScreenWidth(getModuleView().getContext()) / columnCount;
                            // The image's aspect ratio is kept. A 600x400 image at width 540 gives
                            // 540*400/600 = 360.
                            int height = width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            if (mBannerView.getBannerHeightHelper() != null)
                                mBannerView.getBannerHeightHelper().addTempHeight(height);
                            // Returning false lets Glide still put the image into the ImageView
                            // after the height is reported.
                            return false;
                        }
                    }, DiskCacheStrategy.AUTOMATIC);
        }

    }
}
