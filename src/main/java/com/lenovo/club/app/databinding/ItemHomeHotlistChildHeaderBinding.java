/*
 * Turns the item_home_hotlist_child_header layout into one object of typed view references.
 * inflate builds the view tree, attaches it to a parent if asked, and passes the root to bind.
 * bind finds each required child by ID, stops at the first one that is absent, and otherwise
 * stores them all with the root. Callers then use these final fields instead of repeating view
 * lookups.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeHotlistChildHeaderBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts the root it is given to LinearLayout, so the
     * layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView homeHotListDescTv;

    @NonNull
    public final LinearLayout homeHotListMoreLayout;

    @NonNull
    public final TextView homeHotListMoreTv;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeHotlistChildHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView homeHotListDescTv, @NonNull LinearLayout homeHotListMoreLayout,
            @NonNull TextView homeHotListMoreTv, @NonNull LinearLayout llTitle,
            @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvGoods,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.homeHotListDescTv = homeHotListDescTv;
        this.homeHotListMoreLayout = homeHotListMoreLayout;
        this.homeHotListMoreTv = homeHotListMoreTv;
        this.llTitle = llTitle;
        this.rlHeader = rlHeader;
        this.rvGoods = rvGoods;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHotlistChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHotlistChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because inflating with attach set to true returns the
        // parent rather than the layout's own root. The parent is still used to resolve the root's
        // layout params.
        View root = inflater.inflate(R.layout.item_home_hotlist_child_header, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHotlistChildHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves this labeled block and goes to the throw below, with id still
        // holding the ID that was not found. Lookups run in field order, so when several views are
        // absent only the first one is named.
        missingId:
        {
            id = R.id.home_hot_list_desc_tv;
            TextView homeHotListDescTv = ViewBindings.findChildViewById(rootView, id);
            if (homeHotListDescTv == null) {
                break missingId;
            }

            id = R.id.home_hot_list_more_layout;
            LinearLayout homeHotListMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeHotListMoreLayout == null) {
                break missingId;
            }

            id = R.id.home_hot_list_more_tv;
            TextView homeHotListMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (homeHotListMoreTv == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.rv_goods;
            RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ItemHomeHotlistChildHeaderBinding((LinearLayout) rootView, homeHotListDescTv,
                    homeHotListMoreLayout, homeHotListMoreTv, llTitle, rlHeader, rvGoods, tvTitle);
        }
        // For example, if the first four lookups succeed but rv_goods is absent, id equals
        // R.id.rv_goods and the message ends with that resource's full name, of the form
        // package:id/rv_goods.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
