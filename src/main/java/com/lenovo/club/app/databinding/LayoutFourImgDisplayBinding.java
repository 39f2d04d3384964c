/*
 * Binds the layout_four_img_display view tree, a RelativeLayout root holding one RecyclerView for
 * the images. inflate builds the tree and passes it to bind. Because there is just one required
 * child, bind checks it directly and needs no running ID for error reporting.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutFourImgDisplayBinding implements ViewBinding {
    public final RecyclerView multiImgDisplayGv;
    private final RelativeLayout rootView;

    private LayoutFourImgDisplayBinding(RelativeLayout rootView, RecyclerView multiImgDisplayGv) {
        this.rootView = rootView;
        this.multiImgDisplayGv = multiImgDisplayGv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFourImgDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFourImgDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is added to parent only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.layout_four_img_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFourImgDisplayBinding bind(View rootView) {
        // Only the root's descendants are searched for multi_img_display_gv, and the cast assumes
        // the layout declares it as a RecyclerView.
        RecyclerView multiImgDisplayGv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.multi_img_display_gv);
        if (multiImgDisplayGv == null) {
            // With a single child there is only one ID that can be missing, so the constant is
            // used directly.
            String missingId = rootView.getResources().getResourceName(R.id.multi_img_display_gv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a RelativeLayout throws ClassCastException here.
        return new LayoutFourImgDisplayBinding((RelativeLayout) rootView, multiImgDisplayGv);
    }
}
