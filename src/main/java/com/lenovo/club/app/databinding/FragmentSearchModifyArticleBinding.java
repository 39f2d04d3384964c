/*
 * Gives typed access to the two required child views of the fragment_search_modify_article layout:
 * an ArticleHotHistoryLayout and a ScrollView under a RelativeLayout root. Both inflate overloads
 * inflate the layout and pass the root to bind. bind either returns a binding with all fields set
 * or throws, naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.ArticleHotHistoryLayout;

public final class FragmentSearchModifyArticleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ArticleHotHistoryLayout layoutHotHistory;

    @NonNull
    public final ScrollView svSearch;

    private FragmentSearchModifyArticleBinding(@NonNull RelativeLayout rootView,
                                               @NonNull ArticleHotHistoryLayout layoutHotHistory,
                                               @NonNull ScrollView svSearch) {
        this.rootView = rootView;
        this.layoutHotHistory = layoutHotHistory;
        this.svSearch = svSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchModifyArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchModifyArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The inflater never attaches the root; the parent only supplies layout params.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_search_modify_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchModifyArticleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_hot_history;
            ArticleHotHistoryLayout layoutHotHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutHotHistory == null) {
                break missingId;
            }

            id = R.id.sv_search;
            ScrollView svSearch = ViewBindings.findChildViewById(rootView, id);
            if (svSearch == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentSearchModifyArticleBinding((RelativeLayout) rootView, layoutHotHistory,
                    svSearch);
        }
        // Only reached through a break; the resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
