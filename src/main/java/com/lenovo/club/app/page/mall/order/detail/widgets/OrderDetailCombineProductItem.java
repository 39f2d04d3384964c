/*
 * Displays one part of a combined product in an order detail: a rounded thumbnail, the name, the
 * quantity and the spec text. The constructors only inflate layout_combine_product_item and look
 * up the child views. setData must then be called with a CombineProduct to fill the texts and
 * start loading the photo as a Bitmap through ImageLoaderUtils with a rounded-corner transform. It
 * also makes the whole row open the product URL in the mall web page and report the click to
 * Sensors Data analytics.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.CombineProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class OrderDetailCombineProductItem extends RelativeLayout {

    private ImageView mProductPhoto;
    private TextView mProductName;
    private TextView mProductCount;
    private TextView mProductDesc;
    /**
     * This is kept from init so that setData can reach resources, the image loader and UIHelper.
     */
    private Context context;

    public OrderDetailCombineProductItem(Context context) {
        super(context);
        init(context);
    }


    public OrderDetailCombineProductItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailCombineProductItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderDetailCombineProductItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // The layout is inflated into this view, so the lookups below find this row's own
        // children.
        inflate(context, R.layout.layout_combine_product_item,this);
        this.context = context;
        mProductPhoto = findViewById(R.id.iv_order_product_thumb);
        mProductName = findViewById(R.id.tv_product_name);
        mProductCount = findViewById(R.id.tv_product_count);
        mProductDesc = findViewById(R.id.tv_product_desc);

    }

    public void setData(final CombineProduct product) {
        mProductName.setText(product.getProductName());
        // The quantity is formatted through the order_detail_zuhe_count_tv string resource, with
        // the product number as its argument.
        mProductCount.setText(context.getResources().getString(R.string.order_detail_zuhe_count_tv, product.getProductNumber()));
        mProductDesc.setText(product.getGspecStr());

        // The bitmap is received here instead of binding the loader to the ImageView, so the
        // thumbnail changes only when onResourceReady delivers a loaded bitmap.
        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mProductPhoto.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };

        // The photo path is first passed through StringUtils.getImgUrl; corners are rounded by the
        // space_6 dimension in pixels, and a transparent ColorDrawable goes in as the drawable
        // argument.
        ImageLoaderUtils.displayLocalImageAsBitmap(context, StringUtils.getImgUrl(product.getProductPhoto()),
                new GlideRoundTransform(context.getResources().getDimensionPixelOffset(R.dimen.space_6)),
                new ColorDrawable(0), customTarget);

        // Each setData call replaces the previous listener, so a reused row opens the URL of the
        // product it was last given; the click is tracked after the page is opened.
        setOnClickListener(v -> {
            UIHelper.openMallWeb(context, product.getUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
