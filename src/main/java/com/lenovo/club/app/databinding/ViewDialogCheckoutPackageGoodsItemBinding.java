/*
 * Gives typed access to the views of the package-goods item layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up five required children under
 * the root in a fixed order. It either builds the binding from them or throws an exception naming
 * the first child it could not find. Callers then read the image, the support container and the
 * three texts through the final fields instead of searching the view tree each time.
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
import com.lenovo.club.app.widget.LinearLayoutContainer;

public final class ViewDialogCheckoutPackageGoodsItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the object the inflater produced or the one
     * the caller passed to bind.
     */
    private final RelativeLayout rootView;

    public final ImageView ivGoodsSrc;

    public final LinearLayoutContainer llContainerSupport;

    public final TextView tvGoodsDesc;

    public final TextView tvGoodsNum;

    public final TextView tvGoodsTitle;

    /**
     * Private, so bind is the only way to get an instance, and each view it passes in has already
     * been checked as non-null.
     */
    private ViewDialogCheckoutPackageGoodsItemBinding(RelativeLayout rootView, ImageView ivGoodsSrc, LinearLayoutContainer llContainerSupport, TextView tvGoodsDesc, TextView tvGoodsNum, TextView tvGoodsTitle) {
        this.rootView = rootView;
        this.ivGoodsSrc = ivGoodsSrc;
        this.llContainerSupport = llContainerSupport;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsNum = tvGoodsNum;
        this.tvGoodsTitle = tvGoodsTitle;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ViewDialogCheckoutPackageGoodsItemBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ViewDialogCheckoutPackageGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent while leaving
        // attachment to the next step; attachToParent true with a null parent makes addView throw
        // a NullPointerException.
        View root = inflater.inflate(R.layout.view_dialog_checkout_package_goods_item, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ViewDialogCheckoutPackageGoodsItemBinding bind(View rootView) {
        // id always holds the resource being looked up, so a null result drops out of the nesting
        // with that id still set; for example, if ivGoodsSrc is found but ll_container_support is
        // not, the message names ll_container_support.
        int id = R.id.ivGoodsSrc;
        ImageView ivGoodsSrc = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivGoodsSrc);
        if (ivGoodsSrc != null) {
            id = R.id.ll_container_support;
            LinearLayoutContainer llContainerSupport = (LinearLayoutContainer)ViewBindings.findChildViewById(rootView, R.id.ll_container_support);
            if (llContainerSupport != null) {
                id = R.id.tvGoodsDesc;
                TextView tvGoodsDesc = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvGoodsDesc);
                if (tvGoodsDesc != null) {
                    id = R.id.tvGoodsNum;
                    TextView tvGoodsNum = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvGoodsNum);
                    if (tvGoodsNum != null) {
                        id = R.id.tvGoodsTitle;
                        TextView tvGoodsTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvGoodsTitle);
                        // Only when all five lookups succeed is the root cast to RelativeLayout; a
                        // root of another type throws a ClassCastException here.
                        if (tvGoodsTitle != null)
                            return new ViewDialogCheckoutPackageGoodsItemBinding((RelativeLayout)rootView, ivGoodsSrc, llContainerSupport, tvGoodsDesc, tvGoodsNum, tvGoodsTitle);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
