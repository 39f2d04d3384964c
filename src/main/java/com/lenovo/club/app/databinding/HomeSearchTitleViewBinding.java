/*
 * Binds the home_search_title_view layout, a LinearLayout root, into a holder of typed references
 * to nine child views: two ImageViews, a plain View, two RelativeLayouts and four TextViews.
 * inflate inflates the layout without attaching it, optionally adds it to parent, and delegates to
 * bind, which can also wrap a view inflated elsewhere. bind looks each id up in a fixed order and
 * builds the holder only if all nine are found. Otherwise it throws, naming the first missing id.
 * Every field is final, so the holder does not change once built.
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

public final class HomeSearchTitleViewBinding implements ViewBinding {


    @NonNull

    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final ImageView ivScan;
    /**
     * Typed as a plain View, so a view of any class with id line satisfies the lookup.
     */
    @NonNull
    public final View line;
    /**
     * The code types this as a RelativeLayout. Its id, llParent, is written in camel case, unlike
     * the other ids, and the layout must declare it with that exact spelling.
     */
    @NonNull
    public final RelativeLayout llParent;
    @NonNull
    public final RelativeLayout rlMsg;
    @NonNull
    public final TextView tvFyMessageCount;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvScan;
    @NonNull
    public final TextView tvSearch;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, which is what makes
     * the NonNull annotations on the fields hold.
     */
    private HomeSearchTitleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg, @NonNull ImageView ivScan, @NonNull View line, @NonNull RelativeLayout llParent, @NonNull RelativeLayout rlMsg, @NonNull TextView tvFyMessageCount, @NonNull TextView tvMsg, @NonNull TextView tvScan, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.ivMsg = ivMsg;
        this.ivScan = ivScan;
        this.line = line;
        this.llParent = llParent;
        this.rlMsg = rlMsg;
        this.tvFyMessageCount = tvFyMessageCount;
        this.tvMsg = tvMsg;
        this.tvScan = tvScan;
        this.tvSearch = tvSearch;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSearchTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchTitleViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false the inflater returns the inflated root itself, which bind needs. With true it
        // would return parent, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.home_search_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSearchTitleViewBinding bind(@NonNull View rootView) {
        int id;
        // If tv_msg is missing, the first six lookups succeed, id becomes R.id.tv_msg, and the
        // break skips tv_scan and tv_search, so only tv_msg is reported.
        missingId:                      {
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, R.id.iv_msg);
            if (ivMsg == null) {
                id = R.id.iv_msg;
                break missingId;
            }
            ImageView ivScan = ViewBindings.findChildViewById(rootView, R.id.iv_scan);
            if (ivScan == null) {
                id = R.id.iv_scan;
                break missingId;
            }
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }
            RelativeLayout llParent = ViewBindings.findChildViewById(rootView, R.id.llParent);
            if (llParent == null) {
                id = R.id.llParent;
                break missingId;
            }
            RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, R.id.rl_msg);
            if (rlMsg == null) {
                id = R.id.rl_msg;
                break missingId;
            }
            TextView tvFyMessageCount = ViewBindings.findChildViewById(rootView, R.id.tv_fy_message_count);
            if (tvFyMessageCount == null) {
                id = R.id.tv_fy_message_count;
                break missingId;
            }
            TextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
            if (tvMsg == null) {
                id = R.id.tv_msg;
                break missingId;
            }
            TextView tvScan = ViewBindings.findChildViewById(rootView, R.id.tv_scan);
            if (tvScan == null) {
                id = R.id.tv_scan;
                break missingId;
            }
            TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
            if (tvSearch == null) {
                id = R.id.tv_search;
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new HomeSearchTitleViewBinding((LinearLayout) rootView, ivMsg, ivScan, line, llParent, rlMsg, tvFyMessageCount, tvMsg, tvScan, tvSearch);
        }

        // getResourceName turns the stored id into a qualified name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
