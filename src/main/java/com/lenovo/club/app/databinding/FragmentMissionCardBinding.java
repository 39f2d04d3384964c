/*
 * Wraps the mission card layout, whose root is a RelativeLayout and which has no child views
 * bound, so the binding offers only getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class FragmentMissionCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentMissionCardBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMissionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching happens below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_mission_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMissionCardBinding bind(@NonNull View rootView) {
        // The root is the only required view, so a null argument is rejected with the message
        // rootView instead of a missing-id error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a RelativeLayout.
        return new FragmentMissionCardBinding((RelativeLayout) rootView);
    }
}
