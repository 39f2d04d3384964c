/*
 * Binds the mall-search hot and history layout, whose root is a ScrollView, to seven typed fields.
 * Besides the history row and the two TagGroups, it holds a MyListView and the LinearLayout around
 * the hot-search part. Both inflate overloads inflate the layout and then call bind. bind finds
 * the seven children one at a time in a fixed order and either builds the binding from all of them
 * or throws with the resource name of the first one missing. getRoot returns the ScrollView for
 * the caller to place.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;
import com.lenovo.club.app.widget.TagGroup;

public final class LayoutSearchMallHotHistoryBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * All seven view fields are final and assigned once from bind's lookups, so none is null on a
     * binding that exists.
     */
    @NonNull
    public final ImageView ivDeleteHistory;

    @NonNull
    public final LinearLayout llHotSearch;

    @NonNull
    public final MyListView lvHot;

    @NonNull
    public final RelativeLayout rlHistoryKey;

    @NonNull
    public final TagGroup tgHistorySearch;

    @NonNull
    public final TagGroup tgHotSearch;

    @NonNull
    public final TextView tvHotTitle;

    /**
     * Only bind calls this constructor, and only after all seven lookups have succeeded.
     */
    private LayoutSearchMallHotHistoryBinding(@NonNull ScrollView rootView,
                                              @NonNull ImageView ivDeleteHistory,
                                              @NonNull LinearLayout llHotSearch,
                                              @NonNull MyListView lvHot,
                                              @NonNull RelativeLayout rlHistoryKey,
                                              @NonNull TagGroup tgHistorySearch,
                                              @NonNull TagGroup tgHotSearch,
                                              @NonNull TextView tvHotTitle) {
        this.rootView = rootView;
        this.ivDeleteHistory = ivDeleteHistory;
        this.llHotSearch = llHotSearch;
        this.lvHot = lvHot;
        this.rlHistoryKey = rlHistoryKey;
        this.tgHistorySearch = tgHistorySearch;
        this.tgHotSearch = tgHotSearch;
        this.tvHotTitle = tvHotTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The root is typed as ScrollView because bind casts the bound view to that type.
        return rootView;
    }

    @NonNull
    public static LayoutSearchMallHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the ScrollView root is detached and has no LayoutParams from a
        // parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchMallHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutParams can be made for the root. Attachment is left
        // to addView so that the inflater returns the ScrollView itself, which bind needs for its
        // cast.
        View root = inflater.inflate(R.layout.layout_search_mall_hot_history, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchMallHotHistoryBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names the view in the exception.
        int id;
        missingId:
        {
            id = R.id.iv_delete_history;
            ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteHistory == null) {
                break missingId;
            }

            // ll_hot_search is checked after iv_delete_history. A root lacking both reports
            // iv_delete_history, because the break happens before id is reassigned.
            id = R.id.ll_hot_search;
            LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (llHotSearch == null) {
                break missingId;
            }

            // lv_hot must resolve to a MyListView, the type named by the field.
            id = R.id.lv_hot;
            MyListView lvHot = ViewBindings.findChildViewById(rootView, id);
            if (lvHot == null) {
                break missingId;
            }

            id = R.id.rl_history_key;
            RelativeLayout rlHistoryKey = ViewBindings.findChildViewById(rootView, id);
            if (rlHistoryKey == null) {
                break missingId;
            }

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

            // The cast requires a ScrollView root. A root of another type throws a
            // ClassCastException once all seven children have been found.
            return new LayoutSearchMallHotHistoryBinding((ScrollView) rootView, ivDeleteHistory,
                    llHotSearch, lvHot, rlHistoryKey, tgHistorySearch, tgHotSearch, tvHotTitle);
        }
        // Only a break leads here, with id set to the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
