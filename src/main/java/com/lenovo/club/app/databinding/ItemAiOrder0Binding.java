/*
 * Holds typed references to the goods image and the eight text views of the item_ai_order_0
 * layout, under its ConstraintLayout root, so an order row can be filled without repeated id
 * lookups. A caller either inflates the layout through one of the two inflate overloads, both of
 * which end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required id in a fixed order and builds the instance only when all nine views are found;
 * otherwise it throws. Every reference is final and set once, so an instance stays tied to the
 * single view tree it was bound to.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiOrder0Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivGoodsPic;

    public final TextView tvOmoStoreName;

    public final TextView tvOmoTypeTag;

    public final TextView tvOrderItemTitle;

    public final TextView tvOrderPriceEv;

    public final TextView tvOrderRealPrice;

    public final TextView tvOrderStatus;

    public final TextView tvOrderSub0;

    public final TextView tvOrderTime;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemAiOrder0Binding(ConstraintLayout rootView, ImageView ivGoodsPic,
            TextView tvOmoStoreName, TextView tvOmoTypeTag, TextView tvOrderItemTitle,
            TextView tvOrderPriceEv, TextView tvOrderRealPrice, TextView tvOrderStatus,
            TextView tvOrderSub0, TextView tvOrderTime) {
        this.rootView = rootView;
        this.ivGoodsPic = ivGoodsPic;
        this.tvOmoStoreName = tvOmoStoreName;
        this.tvOmoTypeTag = tvOmoTypeTag;
        this.tvOrderItemTitle = tvOrderItemTitle;
        this.tvOrderPriceEv = tvOrderPriceEv;
        this.tvOrderRealPrice = tvOrderRealPrice;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderSub0 = tvOrderSub0;
        this.tvOrderTime = tvOrderTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root gets no layout params from a parent and is
     * attached nowhere.
     */
    public static ItemAiOrder0Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrder0Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // that match the parent's type without adding the view. Attaching is then done explicitly
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_order_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrder0Binding bind(View rootView) {
        int id;
        // The labeled block works as a jump target: every failed lookup breaks out of it. Because
        // id is assigned just before each lookup, it still holds the missing view's id after the
        // break. Lookups run in this fixed order, so when several views are absent only the first
        // one in this order is reported.
        missingId: {
            id = R.id.iv_goods_pic;
            // The generic result type is inferred from the assignment, so a view with this id that
            // is not an ImageView fails with ClassCastException rather than producing null.
            ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            id = R.id.tv_omo_store_name;
            TextView tvOmoStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoStoreName == null) {
                break missingId;
            }

            id = R.id.tv_omo_type_tag;
            TextView tvOmoTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoTypeTag == null) {
                break missingId;
            }

            id = R.id.tv_order_item_title;
            TextView tvOrderItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_price_ev;
            TextView tvOrderPriceEv = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPriceEv == null) {
                break missingId;
            }

            id = R.id.tv_order_real_price;
            TextView tvOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRealPrice == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_sub_0;
            TextView tvOrderSub0 = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSub0 == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout, for example
            // when bind is handed the root of a different layout.
            return new ItemAiOrder0Binding((ConstraintLayout) rootView, ivGoodsPic, tvOmoStoreName,
                    tvOmoTypeTag, tvOrderItemTitle, tvOrderPriceEv, tvOrderRealPrice,
                    tvOrderStatus, tvOrderSub0, tvOrderTime);
        }
        // Turns the numeric id into its resource name, of the form package:id/tv_order_time, so
        // the message is readable. Throwing here means a caller never receives a partly bound
        // instance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
