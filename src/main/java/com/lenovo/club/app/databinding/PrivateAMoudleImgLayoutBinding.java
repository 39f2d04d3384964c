/*
 * Binds the private_a_moudle_img_layout layout: a RelativeLayout root holding a ClipImageView, a
 * PrivateAModuleActionView and three ImageViews. Inflating passes the new root to bind, which
 * resolves the five children by id in a fixed order and constructs the binding. The first child
 * that cannot be found ends the process with a NullPointerException carrying its resource name.
 * Unlike the other views, clipBoxLayout is not looked up but taken from the root itself.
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
import com.lenovo.club.app.page.shopcart.view.ClipImageView;
import com.lenovo.club.app.page.shopcart.view.PrivateAModuleActionView;

public final class PrivateAMoudleImgLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns the root to it.
     */
    @NonNull
    public final RelativeLayout clipBoxLayout;

    @NonNull
    public final ClipImageView cropImg;

    @NonNull
    public final PrivateAModuleActionView imgAction;

    @NonNull
    public final ImageView imgBottom;

    @NonNull
    public final ImageView imgBox;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Receives the root twice, once as rootView and once as clipBoxLayout.
     */
    private PrivateAMoudleImgLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout clipBoxLayout, @NonNull ClipImageView cropImg,
            @NonNull PrivateAModuleActionView imgAction, @NonNull ImageView imgBottom,
            @NonNull ImageView imgBox, @NonNull ImageView imgLogo) {
        this.rootView = rootView;
        this.clipBoxLayout = clipBoxLayout;
        this.cropImg = cropImg;
        this.imgAction = imgAction;
        this.imgBottom = imgBottom;
        this.imgBox = imgBox;
        this.imgLogo = imgLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivateAMoudleImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivateAMoudleImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.private_a_moudle_img_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivateAMoudleImgLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as clipBoxLayout, so no lookup is made and this view can
            // never be reported missing; the cast requires the layout root to be a RelativeLayout.
            RelativeLayout clipBoxLayout = (RelativeLayout) rootView;

            id = R.id.crop_img;
            ClipImageView cropImg = ViewBindings.findChildViewById(rootView, id);
            if (cropImg == null) {
                break missingId;
            }

            id = R.id.img_action;
            // The lookup's generic type is inferred from this variable, so a view of the wrong
            // type under img_action surfaces as a ClassCastException here rather than as null.
            PrivateAModuleActionView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }

            id = R.id.img_bottom;
            ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgBottom == null) {
                break missingId;
            }

            id = R.id.img_box;
            ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
            if (imgBox == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is passed again here as the
            // binding's own root.
            return new PrivateAMoudleImgLayoutBinding((RelativeLayout) rootView, clipBoxLayout,
                    cropImg, imgAction, imgBottom, imgBox, imgLogo);
        }
        // id still holds the failing lookup's value: for example, R.id.img_box when crop_img,
        // img_action and img_bottom were found but img_box was absent.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
