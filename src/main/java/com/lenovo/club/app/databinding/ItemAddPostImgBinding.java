/*
 * Binds the item_add_post_img layout, a RelativeLayout root with two ImageViews, a LinearLayout
 * and two TextViews, all required. bind resolves the five IDs in a fixed order, each lookup nested
 * inside the success of the one before. It builds the binding from the cast root and the found
 * children. The inflate overloads create the view, attach it when asked and pass it through the
 * same bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAddPostImgBinding implements ViewBinding {
    public final ImageView ivDelete;
    public final ImageView ivImg;
    /**
     * Found by ll_content under this root; it is a separate LinearLayout child, not the root.
     */
    public final LinearLayout llContent;
    private final RelativeLayout rootView;
    public final TextView tvDrop;
    public final TextView tvMove;

    private ItemAddPostImgBinding(RelativeLayout rootView, ImageView ivDelete, ImageView ivImg, LinearLayout llContent, TextView tvDrop, TextView tvMove) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
        this.llContent = llContent;
        this.tvDrop = tvDrop;
        this.tvMove = tvMove;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemAddPostImgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAddPostImgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        View inflate = layoutInflater.inflate(R.layout.item_add_post_img, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemAddPostImgBinding bind(View view) {
        // Lookups run in the order iv_delete, iv_img, ll_content, tv_drop, tv_move, and i tracks
        // the current one for the error message.
        int i = R.id.iv_delete;
        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, i);
        if (ivDelete != null) {
            i = R.id.iv_img;
            ImageView ivImg = (ImageView) ViewBindings.findChildViewById(view, i);
            if (ivImg != null) {
                i = R.id.ll_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.tv_drop;
                    TextView tvDrop = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvDrop != null) {
                        i = R.id.tv_move;
                        TextView tvMove = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvMove != null) {
                            // The root is cast only after all five children are found, so a wrong
                            // root type surfaces as ClassCastException rather than as a
                            // missing-view error.
                            return new ItemAddPostImgBinding((RelativeLayout) view, ivDelete, ivImg, linearLayout, tvDrop, tvMove);
                        }
                    }
                }
            }
        }
        // Example: if iv_delete and iv_img are found but ll_content is not, i holds ll_content and
        // the message names it; tv_drop and tv_move are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
