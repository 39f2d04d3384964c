/*
 * Binds the two text views of the item_ai_order_detail_common_sample_tip layout under a
 * LinearLayout root. Both inflate overloads feed the new view tree into bind. bind checks
 * first_tip and then second_jump, and it returns an instance only when both exist; otherwise it
 * throws NullPointerException naming the missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiOrderDetailCommonSampleTipBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView firstTip;

    public final TextView secondJump;

    private ItemAiOrderDetailCommonSampleTipBinding(LinearLayout rootView, TextView firstTip,
            TextView secondJump) {
        this.rootView = rootView;
        this.firstTip = firstTip;
        this.secondJump = secondJump;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAiOrderDetailCommonSampleTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrderDetailCommonSampleTipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attachment
        // happens in the explicit addView below, so a null parent with attachToParent set to true
        // would fail there.
        View root = inflater.inflate(R.layout.item_ai_order_detail_common_sample_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrderDetailCommonSampleTipBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it set to the absent view's id.
        // Only the first missing view in this order is reported.
        missingId: {
            id = R.id.first_tip;
            TextView firstTip = ViewBindings.findChildViewById(rootView, id);
            if (firstTip == null) {
                break missingId;
            }

            id = R.id.second_jump;
            TextView secondJump = ViewBindings.findChildViewById(rootView, id);
            if (secondJump == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ItemAiOrderDetailCommonSampleTipBinding((LinearLayout) rootView, firstTip,
                    secondJump);
        }
        // Produces a readable name such as package:id/first_tip instead of the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
