/*
 * Binds the layout_presell_fee_item layout, whose root is a LinearLayout, to a RelativeLayout,
 * five TextViews and one plain View. The inflate overloads inflate the layout detached, attach it
 * to a parent only on request, and pass it to bind. bind resolves the seven ids in field order and
 * stops at the first one not found. It turns that id into its resource name and throws a
 * NullPointerException, so a returned binding has every field set.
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

public final class LayoutPresellFeeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlMiddle;

    @NonNull
    public final TextView tvFirstPay;

    @NonNull
    public final TextView tvFirstPayReduction;

    @NonNull
    public final TextView tvFirstPayStatus;

    @NonNull
    public final TextView tvLastPay;

    @NonNull
    public final TextView tvLastPayStatus;

    /**
     * Typed as a plain View, so the layout may use any view class for this id, unlike the TextView
     * fields.
     */
    @NonNull
    public final View viewLineConnection;

    /**
     * The constructor is private, so instances come only from bind once all seven views have been
     * found.
     */
    private LayoutPresellFeeItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlMiddle, @NonNull TextView tvFirstPay,
            @NonNull TextView tvFirstPayReduction, @NonNull TextView tvFirstPayStatus,
            @NonNull TextView tvLastPay, @NonNull TextView tvLastPayStatus,
            @NonNull View viewLineConnection) {
        this.rootView = rootView;
        this.rlMiddle = rlMiddle;
        this.tvFirstPay = tvFirstPay;
        this.tvFirstPayReduction = tvFirstPayReduction;
        this.tvFirstPayStatus = tvFirstPayStatus;
        this.tvLastPay = tvLastPay;
        this.tvLastPayStatus = tvLastPayStatus;
        this.viewLineConnection = viewLineConnection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPresellFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the root detached, without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPresellFeeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent shape the root's layout params, while the flag below
        // decides attachment.
        View root = inflater.inflate(R.layout.layout_presell_fee_item, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPresellFeeItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if rl_middle, tv_first_pay and tv_first_pay_reduction are found but
        // tv_first_pay_status is not, id is left as R.id.tv_first_pay_status and the remaining
        // three ids are never looked up.
        missingId: {
            id = R.id.rl_middle;
            RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rlMiddle == null) {
                break missingId;
            }

            id = R.id.tv_first_pay;
            TextView tvFirstPay = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstPay == null) {
                break missingId;
            }

            id = R.id.tv_first_pay_reduction;
            TextView tvFirstPayReduction = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstPayReduction == null) {
                break missingId;
            }

            id = R.id.tv_first_pay_status;
            TextView tvFirstPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstPayStatus == null) {
                break missingId;
            }

            id = R.id.tv_last_pay;
            TextView tvLastPay = ViewBindings.findChildViewById(rootView, id);
            if (tvLastPay == null) {
                break missingId;
            }

            id = R.id.tv_last_pay_status;
            TextView tvLastPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLastPayStatus == null) {
                break missingId;
            }

            // This is checked last, so it is reported only when every earlier view has been found.
            id = R.id.view_line_connection;
            View viewLineConnection = ViewBindings.findChildViewById(rootView, id);
            if (viewLineConnection == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new LayoutPresellFeeItemBinding((LinearLayout) rootView, rlMiddle, tvFirstPay,
                    tvFirstPayReduction, tvFirstPayStatus, tvLastPay, tvLastPayStatus,
                    viewLineConnection);
        }
        // The message carries the full package:id/entry name of the id that stopped the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
