/*
 * Fills one product cell with an image, a price with a yuan sign and a check mark. setData fills
 * the cell and marks it checked. A click sends a check request for the item with the opposite of
 * the current mark through NewShopCartApi, without changing the mark itself. After setData, the
 * mark and the view's selected state change only when refreshStatus finds, or no longer finds,
 * this item's id in a selection list.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.DeliveryPriceProduct;
import com.lenovo.club.app.page.shopcart.NewShopCartApi;
import com.lenovo.club.app.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class DeliveryProductView extends FrameLayout {

    private ImageView mProductImg;
    private TextView mProductCheck;
    private TextView mProductPrice;
    /**
     * Id kept from setData for matching in refreshStatus; it is null until setData runs.
     */
    private String itemId;


    public DeliveryProductView(Context context) {
        super(context);
        init(context);
    }

    public DeliveryProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeliveryProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.shopcart_delivery_product_view, this);
        mProductImg = findViewById(R.id.product_img);
        mProductCheck = findViewById(R.id.product_check);
        mProductPrice = findViewById(R.id.product_price);
    }

    /**
     * Expects a non-null product. It marks the view selected, and DeliveryProductLayout counts
     * that state.
     */
    public void setData(DeliveryPriceProduct priceProduct) {
        ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(priceProduct.getImgUrl()), mProductImg, R.drawable.color_img_default);
        mProductPrice.setText("￥"+priceProduct.getPrice());
        mProductCheck.setSelected(true);
        itemId = priceProduct.getItemId();
        // Each call replaces the listener, which reads the check state at click time, so a click
        // on a checked item asks to uncheck it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求接口
                new NewShopCartApi().checkItem(priceProduct.getItemId(), !mProductCheck.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setSelected(true);
    }

    /**
     * A null or empty list, or one without this item's id, unchecks the cell, and entries with an
     * empty id never match. The check mark and the view's selected state change together, and only
     * when the result differs from the current mark.
     */
    public void refreshStatus(List<DeliveryPriceProduct> selected) {
        boolean currentSelected = false;
        if (selected != null && selected.size() > 0) {
            for (DeliveryPriceProduct product : selected) {
                if (product != null) {
                    if (!TextUtils.isEmpty(product.getItemId()) && product.getItemId().equals(itemId)) {
                        currentSelected = true;
                    }
                }
            }
        }
        if (mProductCheck != null && mProductCheck.isSelected() != currentSelected) {
            mProductCheck.setSelected(currentSelected);
            setSelected(currentSelected);
        }
    }
}
