/*
 * Binds the horizontallist_item_view layout, whose FrameLayout root holds a required ImageView,
 * LinearLayout and TextView. bind resolves the three children by ID in order and stops at the
 * first one that is missing. The inflate overloads produce the view and pass it to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HorizontallistItemViewBinding implements ViewBinding {
    public final ImageView ivPic;
    public final LinearLayout llContent;
    private final FrameLayout rootView;
    public final TextView tvFunDesc;

    /**
     * Parameters arrive in the order bind passes them: root, image, content container, description
     * text.
     */
    private HorizontallistItemViewBinding(FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.rootView = frameLayout;
        this.ivPic = imageView;
        this.llContent = linearLayout;
        this.tvFunDesc = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static HorizontallistItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HorizontallistItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // without adding it. addView below does the adding, and only when root is true.
        View inflate = layoutInflater.inflate(R.layout.horizontallist_item_view, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HorizontallistItemViewBinding bind(View view) {
        int i = R.id.iv_pic;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.ll_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.tv_fun_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root cast happens last, so a root that is not a FrameLayout raises
                    // ClassCastException only after all three children are found.
                    return new HorizontallistItemViewBinding((FrameLayout) view, imageView, linearLayout, textView);
                }
            }
        }
        // Thrown when any of the three IDs is missing, with the resource name of the ID tried
        // last. For example, if iv_pic is found but ll_content is not, the message names
        // ll_content.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
