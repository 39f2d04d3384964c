/*
 * A header view that combines an image carousel with a horizontal list of shortcut buttons.
 * setIdxBanners extracts picture URLs from the banners: the first call starts the carousel with a
 * rounded-corner image loader, and later calls update it. setIdxButtons converts button data into
 * Banner objects for the adapter. Each loaded image resizes the carousel's height to match the
 * image's aspect ratio at the padded screen width. A banner click maps the position back into the
 * last list passed to setIdxBanners and jumps only when that item has a URL.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.ButtonListViewAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoader;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.search.Banner;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ClubIndicatorView extends FrameLayout implements OnBannerClickListener {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * The same list is refilled on every update; null means the carousel has not been started yet.
     */
    private List<String> mImageUrls;
    private BannerView mBannerView;
    private ButtonListViewAdapter mButtonListViewAdapter;
    HListView mHlist;
    /**
     * Holds the list used to resolve clicks. OnBannerClick reads it, so setIdxBanners must have
     * received a list first.
     */
    private List<IdxBanner> mIdxBanners;

    public ClubIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public ClubIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private Context mContext;

    private void initView(Context context) {
        mContext = context;
        View root = inflate(context, R.layout.header_club_recommend, this);
        mHlist = root.findViewById(R.id.hlist);
        mBannerView = root.findViewById(R.id.club_home_headerBanner);
        mBannerView.setOnBannerClickListener(this);
        mBannerView.setMyClipToPadding(false);
        // The 20dp padding on each side matches the space_40 that onResourceReady subtracts from
        // the screen width when sizing the image.
        mBannerView.setMyPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.space_20), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_20), 0);
        mBannerView.setMyPageMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.space_8));
        mBannerView.setBannerStyle(0);
        if(mButtonListViewAdapter==null) {
            mButtonListViewAdapter = new ButtonListViewAdapter() {
                @Override
                protected void layoutView(ButtonListViewAdapter.ViewHolder holder) {
                    // Each button gets the screen width divided by the item count, capped at 5.
                    // For example, a 1080px screen with 4 items gives 270px each, while 8 items
                    // give 216px each, so items past five extend beyond the screen.
                    int count = getCount();
                    if (count > 5) {
                        count = 5;
                    }
                    float width = TDevice.getScreenWidth(mContext)/count;
                    ViewGroup.LayoutParams layoutParams = holder.ll_content.getLayoutParams();
                    layoutParams.width = (int) width;
                    holder.ll_content.setLayoutParams(layoutParams);
                }

                @Override
                protected void doJump(ViewGroup parent, View v, Banner b) {
                    // Every button jump goes through ButtonHelper with the same page name and the
                    // shortcut-area id.
                    ButtonHelper.doJump(parent.getContext(),v,b, PropertyID.VALUE_PAGE_NAME.论坛.name()
                            ,ExData.AreaID.金刚位);
                }
            };
        }

        mHlist.setAdapter(mButtonListViewAdapter);

    }

    private ImageLoader mImageLoader = new ImageLoader() {
        @Override
        public ImageView createImageView(Context context) {
            AnyCornerImageView imageView = new AnyCornerImageView(context);
            // 15: all four corners rounded
            imageView.setCornerVisibility(15, mContext.getResources().getDimensionPixelOffset(R.dimen.space_4));
            return imageView;
        }

        @Override
        public void displayImage(Context context, String imageLoader, final ImageView imageView) {
            CustomTarget<Bitmap> bitmapCustomTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The whole carousel is resized from each loaded image, so the most recently
                    // loaded picture sets the height.
                    ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                    int screenWidth = (int) TDevice.getScreenWidth(mContext);
                    screenWidth-=getContext().getResources().getDimensionPixelOffset(R.dimen.space_40);  // 两边 padding
                    // The height is the padded width times the image's height/width ratio. For
                    // example, 960px available and a 750x300 image give 960*300/750 = 384px.
                    float ratio = ((float) screenWidth) * resource.getHeight() / resource.getWidth();
                    layoutParams.height = (int) ratio;
                    mBannerView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            };
            // Loads through the application context with a transparent placeholder, and delivers
            // the bitmap to the target above.
            ImageLoaderUtils.displayLocalImageAsBitmap(context.getApplicationContext(), imageLoader,
                    new ColorDrawable(0), bitmapCustomTarget);
        }
    };


    public void setIdxBanners(List<IdxBanner> idxBanners) {
        Logger.debug(TAG, "setIdxBanners");
        // A null list is ignored, which keeps the previous banners and click data.
        if (idxBanners == null) {
            return;
        }
        mIdxBanners =  idxBanners;
        // On the first call, the loader is attached and the carousel started. Later calls refill
        // the same list and call update instead of restarting.
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
            for (IdxBanner b : idxBanners) {
                mImageUrls.add(b.getPic());
            }
            mBannerView.setImages(mImageUrls)
                    .setImageLoader(mImageLoader)
                    .start();
        } else {
            mImageUrls.clear();
            for (IdxBanner b : idxBanners) {
                mImageUrls.add(b.getPic());
            }
            mBannerView.update(mImageUrls);
        }
    }


    public void setIdxButtons(IdxBanners buttons) {
        // Null input leaves the current buttons unchanged.
        if (buttons != null) {
            mButtonListViewAdapter.setData(Banner.idx2Banner(buttons.getBanners()));
        }

    }


    @Deprecated
    private List<Banner> parseIdxBanner2Banner(IdxBanners buttons) {
        try {
            if (buttons == null || buttons.getBanners() == null || buttons.getBanners().size() <= 0) {
                return null;
            }
            List<Banner> banners = new ArrayList<>();
            for (IdxBanner b : buttons.getBanners()) {
                Banner banner = new Banner();
                banner.setPic(b.getPic());
                banner.setTitle(b.getTxt());
                banner.setUrl(b.getUrl());
                banners.add(banner);
            }
            return banners;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void OnBannerClick(View v, int position) {
        // The click is recorded before the URL check, so a click on a banner without a URL is
        // still counted.
        ClubMonitor.getMonitorInstance().eventAction("openBannerClubHome", EventType.Click, true);
        // The modulo wraps positions past the list end; for example, position 7 with 3 banners
        // selects index 1.
        IdxBanner banner = mIdxBanners.get(position %mIdxBanners.size());
        if(!TextUtils.isEmpty(banner.getUrl())) {
            ButtonHelper.doJump(v.getContext(),v,Banner.idx2Banner(banner),
                    PropertyID.VALUE_PAGE_NAME.论坛.name(), ExData.AreaID.banner);
        }

    }
}
