/*
 * Binds an invoice history row: a RelativeLayout root containing one TextView. bind looks up that
 * text view by id and throws a NullPointerException naming the id's resource when it is missing.
 * Otherwise it casts the root and builds the binding. Both inflate overloads end in bind, so every
 * path applies the same check.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemInvoiceHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCustomerName;

    private ItemInvoiceHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCustomerName) {
        this.rootView = rootView;
        this.tvCustomerName = tvCustomerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root take layout params from it without being attached. addView
        // below attaches it only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_invoice_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Even with a single child, the lookup uses the labeled-block form; a null result breaks
        // to the failure code after the block.
        missingId: {
            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }
            // The RelativeLayout cast runs only once the child is found, so a wrong root type
            // throws ClassCastException only for an otherwise valid layout.
            return new ItemInvoiceHistoryBinding((RelativeLayout) rootView, tvCustomerName);
        }
        // id can only be tv_customer_name here, since it is the single lookup made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
