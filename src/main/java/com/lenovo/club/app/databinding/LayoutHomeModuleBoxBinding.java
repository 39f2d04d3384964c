/*
 * Binds the layout_home_module_box layout: a LinearLayout root, exposed both through getRoot and
 * as llBox, containing a BannerView and an image container. bind looks up the two children by ID
 * and fails with the name of the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public final class LayoutHomeModuleBoxBinding implements ViewBinding {
    @NonNull
    public final BannerView bannerview;
    @NonNull
    public final LinearLayout llBox;
    @NonNull
    public final LinearLayout llImage;
    @NonNull
    private final LinearLayout rootView;

    /**
     * rootView and llBox always receive the same LinearLayout.
     */
    private LayoutHomeModuleBoxBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerview, @NonNull LinearLayout llBox, @NonNull LinearLayout llImage) {
        this.rootView = rootView;
        this.bannerview = bannerview;
        this.llBox = llBox;
        this.llImage = llImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeModuleBoxBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHomeModuleBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so bind sees the layout root; true with a null parent fails
        // at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_home_module_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutHomeModuleBoxBinding bind(@NonNull View view) {
        // i starts at the banner's ID so a missing banner is reported by name.
        int i = R.id.bannerview;
        BannerView bannerView = (BannerView) ViewBindings.findChildViewById(view, R.id.bannerview);
        if (bannerView != null) {
            // The root cast runs only after the banner is found.
            LinearLayout llBox = (LinearLayout) view;
            int imageId = R.id.ll_image;
            LinearLayout llImage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_image);
            if (llImage != null) {
                return new LayoutHomeModuleBoxBinding(llBox, bannerView, llBox, llImage);
            }
            // Moves the ll_image ID into i only after that lookup fails, so the message names
            // ll_image instead of bannerview.
            i = imageId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
