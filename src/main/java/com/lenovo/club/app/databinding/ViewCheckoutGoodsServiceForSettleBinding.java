/*
 * Binds the view_checkout_goods_service_for_settle layout, rooted in a ConstraintLayout, to typed
 * references for its service container, an add-service text and a title text. The inflate
 * overloads create the tree and delegate to bind. Bind checks the three children in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a holder always refers to the views of a
 * single inflation.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCheckoutGoodsServiceForSettleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContainerService;

    @NonNull
    public final TextView tvAddService;

    @NonNull
    public final TextView tvServiceTitle;

    private ViewCheckoutGoodsServiceForSettleBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContainerService, @NonNull TextView tvAddService,
            @NonNull TextView tvServiceTitle) {
        this.rootView = rootView;
        this.llContainerService = llContainerService;
        this.tvAddService = tvAddService;
        this.tvServiceTitle = tvServiceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutGoodsServiceForSettleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutGoodsServiceForSettleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding the view manually keeps root pointing at the
        // inflated layout itself, which bind needs as its search root and cast target.
        View root = inflater.inflate(R.layout.view_checkout_goods_service_for_settle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutGoodsServiceForSettleBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_container_service;
            LinearLayout llContainerService = ViewBindings.findChildViewById(rootView, id);
            if (llContainerService == null) {
                break missingId;
            }

            // Checked after the container, so if both the container and this view were absent, the
            // error would name only ll_container_service.
            id = R.id.tv_add_service;
            TextView tvAddService = ViewBindings.findChildViewById(rootView, id);
            if (tvAddService == null) {
                break missingId;
            }

            id = R.id.tvServiceTitle;
            TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            // The cast relies on the layout's root being a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ViewCheckoutGoodsServiceForSettleBinding((ConstraintLayout) rootView,
                    llContainerService, tvAddService, tvServiceTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
