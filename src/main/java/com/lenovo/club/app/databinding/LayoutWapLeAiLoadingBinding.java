/*
 * Binds a layout whose root is a ConstraintLayout and that exposes no child views, so getRoot is
 * its only accessor. Both inflate overloads route through bind, which rejects a null view and then
 * casts it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class LayoutWapLeAiLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutWapLeAiLoadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWapLeAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWapLeAiLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_wap_le_ai_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWapLeAiLoadingBinding bind(@NonNull View rootView) {
        // An explicit check, because no child lookup runs here to touch rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new LayoutWapLeAiLoadingBinding((ConstraintLayout) rootView);
    }
}
