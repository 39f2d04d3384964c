/*
 * Binds the layout_combine_product_item layout, exposing a thumbnail ImageView, a RelativeLayout
 * and three TextViews found under the count, description and name ids. inflate creates the tree
 * from the layout resource, and bind then resolves all five children by id in a fixed order before
 * calling the private constructor, so every public field is non-null and final once a binding
 * exists. A missing child stops the lookup and becomes an exception instead.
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

/**
 * Binding for layout/layout_combine_product_item.xml.
 */
public final class LayoutCombineProductItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivOrderProductThumb;

    @NonNull
    public final RelativeLayout rlProductThumb;

    @NonNull
    public final TextView tvProductCount;

    @NonNull
    public final TextView tvProductDesc;

    @NonNull
    public final TextView tvProductName;

    private LayoutCombineProductItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivOrderProductThumb, @NonNull RelativeLayout rlProductThumb,
            @NonNull TextView tvProductCount, @NonNull TextView tvProductDesc,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.ivOrderProductThumb = ivOrderProductThumb;
        this.rlProductThumb = rlProductThumb;
        this.tvProductCount = tvProductCount;
        this.tvProductDesc = tvProductDesc;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCombineProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCombineProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches; addView below
        // does that when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_combine_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCombineProductItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the five lookups, so on a miss it names the first absent
        // view in this order: if only tv_product_desc is missing, the three earlier views are
        // found, tv_product_name is never searched and the message names tv_product_desc.
        missingId: {
            id = R.id.iv_order_product_thumb;
            ImageView ivOrderProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderProductThumb == null) {
                break missingId;
            }

            id = R.id.rl_product_thumb;
            RelativeLayout rlProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (rlProductThumb == null) {
                break missingId;
            }

            id = R.id.tv_product_count;
            TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCount == null) {
                break missingId;
            }

            id = R.id.tv_product_desc;
            TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDesc == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout; otherwise this cast throws
            // ClassCastException even after all five children were found.
            return new LayoutCombineProductItemBinding((RelativeLayout) rootView,
                    ivOrderProductThumb, rlProductThumb, tvProductCount, tvProductDesc,
                    tvProductName);
        }
        // The message carries the full resource name of the id that failed, not the numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
