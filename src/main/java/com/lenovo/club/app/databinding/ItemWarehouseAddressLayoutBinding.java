/*
 * Holds the item_warehouse_address_layout view tree: a LinearLayout root with a detail text view
 * and a tag image, both required. The inflate overloads create the tree, and bind checks the two
 * ids in order, building the holder or throwing with the name of the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemWarehouseAddressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView warehouseAddressDetail;

    @NonNull
    public final ImageView warehouseAddressItemTag;

    private ItemWarehouseAddressLayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView warehouseAddressDetail,
                                              @NonNull ImageView warehouseAddressItemTag) {
        this.rootView = rootView;
        this.warehouseAddressDetail = warehouseAddressDetail;
        this.warehouseAddressItemTag = warehouseAddressItemTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarehouseAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout parameters nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarehouseAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is a separate step after inflating. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_warehouse_address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarehouseAddressLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // The detail text is checked first, so if both children are missing only
        // warehouse_address_detail is reported.
        id = R.id.warehouse_address_detail;
        TextView warehouseAddressDetail = ViewBindings.findChildViewById(rootView, id);
        if (warehouseAddressDetail == null) {
            break missingId;
        }

        id = R.id.warehouse_address_item_tag;
        ImageView warehouseAddressItemTag = ViewBindings.findChildViewById(rootView, id);
        if (warehouseAddressItemTag == null) {
            break missingId;
        }

        // The root must be a LinearLayout. This line is reached only after both children are
        // found.
        return new ItemWarehouseAddressLayoutBinding((LinearLayout) rootView,
                warehouseAddressDetail, warehouseAddressItemTag);
        }
        // The resource name comes from the id kept in id, for example
        // "...:id/warehouse_address_item_tag" when only the tag image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
