/*
 * Binds the item_home_seckill_child_header layout, a LinearLayout root containing a header, a time
 * row with start and countdown texts, a title, and a goods RecyclerView. inflate builds the tree,
 * optionally adds it to a parent, then calls bind. bind resolves all six children in a fixed order
 * and fails fast on the first absent one. The resulting object keeps the views in final fields, so
 * the references cannot be changed after creation.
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

public final class ItemHomeSeckillChildHeaderBinding implements ViewBinding {
    /**
     * Private. bind casts the root it is given to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final TextView tvCountdownTime;

    @NonNull
    public final TextView tvModuleTitle;

    @NonNull
    public final TextView tvStartTime;

    private ItemHomeSeckillChildHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTime, @NonNull RelativeLayout rlHeader,
            @NonNull RecyclerView rvGoods, @NonNull TextView tvCountdownTime,
            @NonNull TextView tvModuleTitle, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.llTime = llTime;
        this.rlHeader = rlHeader;
        this.rvGoods = rvGoods;
        this.tvCountdownTime = tvCountdownTime;
        this.tvModuleTitle = tvModuleTitle;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSeckillChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSeckillChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that this call returns the layout's root. With true it would return
        // the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_home_seckill_child_header, parent, false);
        // When true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSeckillChildHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any one of the six null checks exit to the single throw below. id
        // tracks the latest ID searched, so the message names the first view that was not found.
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

            // The RecyclerView is only located here. This code sets no adapter or layout manager
            // on it.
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

            id = R.id.tv_module_title;
            TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleTitle == null) {
                break missingId;
            }

            // Last lookup. Reaching it means the five earlier views were all found.
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ItemHomeSeckillChildHeaderBinding((LinearLayout) rootView, llTime, rlHeader,
                    rvGoods, tvCountdownTime, tvModuleTitle, tvStartTime);
        }
        // For example, if ll_time and rl_header exist but rv_goods does not, id is R.id.rv_goods,
        // the three text lookups never run, and the message names rv_goods.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
