/*
 * Binds a group-member row: a LinearLayout root holding a RoundImageView and two TextViews. bind
 * looks up the image, casts the root, and then looks up the two text views. Any missing child
 * stops the lookups and throws a NullPointerException naming its resource id. The root is stored
 * as both rootView and llContent, so those two fields always refer to one view.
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

public final class ItemInviteGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgGroupUser;

    /**
     * Holds the same view as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvGroupUser;

    @NonNull
    public final TextView tvIsMe;

    private ItemInviteGroupBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgGroupUser,
            @NonNull LinearLayout llContent, @NonNull TextView tvGroupUser, @NonNull TextView tvIsMe) {
        this.rootView = rootView;
        this.imgGroupUser = imgGroupUser;
        this.llContent = llContent;
        this.tvGroupUser = tvGroupUser;
        this.tvIsMe = tvIsMe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attachment happens below, and only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_invite_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is looked up first, so its absence is reported even if the text views are
            // also missing.
            id = R.id.img_group_user;
            RoundImageView imgGroupUser = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupUser == null) {
                break missingId;
            }
            // Casting between lookups means a non-LinearLayout root with the image present throws
            // ClassCastException before tv_group_user is checked.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.tv_group_user;
            TextView tvGroupUser = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupUser == null) {
                break missingId;
            }
            // The tv_is_me view is required here, unlike the shorter more-members variant of this
            // row.
            id = R.id.tv_is_me;
            TextView tvIsMe = ViewBindings.findChildViewById(rootView, id);
            if (tvIsMe == null) {
                break missingId;
            }
            return new ItemInviteGroupBinding((LinearLayout) rootView, imgGroupUser, linearLayout,
                    tvGroupUser, tvIsMe);
        }
        // id still holds whichever lookup failed last, and that view's resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
