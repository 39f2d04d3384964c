/*
 * Binds the item_login layout: a LinearLayout root holding the tvLogin text and a plain View named
 * viewLine, created through inflate or bind with the same fail-fast lookup as the other bindings.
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

public final class ItemLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvLogin;
    /**
     * Typed as plain View, so no cast is applied and any widget carrying view_line is accepted.
     */
    @NonNull
    public final View viewLine;

    private ItemLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogin, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvLogin = tvLogin;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, comes back; attachToParent
        // then decides whether it is added, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoginBinding bind(@NonNull View rootView) {
        // Example: if tv_login is missing, the message names it and view_line is never looked up.
        int i = R.id.tv_login;
        TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_login);
        if (tvLogin != null) {
            i = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
            if (viewLine != null) {
                // rootView must be the LinearLayout root of the layout, or this cast throws
                // ClassCastException.
                return new ItemLoginBinding((LinearLayout) rootView, tvLogin, viewLine);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
