/*
 * Binds a card holding two text views, tvLecooStoreAddress and tvLecooStoreName. inflate builds
 * the layout and passes its root to bind, which returns a binding only when both views are found
 * and otherwise throws with the missing id's name.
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

public final class LayoutOrderDetailLecooStoreAreaBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView tvLecooStoreAddress;

    public final TextView tvLecooStoreName;

    private LayoutOrderDetailLecooStoreAreaBinding(CardView rootView, TextView tvLecooStoreAddress,
            TextView tvLecooStoreName) {
        this.rootView = rootView;
        this.tvLecooStoreAddress = tvLecooStoreAddress;
        this.tvLecooStoreName = tvLecooStoreName;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the caller places getRoot itself.
     */
    public static LayoutOrderDetailLecooStoreAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderDetailLecooStoreAreaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false, then attaching by hand, keeps the card as the returned root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_order_detail_lecoo_store_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderDetailLecooStoreAreaBinding bind(View rootView) {
        int id;
        // The address view is checked before the name view, so if both are missing the message
        // names tv_lecoo_store_address.
        missingId: {
            id = R.id.tv_lecoo_store_address;
            TextView tvLecooStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLecooStoreAddress == null) {
                break missingId;
            }

            id = R.id.tv_lecoo_store_name;
            TextView tvLecooStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvLecooStoreName == null) {
                break missingId;
            }

            // Both arguments are TextViews, so swapping them would compile but put each view in
            // the other's field.
            return new LayoutOrderDetailLecooStoreAreaBinding((CardView) rootView, tvLecooStoreAddress,
                    tvLecooStoreName);
        }
        // Reached only through a break, so id is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
