/*
 * Binds a card that mixes framework views with two custom widget types, FeeItemView and
 * PreSellFeeItem, and exposes seven children as final fields. inflate builds the tree from the
 * layout and delegates to bind, which resolves the children in declaration order and calls the
 * constructor only once all seven are non-null. No state beyond these references is kept, so one
 * instance stays valid for as long as its root view is in use.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.widgets.FeeItemView;
import com.lenovo.club.app.page.mall.order.detail.widgets.PreSellFeeItem;

public final class LayoutOrderDetailFeeItemsBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Declared as the custom FeeItemView, so the lookup in bind casts to that class and fails with
     * ClassCastException if the layout holds another type under this id.
     */
    public final FeeItemView fivProductFeeItem;

    public final LinearLayout llOrderCancel;

    public final LinearLayout llOtherFeeItems;

    public final PreSellFeeItem psfPresellItem;

    public final TextView tvCancelOrder;

    public final TextView tvShouldPay;

    public final TextView tvShouldPayTitle;

    /**
     * Only bind calls this, after every check has passed, so no parameter is ever null.
     */
    private LayoutOrderDetailFeeItemsBinding(CardView rootView, FeeItemView fivProductFeeItem,
            LinearLayout llOrderCancel, LinearLayout llOtherFeeItems, PreSellFeeItem psfPresellItem,
            TextView tvCancelOrder, TextView tvShouldPay, TextView tvShouldPayTitle) {
        this.rootView = rootView;
        this.fivProductFeeItem = fivProductFeeItem;
        this.llOrderCancel = llOrderCancel;
        this.llOtherFeeItems = llOtherFeeItems;
        this.psfPresellItem = psfPresellItem;
        this.tvCancelOrder = tvCancelOrder;
        this.tvShouldPay = tvShouldPay;
        this.tvShouldPayTitle = tvShouldPayTitle;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the caller must attach getRoot itself.
     */
    public static LayoutOrderDetailFeeItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderDetailFeeItemsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and attaching afterwards keeps the card as the returned root;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_order_detail_fee_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderDetailFeeItemsBinding bind(View rootView) {
        int id;
        // Seven checks in field order, stopping at the first miss: if both ll_order_cancel and
        // tv_should_pay are absent, the block breaks at ll_order_cancel and never reaches
        // tv_should_pay, so only that id is reported.
        missingId: {
            id = R.id.fiv_product_fee_item;
            FeeItemView fivProductFeeItem = ViewBindings.findChildViewById(rootView, id);
            if (fivProductFeeItem == null) {
                break missingId;
            }

            id = R.id.ll_order_cancel;
            LinearLayout llOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (llOrderCancel == null) {
                break missingId;
            }

            id = R.id.ll_other_fee_items;
            LinearLayout llOtherFeeItems = ViewBindings.findChildViewById(rootView, id);
            if (llOtherFeeItems == null) {
                break missingId;
            }

            id = R.id.psf_presell_item;
            // PreSellFeeItem is cast at this assignment, the same way as FeeItemView above.
            PreSellFeeItem psfPresellItem = ViewBindings.findChildViewById(rootView, id);
            if (psfPresellItem == null) {
                break missingId;
            }

            id = R.id.tv_cancel_order;
            TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = R.id.tv_should_pay;
            TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
            if (tvShouldPay == null) {
                break missingId;
            }

            id = R.id.tv_should_pay_title;
            TextView tvShouldPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShouldPayTitle == null) {
                break missingId;
            }

            // llOrderCancel and llOtherFeeItems share a type, as do the three TextViews, so
            // swapping any of these arguments would still compile but bind the wrong views to the
            // fields.
            return new LayoutOrderDetailFeeItemsBinding((CardView) rootView, fivProductFeeItem, llOrderCancel,
                    llOtherFeeItems, psfPresellItem, tvCancelOrder, tvShouldPay, tvShouldPayTitle);
        }
        // The block can be left without returning only through a break, so id names the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
