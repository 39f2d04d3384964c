/*
 * Binds the search screen's hot-search and history section, rooted at a LinearLayout, to five
 * typed fields: a delete icon, the history-key row, two TagGroups and a title. inflate inflates
 * the layout and calls bind. bind resolves the five views in a fixed order and constructs the
 * binding only when all are present, otherwise throwing with the missing view's resource name.
 * Callers then use getRoot to place the section and the fields to fill the tag groups.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TagGroup;

public final class LayoutSearchHotHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five view fields are public and final, and are assigned once from bind's lookups. None
     * of them can be null on a constructed binding.
     */
    @NonNull
    public final ImageView ivDeleteHistory;

    @NonNull
    public final RelativeLayout rlHistoryKey;

    @NonNull
    public final TagGroup tgHistorySearch;

    @NonNull
    public final TagGroup tgHotSearch;

    @NonNull
    public final TextView tvHotTitle;

    /**
     * Private, so instances come only from bind after each argument has passed its null check.
     */
    private LayoutSearchHotHistoryBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView ivDeleteHistory,
                                          @NonNull RelativeLayout rlHistoryKey,
                                          @NonNull TagGroup tgHistorySearch,
                                          @NonNull TagGroup tgHotSearch,
                                          @NonNull TextView tvHotTitle) {
        this.rootView = rootView;
        this.ivDeleteHistory = ivDeleteHistory;
        this.rlHistoryKey = rlHistoryKey;
        this.tgHistorySearch = tgHistorySearch;
        this.tgHotSearch = tgHotSearch;
        this.tvHotTitle = tvHotTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received and cast, not a copy or a wrapper.
        return rootView;
    }

    @NonNull
    public static LayoutSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root rather than the
        // parent. The explicit addView below handles attachment instead.
        View root = inflater.inflate(R.layout.layout_search_hot_history, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true; otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchHotHistoryBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names the view in the exception.
        int id;
        missingId:
        {
            id = R.id.iv_delete_history;
            ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteHistory == null) {
                break missingId;
            }

            id = R.id.rl_history_key;
            RelativeLayout rlHistoryKey = ViewBindings.findChildViewById(rootView, id);
            if (rlHistoryKey == null) {
                break missingId;
            }

            // tg_historySearch and tg_hotSearch are both TagGroup, but they are separate ids, so
            // each field gets its own view. If only tg_historySearch were missing, id would hold
            // R.id.tg_historySearch at the break, and tg_hotSearch and tv_hot_title would not be
            // looked up.
            id = R.id.tg_historySearch;
            TagGroup tgHistorySearch = ViewBindings.findChildViewById(rootView, id);
            if (tgHistorySearch == null) {
                break missingId;
            }

            id = R.id.tg_hotSearch;
            TagGroup tgHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (tgHotSearch == null) {
                break missingId;
            }

            id = R.id.tv_hot_title;
            TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHotTitle == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout. Any other type throws a ClassCastException
            // after all five lookups pass.
            return new LayoutSearchHotHistoryBinding((LinearLayout) rootView, ivDeleteHistory,
                    rlHistoryKey, tgHistorySearch, tgHotSearch, tvHotTitle);
        }
        // Reached only by breaking out of the labelled block. The resource name of id becomes part
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
