/*
 * Holds the service dialog's list of same-category services and its category label as typed
 * fields. Inflating and binding work in order: inflate builds the view tree, then bind resolves
 * each child once and fails fast if one is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogServiceBySnLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvServicesSameCategory;
    public final TextView tvServiceCategory;

    private DialogServiceBySnLayoutBinding(LinearLayout rootView, RecyclerView rvServicesSameCategory, TextView tvServiceCategory) {
        this.rootView = rootView;
        this.rvServicesSameCategory = rvServicesSameCategory;
        this.tvServiceCategory = tvServiceCategory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogServiceBySnLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params even when not attaching. When attachToParent is true the
     * root is added through addView, so the parent cannot be null then.
     */
    public static DialogServiceBySnLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_service_by_sn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogServiceBySnLayoutBinding bind(View rootView) {
        // Lookups run in a fixed order, RecyclerView first and then the label, and id keeps the
        // last one tried. If both views are absent, the error names rv_services_same_category.
        int id;
        missingId:
        {
            id = R.id.rv_services_same_category;
            RecyclerView rvServicesSameCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvServicesSameCategory == null) {
                break missingId;
            }
            id = R.id.tv_service_category;
            TextView tvServiceCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCategory == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogServiceBySnLayoutBinding((LinearLayout) rootView, rvServicesSameCategory, tvServiceCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
