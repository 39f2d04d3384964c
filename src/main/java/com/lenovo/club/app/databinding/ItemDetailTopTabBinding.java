/*
 * Binds the item_detail_top_tab layout, a RelativeLayout tab header with a title TextView and a
 * view named redLine. inflate produces the root without attaching and adds it to parent only on
 * request. bind then casts the root and looks up the two children in order, throwing with the
 * first missing ID's name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemDetailTopTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout navigationHeaderContainer;

    @NonNull
    public final View redLine;

    @NonNull
    public final TextView tvTabTitle;

    private ItemDetailTopTabBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout navigationHeaderContainer,
            @NonNull View redLine,
            @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.navigationHeaderContainer = navigationHeaderContainer;
        this.redLine = redLine;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailTopTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to true would return parent rather than the tab root, so false
        // keeps bind working on the RelativeLayout that the layout defines.
        View root = inflater.inflate(R.layout.item_detail_top_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailTopTabBinding bind(@NonNull View rootView) {
        // The root view itself serves as the navigation header container.
        RelativeLayout navigationHeaderContainer = (RelativeLayout) rootView;

        // The root cast above runs before any lookup, so a root that is not a RelativeLayout fails
        // with ClassCastException even when both children are present.
        int id;
        missingId: {
            id = R.id.red_Line;
            View redLine = ViewBindings.findChildViewById(rootView, id);
            if (redLine == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            return new ItemDetailTopTabBinding((RelativeLayout) rootView,
                    navigationHeaderContainer, redLine, tvTabTitle);
        }
        // On a break, id holds either red_Line or tv_tab_title, whichever lookup ran last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
