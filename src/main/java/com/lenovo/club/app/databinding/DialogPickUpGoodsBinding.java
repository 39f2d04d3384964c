/*
 * Wraps the dialog_pick_up_goods layout: a LinearLayout root with a close icon, a code image, two
 * code texts and a title text. inflate builds the tree and passes it to bind. bind looks up the
 * five children in a fixed order and builds the instance only if all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogPickUpGoodsBinding implements ViewBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivImgCode;

    @NonNull
    public final TextView tvCodeText1;

    @NonNull
    public final TextView tvCodeText2;

    @NonNull
    public final TextView txtPickUpTitle;

    /**
     * Root of the layout; same object as the view passed to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogPickUpGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivImgCode, @NonNull TextView tvCodeText1, @NonNull TextView tvCodeText2, @NonNull TextView txtPickUpTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImgCode = ivImgCode;
        this.tvCodeText1 = tvCodeText1;
        this.tvCodeText2 = tvCodeText2;
        this.txtPickUpTitle = txtPickUpTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the caller is responsible for adding the root to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach false; attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pick_up_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickUpGoodsBinding bind(@NonNull View rootView) {
        // Lookup order is iv_close, iv_img_code, tv_code_text1, tv_code_text2, txt_pick_up_title,
        // with id set before each. If tv_code_text2 is missing, id still equals R.id.tv_code_text2
        // when the nested checks fall through, and the message names that ID.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.iv_img_code;
            ImageView ivImgCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img_code);
            if (ivImgCode != null) {
                id = R.id.tv_code_text1;
                TextView tvCodeText1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_code_text1);
                if (tvCodeText1 != null) {
                    id = R.id.tv_code_text2;
                    TextView tvCodeText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_code_text2);
                    if (tvCodeText2 != null) {
                        id = R.id.txt_pick_up_title;
                        TextView txtPickUpTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_pick_up_title);
                        if (txtPickUpTitle != null) {
                            // The root is cast after all lookups, so a non-LinearLayout root
                            // yields ClassCastException instead of the missing-view error.
                            return new DialogPickUpGoodsBinding((LinearLayout) rootView, ivClose, ivImgCode, tvCodeText1, tvCodeText2, txtPickUpTitle);
                        }
                    }
                }
            }
        }
        // The resource name comes from the root's Resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
