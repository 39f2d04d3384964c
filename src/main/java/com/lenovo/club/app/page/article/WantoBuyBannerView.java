/*
 * Shows a carousel of banner images under a subtitle, on top of a background picture, and turns
 * taps into in-app jumps. setIdxBanners keeps only banners that have a picture, in two parallel
 * lists of banners and their URLs. The first non-empty call starts the carousel with
 * MyImageLoader, and later calls only feed it new URLs. The loader rounds each image and sets the
 * carousel's height from the image's proportions. setBackgroundPic works on its own, setting the
 * subtitle text, its color and the background image, and OnBannerClick maps a carousel position
 * back to a stored banner, jumps through ButtonHelper and reports a collection event.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.article.WantoBuyConfig;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.search.Banner;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Acts as its own carousel click listener, so taps resolve against the banners kept by the most
 * recent non-empty setIdxBanners call.
 */
public class WantoBuyBannerView extends FrameLayout implements OnBannerClickListener {

    private Context mContext;
    private FrameLayout bgViewContainer;
    private BannerView mBannerView;
    private TextView mSubTitle;
    private ImageView mBannerBg;
    /**
     * Banners that had a non-empty picture, in the same order as mImageUrls, so one carousel
     * position indexes both lists.
     */
    private List<IdxBanner> mIdxBanners;
    /**
     * Null until the first non-empty setIdxBanners call; whether it is null decides between
     * starting the carousel and updating it, and the same list object is reused after that.
     */
    private List<String> mImageUrls;

    public WantoBuyBannerView(@NonNull Context context) {
        this(context, null);
    }

    public WantoBuyBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WantoBuyBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.wantobuy_banner_item, this);
        mSubTitle = findViewById(R.id.wantobuy_subtitle_tv);
        mBannerBg = findViewById(R.id.llParent_bg);
        bgViewContainer = findViewById(R.id.bfview_container);
        mBannerView = findViewById(R.id.bannerview);
        mBannerView.setMyClipToPadding(false);
        // MyImageLoader sizes images from the screen width minus space_24, so changing this
        // padding does not change that width.
        mBannerView.setMyPadding(context.getResources().getDimensionPixelSize(R.dimen.space_12), 0,
                context.getResources().getDimensionPixelSize(R.dimen.space_12), 0);
        mBannerView.setMyPageMargin(context.getResources().getDimensionPixelSize(R.dimen.space_12));
        mBannerView.setOnBannerClickListener(this);
    }

    /**
     * Null or empty input hides the carousel and aligns the background container's bottom to the
     * subtitle; otherwise the container's bottom follows the carousel.
     */
    public void setIdxBanners(List<IdxBanner> idxBanners) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgViewContainer.getLayoutParams();
        if (idxBanners != null && idxBanners.size() > 0) {
            mBannerView.setVisibility(VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bannerview);
            // A fresh list on every non-empty call, so clicks never resolve to banners from an
            // earlier call.
            mIdxBanners = new ArrayList<>();
            // The first call sets the loader and starts the carousel; later calls take the else
            // branch and only pass the new URLs.
            if (mImageUrls == null) {
                mImageUrls = new ArrayList<>();
                for (IdxBanner idxBanner : idxBanners) {
                    String imgUrl = idxBanner.getPic();
                    // Banners with an empty pic are skipped in both lists, so this list stays
                    // aligned with mIdxBanners.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        mIdxBanners.add(idxBanner);
                        if (imgUrl.startsWith("//")) {
                            imgUrl = "http:" + imgUrl;
                        }
                        mImageUrls.add(imgUrl);
                    }
                }
                mBannerView
                        .setImages(mImageUrls)
                        .setImageLoader(new MyImageLoader())
                        .start();
            } else {
                // Clearing and refilling keeps the same list object the carousel was started with.
                mImageUrls.clear();
                for (IdxBanner idxBanner : idxBanners) {
                    String imgUrl = idxBanner.getPic();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        mIdxBanners.add(idxBanner);
                        if (imgUrl.startsWith("//")) {
                            imgUrl = "http:" + imgUrl;
                        }
                        mImageUrls.add(imgUrl);
                    }
                }
                mBannerView.update(mImageUrls);
            }
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.wantobuy_subtitle_tv);
            mBannerView.setVisibility(GONE);
        }
        // Setting the params back makes the changed alignment rule take effect in layout.
        bgViewContainer.setLayoutParams(layoutParams);
    }

    /**
     * Builds the rounded image views for the carousel and loads each URL as a bitmap, resizing the
     * whole carousel to the loaded image's proportions.
     */
    class MyImageLoader implements ImageLoaderInterface<ImageView> {

        @Override
        public ImageView createImageView(Context context) {
            final AnyCornerImageView cornerImageView = new AnyCornerImageView(context);
            // 15: 四个角都显示圆角
            cornerImageView.setCornerVisibility(15,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.space_12));
            return cornerImageView;
        }

        @Override
        public void displayImage(Context context, String imgUrl, final ImageView imageView) {
            CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ViewGroup.LayoutParams layoutParams1 = mBannerView.getLayoutParams();
                    // Target width is the screen width minus space_24, whatever padding the
                    // carousel actually has.
                    int originWidth = (int) (TDevice.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_24));
                    // Integer arithmetic runs before the float conversion, so the height is
                    // truncated: width 1000 with a 750x300 bitmap gives 400, and with a 700x300
                    // bitmap gives 428 instead of 428.57.
                    float scaleHeight = originWidth * resource.getHeight() / resource.getWidth();
                    // The height is reset only when it differs, so images with the same
                    // proportions cause no new layout; with mixed proportions, whichever image
                    // loads last sets the height.
                    if (layoutParams1.height != (int) scaleHeight) {
                        layoutParams1.height = (int) scaleHeight;
                        mBannerView.setLayoutParams(layoutParams1);
                    }
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };
            // The bitmap also gets a rounded transform with the same space_12 radius as the view's
            // corners, on a transparent placeholder.
            ImageLoaderUtils.displayLocalImageAsBitmap(
                    context.getApplicationContext(),
                    imgUrl,
                    new GlideRoundTransform(context.getResources().getDimensionPixelOffset(R.dimen.space_12)),
                    new ColorDrawable(Color.TRANSPARENT),
                    customTarget);
        }

    }

    /**
     * 设置背景
     */
    public void setBackgroundPic(WantoBuyConfig wantoBuyConfig) {
        // A null config leaves the subtitle and the background unchanged.
        if (wantoBuyConfig != null) {
            String bgUrl = wantoBuyConfig.getBannerbg();
            String subTitle = wantoBuyConfig.getIntroduction();
            String textColor = wantoBuyConfig.getIntroductioncolor();
            if (TextUtils.isEmpty(subTitle)) {
                // INVISIBLE rather than GONE keeps the subtitle's space, which the background
                // container is aligned to when there are no banners.
                mSubTitle.setVisibility(INVISIBLE);
            } else {
                mSubTitle.setVisibility(VISIBLE);
                mSubTitle.setText(subTitle);
                // Only strings accepted by StringUtils.isColorStr reach Color.parseColor, which
                // throws on text it cannot parse; any other value keeps the previous text color.
                if (StringUtils.isColorStr(textColor)) {
                    mSubTitle.setTextColor(Color.parseColor(textColor));
                }
            }
            // With no background URL, the previously loaded background image stays.
            if (!TextUtils.isEmpty(bgUrl)) {
                if (bgUrl.startsWith("//")) {
                    bgUrl = "http:"+bgUrl;
                }
                ImageLoaderUtils.displayLocalImage(getContext(), bgUrl, new ColorDrawable(Color.TRANSPARENT), new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mBannerBg.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
    }

    /**
     * The modulo keeps the index inside the list, so position 4 with 3 banners picks index 1.
     * Banners without a URL are ignored, with no jump and no report.
     */
    @Override
    public void OnBannerClick(View view, int position) {
        if (mIdxBanners == null || mIdxBanners.size() == 0) {
            return;
        }
        IdxBanner idxBanner = mIdxBanners.get(position % mIdxBanners.size());
        String url = idxBanner.getUrl();
        if (!TextUtils.isEmpty(url)) {
            ButtonHelper.doJump(view.getContext(), view, Banner.idx2Banner(idxBanner),
                    PropertyID.VALUE_PAGE_NAME.好物种草.name(), ExData.AreaID.banner);
            //发送多重收集
            MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEED_BANNER, String.valueOf(0)
                    , String.valueOf(position % mIdxBanners.size()), MultiInfoHelper.bannerDesc(url));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
        }
    }

}
