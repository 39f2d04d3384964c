/*
 * Binds the dialog_advertisement layout: a RelativeLayout root with two required ImageViews,
 * iv_advertise_cancel and iv_advertise_content. inflate hands the root to bind, which looks both
 * up in order and builds a binding that cannot change afterwards, or throws naming the first id it
 * could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogAdvertisementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAdvertiseCancel;

    @NonNull
    public final ImageView ivAdvertiseContent;

    /**
     * Private, so instances come only from bind after both lookups returned non-null.
     */
    private DialogAdvertisementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdvertiseCancel,
            @NonNull ImageView ivAdvertiseContent) {
        this.rootView = rootView;
        this.ivAdvertiseCancel = ivAdvertiseCancel;
        this.ivAdvertiseContent = ivAdvertiseContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout's root is returned; the parent, if given, only
        // supplies layout parameters, and a true attachToParent needs it non-null.
        View root = inflater.inflate(R.layout.dialog_advertisement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdvertisementBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_advertise_cancel;
            // The generic lookup casts at assignment, so a view that is not an ImageView under
            // this id throws ClassCastException instead of the missing-view message.
            ImageView ivAdvertiseCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvertiseCancel == null) {
                break missingId;
            }

            id = R.id.iv_advertise_content;
            ImageView ivAdvertiseContent = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvertiseContent == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout comes last, so the root's class is checked
            // only once both children are found.
            return new DialogAdvertisementBinding((RelativeLayout) rootView, ivAdvertiseCancel, ivAdvertiseContent);
        }
        // Example: with iv_advertise_cancel present and iv_advertise_content absent, id holds
        // R.id.iv_advertise_content here and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
