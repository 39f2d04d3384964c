/*
 * Binds the hotsell_viewpage_item_layout, whose only bound view is its LinearLayout root. bind
 * does no child lookups; it casts the given view and stores it as both rootView and
 * hotsellBannerLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class HotsellViewpageItemLayoutBinding implements ViewBinding {
    /**
     * Same instance as rootView.
     */
    public final LinearLayout hotsellBannerLayout;
    private final LinearLayout rootView;

    private HotsellViewpageItemLayoutBinding(LinearLayout rootView, LinearLayout hotsellBannerLayout) {
        this.rootView = rootView;
        this.hotsellBannerLayout = hotsellBannerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HotsellViewpageItemLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HotsellViewpageItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        View inflate = layoutInflater.inflate(R.layout.hotsell_viewpage_item_layout, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HotsellViewpageItemLayoutBinding bind(View view) {
        // Without this check a null would pass the cast, since casting null never fails, and the
        // binding would hold null for both fields.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) view;
        return new HotsellViewpageItemLayoutBinding(linearLayout, linearLayout);
    }
}
