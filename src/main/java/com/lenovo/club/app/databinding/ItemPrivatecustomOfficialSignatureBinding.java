/*
 * Gives typed access to item_privatecustom_official_signature: a FrameLayout root with one
 * ImageView and one TextView. inflate loads the layout and calls bind, which looks up the image
 * first and the text second using nested checks rather than a labeled block. Both must be present
 * for an instance to be built; otherwise the code falls through to one shared
 * NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Typed references to the signature picture and its text of item_privatecustom_official_signature;
 * the layout root must be a FrameLayout.
 */
public final class ItemPrivatecustomOfficialSignatureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivOfficialSignature;
    @NonNull
    public final TextView tvOfficialSignature;

    private ItemPrivatecustomOfficialSignatureBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivOfficialSignature, @NonNull TextView tvOfficialSignature) {
        this.rootView = rootView;
        this.ivOfficialSignature = ivOfficialSignature;
        this.tvOfficialSignature = tvOfficialSignature;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrivatecustomOfficialSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivatecustomOfficialSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params here; the view is added to it by the next step, and
        // only when asked.
        View root = inflater.inflate(R.layout.item_privatecustom_official_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivatecustomOfficialSignatureBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up so the thrown message names the first view that is
        // missing.
        int i = R.id.iv_official_signature;
        // If the image is absent, the text lookup is skipped entirely and control falls through
        // with i still holding the image id.
        ImageView ivOfficialSignature = ViewBindings.findChildViewById(rootView, i);
        if (ivOfficialSignature != null) {
            // Reassigning i before the second lookup is what lets the message name the text view
            // when only it is absent.
            i = R.id.tv_official_signature;
            TextView tvOfficialSignature = ViewBindings.findChildViewById(rootView, i);
            if (tvOfficialSignature != null) {
                // The root must be a FrameLayout, else ClassCastException.
                return new ItemPrivatecustomOfficialSignatureBinding((FrameLayout) rootView,
                        ivOfficialSignature, tvOfficialSignature);
            }
        }
        // Reached from either failed check; both paths share this one throw.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
