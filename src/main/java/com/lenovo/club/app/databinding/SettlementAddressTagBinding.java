/*
 * Wraps the settlement_address_tag layout, whose only bound child is the order_address_tag text
 * view under a LinearLayout root. Both inflate overloads end in bind, which throws if that text
 * view is absent.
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

public final class SettlementAddressTagBinding implements ViewBinding {
    public final TextView orderAddressTag;
    private final LinearLayout rootView;

    private SettlementAddressTagBinding(LinearLayout rootView, TextView orderAddressTag) {
        this.rootView = rootView;
        this.orderAddressTag = orderAddressTag;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SettlementAddressTagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated view is added to viewGroup, so viewGroup must then be non-null;
     * the parent is still passed to the inflater so the root's layout params come from it.
     */
    public static SettlementAddressTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.settlement_address_tag, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static SettlementAddressTagBinding bind(View view) {
        TextView orderAddressTag = (TextView) ViewBindings.findChildViewById(view, R.id.order_address_tag);
        if (orderAddressTag != null) {
            return new SettlementAddressTagBinding((LinearLayout) view, orderAddressTag);
        }
        // With a single lookup there is no running id variable; the message names
        // order_address_tag directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.order_address_tag)));
    }
}
