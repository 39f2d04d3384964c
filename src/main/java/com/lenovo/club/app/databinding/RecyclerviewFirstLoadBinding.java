/*
 * Binds the recyclerview_first_load layout, which holds an error image, a LoadingBar and an error
 * text under a RelativeLayout root. inflate turns the layout into views and passes the root to
 * bind. bind looks up the three children in order and stops at the first missing one. Callers then
 * reach each view through the public fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class RecyclerviewFirstLoadBinding implements ViewBinding {
    public final ImageView imgErrorLayout;
    /**
     * bind casts the found view to this project widget type, so the view with ID loadingBar in the
     * layout must be a LoadingBar.
     */
    public final LoadingBar loadingBar;
    private final RelativeLayout rootView;
    public final TextView tvErrorLayout;

    private RecyclerviewFirstLoadBinding(RelativeLayout rootView, ImageView imgErrorLayout, LoadingBar loadingBar, TextView tvErrorLayout) {
        this.rootView = rootView;
        this.imgErrorLayout = imgErrorLayout;
        this.loadingBar = loadingBar;
        this.tvErrorLayout = tvErrorLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static RecyclerviewFirstLoadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerviewFirstLoadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; the root is added to it by addView afterwards, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.recyclerview_first_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerviewFirstLoadBinding bind(View rootView) {
        // i tracks the ID of the lookup in progress so a failure can be reported by name. Lookups
        // run in field order: error image, loading bar, then error text.
        int i = R.id.img_error_layout;
        ImageView imgErrorLayout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_error_layout);
        if (imgErrorLayout != null) {
            i = R.id.loadingBar;
            LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
            if (loadingBar != null) {
                i = R.id.tv_error_layout;
                TextView tvErrorLayout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error_layout);
                if (tvErrorLayout != null) {
                    return new RecyclerviewFirstLoadBinding((RelativeLayout) rootView, imgErrorLayout, loadingBar, tvErrorLayout);
                }
            }
        }
        // getResourceName turns the failed ID into its full package:type/entry name for the
        // message. For example, if only tv_error_layout is missing, i was set to
        // R.id.tv_error_layout just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
