/*
 * Binds the layout_blank_view layout, which has no child views referenced by id, so the binding
 * holds only its FrameLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

/**
 * Binding for layout/layout_blank_view.xml.
 */
public final class LayoutBlankViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutBlankViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBlankViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; addView below attaches the view
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_blank_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBlankViewBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, a null root is the only input this method rejects
        // by itself, throwing with the message rootView; a root that is not a FrameLayout fails at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutBlankViewBinding((FrameLayout) rootView);
    }
}
