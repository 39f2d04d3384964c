/*
 * Shows a header made of an image banner carousel above a horizontal list of buttons, both filled
 * from server banner entries. setIdxBanners passes the picture URLs to the BannerView. Its images
 * are loaded through a Glide-backed loader that also resizes the banner to match each image's
 * aspect ratio. A banner tap looks up the matching entry's URL and opens it. setIdxButtons
 * converts IdxBanners into Banner items for the button list adapter.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonListViewAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoader;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.search.Banner;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends FrameLayout implements OnBannerClickListener {
    BannerView mBannerView;
    HListView mHlist;
    private List<String> mImageUrls;
    private Context mContext;
    private List<IdxBanner> mIdxBanners;

    public IndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The adapter is created once here and attached to the list before any data arrives;
     * setIdxButtons later only replaces its data. mImageLoader is a field initializer, which Java
     * runs before this constructor code, so it is already set by the time setIdxBanners uses it.
     */
    private void initView(Context context) {
        this.mContext = context;
        inflate(mContext, R.layout.header_recommend_v2, this);
        mBannerView = (BannerView) findViewById(R.id.headerBanner);
        mHlist = (HListView) findViewById(R.id.hlist);
        if (mButtonListViewAdapter == null) {
            mButtonListViewAdapter = new ButtonListViewAdapter(mContext);
        }
        mHlist.setAdapter(mButtonListViewAdapter);
        mBannerView.setOnBannerClickListener(this);
    }

    /**
     * A null list is ignored and leaves the current banner untouched. The first non-null call
     * builds the URL list and starts the banner with the Glide loader. Later calls reuse the same
     * list, refill it and call update instead of starting again.
     */
    public void setIdxBanners(List<IdxBanner> banners) {
        if (banners != null) {
            this.mIdxBanners = banners;
            if (mImageUrls == null) {
                mImageUrls = new ArrayList<>(banners.size());
                for (IdxBanner i : banners) {
                    mImageUrls.add(i.getPic());
                }
                mBannerView.setImages(mImageUrls).setImageLoader(mImageLoader).start();
            } else {
                mImageUrls.clear();
                for (IdxBanner i : banners) {
                    mImageUrls.add(i.getPic());
                }
                mBannerView.update(mImageUrls);
            }
        }
    }

    /**
     * The adapter receives null when idxBanners is null, has no entries, or the conversion throws.
     */
    public void setIdxButtons(IdxBanners idxBanners) {

        mButtonListViewAdapter.setData(parseIdxBanner2Banner(idxBanners));
    }

    /**
     * Copies each entry's pic, txt (as the title) and url into a new Banner, keeping their order.
     * Null or empty input, or any exception while copying, gives null instead of a partial list.
     */
    @Nullable
    private List<Banner> parseIdxBanner2Banner(IdxBanners idxBanners) {
        List<Banner> banners = null;
        try {
            if (idxBanners != null && idxBanners.getBanners() != null && idxBanners.getBanners().size() > 0) {
                banners = new ArrayList<Banner>();
                for (IdxBanner i : idxBanners.getBanners()) {
                    Banner banner = new Banner();
                    banner.setPic(i.getPic());
                    banner.setTitle(i.getTxt());
                    banner.setUrl(i.getUrl());
                    banners.add(banner);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            banners = null;
        }
        return banners;
    }

    @Override
    public void OnBannerClick(int index) {
        ClubMonitor.getMonitorInstance().eventAction("openBannerDetail", EventType.Click);
        // The index is wrapped with modulo so it always lands on a real entry even when it exceeds
        // the list size; for example, index 5 with 3 banners gives entry 2. Empty URLs open
        // nothing, but the click is logged either way.
        String url = mIdxBanners.get(index % mIdxBanners.size()).getUrl();
        if (!TextUtils.isEmpty(url)) {
            UIHelper.showUrlRedirect(mContext, url);
        }
    }

    private ImageLoader mImageLoader = new ImageLoader() {
        @Override
        public void displayImage(final Context context, Object path, final ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(path)
                    .into(new CustomTarget<Bitmap>() {
                        // Sets the banner height to screen width times image height divided by
                        // image width before showing the bitmap; a 750 by 300 image on a 1080-wide
                        // screen gives a height of 432.
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // 按图片宽高比调整banner高度
                            mBannerView.getLayoutParams().height = (int) (TDevice.getScreenWidth(getContext()) * bitmap.getHeight() / bitmap.getWidth());
                            imageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    };

    private static final int BANNER_TYPE = 1;
    private static final int BANNER_ACTIVE_ID = 100;
    private ButtonListViewAdapter mButtonListViewAdapter;

}
