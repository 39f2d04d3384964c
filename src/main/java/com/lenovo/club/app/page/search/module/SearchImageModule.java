/*
 * Shows one banner image in the search header and opens its redirect link when tapped. createView
 * inflates the layout, and initView loads the image, turning protocol-relative URLs into https
 * ones, and registers the click handler. On a click, the handler records a collection event keyed
 * by the search keyword and the URL before jumping.
 */
package com.lenovo.club.app.page.search.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SearchImageModule extends AbsSearchModule<BannerModule> implements View.OnClickListener {

    private ImageView img;
    private BannerModule bannerModule;
    private Context context;

    public SearchImageModule(ViewGroup container, BannerModule bannerModule) {
        super(container, bannerModule);
    }

    @Override
    View createView(ViewGroup container) {
        // context is captured here because createView runs inside the superclass constructor; the
        // field has no initializer, so the value survives subclass initialization.
        context = container.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_search_one_img, container, false);
    }

    @Override
    void initView(BannerModule bannerModule) {
        this.bannerModule = bannerModule;
        img = getModuleView().findViewById(R.id.img_one);
        if (bannerModule != null) {
            String headerImage = bannerModule.getImage();
            if (!TextUtils.isEmpty(headerImage) && headerImage.startsWith("//")) {
                headerImage = "https:" + headerImage;
            }
            if (!TextUtils.isEmpty(headerImage)) {
                ImageLoaderUtils.displayLocalImage(headerImage, img, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
            }
        }
        img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_one) {
            // Uses the bannerModule stored by initView, so initView must run before any click
            // arrives.
            final String redirectUrl = bannerModule.getRedirectUrl();
            ClubMonitor.getMonitorInstance()
                    .eventAction("collectSearchActivityModule", EventType.COLLECTION, getKey()+"_"+redirectUrl, true);
            Logger.debug(TAG, "banner--> " + redirectUrl);
            ButtonHelper.doJump(context, v, redirectUrl, "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
