/*
 * Binds the dialog_ai_student_auth layout to twelve typed child views under a ConstraintLayout
 * root: an EmptyLayout, two ImageViews, a RecyclerView and eight TextViews. inflate creates the
 * view tree from the layout and passes the root to bind, optionally adding it to a parent first.
 * bind resolves the ids one by one in a fixed order. It constructs the binding only after every
 * lookup has returned a view. On the first missing id it throws, with that id's resource name in
 * the message. The binding holds final references and offers no way to rebind, so a new view tree
 * needs a new bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiStudentAuthBinding implements ViewBinding {
    /**
     * Top-level view; bind casts the passed view to ConstraintLayout, so the layout's root must be
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field below is the descendant with the id of matching name, for example
     * tvAuthTypeStudentCert from R.id.tv_auth_type_student_cert, and none is null in a constructed
     * instance.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvAuthTypeEmail;

    @NonNull
    public final TextView tvAuthTypeStudentCert;

    @NonNull
    public final TextView tvAuthTypeWx;

    @NonNull
    public final TextView tvBottomCancel;

    @NonNull
    public final TextView tvBottomSure;

    @NonNull
    public final TextView tvBottomTip;

    @NonNull
    public final TextView tvChooseAuthTypeTitle;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Private, so bind is the only path to an instance, and it supplies all thirteen arguments
     * after checking the twelve child lookups.
     */
    private DialogAiStudentAuthBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout,
                                       @NonNull ImageView ivCheck, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvContent,
                                       @NonNull TextView tvAuthTypeEmail, @NonNull TextView tvAuthTypeStudentCert,
                                       @NonNull TextView tvAuthTypeWx, @NonNull TextView tvBottomCancel,
                                       @NonNull TextView tvBottomSure, @NonNull TextView tvBottomTip,
                                       @NonNull TextView tvChooseAuthTypeTitle, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.ivCheck = ivCheck;
        this.ivTopClose = ivTopClose;
        this.rvContent = rvContent;
        this.tvAuthTypeEmail = tvAuthTypeEmail;
        this.tvAuthTypeStudentCert = tvAuthTypeStudentCert;
        this.tvAuthTypeWx = tvAuthTypeWx;
        this.tvBottomCancel = tvBottomCancel;
        this.tvBottomSure = tvBottomSure;
        this.tvBottomTip = tvBottomTip;
        this.tvChooseAuthTypeTitle = tvChooseAuthTypeTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiStudentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so no parent-generated layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiStudentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent, if any, is used to build layout params for the root, while attaching is
        // deferred to the explicit step below.
        View root = inflater.inflate(R.layout.dialog_ai_student_auth, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiStudentAuthBinding bind(@NonNull View rootView) {
        // Each break leaves the block with the id of the first missing view.
        int id;
        // Order matters for error reporting. If both tv_auth_type_email and tv_bottom_tip are
        // missing, only tv_auth_type_email is reported, because its break fires first and the
        // remaining lookups never run.
        missingId: {
            id = R.id.error_layout;
            // The generic lookup assigns without a type check, so a view under error_layout that
            // is not an EmptyLayout throws ClassCastException here rather than reaching the break.
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.rv_content;
            // Each lookup searches only below rootView, so none of these ids can match the root
            // view itself.
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_auth_type_email;
            TextView tvAuthTypeEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTypeEmail == null) {
                break missingId;
            }

            id = R.id.tv_auth_type_student_cert;
            TextView tvAuthTypeStudentCert = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTypeStudentCert == null) {
                break missingId;
            }

            id = R.id.tv_auth_type_wx;
            TextView tvAuthTypeWx = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTypeWx == null) {
                break missingId;
            }

            id = R.id.tv_bottom_cancel;
            TextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomCancel == null) {
                break missingId;
            }

            id = R.id.tv_bottom_sure;
            TextView tvBottomSure = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSure == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tip;
            TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTip == null) {
                break missingId;
            }

            id = R.id.tv_choose_auth_type_title;
            TextView tvChooseAuthTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAuthTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // Reached once all twelve views are found; the cast fails with ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogAiStudentAuthBinding((ConstraintLayout) rootView, errorLayout, ivCheck, ivTopClose,
                    rvContent, tvAuthTypeEmail, tvAuthTypeStudentCert, tvAuthTypeWx, tvBottomCancel, tvBottomSure,
                    tvBottomTip, tvChooseAuthTypeTitle, tvTopTitle);
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
