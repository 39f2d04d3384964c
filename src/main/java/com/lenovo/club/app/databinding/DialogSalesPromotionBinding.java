/*
 * Wraps the dialog_sales_promotion layout, whose root is itself a RecyclerView. The binding holds
 * only that root and makes no child lookups; inflate hands the inflated root straight to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class DialogSalesPromotionBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private DialogSalesPromotionBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSalesPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSalesPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the RecyclerView root; a true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_sales_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSalesPromotionBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView instead of yielding a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is some other view type.
        return new DialogSalesPromotionBinding((RecyclerView) rootView);
    }
}
