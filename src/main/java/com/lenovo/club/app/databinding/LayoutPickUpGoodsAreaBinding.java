/*
 * Binds the layout_pick_up_goods_area layout, whose root is a CardView, to one ImageView and three
 * TextViews. Either inflate overload inflates the layout without attaching it, adds it to a parent
 * if requested, and passes it to bind. bind looks up iv_img_code, tv_code_text, tv_code_text2 and
 * txt_pick_up_title in that order. It builds the binding only if all four are present, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutPickUpGoodsAreaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivImgCode;

    @NonNull
    public final TextView tvCodeText;

    @NonNull
    public final TextView tvCodeText2;

    @NonNull
    public final TextView txtPickUpTitle;

    private LayoutPickUpGoodsAreaBinding(@NonNull CardView rootView, @NonNull ImageView ivImgCode,
            @NonNull TextView tvCodeText, @NonNull TextView tvCodeText2,
            @NonNull TextView txtPickUpTitle) {
        this.rootView = rootView;
        this.ivImgCode = ivImgCode;
        this.tvCodeText = tvCodeText;
        this.tvCodeText2 = tvCodeText2;
        this.txtPickUpTitle = txtPickUpTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPickUpGoodsAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form gives no parent, so the root stays detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickUpGoodsAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching; attaching happens only
        // through the explicit addView.
        View root = inflater.inflate(R.layout.layout_pick_up_goods_area, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickUpGoodsAreaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if iv_img_code and tv_code_text are found but tv_code_text2 is not, id holds
        // R.id.tv_code_text2 when the block is left, and txt_pick_up_title is not checked.
        missingId: {
            id = R.id.iv_img_code;
            ImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
            if (ivImgCode == null) {
                break missingId;
            }

            id = R.id.tv_code_text;
            TextView tvCodeText = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeText == null) {
                break missingId;
            }

            id = R.id.tv_code_text2;
            TextView tvCodeText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeText2 == null) {
                break missingId;
            }

            id = R.id.txt_pick_up_title;
            TextView txtPickUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPickUpTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CardView; any other root type
            // throws ClassCastException here.
            return new LayoutPickUpGoodsAreaBinding((CardView) rootView, ivImgCode, tvCodeText,
                    tvCodeText2, txtPickUpTitle);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
