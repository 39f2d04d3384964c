/*
 * Binds the layout_home_module_column_box layout: a FrameLayout root with a background ImageView
 * and a LinearLayout box. bind looks up both children by ID in order and reports the first one
 * that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutHomeModuleColumnBoxBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBgBox;
    @NonNull
    public final LinearLayout llBox;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Here ll_box is a child of the root, whereas in the plain box layout llBox is the root
     * itself.
     */
    private LayoutHomeModuleColumnBoxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgBox, @NonNull LinearLayout llBox) {
        this.rootView = rootView;
        this.ivBgBox = ivBgBox;
        this.llBox = llBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeModuleColumnBoxBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHomeModuleColumnBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the root reaches bind, then adds it by hand on request;
        // true with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_home_module_column_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutHomeModuleColumnBoxBinding bind(@NonNull View view) {
        // i tracks the current lookup's ID so the thrown message names the missing view.
        int i = R.id.iv_bg_box;
        ImageView ivBgBox = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg_box);
        if (ivBgBox != null) {
            i = R.id.ll_box;
            LinearLayout llBox = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_box);
            if (llBox != null) {
                // The root is cast to FrameLayout only after both children are found.
                return new LayoutHomeModuleColumnBoxBinding((FrameLayout) view, ivBgBox, llBox);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
