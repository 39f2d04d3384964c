/*
 * Gives typed access to item_multi_tab_ai_item_history: inflate loads the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind fetches the one TextView under the
 * FrameLayout root and builds the instance, or throws if that view is absent. This class offers
 * only the three-argument inflate, so every caller states the parent and attachment explicitly.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Typed reference to the text of item_multi_tab_ai_item_history (the AI history row); the layout root
 * must be a FrameLayout.
 */
public final class ItemMultiTabAiItemHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvHistoryContent;

    private ItemMultiTabAiItemHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHistoryContent) {
        this.rootView = rootView;
        this.tvHistoryContent = tvHistoryContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMultiTabAiItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can produce matching layout params; attaching
        // waits for the check below.
        View root = inflater.inflate(R.layout.item_multi_tab_ai_item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiTabAiItemHistoryBinding bind(@NonNull View rootView) {
        // With a single view to find, a plain if replaces the labeled-block pattern, and i keeps
        // the id for the error message.
        int i = R.id.tv_history_content;
        TextView tvHistoryContent = ViewBindings.findChildViewById(rootView, i);
        if (tvHistoryContent != null) {
            // The cast requires the root to be a FrameLayout, else ClassCastException.
            return new ItemMultiTabAiItemHistoryBinding((FrameLayout) rootView, tvHistoryContent);
        }
        // Reached only when the lookup returned null; the message then ends with the resource
        // name, for example id/tv_history_content.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
