/*
 * Gives typed access to the three parts of a list layout (an EmptyLayout, a RecyclerView and a
 * VerticalSwipeRefreshLayout) held under one RelativeLayout root. Both inflate overloads end in
 * bind, which looks up the three children in order. bind builds the binding only when all three
 * exist and otherwise throws, naming the first one it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class LayoutRvListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * errorLayout, recyclerView and swipeRefreshLayout are final and fixed at construction. bind
     * never passes a null for any of them.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefreshLayout;

    private LayoutRvListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout errorLayout,
                                @NonNull RecyclerView recyclerView,
                                @NonNull VerticalSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-derived LayoutParams,
        // so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself. With
        // attachment the parent would be returned instead, and bind would look in the wrong place.
        View root = inflater.inflate(R.layout.layout_rv_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent has to be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names the view in the exception.
        int id;
        missingId:
        {
            // error_layout is checked first. A root lacking both error_layout and recyclerView
            // therefore reports error_layout.
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            VerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException, even
            // though all three children were found.
            return new LayoutRvListBinding((RelativeLayout) rootView, errorLayout, recyclerView,
                    swipeRefreshLayout);
        }
        // Only a break reaches this line. id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
