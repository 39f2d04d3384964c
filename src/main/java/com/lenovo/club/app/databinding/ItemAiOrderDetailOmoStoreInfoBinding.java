/*
 * Binds three image views and five text views of the item_ai_order_detail_omo_store_info layout
 * under a ConstraintLayout root. Both inflate overloads create the view tree and pass it to bind,
 * and bind can also be called on an existing root. bind checks the eight ids in a fixed order and
 * builds the instance only when every one is found. If one is absent, it turns that id into its
 * resource name and throws NullPointerException, so a returned binding never holds a null view.
 * All fields are final and fixed at construction.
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

public final class ItemAiOrderDetailOmoStoreInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivCall;

    public final ImageView ivLocation;

    public final ImageView ivStoreIcon;

    public final TextView tvPersonName;

    public final TextView tvPersonPhone;

    public final TextView tvStoreAddress;

    public final TextView tvStoreName;

    public final TextView tvStoreRunTime;

    /**
     * Private, so every instance comes from bind with all eight views already confirmed non-null.
     */
    private ItemAiOrderDetailOmoStoreInfoBinding(ConstraintLayout rootView, ImageView ivCall,
            ImageView ivLocation, ImageView ivStoreIcon, TextView tvPersonName,
            TextView tvPersonPhone, TextView tvStoreAddress, TextView tvStoreName,
            TextView tvStoreRunTime) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivLocation = ivLocation;
        this.ivStoreIcon = ivStoreIcon;
        this.tvPersonName = tvPersonName;
        this.tvPersonPhone = tvPersonPhone;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreName = tvStoreName;
        this.tvStoreRunTime = tvStoreRunTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and stays detached.
     */
    public static ItemAiOrderDetailOmoStoreInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrderDetailOmoStoreInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false still lets the parent supply layout params. The
        // explicit addView below then attaches the view and requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_order_detail_omo_store_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrderDetailOmoStoreInfoBinding bind(View rootView) {
        int id;
        // The labeled block is left early on the first failed lookup. Because id is assigned
        // before each lookup, the code after the block knows which view was missing. With several
        // absent views, only the earliest in this order, starting from iv_call, is reported.
        missingId: {
            id = R.id.iv_call;
            // The lookup's type is inferred from the assignment, so a view with this id that is
            // not an ImageView throws ClassCastException.
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_store_icon;
            ImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreIcon == null) {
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

            id = R.id.tv_store_address;
            TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddress == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tv_store_run_time;
            TextView tvStoreRunTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreRunTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // ConstraintLayout.
            return new ItemAiOrderDetailOmoStoreInfoBinding((ConstraintLayout) rootView, ivCall,
                    ivLocation, ivStoreIcon, tvPersonName, tvPersonPhone, tvStoreAddress,
                    tvStoreName, tvStoreRunTime);
        }
        // Resolves the numeric id to a name such as package:id/tv_store_run_time, which makes the
        // error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
