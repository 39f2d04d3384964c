/*
 * Binds the author header of a detail page, rooted at a LinearLayout, to eight typed views: an
 * AvatarView, an info RelativeLayout, a ComeFromTextView, two SuperTextViews and three TextViews.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves the eight
 * children one by one in a fixed order. It builds the binding only when all eight are found;
 * otherwise it throws with the resource name of the first absent one. Callers place the header
 * through getRoot and fill it through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ComeFromTextView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class LayoutSeedDetailAuthorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All eight view fields are final, set once in the constructor, and non-null on any instance,
     * since bind checks each one before construction.
     */
    @NonNull
    public final AvatarView ivDetailFace;

    /**
     * llDetailInfo is typed RelativeLayout, and bind looks it up with that type.
     */
    @NonNull
    public final RelativeLayout llDetailInfo;

    @NonNull
    public final ComeFromTextView tvDetailFromClient;

    @NonNull
    public final TextView tvDetailReadCount;

    @NonNull
    public final SuperTextView tvDetailTitle;

    @NonNull
    public final SuperTextView tvDetailUserName;

    @NonNull
    public final TextView tvDetailUserTime;

    @NonNull
    public final TextView tvReport;

    /**
     * Private, so construction happens only in bind, after all eight views have been found.
     */
    private LayoutSeedDetailAuthorBinding(@NonNull LinearLayout rootView,
                                          @NonNull AvatarView ivDetailFace,
                                          @NonNull RelativeLayout llDetailInfo,
                                          @NonNull ComeFromTextView tvDetailFromClient,
                                          @NonNull TextView tvDetailReadCount,
                                          @NonNull SuperTextView tvDetailTitle,
                                          @NonNull SuperTextView tvDetailUserName,
                                          @NonNull TextView tvDetailUserTime,
                                          @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.ivDetailFace = ivDetailFace;
        this.llDetailInfo = llDetailInfo;
        this.tvDetailFromClient = tvDetailFromClient;
        this.tvDetailReadCount = tvDetailReadCount;
        this.tvDetailTitle = tvDetailTitle;
        this.tvDetailUserName = tvDetailUserName;
        this.tvDetailUserTime = tvDetailUserTime;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static LayoutSeedDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the header root is returned detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSeedDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the header root rather than the parent.
        // Attachment, when requested, happens through addView below.
        View root = inflater.inflate(R.layout.layout_seed_detail_author, parent, false);
        if (attachToParent) {
            // This throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSeedDetailAuthorBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names the view in the exception.
        int id;
        missingId:
        {
            // Lookups follow field order. If only tv_detail_user_name were missing, id would be
            // R.id.tv_detail_user_name at the break, and tv_detail_user_time and tv_report would
            // not be looked up.
            id = R.id.iv_detail_face;
            AvatarView ivDetailFace = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailFace == null) {
                break missingId;
            }

            id = R.id.ll_detail_info;
            RelativeLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDetailInfo == null) {
                break missingId;
            }

            id = R.id.tv_detail_from_client;
            ComeFromTextView tvDetailFromClient = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailFromClient == null) {
                break missingId;
            }

            id = R.id.tv_detail_read_count;
            TextView tvDetailReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailReadCount == null) {
                break missingId;
            }

            // tv_detail_title and tv_detail_user_name are both SuperTextView under different ids,
            // so the two fields always refer to separate views.
            id = R.id.tv_detail_title;
            SuperTextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_detail_user_name;
            SuperTextView tvDetailUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailUserName == null) {
                break missingId;
            }

            id = R.id.tv_detail_user_time;
            TextView tvDetailUserTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailUserTime == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException after all
            // eight lookups succeed.
            return new LayoutSeedDetailAuthorBinding((LinearLayout) rootView, ivDetailFace,
                    llDetailInfo, tvDetailFromClient, tvDetailReadCount, tvDetailTitle,
                    tvDetailUserName, tvDetailUserTime, tvReport);
        }
        // Only reached via a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
