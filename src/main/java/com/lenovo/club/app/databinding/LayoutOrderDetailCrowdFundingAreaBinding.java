/*
 * Binds a card that holds a single text view: inflate builds the layout and passes the root to
 * bind, which finds that child and keeps it with the root in final fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderDetailCrowdFundingAreaBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView tvCrowdFundingStatus;

    private LayoutOrderDetailCrowdFundingAreaBinding(CardView rootView, TextView tvCrowdFundingStatus) {
        this.rootView = rootView;
        this.tvCrowdFundingStatus = tvCrowdFundingStatus;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static LayoutOrderDetailCrowdFundingAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderDetailCrowdFundingAreaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and attaching afterwards keeps the card as the returned root; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_order_detail_crowd_funding_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderDetailCrowdFundingAreaBinding bind(View rootView) {
        // With only one required view no labeled block is needed; a missing id throws at once,
        // with its resource name in the message.
        int id = R.id.tv_crowd_funding_status;
        TextView tvCrowdFundingStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvCrowdFundingStatus == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to CardView, so a layout with another root type throws
        // ClassCastException instead of returning.
        return new LayoutOrderDetailCrowdFundingAreaBinding((CardView) rootView, tvCrowdFundingStatus);
    }
}
