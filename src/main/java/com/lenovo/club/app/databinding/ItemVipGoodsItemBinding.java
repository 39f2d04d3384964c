/*
 * Holds the five required children of the item_vip_goods_item layout, one image and four text
 * views, under a LinearLayout root. Both inflate overloads build the tree and pass it to bind.
 * bind fetches each child by id and either returns the filled holder or throws with the first
 * missing child's resource name. Instances exist only through bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemVipGoodsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsSrc;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvPriceDesc;

    /**
     * Every argument is non-null here, because bind checks each one before calling.
     */
    private ItemVipGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsSrc,
                                    @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsPrice,
                                    @NonNull TextView tvGoodsTitle, @NonNull TextView tvPriceDesc) {
        this.rootView = rootView;
        this.ivGoodsSrc = ivGoodsSrc;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvPriceDesc = tvPriceDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root keeps the layout's own parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Adding the root to it happens below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_vip_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipGoodsItemBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block lets any failed lookup jump to one shared throw.
        missingId: {
        // id is updated before each lookup, so the error path knows which view failed.
        id = R.id.ivGoodsSrc;
        ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
        if (ivGoodsSrc == null) {
            break missingId;
        }

        id = R.id.tvGoodsDesc;
        TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsDesc == null) {
            break missingId;
        }

        id = R.id.tvGoodsPrice;
        TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsPrice == null) {
            break missingId;
        }

        id = R.id.tvGoodsTitle;
        TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsTitle == null) {
            break missingId;
        }

        id = R.id.tvPriceDesc;
        TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvPriceDesc == null) {
            break missingId;
        }

        // The cast needs the inflated root to be a LinearLayout. It is reached only when all five
        // children were found.
        return new ItemVipGoodsItemBinding((LinearLayout) rootView, ivGoodsSrc, tvGoodsDesc,
                tvGoodsPrice, tvGoodsTitle, tvPriceDesc);
        }
        // With ivGoodsSrc present but tvGoodsPrice missing, id holds R.id.tvGoodsPrice and the
        // message ends with that view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
