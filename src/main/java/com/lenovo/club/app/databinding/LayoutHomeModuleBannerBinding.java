/*
 * Binds the layout_home_module_banner layout, whose only view is a BannerView root. bind has no
 * children to look up; it casts the view and stores it as both the private root and the public
 * bannerview field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public final class LayoutHomeModuleBannerBinding implements ViewBinding {
    @NonNull
    public final BannerView bannerview;
    @NonNull
    private final BannerView rootView;

    /**
     * Both arguments are the same BannerView.
     */
    private LayoutHomeModuleBannerBinding(@NonNull BannerView rootView, @NonNull BannerView bannerview) {
        this.rootView = rootView;
        this.bannerview = bannerview;
    }

    @Override
    @NonNull
    public BannerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeModuleBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHomeModuleBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Returns the layout root unattached and adds it to the parent only on request; true with
        // a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_home_module_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutHomeModuleBannerBinding bind(@NonNull View view) {
        // The parameter is marked non-null, yet a null view is still checked and reported as
        // "rootView" instead of failing in the cast.
        if (view != null) {
            BannerView bannerView = (BannerView) view;
            return new LayoutHomeModuleBannerBinding(bannerView, bannerView);
        }
        throw new NullPointerException("rootView");
    }
}
