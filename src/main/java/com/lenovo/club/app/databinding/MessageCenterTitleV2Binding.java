/*
 * Binds the message_center_title_v2 layout, whose ConstraintLayout root is exposed both through
 * getRoot and as clMessageCenterTitleV2. bind casts the root first, then finds the back image,
 * clear image and title text in order. The first child that is missing causes a
 * NullPointerException naming its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class MessageCenterTitleV2Binding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout clMessageCenterTitleV2;

    @NonNull
    public final ImageView ivMessageCenterTitleBack;

    @NonNull
    public final ImageView ivMessageCenterTitleClear;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessageCenterTitle;

    /**
     * The first two parameters receive the same view from bind.
     */
    private MessageCenterTitleV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMessageCenterTitleV2, @NonNull ImageView ivMessageCenterTitleBack, @NonNull ImageView ivMessageCenterTitleClear, @NonNull TextView tvMessageCenterTitle) {
        this.rootView = rootView;
        this.clMessageCenterTitleV2 = clMessageCenterTitleV2;
        this.ivMessageCenterTitleBack = ivMessageCenterTitleBack;
        this.ivMessageCenterTitleClear = ivMessageCenterTitleClear;
        this.tvMessageCenterTitle = tvMessageCenterTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MessageCenterTitleV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so root layout params from the XML are dropped and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageCenterTitleV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false; the parent only supplies layout params, and attaching happens
        // below when requested.
        View root = layoutInflater.inflate(R.layout.message_center_title_v2, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageCenterTitleV2Binding bind(@NonNull View view) {
        // The cast comes before any lookup, so a non-ConstraintLayout root fails with
        // ClassCastException even when all children exist.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // i follows the id being looked up, so the throw below names the first one not found.
        int i = R.id.iv_message_center_title_back;
        ImageView ivMessageCenterTitleBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_message_center_title_back);
        if (ivMessageCenterTitleBack != null) {
            i = R.id.iv_message_center_title_clear;
            ImageView ivMessageCenterTitleClear = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_message_center_title_clear);
            if (ivMessageCenterTitleClear != null) {
                i = R.id.tv_message_center_title;
                TextView tvMessageCenterTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message_center_title);
                if (tvMessageCenterTitle != null) {
                    // The root is passed twice: once as the private rootView and once as the
                    // public clMessageCenterTitleV2.
                    return new MessageCenterTitleV2Binding(rootView, rootView, ivMessageCenterTitleBack, ivMessageCenterTitleClear, tvMessageCenterTitle);
                }
            }
        }
        // Example: if iv_message_center_title_clear is absent, i already holds that id when the
        // chain exits, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
