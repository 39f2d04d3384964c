/*
 * Gives typed access to item_multi_tab_ai_item_recommendation: inflate loads the layout, attaching
 * it to parent only on request, then calls bind. bind looks for one TextView by id under the
 * FrameLayout root, returns an instance holding both, and throws a NullPointerException naming the
 * id if the view is absent. Only the three-argument inflate is provided here.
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
 * Typed reference to the text of item_multi_tab_ai_item_recommendation (the AI recommendation cell); the layout root
 * must be a FrameLayout.
 */
public final class ItemMultiTabAiItemRecommendationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvRecommendationContent;

    private ItemMultiTabAiItemRecommendationBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRecommendationContent) {
        this.rootView = rootView;
        this.tvRecommendationContent = tvRecommendationContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMultiTabAiItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToRoot false gives the root layout params suited to that
        // parent without adding it; addView follows only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_multi_tab_ai_item_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiTabAiItemRecommendationBinding bind(@NonNull View rootView) {
        // One lookup, so an if replaces the labeled block; i is reused in the message if the
        // lookup fails.
        int i = R.id.tv_recommendation_content;
        TextView tvRecommendationContent = ViewBindings.findChildViewById(rootView, i);
        if (tvRecommendationContent != null) {
            // The root must be a FrameLayout for this cast to succeed.
            return new ItemMultiTabAiItemRecommendationBinding((FrameLayout) rootView, tvRecommendationContent);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends with id/tv_recommendation_content.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
