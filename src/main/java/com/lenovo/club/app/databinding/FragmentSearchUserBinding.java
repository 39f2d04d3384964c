/*
 * Holds typed references to the views of the fragment_search_user layout: a RelativeLayout root
 * with an EmptyLayout, a RecyclerView and a SwipeRefreshLayout beneath it. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id and builds the
 * binding only when all three are found; otherwise it throws, naming the first id it could not
 * find. Every field is final, so a binding keeps the same view objects for its whole life.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSearchUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * Private, so instances come only from bind, after it has checked that every argument was
     * found.
     */
    private FragmentSearchUserBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyLayout errorLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no container to create layout params from, so layout_*
        // attributes on the layout's root element are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params; the root is added to it below. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchUserBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in the order written, and the first null breaks out with id still holding
        // that view's id. If both recyclerView and swiperefreshlayout are missing, only
        // recyclerView is reported.
        missingId: {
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

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout,
            // even when all three children were found.
            return new FragmentSearchUserBinding((RelativeLayout) rootView, errorLayout,
                    recyclerView, swiperefreshlayout);
        }
        // Reached only through a break. getResourceName gives a name of the form package:id/entry,
        // such as one ending in id/error_layout when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
