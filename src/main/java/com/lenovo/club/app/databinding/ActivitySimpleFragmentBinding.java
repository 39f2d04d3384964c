/*
 * Binds the activity_simple_fragment layout, a LinearLayout root holding a FrameLayout container
 * and a TitleBar. bind treats the root itself as activityRoot and then looks up the two children
 * in turn. It either returns a binding with all three references set or throws
 * NullPointerException naming the missing id. Both inflate overloads end in bind, the only caller
 * of the private constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;

public final class ActivitySimpleFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBar tbTitleBar;

    private ActivitySimpleFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot, @NonNull FrameLayout container,
            @NonNull TitleBar tbTitleBar) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.container = container;
        this.tbTitleBar = tbTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own LinearLayout; attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.activity_simple_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleFragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // activityRoot is the root view itself, not a child, so activityRoot and getRoot() are
            // the same object and no lookup can fail for it. The cast runs first, so a root that
            // is not a LinearLayout throws ClassCastException before any lookup.
            LinearLayout activityRoot = (LinearLayout) rootView;

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Checked after container, so if both are missing only container is named.
            id = R.id.tb_titleBar;
            TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tbTitleBar == null) {
                break missingId;
            }

            return new ActivitySimpleFragmentBinding((LinearLayout) rootView, activityRoot,
                    container, tbTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
