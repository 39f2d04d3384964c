/*
 * Wraps the module_goods_ad layout, whose LinearLayout root doubles as llAdContent, so binding
 * needs no child lookups.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ModuleGoodsAdBinding implements ViewBinding {
    /**
     * Holds the same object as rootView.
     */
    @NonNull
    public final LinearLayout llAdContent;

    @NonNull
    private final LinearLayout rootView;

    private ModuleGoodsAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdContent) {
        this.rootView = rootView;
        this.llAdContent = llAdContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleGoodsAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so root layout params are dropped and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleGoodsAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false; attaching happens only below and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.module_goods_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGoodsAdBinding bind(@NonNull View view) {
        // The only check is for a null view, which ends in NullPointerException with message
        // rootView. A root of another type fails the cast with ClassCastException instead.
        if (view != null) {
            LinearLayout rootView = (LinearLayout) view;
            // The root is passed twice, as rootView and as llAdContent.
            return new ModuleGoodsAdBinding(rootView, rootView);
        }
        throw new NullPointerException("rootView");
    }
}
