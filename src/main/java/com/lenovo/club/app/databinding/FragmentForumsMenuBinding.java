/*
 * Gives typed access to the three required child views of the fragment_forums_menu layout, so
 * callers avoid their own id lookups. Both inflate overloads end in bind. bind looks up each view
 * by id under the root and builds the object only if all are found. Otherwise it throws, naming
 * the first id it could not find. The root must be a LinearLayout because bind casts it.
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
import com.lenovo.club.app.page.forum.view.ForumView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentForumsMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final ForumView forumView;

    /**
     * Private so that instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private FragmentForumsMenuBinding(@NonNull LinearLayout rootView,
                                      @NonNull EmptyLayout errorLayout, @NonNull FrameLayout flParent,
                                      @NonNull ForumView forumView) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.flParent = flParent;
        this.forumView = forumView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForumsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForumsMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand afterwards, so
        // parent only supplies layout parameters here. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_forums_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForumsMenuBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Lookups run in the order error_layout, flParent, forumView. If both flParent and
        // forumView are absent, only flParent is reported, because the first failure stops the
        // search.
        missingId: {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.flParent;
            FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
            if (flParent == null) {
                break missingId;
            }

            id = R.id.forumView;
            ForumView forumView = ViewBindings.findChildViewById(rootView, id);
            if (forumView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException instead of
            // the missing-view error.
            return new FragmentForumsMenuBinding((LinearLayout) rootView, errorLayout, flParent,
                    forumView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
