/*
 * Wraps the message-list fragment layout, whose root is a ConstraintLayout, in an object that
 * holds direct references to its loading bar, error layout, title bar, no-more-data footer, list
 * and pull-to-refresh container. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both inflate paths end in bind, which looks up
 * every child by id once and fails fast if any is absent. The two included sub-layouts are wrapped
 * in their own binding objects, so their inner views are reached through those fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final MessageCenterTitleV2Binding messageCenterTitleLayout;

    @NonNull
    public final LoadBottomLayoutBinding noMoreDataTips;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private so that every instance comes from bind, where each argument has already been checked
     * for null.
     */
    private FragmentMessageRecyclerviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyLayout errorLayout, @NonNull LoadingBar loadingBar,
            @NonNull MessageCenterTitleV2Binding messageCenterTitleLayout,
            @NonNull LoadBottomLayoutBinding noMoreDataTips, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.loadingBar = loadingBar;
        this.messageCenterTitleLayout = messageCenterTitleLayout;
        this.noMoreDataTips = noMoreDataTips;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's layout_ attributes
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and attaches by hand, so the returned root is always the
        // inflated layout itself; parent still supplies layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_message_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageRecyclerviewBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        // id is set before each lookup, so when the block is left early it still holds the id of
        // the first view not found: if the loading bar is missing, the message names
        // R.id.loading_bar and the later views are never checked.
        missingId: {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.message_center_title_layout;
            View messageCenterTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageCenterTitleLayout == null) {
                break missingId;
            }
            // Hands the include's root to the title binding's own bind, which maps the views
            // inside it.
            MessageCenterTitleV2Binding binding_messageCenterTitleLayout = MessageCenterTitleV2Binding.bind(messageCenterTitleLayout);

            id = R.id.no_more_data_tips;
            View noMoreDataTips = ViewBindings.findChildViewById(rootView, id);
            if (noMoreDataTips == null) {
                break missingId;
            }
            LoadBottomLayoutBinding binding_noMoreDataTips = LoadBottomLayoutBinding.bind(noMoreDataTips);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type makes
            // it throw ClassCastException.
            return new FragmentMessageRecyclerviewBinding((ConstraintLayout) rootView, errorLayout,
                    loadingBar, binding_messageCenterTitleLayout, binding_noMoreDataTips,
                    recyclerView, refreshLayout);
        }
        // Turns the numeric id into its resource name so the exception message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
