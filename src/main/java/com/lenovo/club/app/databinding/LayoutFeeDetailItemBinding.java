/*
 * Binds the two-line layout_fee_detail_item row, which shows a fee name and its amount under a
 * RelativeLayout root. inflate creates the view and bind finds both text views by ID. bind fails
 * with a NullPointerException naming the first child it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutFeeDetailItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView tvFeeAmount;
    public final TextView tvFeeName;

    private LayoutFeeDetailItemBinding(RelativeLayout rootView, TextView tvFeeAmount, TextView tvFeeName) {
        this.rootView = rootView;
        this.tvFeeAmount = tvFeeAmount;
        this.tvFeeName = tvFeeName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFeeDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFeeDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only when attachToParent is false, because otherwise addView is
        // called on it.
        View root = inflater.inflate(R.layout.layout_fee_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFeeDetailItemBinding bind(View rootView) {
        // tv_fee_amount is checked before tv_fee_name, so when both are missing the error names
        // tv_fee_amount, because id is not moved past the first failed lookup.
        int id = R.id.tv_fee_amount;
        TextView tvFeeAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fee_amount);
        if (tvFeeAmount != null) {
            id = R.id.tv_fee_name;
            TextView tvFeeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fee_name);
            if (tvFeeName != null) {
                // Assumes the root is a RelativeLayout. Any other type throws ClassCastException.
                return new LayoutFeeDetailItemBinding((RelativeLayout) rootView, tvFeeAmount, tvFeeName);
            }
        }
        // Reached when either lookup fails, and reports the resource name held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
