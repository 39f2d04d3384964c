/*
 * Shows a home-page module as several vertical carousels side by side, one per column list
 * returned by getMultiColumns. initView first builds a BannerVerticalView for each column and then
 * feeds each one its image URLs. The timing of each column is staggered so that the columns change
 * at different moments. Each loaded image yields a height that is pushed to every column's
 * BannerHeightHelper. Those helpers grow the module, the box and the background, and never shrink
 * them. A click resolves the banner inside its own column and opens its URL if it has one. It then
 * sends a "VesselClick" event for home-page modules and a multi-collect event that uses the
 * banner's index across all columns.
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
import com.lenovo.club.app.widget.indicator.banner.BannerHeightHelper;
import com.lenovo.club.app.widget.indicator.banner.BannerVerticalView;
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

public class VNBoxModule extends AbsHomeModule<HomeModule> {
    private LinearLayout mLLBox;
    private HomeModule mModule;
    private ImageView mBg;

    public VNBoxModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        // The view is inflated without attaching it, leaving attachment to the parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_module_column_box, parent, false);
    }

    @Override
    void initView(HomeModule module) {
        mModule = module;
        mLLBox = (LinearLayout) getModuleView().findViewById(R.id.ll_box);
        // mBg must be found before initBoxView and initData, because the height callbacks they
        // trigger read it.
        mBg = (ImageView) getModuleView().findViewById(R.id.iv_bg_box);
        // The views are created before initData, which only walks existing children to give them
        // images.
        initBoxView();
        initData();
    }

    private void initBoxView() {
        List<ArrayList<IdxBanner>> colBanners = mModule.getMultiColumns();
        // A null or empty column list leaves the box with no carousels, and initData then does
        // nothing.
        if (colBanners == null || colBanners.size() <= 0)
            return;
        // Running count of banners in the earlier columns. Each column's click adds this offset to
        // get a global index.
        int startPosition = 0;
        for (int i = 0; i < colBanners.size(); i++) {
            // The offset is captured before startPosition grows. For column sizes 3, 2 and 4, the
            // starts are 0, 3 and 5.
            final int finalI = startPosition;
            final BannerVerticalView bannerVerticalView = new BannerVerticalView(getModuleView().getContext());
            // Every column gets its own helper, but all of them share one callback that only
            // raises heights. The largest reported height wins across all columns.
            bannerVerticalView.setBannerHeightHelper(new BannerHeightHelper(bannerVerticalView, 100, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    ViewGroup.LayoutParams layoutParams = getModuleView().getLayoutParams();
                    if (layoutParams.height < integer) {
                        layoutParams.height = integer;
                        getModuleView().setLayoutParams(layoutParams);
                    }
                    ViewGroup.LayoutParams layoutParams1 = mLLBox.getLayoutParams();
                    if (layoutParams1.height < integer) {
                        layoutParams1.height = integer;
                        mLLBox.setLayoutParams(layoutParams1);
                    }
                    ViewGroup.LayoutParams layoutParams2 = mBg.getLayoutParams();
                    if (layoutParams2.height < integer) {
                        layoutParams2.height = integer;
                        mBg.setLayoutParams(layoutParams2);
                        // The background is redrawn only when mBg grew, so its color or image
                        // matches the new size.
                        loadModuleBg();
                    }
                    return null;
                }
            }));
            bannerVerticalView.setMyClipToPadding(false);
            // The column's banner list is stored on the view, and both the click listener and
            // initData read it back.
            bannerVerticalView.setTag(colBanners.get(i));
            // Every column uses a delay of 3500 times the column count, with its start offset one
            // 3500 step after the previous column. With 3 columns, the delay is 10500 and the
            // offsets are 0, 3500 and 7000.
            bannerVerticalView.setDelayTime(colBanners.size() * 3500);
            bannerVerticalView.setStartOffsetTime(i * 3500);
            bannerVerticalView.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(View view, int position) {
                    List<IdxBanner> tag = (List<IdxBanner>) bannerVerticalView.getTag();
                    // In column 2 (start 3), position 1 gives global position 4.
                    onBannerClick(view, tag, position, finalI + position);
                }
            });
            // Zero-width items with weight 1 share the box width equally.
            mLLBox.addView(bannerVerticalView, getItemLayoutParams());
            startPosition += colBanners.get(i).size();
        }

    }

    private void loadModuleBg() {
        // bgType 0 with a valid color string gives a solid color. bgType 1 with a non-empty value
        // loads it as an image. Anything else makes mBg transparent.
        if (mModule.getBgType() == 0 && !TextUtils.isEmpty(mModule.getBgImg()) && StringUtils.isColorStr(mModule.getBgImg())) {
            mBg.setBackgroundColor(Color.parseColor(mModule.getBgImg()));
        } else if (mModule.getBgType() == 1 && !TextUtils.isEmpty(mModule.getBgImg())) {
            ImageLoaderUtils.displayLocalImage(mModule.getBgImg(), mBg, R.drawable.color_img_default);
        } else {
            mBg.setBackgroundColor(0x00000000);
        }
    }

    /**
     * Only BannerVerticalView children are fed images, using the list stored in each child's tag.
     */
    private void initData() {
        for (int i = 0; i < mLLBox.getChildCount(); i++) {
            View view = mLLBox.getChildAt(i);
            if (view instanceof BannerVerticalView) {
                List<IdxBanner> idxBanners = (List<IdxBanner>) view.getTag();
                setIdxBanners((BannerVerticalView) view, idxBanners);
            }
        }
    }

    private void setIdxBanners(BannerVerticalView bannerView, List<IdxBanner> idxBanners) {
        // A new URL list is built for each column, in the same order as that column's banners.
        List<String> imageUrls = new ArrayList<>();
        for (IdxBanner idxBanner : idxBanners) {
            imageUrls.add(idxBanner.getImg());
        }
        bannerView.setImages(imageUrls)
                .setImageLoader(new MyImageLoader()).start();
    }

    private void onBannerClick(View view, List<IdxBanner> idxBanners, int position, int globalPos) {
        // Wraps the carousel position within this column. With 4 banners, position 6 maps to
        // banner 2.
        IdxBanner banner = idxBanners.get(position % idxBanners.size());
        String url = banner.getUrl();
        // The jump needs a non-empty URL. Tracking and monitoring below still run for banners
        // without one.
        if (!TextUtils.isEmpty(url)) {
            ButtonHelper.doJump(view.getContext(), view, Banner.idx2Banner(banner), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.列N栏竖向轮播, mModule.isLogin());
        }
        if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
            // 神策打点
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("vessel_name", PropertyID.VALUE_VESSEL_NAME.竖向组件.name());
            eventProperties.put("vessel_type", "31");
            // dataTitle is split on "_" and then on "@". For "x@2_y@0" on floor 3, vessel_position
            // is "2" and assembly_position is "左2".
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
                        // Values 0, 1 and 2 add 左, 中 or 右 before the floor index. Other values
                        // keep only floor minus one.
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
            eventProperties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.列N栏竖向轮播.name());
            eventProperties.put("assembly_title", mModule.getTitle());
            eventProperties.put("assembly_subtitle", mModule.getSubTitle());
            eventProperties.put("element_title", banner.getTitle());
            eventProperties.put("element_subtitle", banner.getSubTitle());
            eventProperties.put("page_url", ButtonHelper.Scheme.ofUri(banner.getUrl()).crop(banner.getUrl()));
            eventProperties.put("picture_url", banner.getImg());
            // Sends the raw in-column position. The monitor report below uses the global index
            // instead.
            eventProperties.put("click_position", String.valueOf(position));
            eventProperties.put("tab_position", String.valueOf(getTabPosition()));
            eventProperties.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
            eventProperties.put("element_flags", banner.getFlags());
            ShenCeHelper.track("VesselClick", eventProperties);
        }

        // The mall data is built from this column's list and the in-column position, not from the
        // global index.
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).fullMallData(MallMode.transformData(mModule, idxBanners, position)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(),
                String.valueOf(mModule.getFloor()),
                String.valueOf(globalPos),
                String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "",
                MultiInfoHelper.bannerDesc(url, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    private LinearLayout.LayoutParams getItemLayoutParams() {
        // Zero width plus weight 1 makes each column take an equal share of the box.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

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
                            // Returning false keeps Glide's default failure handling and the
                            // default drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false afterwards still lets Glide place the image in its
                            // view.
                            resetParentModuleViewHeight(resource.getIntrinsicHeight(), resource.getIntrinsicWidth());
                            return false;
                        }
                    }, DiskCacheStrategy.AUTOMATIC);
        }

        /**
         * 重置模块的高度
         */
        private void resetParentModuleViewHeight(int imageHeight, int imageWidth) {
            // The grandparent's child count is used as the number of modules sharing the screen
            // width.
            ViewGroup grandParent = (ViewGroup) getModuleView().getParent().getParent();
            int columnCount = grandParent.getChildCount();
            int width = (int) TDevice.getScreenWidth(getModuleView().getContext()) / columnCount;
            // The module's width is split again among its own columns. A 1080-pixel screen with 2
            // modules and 3 columns gives 540 and then 180.
            width = width / mModule.getMultiColumns().size();   // 计算子View的宽度
            // The image's aspect ratio is kept. A 300x200 image at width 180 gives 180*200/300 =
            // 120.
            int height = width * imageHeight / imageWidth;  // 计算子View的高度
            // The same height is pushed to every column, not only the column whose image loaded,
            // so all columns grow together.
            for (int j = 0; j < mLLBox.getChildCount(); j++) {
                View child = mLLBox.getChildAt(j);
                if (child instanceof BannerVerticalView) {
                    BannerHeightHelper bannerHeightHelper = ((BannerVerticalView) child).getBannerHeightHelper();
                    if (bannerHeightHelper != null)
                        bannerHeightHelper.addTempHeight(height);
                }
            }
        }
    }
}
