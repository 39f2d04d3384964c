/*
 * Builds the cart's price breakdown from one DeliveryPriceInfo. setPriceList inflates one row per
 * price entry into deliveryPriceList in a fixed order: original price, delivery price, each offer,
 * then preferential price, skipping null entries. It also keeps the product list, which setProduct
 * later hands to deliveryProductList together with the checked subset, so setPriceList must run
 * first for any products to show. The close button only notifies the OnHideListener and leaves
 * hiding to it.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lenovo.club.app.databinding.ShopcartDeliveryPriceDetailLayoutBinding;
import com.lenovo.club.app.databinding.ShopcartDeliveryPriceItemViewBinding;
import com.lenovo.club.app.page.shopcart.DeliveryPriceProduct;
import com.lenovo.club.mall.beans.cart.DeliveryPriceDetail;
import com.lenovo.club.mall.beans.cart.DeliveryPriceInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's price detail sheet: the price lines of {@link DeliveryPriceInfo} and the products
 * they cover, with a close button.
 */
public class DeliveryPriceDetailView extends FrameLayout {

    public interface OnHideListener {
        void onHide();
    }

    private ShopcartDeliveryPriceDetailLayoutBinding mBinding;
    private OnHideListener mOnHideListener;
    private List<DeliveryPriceProduct> mProducts;

    public DeliveryPriceDetailView(Context context) {
        super(context);
        init(context);
    }

    public DeliveryPriceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeliveryPriceDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the inflated layout is added directly under this FrameLayout.
        mBinding = ShopcartDeliveryPriceDetailLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.deliveryPriceLayoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHideListener != null) {
                    mOnHideListener.onHide();
                }
                // Reports the click to the analytics helper after the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnHideListener(OnHideListener listener) {
        mOnHideListener = listener;
    }

    /**
     * Fills the price lines from the info and keeps the products for {@link #setProduct()}.
     */
    public void setPriceList(DeliveryPriceInfo info, List<DeliveryPriceProduct> products) {
        // Products are kept even when info is null, so setProduct still has them.
        mProducts = products;
        // Old rows are removed first so repeated calls do not stack rows; a null info then leaves
        // the list empty.
        mBinding.deliveryPriceList.removeAllViews();
        if (info == null) {
            return;
        }
        addPriceItem(info.getOriginalPrice());
        addPriceItem(info.getDeliverPrice());
        if (info.getOfferDetailList() != null) {
            for (DeliveryPriceDetail detail : info.getOfferDetailList()) {
                addPriceItem(detail);
            }
        }
        addPriceItem(info.getPreferentialPrice());
    }

    /**
     * Shows the kept products, the checked ones marked.
     */
    public void setProduct() {
        // Passes the whole list, possibly null, and then the checked products to mark; null and
        // unchecked entries stay out of the marked set.
        mBinding.deliveryProductList.setData(mProducts);
        List<DeliveryPriceProduct> selected = new ArrayList<>();
        if (mProducts != null) {
            for (DeliveryPriceProduct product : mProducts) {
                if (product != null && product.isChecked()) {
                    selected.add(product);
                }
            }
        }
        mBinding.deliveryProductList.refreshStatus(selected);
    }

    /**
     * Each row shows the entry's elements text as its name, plus its price; the description view
     * is always hidden.
     */
    private void addPriceItem(DeliveryPriceDetail detail) {
        if (detail == null) {
            return;
        }
        // Inflated with the list as parent so it gets its layout params, but not attached; it is
        // added explicitly below.
        ShopcartDeliveryPriceItemViewBinding item = ShopcartDeliveryPriceItemViewBinding.inflate(
                LayoutInflater.from(getContext()), mBinding.deliveryPriceList, false);
        item.deliveryPriceItemName.setText(detail.getElements());
        item.deliveryPriceItemDesc.setVisibility(View.GONE);
        item.deliveryPriceItemPrice.setText(detail.getPrice());
        mBinding.deliveryPriceList.addView(item.getRoot());
    }
}
