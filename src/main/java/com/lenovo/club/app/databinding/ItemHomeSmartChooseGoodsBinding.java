/*
 * Binds the item_home_smart_choose_goods layout, a RelativeLayout holding a goods thumbnail, a
 * price container, and text views for the activity flag, the name and two prices. inflate builds
 * the tree, adds it to a parent on request, and delegates to bind. bind requires all six children,
 * checked in field order, and throws a NullPointerException naming the first absent one. Otherwise
 * it returns an object whose final fields keep the found views for the caller to fill.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeSmartChooseGoodsBinding implements ViewBinding {
    /**
     * getRoot returns this. bind casts the root to RelativeLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGoodThumb;

    /**
     * A RelativeLayout inside the root. It is looked up separately from the price text views,
     * which are bound as their own fields.
     */
    @NonNull
    public final RelativeLayout rlShowPrice;

    @NonNull
    public final TextView tvGoodsActivityFlag;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsPriceInvalid;

    private ItemHomeSmartChooseGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivGoodThumb, @NonNull RelativeLayout rlShowPrice,
            @NonNull TextView tvGoodsActivityFlag, @NonNull TextView tvGoodsName,
            @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPriceInvalid) {
        this.rootView = rootView;
        this.ivGoodThumb = ivGoodThumb;
        this.rlShowPrice = rlShowPrice;
        this.tvGoodsActivityFlag = tvGoodsActivityFlag;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsPriceInvalid = tvGoodsPriceInvalid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSmartChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSmartChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the RelativeLayout root. With true, inflate would
        // return the parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_home_smart_choose_goods, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSmartChooseGoodsBinding bind(@NonNull View rootView) {
        int id;
        // break leaves the block with id holding the ID just searched, so the exception message
        // below names the missing view.
        missingId:
        {
            id = R.id.iv_good_thumb;
            ImageView ivGoodThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodThumb == null) {
                break missingId;
            }

            id = R.id.rl_show_price;
            RelativeLayout rlShowPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlShowPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_activity_flag;
            TextView tvGoodsActivityFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsActivityFlag == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            // Last required view. Reaching this lookup means the thumbnail, price container, flag,
            // name and price were all found.
            id = R.id.tv_goods_price_invalid;
            TextView tvGoodsPriceInvalid = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPriceInvalid == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ItemHomeSmartChooseGoodsBinding((RelativeLayout) rootView, ivGoodThumb,
                    rlShowPrice, tvGoodsActivityFlag, tvGoodsName, tvGoodsPrice,
                    tvGoodsPriceInvalid);
        }
        // For example, if only tv_goods_price_invalid is absent, all five earlier checks pass, id
        // is R.id.tv_goods_price_invalid, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
