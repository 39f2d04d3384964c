/*
 * Holds the two required children of the item_user_gallery layout, an image and a count label,
 * under a RelativeLayout root. The inflate overloads create the view tree, and bind checks both
 * ids before building the holder, throwing with the missing view's resource name if either is
 * absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemUserGalleryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvGalleryCount;

    private ItemUserGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
                                   @NonNull TextView tvGalleryCount) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvGalleryCount = tvGalleryCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserGalleryBinding bind(@NonNull View rootView) {
        int id;
        // The two lookups run in order, and id always holds the one being tried, so a break
        // reports that view.
        missingId: {
        id = R.id.ivPic;
        ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
            break missingId;
        }

        id = R.id.tvGalleryCount;
        TextView tvGalleryCount = ViewBindings.findChildViewById(rootView, id);
        if (tvGalleryCount == null) {
            break missingId;
        }

        // Unlike its neighbours, this holder needs a RelativeLayout root, so inflating another
        // layout type here throws ClassCastException.
        return new ItemUserGalleryBinding((RelativeLayout) rootView, ivPic, tvGalleryCount);
        }
        // If ivPic is missing, tvGalleryCount is never looked up, and the message names ivPic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
