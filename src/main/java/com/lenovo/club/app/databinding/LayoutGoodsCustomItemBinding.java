/*
 * Binds the layout_goods_custom_item layout, whose root is a LinearLayout holding an image, a
 * content container, a title and an IconFontTextView description. Inflation goes through bind,
 * which checks each required child, then stores the root twice: once as the private root and once
 * as the public llView.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;

public final class LayoutGoodsCustomItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    public final IconFontTextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the same root object as both rootView and llView, so changes made through either
     * reference affect one view.
     */
    private LayoutGoodsCustomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull LinearLayout llContent, @NonNull LinearLayout llView, @NonNull IconFontTextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llContent = llContent;
        this.llView = llView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGoodsCustomItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGoodsCustomItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when asked, so bind always
        // receives the layout root; a true flag with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_goods_custom_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutGoodsCustomItemBinding bind(@NonNull View view) {
        // i tracks the ID being looked up so the thrown message names the first child that is
        // missing.
        int i = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (ivImage != null) {
            i = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_content);
            if (llContent != null) {
                // The root is cast only after iv_image and ll_content are found; a root that is
                // not a LinearLayout throws ClassCastException at this point.
                LinearLayout llView = (LinearLayout) view;
                i = R.id.tv_desc;
                IconFontTextView tvDesc = (IconFontTextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                if (tvDesc != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        return new LayoutGoodsCustomItemBinding(llView, ivImage, llContent, llView, tvDesc, tvTitle);
                    }
                }
            }
        }
        // Example: when tv_desc is absent, i was set to R.id.tv_desc just before the failed
        // lookup, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
