/*
 * Binds the item_mall_third_type_grid layout, a LinearLayout root with an ImageView and a
 * TextView. inflate creates the tree and bind resolves both children or throws naming the first
 * one that is missing.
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

public final class ItemMallThirdTypeGridBinding implements ViewBinding {
    @NonNull
    public final ImageView ivMallType;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMallType;

    private ItemMallThirdTypeGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMallType,
            @NonNull TextView tvMallType) {
        this.rootView = rootView;
        this.ivMallType = ivMallType;
        this.tvMallType = tvMallType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallThirdTypeGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallThirdTypeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params. The inflated root is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mall_third_type_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallThirdTypeGridBinding bind(@NonNull View rootView) {
        // Lookup order is iv_mall_type and then tv_mall_type, and i follows along so the error can
        // name whichever one failed.
        int i = R.id.iv_mall_type;
        ImageView ivMallType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mall_type);
        if (ivMallType != null) {
            i = R.id.tv_mall_type;
            TextView tvMallType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mall_type);
            if (tvMallType != null) {
                // Built only when both children exist; rootView must be a LinearLayout or the cast
                // throws.
                return new ItemMallThirdTypeGridBinding((LinearLayout) rootView, ivMallType, tvMallType);
            }
        }
        // Example: a layout lacking tv_mall_type yields a message naming tv_mall_type, because i
        // was set to it just before its lookup.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
