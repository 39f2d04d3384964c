/*
 * Binds a shorter group-member row: a LinearLayout root with a RoundImageView and one TextView.
 * bind looks up the image, casts the root, and looks up the text view, in that order. The first
 * missing child triggers a NullPointerException naming its resource id. The root is exposed both
 * as rootView and llContent.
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
import com.lenovo.club.app.widget.RoundImageView;

public final class ItemInviteGroupMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgGroupUser;

    /**
     * The same object as rootView, passed twice by bind.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvGroupUser;

    private ItemInviteGroupMoreBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgGroupUser,
            @NonNull LinearLayout llContent, @NonNull TextView tvGroupUser) {
        this.rootView = rootView;
        this.imgGroupUser = imgGroupUser;
        this.llContent = llContent;
        this.tvGroupUser = tvGroupUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteGroupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching the view; the addView below does
        // that. A null parent with attachToParent true would fail there.
        View root = inflater.inflate(R.layout.item_invite_group_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteGroupMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup lets the shared failure code below report which view
            // was absent.
            id = R.id.img_group_user;
            RoundImageView imgGroupUser = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupUser == null) {
                break missingId;
            }
            // The cast sits between the two lookups, so a root of the wrong type fails with
            // ClassCastException only after the image is found.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.tv_group_user;
            TextView tvGroupUser = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupUser == null) {
                break missingId;
            }
            return new ItemInviteGroupMoreBinding((LinearLayout) rootView, imgGroupUser, linearLayout,
                    tvGroupUser);
        }
        // Converts the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
