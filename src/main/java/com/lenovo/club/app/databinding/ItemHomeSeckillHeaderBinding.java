/*
 * Binds the item_home_seckill_header layout, a CardView with a header, a time row holding start
 * and countdown texts, a title, a "more" text and a goods RecyclerView. inflate builds the tree
 * and optionally attaches it before handing the root to bind. bind looks up seven children in
 * field order, throwing on the first absent one, and otherwise stores them with the root. It needs
 * one more view than the child header's LinearLayout version, tv_item_more, and its root is a
 * CardView.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeSeckillHeaderBinding implements ViewBinding {
    /**
     * bind casts the root to CardView, so the layout's top element must be a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final TextView tvCountdownTime;

    @NonNull
    public final TextView tvItemMore;

    @NonNull
    public final TextView tvModuleTitle;

    @NonNull
    public final TextView tvStartTime;

    private ItemHomeSeckillHeaderBinding(@NonNull CardView rootView, @NonNull LinearLayout llTime,
            @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvGoods,
            @NonNull TextView tvCountdownTime, @NonNull TextView tvItemMore,
            @NonNull TextView tvModuleTitle, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.llTime = llTime;
        this.rlHeader = rlHeader;
        this.rvGoods = rvGoods;
        this.tvCountdownTime = tvCountdownTime;
        this.tvItemMore = tvItemMore;
        this.tvModuleTitle = tvModuleTitle;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSeckillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSeckillHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attach false so the returned view is the CardView root, not the parent. The parent
        // still resolves the root's layout params.
        View root = inflater.inflate(R.layout.item_home_seckill_header, parent, false);
        // A null parent with attachToParent set to true throws here, since addView is called
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSeckillHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks straight to the throw below, skipping the remaining lookups. id
        // therefore identifies the first absent view in the order shown.
        missingId:
        {
            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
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

            id = R.id.tv_countdown_time;
            TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTime == null) {
                break missingId;
            }

            // tv_item_more is required here, so a layout that lacks it fails at this check even if
            // every other view exists.
            id = R.id.tv_item_more;
            TextView tvItemMore = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMore == null) {
                break missingId;
            }

            id = R.id.tv_module_title;
            TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleTitle == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Runs only after all seven lookups have succeeded. A root that is not a CardView
            // throws ClassCastException.
            return new ItemHomeSeckillHeaderBinding((CardView) rootView, llTime, rlHeader, rvGoods,
                    tvCountdownTime, tvItemMore, tvModuleTitle, tvStartTime);
        }
        // For example, if the first four views exist but tv_item_more is absent, id is
        // R.id.tv_item_more, the message names it, and tv_module_title is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
