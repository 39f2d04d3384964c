/*
 * Binds the recommend_item_view layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up the picture, the content container and the
 * description text, then stores them with the FrameLayout root for direct field access.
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

public final class RecommendItemViewBinding implements ViewBinding {
    public final ImageView ivPic;
    public final LinearLayout llContent;
    private final FrameLayout rootView;
    public final TextView tvFunDesc;

    private RecommendItemViewBinding(FrameLayout rootView, ImageView ivPic, LinearLayout llContent, TextView tvFunDesc) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llContent = llContent;
        this.tvFunDesc = tvFunDesc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RecommendItemViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static RecommendItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by the addView below when requested, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.recommend_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecommendItemViewBinding bind(View rootView) {
        // i is set to the ID of each lookup before it runs, so when a lookup returns null the
        // exception below names that view. For example, if iv_pic is found but ll_content is
        // missing, i is R.id.ll_content when the chain falls through.
        int i = R.id.iv_pic;
        ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pic);
        if (ivPic != null) {
            i = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
            if (llContent != null) {
                i = R.id.tv_fun_desc;
                TextView tvFunDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fun_desc);
                if (tvFunDesc != null) {
                    // The cast requires the layout root to be a FrameLayout; any other root type
                    // throws ClassCastException instead.
                    return new RecommendItemViewBinding((FrameLayout) rootView, ivPic, llContent, tvFunDesc);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
