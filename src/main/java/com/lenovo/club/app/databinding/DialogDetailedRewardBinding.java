/*
 * Binds the dialog_detailed_reward layout, a LinearLayout root holding an ImageView and three
 * TextViews. Both inflate overloads end in bind, which resolves iv_gift, tv_count, tv_num and
 * tv_reward in that order. It builds the binding only if all four are present. The first missing
 * id is reported by resource name in a NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogDetailedRewardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvReward;

    /**
     * Only bind invokes this, after all four lookups return views; the fields are final.
     */
    private DialogDetailedRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
            @NonNull TextView tvCount, @NonNull TextView tvNum, @NonNull TextView tvReward) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvCount = tvCount;
        this.tvNum = tvNum;
        this.tvReward = tvReward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDetailedRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDetailedRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays out of the inflater so the returned view is the root that bind casts.
        // When attachToParent is true, a non-null parent is needed for addView.
        View root = inflater.inflate(R.layout.dialog_detailed_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetailedRewardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            // Checked in the order gift, count, num, reward; the earliest absent one is named, so
            // a layout lacking both iv_gift and tv_num reports iv_gift.
            id = R.id.iv_gift;
            // The view under iv_gift must be an ImageView, or the generic lookup throws
            // ClassCastException at this assignment.
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, or this cast throws
            // ClassCastException.
            return new DialogDetailedRewardBinding((LinearLayout) rootView, ivGift, tvCount, tvNum,
                    tvReward);
        }
        // Only reached via break, with id set to the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
