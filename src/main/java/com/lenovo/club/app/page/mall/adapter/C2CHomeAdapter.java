/*
 * Builds the mall home screen as one vertical list whose rows are chosen by each C2CHomeBean's
 * type code: a banner carousel, a four-column grid of quick links, up to two recommended images,
 * or a list of floors. getItemViewType maps the bean type to a view type, onCreateViewHolder picks
 * the layout for it and onBindViewHolder sends each row to its show method. The banner row keeps
 * its list, view and image URLs in fields, so that OnBannerClick and the banner image loader,
 * which run later, can use what the last bind stored.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoader;
import com.lenovo.club.ctc.Banner;
import com.lenovo.club.ctc.C2CHomeBean;
import com.lenovo.club.ctc.FloorBean;
import com.lenovo.club.ctc.QuickLink;
import com.lenovo.club.ctc.RecommendProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class C2CHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnBannerClickListener {

    /**
     * View type constants equal the type codes carried by C2CHomeBean, so getItemViewType can
     * return a bean's type unchanged when it is one of these four.
     */
    private static final int TYPE_BANNER = 1001;
    private static final int TYPE_QUICKLINK = 1002;
    private static final int TYPE_RECOMMEND = 1003;
    private static final int TYPE_FLOOR = 1004;
    private Context mContext;
    private List<C2CHomeBean> mList;
    private BannerView mBannerView;
    /**
     * Stays null until the first banner bind; after that the same list is cleared and refilled, so
     * the BannerView keeps the instance it was started with.
     */
    private List<String> mImageUrls = null;
    /**
     * The banner list from the most recent banner bind; OnBannerClick indexes into it, so it must
     * be set before any banner click.
     */
    private List<Banner> bannerList;

    public C2CHomeAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored and the rows already shown stay in place; a non-empty list
     * replaces mList by reference and redraws every row.
     */
    public void setData(List<C2CHomeBean> datas) {
        if (null != datas && datas.size() > 0) {
            this.mList = datas;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any type code outside the four constants falls through to the default view type, which
        // onCreateViewHolder turns into a hidden row.
        if (mList != null) {
            C2CHomeBean bean = mList.get(position);
            if (bean != null) {
                switch (bean.getType()) {
                    case TYPE_BANNER:
                        return TYPE_BANNER;
                    case TYPE_QUICKLINK:
                        return TYPE_QUICKLINK;
                    case TYPE_RECOMMEND:
                        return TYPE_RECOMMEND;
                    case TYPE_FLOOR:
                        return TYPE_FLOOR;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BANNER:
                return SuperViewHolder.create(mContext, R.layout.c2c_cell_banner, parent);
            case TYPE_QUICKLINK:
                return SuperViewHolder.create(mContext, R.layout.c2c_cell_quicklink, parent);
            case TYPE_RECOMMEND:
                return SuperViewHolder.create(mContext, R.layout.c2c_cell_recommend, parent);
            case TYPE_FLOOR:
                return SuperViewHolder.create(mContext, R.layout.c2c_cell_floor, parent);

        }
        // Rows of an unknown type still need a holder, so a floor layout is inflated, hidden and
        // given zero width and height so it takes no space; onBindViewHolder has no case for it
        // and never fills it.
        SuperViewHolder empty = SuperViewHolder.create(mContext, R.layout.c2c_cell_floor, parent);
        empty.itemView.setVisibility(View.GONE);
        empty.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        return empty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        switch (h.getItemViewType()) {
            case TYPE_BANNER:
                showBanner((SuperViewHolder) h, position);
                break;
            case TYPE_QUICKLINK:
                showQuickLink((SuperViewHolder) h, position);
                break;
            case TYPE_RECOMMEND:
                showRecommend((SuperViewHolder) h, position);
                break;
            case TYPE_FLOOR:
                showFloor((SuperViewHolder) h, position);
                break;
        }
    }

    /**
     * Each bind puts a new LinearLayoutManager and a new C2CFloorAdapter on the nested list, so a
     * recycled row shows only the floors of the bean now at this position.
     */
    private void showFloor(SuperViewHolder holder, int position) {
        C2CHomeBean bean = mList.get(position);
        if (bean.getType() == TYPE_FLOOR) {
            if (bean.getFloorBeanList() != null && bean.getFloorBeanList().size() > 0) {
                List<FloorBean> floorDatas = bean.getFloorBeanList();
                RecyclerView rv = holder.getView(R.id.c2c_floor_rv);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                C2CFloorAdapter floorAdapter = new C2CFloorAdapter(mContext, floorDatas);
                rv.setAdapter(floorAdapter);
            }
        }
    }


    /**
     * The first product fills the left image and the second, if present, the right one; any
     * products after the second are not shown.
     */
    private void showRecommend(SuperViewHolder h, int position) {
        C2CHomeBean bean = mList.get(position);
        if (bean.getType() == TYPE_RECOMMEND) {
            if (bean.getRecomProList() != null && bean.getRecomProList().size() > 0) {
                final List<RecommendProduct> recomProList = bean.getRecomProList();
                ImageLoaderUtils.displayLocalImage(recomProList.get(0).getImgUrl(), (ImageView) h.getView(R.id.c2c_recommend_left), R.drawable.color_img_default);
                h.getView(R.id.c2c_recommend_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = recomProList.get(0).getLinkUrl();
                        // A product with an empty link still reports the click to the Sensors
                        // helper but neither logs the collection event nor opens a page.
                        if (!TextUtils.isEmpty(link)) {
                            ClubMonitor.getMonitorInstance().eventAction("collectC2CRecommend", EventType.COLLECTION, link, true);
                            UIHelper.openMallWeb(mContext, recomProList.get(0).getLinkUrl());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // With one product the right image is hidden; this also clears a right image left
                // from an earlier bind of a recycled row.
                if (recomProList.size() > 1) {
                    h.getView(R.id.c2c_recommend_rifht).setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayLocalImage(recomProList.get(1).getImgUrl(), (ImageView) h.getView(R.id.c2c_recommend_rifht), R.drawable.color_img_default);
                    h.getView(R.id.c2c_recommend_rifht).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String link = recomProList.get(1).getLinkUrl();
                            if (!TextUtils.isEmpty(link)) {
                                ClubMonitor.getMonitorInstance().eventAction("collectC2CRecommend", EventType.COLLECTION, link, true);
                                UIHelper.openMallWeb(mContext, recomProList.get(1).getLinkUrl());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                } else {
                    h.getView(R.id.c2c_recommend_rifht).setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Quick links are laid out four per row; for example, six links give two rows, with two cells
     * in the second.
     */
    private void showQuickLink(SuperViewHolder holder, int position) {
        C2CHomeBean bean = mList.get(position);
        if (bean.getType() == TYPE_QUICKLINK) {
            if (bean.getQuickLinkList() != null && bean.getQuickLinkList().size() > 0) {
                List<QuickLink> list = bean.getQuickLinkList();
                RecyclerView quicklinkRv = holder.getView(R.id.c2c_quicklink_rv);
                quicklinkRv.setLayoutManager(new GridLayoutManager(mContext, 4));
                C2CQuickLinkAdapter quickLinkAdapter = new C2CQuickLinkAdapter(mContext, list);
                quicklinkRv.setAdapter(quickLinkAdapter);
            }
        }
    }


    /**
     * Stores the list and view in fields before loading images, since the click listener and the
     * image loader read them later.
     */
    private void showBanner(final SuperViewHolder holder, int position) {
        C2CHomeBean bean = mList.get(position);
        if (bean.getType() == TYPE_BANNER) {
            if (bean.getBannerList() != null && bean.getBannerList().size() > 0) {
                bannerList = bean.getBannerList();
                mBannerView = holder.getView(R.id.c2c_banner);
                mBannerView.setOnBannerClickListener(this);
                if (this.bannerList == null) {
                    return;
                }
                // The first bind builds the URL list, sets it with the image loader and starts the
                // carousel; later binds refill the same list and call update instead of starting
                // again.
                if (this.mImageUrls == null) {
                    this.mImageUrls = new ArrayList<>(this.bannerList.size());
                    for (Banner banner : this.bannerList) {
                        this.mImageUrls.add(banner.getImgUrl());
                    }
                    this.mBannerView.setImages(this.mImageUrls).setImageLoader(mImageLoader).start();
                } else {
                    this.mImageUrls.clear();
                    for (Banner banner : this.bannerList) {
                        this.mImageUrls.add(banner.getImgUrl());
                    }
                    this.mBannerView.update(this.mImageUrls);
                }
            }
        }
    }

    /**
     * Handles a tap on a banner page: the position is wrapped by the banner count, and a non-empty
     * link is passed on for navigation.
     */
    @Override
    public void OnBannerClick(View v, int position) {
        // The modulo keeps the index in range if the carousel reports a position past the end; for
        // example, position 5 with 3 banners gives index 2.
        Banner banner = bannerList.get(position % bannerList.size());
        ClubMonitor.getMonitorInstance().eventAction("openC2CBanner", EventType.Click, true);
        String url = banner.getLinkUrl();
        if (!TextUtils.isEmpty(url)) {
            // ButtonHelper takes a search Banner, so only the link URL is copied into one; the
            // page name and the banner area id are passed with it for tracking.
            com.lenovo.club.search.Banner b = new com.lenovo.club.search.Banner();
            b.setUrl(url);
            ButtonHelper.doJump(v.getContext(), v, b, PropertyID.VALUE_PAGE_NAME.C2C_合伙人.name(), ExData.AreaID.banner);

        }
    }

    /**
     * Loads each carousel image as a bitmap through a Glide custom target, with a transparent
     * placeholder and the application context, so the request is not tied to the context passed in
     * by BannerView.
     */
    private ImageLoader mImageLoader = new ImageLoader() {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                // The bitmap is set straight onto the ImageView the carousel gave for this path.
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    mBannerView.getLayoutParams();
                    imageView.setImageBitmap(resource);
                }

            };
            ImageLoaderUtils.displayLocalImageAsBitmap(context.getApplicationContext(), path, new ColorDrawable(Color.TRANSPARENT), target);
        }
    };


    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mList == null ? 0 : mList.size();
    }
}
