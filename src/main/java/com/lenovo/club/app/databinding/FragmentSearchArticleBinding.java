/*
 * Gives typed access to the views of the fragment_search_article layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind; bind can
 * also take a root that was inflated elsewhere. bind looks up four required child views in a fixed
 * order. At the first one it cannot find, it throws with that id's resource name, so a binding
 * that is returned never has a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.ArticleHotHistoryLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSearchArticleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ArticleHotHistoryLayout layoutHotHistory;

    @NonNull
    public final ListView listview;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentSearchArticleBinding(@NonNull RelativeLayout rootView,
                                         @NonNull EmptyLayout errorLayout,
                                         @NonNull ArticleHotHistoryLayout layoutHotHistory,
                                         @NonNull ListView listview,
                                         @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.layoutHotHistory = layoutHotHistory;
        this.listview = listview;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false means the inflater never attaches the root; the parent, if given, only
        // supplies layout params. When attachToParent is true, parent must be non-null because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_search_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchArticleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.layout_hot_history;
            ArticleHotHistoryLayout layoutHotHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutHotHistory == null) {
                break missingId;
            }

            id = R.id.listview;
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            return new FragmentSearchArticleBinding((RelativeLayout) rootView, errorLayout,
                    layoutHotHistory, listview, swiperefreshlayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
