/*
 * Binds the firstpart_botton_item_view layout, rooted in a FrameLayout, to its ivPic, llContent
 * and tvFunDesc views. Both inflate overloads end in bind. bind looks the three ids up in turn and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FirstpartBottonItemViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvFunDesc;

    /**
     * Private constructor; bind supplies views already checked as non-null.
     */
    private FirstpartBottonItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
            @NonNull LinearLayout llContent, @NonNull TextView tvFunDesc) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llContent = llContent;
        this.tvFunDesc = tvFunDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstpartBottonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstpartBottonItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the FrameLayout root that bind casts,
        // even when a parent is given.
        View root = inflater.inflate(R.layout.firstpart_botton_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstpartBottonItemViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here and skips the remaining ones, so only one missing id is
        // ever reported.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_fun_desc;
            TextView tvFunDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFunDesc == null) {
                break missingId;
            }

            // The cast assumes the root of the tree is a FrameLayout.
            return new FirstpartBottonItemViewBinding((FrameLayout) rootView, ivPic, llContent, tvFunDesc);
        }
        // Turns the numeric id left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
