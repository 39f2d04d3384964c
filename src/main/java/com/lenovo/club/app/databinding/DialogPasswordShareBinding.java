/*
 * Wraps the dialog_password_share layout in typed references to its close icon, its password,
 * share and title texts and an inner FrameLayout container. An instance comes from inflate, which
 * builds the view tree and passes it to bind, or from bind on a tree that is already inflated.
 * bind finds every required child before the private constructor runs, so each public field is set
 * and non-null once an instance exists.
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

public final class DialogPasswordShareBinding implements ViewBinding {

    @NonNull
    public final FrameLayout dialogViewContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvShareFriend;

    @NonNull
    public final TextView tvTitle;

    /**
     * Same object as the view passed to bind; reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    private DialogPasswordShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogViewContainer, @NonNull ImageView ivClose, @NonNull TextView tvPassword, @NonNull TextView tvShareFriend, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogViewContainer = dialogViewContainer;
        this.ivClose = ivClose;
        this.tvPassword = tvPassword;
        this.tvShareFriend = tvShareFriend;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPasswordShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root gets no layout params
        // from a parent and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasswordShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent only supplies layout params,
        // and attaching happens in the next step. If attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_password_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPasswordShareBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the first failed lookup leaves its ID here
        // for the error message; e.g. if iv_close is absent, the message names R.id.iv_close.
        int id = R.id.dialog_view_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_view_container);
        if (frameLayout != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.tv_password;
                TextView tvPassword = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_password);
                if (tvPassword != null) {
                    id = R.id.tv_share_friend;
                    TextView tvShareFriend = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_friend);
                    if (tvShareFriend != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // The root is cast only after all five children are found, so a root
                            // that is not a FrameLayout throws ClassCastException here rather than
                            // the missing-view error.
                            return new DialogPasswordShareBinding((FrameLayout) rootView, frameLayout, ivClose, tvPassword, tvShareFriend, tvTitle);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
