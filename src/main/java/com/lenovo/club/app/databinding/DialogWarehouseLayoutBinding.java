/*
 * Gives typed access to the four child views of the dialog_warehouse_layout layout, whose root is
 * a LinearLayout. inflate builds the tree and passes it to bind. bind looks up dialog_house_title,
 * warehouse_address_edit_close, warehouse_edit_back_img and warehouse_layout in that order and
 * builds the binding only if all four are present; otherwise it throws, naming the first absent
 * id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogWarehouseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout dialogHouseTitle;

    @NonNull
    public final ImageView warehouseAddressEditClose;

    @NonNull
    public final RelativeLayout warehouseEditBackImg;

    @NonNull
    public final FrameLayout warehouseLayout;

    /**
     * Private; it is reached only from bind, once all four lookups have returned non-null views.
     */
    private DialogWarehouseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout dialogHouseTitle, @NonNull ImageView warehouseAddressEditClose,
            @NonNull RelativeLayout warehouseEditBackImg, @NonNull FrameLayout warehouseLayout) {
        this.rootView = rootView;
        this.dialogHouseTitle = dialogHouseTitle;
        this.warehouseAddressEditClose = warehouseAddressEditClose;
        this.warehouseEditBackImg = warehouseEditBackImg;
        this.warehouseLayout = warehouseLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWarehouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until the caller
        // adds the view to a parent with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarehouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the inflated
        // LinearLayout, not the parent.
        View root = inflater.inflate(R.layout.dialog_warehouse_layout, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarehouseLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup jumps past the return to the throw, with id still set to the lookup
        // that failed.
        missingId: {
            id = R.id.dialog_house_title;
            RelativeLayout dialogHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogHouseTitle == null) {
                break missingId;
            }

            id = R.id.warehouse_address_edit_close;
            ImageView warehouseAddressEditClose = ViewBindings.findChildViewById(rootView, id);
            if (warehouseAddressEditClose == null) {
                break missingId;
            }

            id = R.id.warehouse_edit_back_img;
            RelativeLayout warehouseEditBackImg = ViewBindings.findChildViewById(rootView, id);
            if (warehouseEditBackImg == null) {
                break missingId;
            }

            id = R.id.warehouse_layout;
            FrameLayout warehouseLayout = ViewBindings.findChildViewById(rootView, id);
            if (warehouseLayout == null) {
                break missingId;
            }

            // The cast requires the root of the given tree to be a LinearLayout.
            return new DialogWarehouseLayoutBinding((LinearLayout) rootView, dialogHouseTitle,
                    warehouseAddressEditClose, warehouseEditBackImg, warehouseLayout);
        }
        // If warehouse_layout alone is absent, the first three lookups succeed and the message
        // names warehouse_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
