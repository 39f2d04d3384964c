/*
 * Shows a home module's banners as a paging carousel and tints the shared page background to
 * follow each banner's colour. initView sets up the carousel, registers this class for clicks and
 * page changes, and passes the banners to setIdxBanners. That method starts the carousel on its
 * first call and updates it on later calls. While the user swipes, onPageScrolled blends the
 * colours of the current and following banner and sends the result to BgColorListener; a one-shot
 * layout listener sends the starting colour. Clicks open the banner's URL and report analytics and
 * monitor events, and auto-play follows the pause, resume and hidden callbacks.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.home.BgColorListener;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Serves as its own banner click listener and page change listener, so the carousel calls back
 * into this class for navigation and background tinting.
 */
public class BannerHomeModule extends AbsHomeModule<HomeModule> implements OnBannerClickListener,
        ViewPager.OnPageChangeListener {

    private Context mContext;

    private BannerView mBannerView;
    /**
     * Banner data shared by the click handler, the scroll handler and the layout listener; each of
     * them wraps or bounds-checks indexes against its size.
     */
    private List<IdxBanner> mIdxBanners;
    /**
     * Stays null until the first non-null setIdxBanners call; whether it is null decides between
     * starting the carousel and updating it.
     */
    private List<String> mImageUrls;
    /**
     * Passed with every background colour notification; it is true only for a top banner whose
     * module has isBgSwitch false.
     */
    private boolean mBgSwitch;
    /**
     * Kept so click handling can read floor, title, type and login state for jumps and tracking.
     */
    private HomeModule mModule;

    public BannerHomeModule(ViewGroup container, HomeModule object) {
        super(container, object);
    }

    @Override
    View createView(ViewGroup container) {
        // mContext is assigned only here, and getLayoutParams and the image loader read resources
        // through it, so they rely on this having run first.
        mContext = container.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_home_module_banner, container, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View moduleView) {
        ViewGroup.LayoutParams layoutParams = moduleView.getLayoutParams();
        LinearLayout.LayoutParams lp;
        // Any parent params that are not LinearLayout params, including null, are replaced by
        // match-parent width and wrap-content height; both branches apply the same top margin.
        if (layoutParams == null || !(layoutParams instanceof LinearLayout.LayoutParams)) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_8);
        } else {
            lp = (LinearLayout.LayoutParams) layoutParams;
            lp.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_8);
        }
        return lp;
    }

    @Override
    void initView(HomeModule object) {
        mModule = object;
        // Hiding does not stop setup: the carousel is still configured, and an empty, non-null
        // banner list still reaches setIdxBanners and starts with no images.
        if (object == null || object.getBanners() == null || object.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
        }
        mBannerView = getModuleView().findViewById(R.id.bannerview);

        mBannerView.setMyClipToPadding(false);
        mBannerView.setMyPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.space_10), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.space_10), 0);
        mBannerView.setMyPageMargin(mContext.getResources().getDimensionPixelOffset(R.dimen.space_10));
        mBannerView.setOnBannerClickListener(this);
        mBannerView.setOnPageChangeListener(this);
        mBgSwitch = object != null && !object.isBgSwitch() && object.isTopBanner();
        // Sends the initial background colour once the carousel has been laid out and the pager
        // has a current item, then unregisters so later layouts do not send it again.
        mBannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mIdxBanners != null && mIdxBanners.size() > 0) {
                    ViewPager viewPager = (ViewPager) mBannerView.findViewById(R.id.viewpager);
                    // toRealPosition converts the pager index to a banner index, and the modulo
                    // keeps the result inside the list.
                    IdxBanner idxBanner = mIdxBanners.get(mBannerView.toRealPosition(viewPager.getCurrentItem()) % mIdxBanners.size());
                    notifyBgColor(idxBanner.getBgColor(), mBgSwitch);
                }
                mBannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setIdxBanners(object != null ? object.getBanners() : null);
    }

    @Override
    public void OnBannerClick(View view, int position) {
        // The raw position is wrapped by the list size, so position 4 with 3 banners selects
        // banner 1.
        IdxBanner idxBanner = mIdxBanners.get(position % mIdxBanners.size());
        String idxBannerUrl = idxBanner.getUrl();
        // Only banners with a URL trigger a jump, but the tracking and monitor events below are
        // sent either way.
        if (!TextUtils.isEmpty(idxBannerUrl)) {
            ButtonHelper.doJump(view.getContext(), view, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.首页.name()
                    , ExData.AreaID.banner, mModule.isLogin());
        }

        // Analytics events are sent only for home modules, and page_type is added only for
        // article, activity and HTTP schemes; any other scheme leaves that key out.
        if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
            HashMap<String, Object> pro = new HashMap<>();
            pro.put("assembly_type", String.valueOf(mModule.getType()));
            pro.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.banner.name());
            pro.put("assembly_position", mModule.getFloor());
            pro.put("assembly_title", mModule.getTitle());
            pro.put("assembly_subtitle", mModule.getSubTitle());
            pro.put("element_title", idxBanner.getTitle());
            pro.put("element_subtitle", idxBanner.getSubTitle());
            pro.put("element_describe", idxBanner.getDesc());
            AbsOperate scheme = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
            pro.put("page_url", scheme.crop(idxBanner.getUrl()));
            if (scheme instanceof ArticleOperate) {
                pro.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof ActOperate) {
                pro.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof HttpOperate) {
                pro.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            }
            pro.put("picture_url", idxBanner.getImg());
            // Records the unwrapped position, while the monitor event below reports the position
            // modulo the list size.
            pro.put("click_position", String.valueOf(position));
            pro.put("tab_position", String.valueOf(getTabPosition()));
            pro.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
            pro.put("element_flags", idxBanner.getFlags());
            ShenCeHelper.track("ItemAssemblyClick", pro);
        }
        // Extra-Info监控
        MultiInfoHelper.Extra extra = new MultiInfoHelper
                .Extra.Builder(idxBannerUrl)
                .fullMallData(MallMode.transformData(mModule, position))
                .create();

        // Built and sent on every click, whatever the module type.
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                getType(),
                String.valueOf(mModule.getFloor()),
                String.valueOf(position % mIdxBanners.size()),
                String.valueOf(getTabPosition()),
                getTabConfig() != null ? getTabConfig().getFlags() : "",
                MultiInfoHelper.bannerDesc(idxBannerUrl, extra));

        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
        ClubMonitor.getMonitorInstance().eventAction("openBannerDetail", EventType.Click, true);

    }

    /**
     * A null list is ignored and the current banners stay. The first call fills a new URL list and
     * starts the carousel with the custom loader; later calls refill the same list and call update
     * instead of start.
     */
    public void setIdxBanners(List<IdxBanner> idxBanners) {
        if (idxBanners == null) {
            return;
        }
        mIdxBanners = idxBanners;
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
            for (IdxBanner idxBanner : idxBanners) {
                mImageUrls.add(idxBanner.getImg());
            }


            mBannerView.setImages(mImageUrls).setImageLoader(new MyImageLoader()).start();
        } else {
            mImageUrls.clear();
            for (IdxBanner idxBanner : idxBanners) {
                mImageUrls.add(idxBanner.getImg());
            }
            mBannerView.update(mImageUrls);
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Auto-play stops while the module is hidden or paused and restarts when it is shown or
        // resumed.
        if (isHidden) {
            mBannerView.stopAutoPlay();
        } else {
            mBannerView.startAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBannerView.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBannerView.stopAutoPlay();
    }

    /**
     * Fades the background between the banner being left and the following one (held in last) as
     * the offset goes from 0 to 1. The index of the following banner wraps, so the last banner
     * blends toward the first. Any missing banner or unrecognised colour string returns without a
     * notification.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realPosition = mBannerView.toRealPosition(position);
        if (mIdxBanners == null || mIdxBanners.size() <= 0) {
            return;
        }

        if (realPosition < 0 || realPosition >= mIdxBanners.size()) {
            return;
        }

        IdxBanner current = mIdxBanners.get(realPosition);
        // With 3 banners and realPosition 2, (2 + 1) % 3 gives 0, the first banner.
        IdxBanner last = mIdxBanners.get((realPosition + 1) % mIdxBanners.size());

        if (current == null || last == null) {
            return;
        }

        String currentBgColor = current.getBgColor();
        String lastBgColor = last.getBgColor();

        if (!(StringUtils.isHexColorStr(currentBgColor) || StringUtils.isColorStr(currentBgColor))
                || !(StringUtils.isHexColorStr(lastBgColor) || StringUtils.isColorStr(lastBgColor))) {
            return;
        }

        try {
            // Strings accepted by isColorStr go to Color.parseColor, and all others go to
            // hexToColor.
            int startColor = StringUtils.isColorStr(currentBgColor) ? Color.parseColor(currentBgColor) : hexToColor(currentBgColor);
            int endColor = StringUtils.isColorStr(lastBgColor) ? Color.parseColor(lastBgColor) : hexToColor(lastBgColor);
            int currentColor = getCurrentColor(positionOffset, startColor, endColor);
            BgColorListener.getInstance().notifyDataSetChanged(getModuleView().getParent(), currentColor, mBgSwitch);
        } catch (Exception e) {
            // A parse failure is only logged, so the background keeps whatever colour was last
            // sent.
            Logger.debug(TAG, "banner bgColor parse error");
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A color that can't be parsed resets the shared background instead of leaving a stale
     * one.
     */
    private void notifyBgColor(String bgColor, boolean bgSwitch) {
        try {
            // Uses the same parser choice as onPageScrolled.
            int color = StringUtils.isColorStr(bgColor) ? Color.parseColor(bgColor) : hexToColor(bgColor);
            BgColorListener.getInstance().notifyDataSetChanged(getModuleView().getParent(), color, bgSwitch);
        } catch (Exception e) {
            BgColorListener.getInstance().resetColor();
        }
    }

    /**
     * Accepts a bare hex string of 6 or 8 digits, or the same digits after a 0x prefix. Six digits
     * get an opaque alpha: "336699" becomes 0xFF336699, and "0x336699" has length 8 and becomes
     * the same value. Eight digits, or a 10-character 0x string, keep their own leading alpha
     * byte. Other lengths throw IllegalArgumentException, and digits that are not hex make
     * Long.parseLong throw; both exceptions reach the callers' catch blocks.
     */
    private int hexToColor(String s) {
        if (s.startsWith("0x")) {
            long color = Long.parseLong(s.substring(2), 16);
            if (s.length() == 8) {
                color |= 0x00000000ff000000;
            } else if (s.length() != 10) {
                throw new IllegalArgumentException("Unknown color");
            }
            // The cast keeps the low 32 bits, which hold the ARGB value.
            return (int) color;
        }

        long color = Long.parseLong(s, 16);
        if (s.length() == 6) {
            color |= 0x00000000ff000000;
        } else if (s.length() != 8) {
            throw new IllegalArgumentException("Unknown color");
        }
        return (int) color;
    }


    /**
     * Interpolates each channel, alpha included, linearly and truncates toward zero. A fraction of
     * 0 returns the start colour. For example, a red value going from 255 to 0 at a fraction of
     * 0.25 gives 255 - 63.75 = 191.25, which truncates to 191.
     */
    private int getCurrentColor(float fraction, int startValue, int endValue) {
        int startR = Color.red(startValue);
        int endR = Color.red(endValue);
        int startG = Color.green(startValue);
        int endG = Color.green(endValue);
        int startB = Color.blue(startValue);
        int endB = Color.blue(endValue);
        int startA = Color.alpha(startValue);
        int endA = Color.alpha(endValue);

        int currentA = (int) (startA + fraction * (endA - startA));
        int currentR = (int) (startR + fraction * (endR - startR));
        int currentG = (int) (startG + fraction * (endG - startG));
        int currentB = (int) (startB + fraction * (endB - startB));

        return Color.argb(currentA, currentR, currentG, currentB);
    }

    /**
     * Creates the carousel's page views and loads their images, resizing the whole banner to fit
     * each loaded image.
     */
    class MyImageLoader implements ImageLoaderInterface<ImageView> {

        @Override
        public ImageView createImageView(Context context) {
            AnyCornerImageView imageView = new AnyCornerImageView(context);
            imageView.setCornerVisibility(15
                    , mContext.getResources().getDimensionPixelOffset(R.dimen.space_12));
            return imageView;
        }

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            // Loads with a center crop, a corner transform of radius space_12 and a default
            // drawable. Both listener methods return false, so Glide still puts the result or
            // failure drawable into the view.
            ImageLoaderUtils.displayLocalImageCenterCrop(path, imageView, new GlideRoundTransform(context.getResources().getDimensionPixelOffset(R.dimen.space_12)),
                    R.drawable.color_img_default, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                            // Sets the height to the available width, the screen width minus
                            // space_20, times the image's height-to-width ratio. With 1000 px
                            // available and a 750x300 image, the height is 1000 * 300 / 750 = 400.
                            // Each image that finishes loading applies its own ratio, so with
                            // mixed ratios the height follows the one that loaded last.
                            int h = (int) ((int) (TDevice.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_20)) * 1.0F * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
                            // Skips setLayoutParams when the height already matches, which avoids
                            // an extra layout pass on every image load.
                            if (layoutParams.height != h) {
                                layoutParams.height = h;
                                mBannerView.setLayoutParams(layoutParams);
                            }
                            return false;
                        }
                    }, DiskCacheStrategy.AUTOMATIC);
        }
    }
}
