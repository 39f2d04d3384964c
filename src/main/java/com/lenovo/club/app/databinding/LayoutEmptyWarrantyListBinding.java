/*
 * Binds the layout_empty_warranty_list view tree: a picture, a description text and a text view
 * leading to the home screen, under a RelativeLayout root. inflate builds the tree and passes it
 * to bind. bind checks the three children in turn and builds the binding only when all are
 * present, and otherwise it throws naming the first one that is missing. The public child fields
 * are final and set once in the private constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutEmptyWarrantyListBinding implements ViewBinding {
    public final ImageView ivWarrantyEmptyPic;
    private final RelativeLayout rootView;
    public final TextView tvToAppHome;
    public final TextView tvWarrantyEmptyDesc;

    private LayoutEmptyWarrantyListBinding(RelativeLayout rootView, ImageView ivWarrantyEmptyPic, TextView tvToAppHome, TextView tvWarrantyEmptyDesc) {
        this.rootView = rootView;
        this.ivWarrantyEmptyPic = ivWarrantyEmptyPic;
        this.tvToAppHome = tvToAppHome;
        this.tvWarrantyEmptyDesc = tvWarrantyEmptyDesc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutEmptyWarrantyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyWarrantyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to work out layout params, and the view is attached by hand only
        // when attachToParent is true. In that case a null parent throws from addView.
        View root = inflater.inflate(R.layout.layout_empty_warranty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEmptyWarrantyListBinding bind(View rootView) {
        // The order of lookups is iv_warranty_empty_pic, then tv_to_app_home, then
        // tv_warranty_empty_desc. id is updated before each one, so if the picture and
        // tv_to_app_home are found but the description is not, the error names
        // tv_warranty_empty_desc.
        int id = R.id.iv_warranty_empty_pic;
        ImageView ivWarrantyEmptyPic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_warranty_empty_pic);
        if (ivWarrantyEmptyPic != null) {
            id = R.id.tv_to_app_home;
            TextView tvToAppHome = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_to_app_home);
            if (tvToAppHome != null) {
                id = R.id.tv_warranty_empty_desc;
                TextView tvWarrantyEmptyDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_warranty_empty_desc);
                if (tvWarrantyEmptyDesc != null) {
                    // The unchecked cast needs the root element to be a RelativeLayout, or it
                    // throws ClassCastException.
                    return new LayoutEmptyWarrantyListBinding((RelativeLayout) rootView, ivWarrantyEmptyPic, tvToAppHome, tvWarrantyEmptyDesc);
                }
            }
        }
        // This is the single exit for every failed lookup, and the message carries the full
        // resource name of the child recorded last in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
