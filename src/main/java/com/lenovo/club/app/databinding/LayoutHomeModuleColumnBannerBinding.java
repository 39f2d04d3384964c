/*
 * Binds the layout_home_module_column_banner layout: a FrameLayout root holding a BannerView and a
 * background ImageView. bind looks up both children by ID, then casts the root; a missing child
 * raises an error naming it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public final class LayoutHomeModuleColumnBannerBinding implements ViewBinding {
    @NonNull
    public final BannerView bannerview;
    @NonNull
    public final ImageView ivBgBanner;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Unlike the single-view banner layout, the root here is a separate FrameLayout and the banner
     * is one of its children.
     */
    private LayoutHomeModuleColumnBannerBinding(@NonNull FrameLayout rootView, @NonNull BannerView bannerview, @NonNull ImageView ivBgBanner) {
        this.rootView = rootView;
        this.bannerview = bannerview;
        this.ivBgBanner = ivBgBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeModuleColumnBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHomeModuleColumnBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so bind receives the FrameLayout root, adding it to the parent only
        // when asked; true with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_home_module_column_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutHomeModuleColumnBannerBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress so the error names the missing child.
        int i = R.id.bannerview;
        BannerView bannerView = (BannerView) ViewBindings.findChildViewById(view, R.id.bannerview);
        if (bannerView != null) {
            i = R.id.iv_bg_banner;
            ImageView ivBgBanner = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg_banner);
            if (ivBgBanner != null) {
                // Reached only when both children exist; a root that is not a FrameLayout throws
                // ClassCastException here.
                return new LayoutHomeModuleColumnBannerBinding((FrameLayout) view, bannerView, ivBgBanner);
            }
        }
        // Example: banner found but iv_bg_banner missing leaves i at R.id.iv_bg_banner, which the
        // message resolves to its full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
