/*
 * Gives typed access to the item_goods_detail_desc_video layout, whose root is an ImageView that
 * the binding exposes directly. Both inflate overloads end in bind, which casts the root and does
 * no child lookups.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemGoodsDetailDescVideoBinding implements ViewBinding {
    private final ImageView rootView;

    /**
     * Points to the same ImageView as rootView, because bind passes the cast root for both
     * constructor arguments.
     */
    public final ImageView ivDetailDesc;

    private ItemGoodsDetailDescVideoBinding(ImageView rootView, ImageView ivDetailDesc) {
        this.rootView = rootView;
        this.ivDetailDesc = ivDetailDesc;
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }

    public static ItemGoodsDetailDescVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsDetailDescVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes false to the inflater so the parent only supplies layout params. Attaching
        // happens through addView below, so a true flag with a null viewGroup fails there.
        View inflate = layoutInflater.inflate(R.layout.item_goods_detail_desc_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsDetailDescVideoBinding bind(View view) {
        if (view != null) {
            ImageView imageView = (ImageView) view;
            return new ItemGoodsDetailDescVideoBinding((ImageView) view, imageView);
        }
        throw new NullPointerException("rootView");
    }
}
