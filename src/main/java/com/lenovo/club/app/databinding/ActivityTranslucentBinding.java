/*
 * Wraps the activity_translucent layout, whose FrameLayout root has no bound children, so bind
 * only checks and casts the root and cannot report a missing view.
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

public final class ActivityTranslucentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityTranslucentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own FrameLayout; attaching with attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_translucent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslucentBinding bind(@NonNull View rootView) {
        // The only failure checked here is a null root, reported as NullPointerException with the
        // message rootView. A root of another class fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityTranslucentBinding((FrameLayout) rootView);
    }
}
