/*
 * Binds the mode-switch layout: a LinearLayout root holding two rows, one for normal mode and one
 * for simple mode, each paired with an ImageView mark. Inflating or binding resolves the four
 * children by id in order and fails on the first absent one. Callers then reach the rows and marks
 * through the public fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentModeChangeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout modeNormalLayout;

    @NonNull
    public final ImageView modeNormalMark;

    @NonNull
    public final RelativeLayout modeSimpleLayout;

    @NonNull
    public final ImageView modeSimpleMark;

    private FragmentModeChangeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout modeNormalLayout, @NonNull ImageView modeNormalMark,
            @NonNull RelativeLayout modeSimpleLayout, @NonNull ImageView modeSimpleMark) {
        this.rootView = rootView;
        this.modeNormalLayout = modeNormalLayout;
        this.modeNormalMark = modeNormalMark;
        this.modeSimpleLayout = modeSimpleLayout;
        this.modeSimpleMark = modeSimpleMark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModeChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModeChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the returned root is the layout itself; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mode_change_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeChangeLayoutBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        // Because id is set before each lookup, a layout missing only mode_simple_mark reaches the
        // throw with id equal to R.id.mode_simple_mark after the first three views were found.
        missingId: {
            id = R.id.mode_normal_layout;
            RelativeLayout modeNormalLayout = ViewBindings.findChildViewById(rootView, id);
            if (modeNormalLayout == null) {
                break missingId;
            }

            id = R.id.mode_normal_mark;
            ImageView modeNormalMark = ViewBindings.findChildViewById(rootView, id);
            if (modeNormalMark == null) {
                break missingId;
            }

            id = R.id.mode_simple_layout;
            RelativeLayout modeSimpleLayout = ViewBindings.findChildViewById(rootView, id);
            if (modeSimpleLayout == null) {
                break missingId;
            }

            id = R.id.mode_simple_mark;
            ImageView modeSimpleMark = ViewBindings.findChildViewById(rootView, id);
            if (modeSimpleMark == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentModeChangeLayoutBinding((LinearLayout) rootView, modeNormalLayout,
                    modeNormalMark, modeSimpleLayout, modeSimpleMark);
        }
        // Converts the id left by the failed lookup into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
