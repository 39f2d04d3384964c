/*
 * Wraps the view tree of layout fragment_nullify_account_remind_layout so its four required
 * children are reachable through typed final fields instead of repeated id lookups. Callers either
 * call inflate, which builds the tree and hands its root to bind, or pass an existing root
 * straight to bind. bind resolves each child by id and builds an instance only when all are
 * present; otherwise it throws, naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * 注销账号提醒页
 */
public final class FragmentNullifyAccountRemindLayoutBinding implements ViewBinding {
    /**
     * The root is kept private as its concrete RelativeLayout type and reached only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nullifyAccountBtn;

    @NonNull
    public final EmptyLayout nullifyAccountEmpty;

    @NonNull
    public final LinearLayout nullifyAccountRemindLayout;

    @NonNull
    public final TextView nullifyAccountRemindTitle;

    /**
     * The constructor is private, so instances come only from bind, which guarantees every field
     * is non-null.
     */
    private FragmentNullifyAccountRemindLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView nullifyAccountBtn, @NonNull EmptyLayout nullifyAccountEmpty,
            @NonNull LinearLayout nullifyAccountRemindLayout, @NonNull TextView nullifyAccountRemindTitle) {
        this.rootView = rootView;
        this.nullifyAccountBtn = nullifyAccountBtn;
        this.nullifyAccountEmpty = nullifyAccountEmpty;
        this.nullifyAccountRemindLayout = nullifyAccountRemindLayout;
        this.nullifyAccountRemindTitle = nullifyAccountRemindTitle;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentNullifyAccountRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNullifyAccountRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; attaching
        // is always false here and done by addView below, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_nullify_account_remind_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNullifyAccountRemindLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required child in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves this labeled block past the return, with id still holding the failed
        // lookup's id; e.g. if nullify_account_empty is absent, the button is found, id becomes
        // R.id.nullify_account_empty, and control jumps to the throw.
        missingId: {
            id = R.id.nullify_account_btn;
            TextView nullifyAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountBtn == null) {
                break missingId;
            }

            id = R.id.nullify_account_empty;
            EmptyLayout nullifyAccountEmpty = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountEmpty == null) {
                break missingId;
            }

            id = R.id.nullify_account_remind_layout;
            LinearLayout nullifyAccountRemindLayout = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountRemindLayout == null) {
                break missingId;
            }

            id = R.id.nullify_account_remind_title;
            TextView nullifyAccountRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountRemindTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type raises
            // ClassCastException here.
            return new FragmentNullifyAccountRemindLayoutBinding((RelativeLayout) rootView,
                    nullifyAccountBtn, nullifyAccountEmpty, nullifyAccountRemindLayout,
                    nullifyAccountRemindTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout lacking a required child fails at bind time rather
        // than later on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
