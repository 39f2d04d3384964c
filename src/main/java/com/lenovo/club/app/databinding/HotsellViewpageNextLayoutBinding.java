/*
 * Binds the hotsell_viewpage_next_layout, which exposes only its LinearLayout root; no child views
 * are bound by ID, so bind just checks for null and casts.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class HotsellViewpageNextLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private HotsellViewpageNextLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HotsellViewpageNextLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HotsellViewpageNextLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        // Inflated against viewGroup, but the inflater never attaches it; attaching depends only
        // on the root flag.
        View inflate = layoutInflater.inflate(R.layout.hotsell_viewpage_next_layout, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HotsellViewpageNextLayoutBinding bind(View view) {
        // Checked explicitly because casting null to LinearLayout succeeds, which would leave
        // getRoot returning null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new HotsellViewpageNextLayoutBinding((LinearLayout) view);
    }
}
