/*
 * Binds the four views of the item_ai_order_detail_address layout, a location image and three text
 * views, to final fields under a ConstraintLayout root. The inflate overloads create the view tree
 * and hand it to bind. bind looks up each id in turn and throws on the first one it cannot find,
 * so a returned instance always holds four non-null views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiOrderDetailAddressBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivLocation;

    public final TextView tvAddress;

    public final TextView tvPersonName;

    public final TextView tvPersonPhone;

    /**
     * Reachable only through bind, which guarantees that none of the arguments is null.
     */
    private ItemAiOrderDetailAddressBinding(ConstraintLayout rootView, ImageView ivLocation,
            TextView tvAddress, TextView tvPersonName, TextView tvPersonPhone) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.tvAddress = tvAddress;
        this.tvPersonName = tvPersonName;
        this.tvPersonPhone = tvPersonPhone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAiOrderDetailAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrderDetailAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so that suitable layout params are generated.
        // The explicit addView below attaches the view, and it requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_order_detail_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrderDetailAddressBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so after a break it names the missing view. Checks
        // stop at the first absent id in this order.
        missingId: {
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_person_name;
            TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonName == null) {
                break missingId;
            }

            id = R.id.tv_person_phone;
            TextView tvPersonPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonPhone == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the bound root is not a
            // ConstraintLayout.
            return new ItemAiOrderDetailAddressBinding((ConstraintLayout) rootView, ivLocation,
                    tvAddress, tvPersonName, tvPersonPhone);
        }
        // Reports the resource name rather than the raw integer, for example
        // package:id/tv_address.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
