/*
 * Wraps the receipt layout, a LinearLayout root holding one RecyclerView, in a typed object. The
 * inflate methods and bind all end in one lookup of rv_receipt; the object exists only if that
 * list is present.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentOrderReceiptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvReceipt;

    /**
     * Only bind calls this, after rv_receipt has been found.
     */
    private FragmentOrderReceiptBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvReceipt) {
        this.rootView = rootView;
        this.rvReceipt = rvReceipt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a requested attach is done by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderReceiptBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break here always means rv_receipt is missing, and the message names
        // it.
        missingId: {
            id = R.id.rv_receipt;
            RecyclerView rvReceipt = ViewBindings.findChildViewById(rootView, id);
            if (rvReceipt == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout.
            return new FragmentOrderReceiptBinding((LinearLayout) rootView, rvReceipt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
