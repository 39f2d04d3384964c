/*
 * Binds the module_goods_activity layout, whose RelativeLayout root doubles as rlActivityView,
 * alongside an arrow image and a LinearLayout container. bind looks up only the two children, then
 * casts the root and passes it for both the root and rlActivityView. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsActivityBinding implements ViewBinding {
    @NonNull
    public final ImageView ivArrow;

    /**
     * LinearLayout found by id; a different widget type under that id fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout llActivityContainer;

    /**
     * Holds the same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final RelativeLayout rlActivityView;

    @NonNull
    private final RelativeLayout rootView;

    private ModuleGoodsActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow, @NonNull LinearLayout llActivityContainer, @NonNull RelativeLayout rlActivityView) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llActivityContainer = llActivityContainer;
        this.rlActivityView = rlActivityView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleGoodsActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so root layout params from the XML are dropped and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleGoodsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false; the parent only supplies layout params.
        View root = layoutInflater.inflate(R.layout.module_goods_activity, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGoodsActivityBinding bind(@NonNull View view) {
        // rlActivityView needs no lookup because it is the root itself; only the arrow and
        // container are searched.
        int i = R.id.iv_arrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            i = R.id.ll_activity_container;
            LinearLayout llActivityContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_activity_container);
            if (llActivityContainer != null) {
                // The cast runs only after both lookups succeed, so a missing child is reported
                // before a wrong root type would be.
                RelativeLayout rootView = (RelativeLayout) view;
                return new ModuleGoodsActivityBinding(rootView, ivArrow, llActivityContainer, rootView);
            }
        }
        // i names whichever of the two ids was being looked up when the lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
