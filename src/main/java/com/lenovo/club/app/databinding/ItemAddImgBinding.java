/*
 * Binds the item_add_img layout, a RelativeLayout root holding one required ImageView with ID
 * iv_img. Both inflate overloads end in bind, which looks up the image, casts the root and returns
 * the binding, or throws if the image is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAddImgBinding implements ViewBinding {
    public final ImageView ivImg;
    private final RelativeLayout rootView;

    private ItemAddImgBinding(RelativeLayout relativeLayout, ImageView imageView) {
        this.rootView = relativeLayout;
        this.ivImg = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemAddImgBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so nothing is attached and the root gets no
        // parent-generated layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ItemAddImgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        View inflate = layoutInflater.inflate(R.layout.item_add_img, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemAddImgBinding bind(View view) {
        int i = R.id.iv_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new ItemAddImgBinding((RelativeLayout) view, imageView);
        }
        // Reached only when iv_img is absent. getResourceName turns the numeric ID into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
