/*
 * Binds the dialog_app_info_tip_layout layout, a LinearLayout root holding four required TextViews
 * under iv_agree, iv_exit, tv_content and tv_is_remind. inflate hands the inflated root to bind.
 * bind finds the four ids in that order and passes them to the private constructor, or throws
 * naming the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogAppInfoTipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so bind requires a TextView or subclass under iv_agree; the same holds
     * for ivExit under iv_exit.
     */
    @NonNull
    public final TextView ivAgree;

    @NonNull
    public final TextView ivExit;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvIsRemind;

    private DialogAppInfoTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ivAgree,
            @NonNull TextView ivExit, @NonNull TextView tvContent, @NonNull TextView tvIsRemind) {
        this.rootView = rootView;
        this.ivAgree = ivAgree;
        this.ivExit = ivExit;
        this.tvContent = tvContent;
        this.tvIsRemind = tvIsRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppInfoTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned unattached and without layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppInfoTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so bind receives the layout's own root; attaching
        // happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_app_info_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppInfoTipLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run iv_agree, iv_exit, tv_content, tv_is_remind; the first null stops the
            // rest.
            id = R.id.iv_agree;
            TextView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            TextView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_is_remind;
            TextView tvIsRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvIsRemind == null) {
                break missingId;
            }

            // Only here is the root cast to LinearLayout, after all four children are found.
            return new DialogAppInfoTipLayoutBinding((LinearLayout) rootView, ivAgree, ivExit, tvContent, tvIsRemind);
        }
        // Example: if tv_content is absent, iv_agree and iv_exit succeed, id holds
        // R.id.tv_content, and tv_is_remind is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
