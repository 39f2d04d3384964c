/*
 * Binds the layout_home_module_collect_coupon layout, whose only view is a RecyclerView root. bind
 * casts that view and stores it both as the private root and as the public llGirdContainer field,
 * so both point to one list.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class LayoutHomeModuleCollectCouponBinding implements ViewBinding {
    @NonNull
    public final RecyclerView llGirdContainer;
    @NonNull
    private final RecyclerView rootView;

    /**
     * Both arguments are the same RecyclerView, so adapter or layout changes made through either
     * field reach the one list.
     */
    private LayoutHomeModuleCollectCouponBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView llGirdContainer) {
        this.rootView = rootView;
        this.llGirdContainer = llGirdContainer;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeModuleCollectCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHomeModuleCollectCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached and adds to the parent only on request; true with a null parent
        // fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_home_module_collect_coupon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutHomeModuleCollectCouponBinding bind(@NonNull View view) {
        // A null view, though marked non-null, is reported as "rootView" rather than failing in
        // the cast; a view of another type throws ClassCastException.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new LayoutHomeModuleCollectCouponBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
