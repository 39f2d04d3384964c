/*
 * Binds the footer_add_post layout, a RelativeLayout with two ImageViews, iv_add_img and
 * iv_add_text. bind requires both, checked in that order, and returns a binding only when both
 * exist; inflate builds the tree and routes it through bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FooterAddPostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAddImg;

    @NonNull
    public final ImageView ivAddText;

    /**
     * Only bind reaches this, with both images found.
     */
    private FooterAddPostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddImg,
            @NonNull ImageView ivAddText) {
        this.rootView = rootView;
        this.ivAddImg = ivAddImg;
        this.ivAddText = ivAddText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterAddPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterAddPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_add_post, parent, false);
        // Requires a non-null parent. The root joins the parent only after inflation, so inflate
        // still returns the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterAddPostBinding bind(@NonNull View rootView) {
        int id;
        // If iv_add_img is null, the block exits at once, so iv_add_text is not looked up and the
        // message names iv_add_img.
        missingId: {
            id = R.id.iv_add_img;
            ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
            if (ivAddImg == null) {
                break missingId;
            }

            id = R.id.iv_add_text;
            ImageView ivAddText = ViewBindings.findChildViewById(rootView, id);
            if (ivAddText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new FooterAddPostBinding((RelativeLayout) rootView, ivAddImg, ivAddText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
