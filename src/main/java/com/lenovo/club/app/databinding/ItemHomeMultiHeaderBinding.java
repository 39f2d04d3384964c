/*
 * Binds the item_home_multi_header layout, a CardView whose table_container child is the only view
 * it needs. inflate builds the tree and optionally attaches it, then bind looks up that child and
 * throws, naming the ID, if it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeMultiHeaderBinding implements ViewBinding {
    /**
     * bind casts the root it is given to CardView, so the layout's top element must be a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout tableContainer;

    private ItemHomeMultiHeaderBinding(@NonNull CardView rootView,
            @NonNull LinearLayout tableContainer) {
        this.rootView = rootView;
        this.tableContainer = tableContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMultiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMultiHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here so the returned view is the CardView itself. If attach were true,
        // inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_home_multi_header, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMultiHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // table_container is the only required child. If the lookup fails, id keeps this value
            // and the code below turns it into a resource name for the exception.
            id = R.id.table_container;
            LinearLayout tableContainer = ViewBindings.findChildViewById(rootView, id);
            if (tableContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView.
            return new ItemHomeMultiHeaderBinding((CardView) rootView, tableContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
