/*
 * Holds the views of the pop_forums_menu layout: a LinearLayout root with an EmptyLayout, a
 * FrameLayout, a ForumView and a TitleBar. Either inflate method builds the tree and passes it to
 * bind, which requires all four children and throws on the first one absent, so callers can use
 * every field without null checks.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.view.ForumView;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class PopForumsMenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EmptyLayout errorLayout;

    public final FrameLayout flParent;

    public final ForumView forumView;

    public final TitleBar titlebar;

    private PopForumsMenuBinding(LinearLayout rootView, EmptyLayout errorLayout,
            FrameLayout flParent, ForumView forumView, TitleBar titlebar) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.flParent = flParent;
        this.forumView = forumView;
        this.titlebar = titlebar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopForumsMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopForumsMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching by hand after inflating with attach false keeps the return value the layout
        // root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.pop_forums_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopForumsMenuBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups search below rootView and are assigned to the declared types, so a view with
            // the right id but another class throws ClassCastException here rather than the
            // missing-view error.
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
            if (errorLayout == null) {
                id = R.id.error_layout;
                break missingId;
            }
            FrameLayout flParent = ViewBindings.findChildViewById(rootView, R.id.flParent);
            if (flParent == null) {
                id = R.id.flParent;
                break missingId;
            }
            ForumView forumView = ViewBindings.findChildViewById(rootView, R.id.forumView);
            if (forumView == null) {
                id = R.id.forumView;
                break missingId;
            }
            TitleBar titlebar = ViewBindings.findChildViewById(rootView, R.id.titlebar);
            if (titlebar == null) {
                id = R.id.titlebar;
                break missingId;
            }

            return new PopForumsMenuBinding((LinearLayout) rootView, errorLayout, flParent, forumView, titlebar);
        }
        // Reached only by a break, so id holds the first absent view, checked in the order
        // error_layout, flParent, forumView, titlebar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
