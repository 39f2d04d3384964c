/*
 * Binds the goods image, three text views and a plain background view of the
 * item_ai_order_detail_goods layout under a ConstraintLayout root. A caller either inflates
 * through one of the two overloads, which both delegate to bind, or binds an existing root
 * directly. bind checks all five ids in a fixed order and builds the instance only when every
 * lookup succeeds; otherwise it throws, naming the first missing id. The fields are final, so each
 * instance refers to exactly one view tree.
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

public final class ItemAiOrderDetailGoodsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivGoodsPic;

    public final TextView tvOrderItemTitle;

    public final TextView tvOrderNum;

    public final TextView tvOrderRealPrice;

    public final View vGoodsPicBg;

    /**
     * Private, so instances come only from bind, which guarantees that all five views are
     * non-null.
     */
    private ItemAiOrderDetailGoodsBinding(ConstraintLayout rootView, ImageView ivGoodsPic,
            TextView tvOrderItemTitle, TextView tvOrderNum, TextView tvOrderRealPrice,
            View vGoodsPicBg) {
        this.rootView = rootView;
        this.ivGoodsPic = ivGoodsPic;
        this.tvOrderItemTitle = tvOrderItemTitle;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderRealPrice = tvOrderRealPrice;
        this.vGoodsPicBg = vGoodsPicBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAiOrderDetailGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrderDetailGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is forced to false so that the inflater only derives layout params from the
        // parent. Attaching is done in the explicit step below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_order_detail_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrderDetailGoodsBinding bind(View rootView) {
        int id;
        // A break from any lookup leaves id holding that lookup's id, which the code after the
        // block uses in the error message.
        missingId: {
            id = R.id.iv_goods_pic;
            // The type is inferred from the assignment, so a view with this id that is not an
            // ImageView throws ClassCastException rather than returning null.
            ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            id = R.id.tv_order_item_title;
            TextView tvOrderItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_order_real_price;
            TextView tvOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRealPrice == null) {
                break missingId;
            }

            id = R.id.v_goods_pic_bg;
            // Declared as plain View, so any kind of view with this id satisfies the lookup. Only
            // its absence causes a failure.
            View vGoodsPicBg = ViewBindings.findChildViewById(rootView, id);
            if (vGoodsPicBg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemAiOrderDetailGoodsBinding((ConstraintLayout) rootView, ivGoodsPic,
                    tvOrderItemTitle, tvOrderNum, tvOrderRealPrice, vGoodsPicBg);
        }
        // Gives a name such as package:id/v_goods_pic_bg instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
