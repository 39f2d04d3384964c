/*
 * Binds the view_checkout_goods_service layout, whose root is a LinearLayout, to typed references
 * for its service container and title text. Either inflate overload creates the view tree and
 * hands it to bind, which looks up each required child by id and builds the holder. Callers that
 * already have the inflated view can call bind directly.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCheckoutGoodsServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainerService;

    @NonNull
    public final TextView tvServiceTitle;

    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private ViewCheckoutGoodsServiceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainerService, @NonNull TextView tvServiceTitle) {
        this.rootView = rootView;
        this.llContainerService = llContainerService;
        this.tvServiceTitle = tvServiceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutGoodsServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutGoodsServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means the parent only supplies layout params. The
        // view is added afterwards, and only when asked, so root is always the inflated layout
        // rather than the parent.
        View root = inflater.inflate(R.layout.view_checkout_goods_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutGoodsServiceBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_container_service;
            LinearLayout llContainerService = ViewBindings.findChildViewById(rootView, id);
            if (llContainerService == null) {
                break missingId;
            }

            id = R.id.tvServiceTitle;
            TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ViewCheckoutGoodsServiceBinding((LinearLayout) rootView, llContainerService,
                    tvServiceTitle);
        }
        // getResourceName turns the remembered id into its full resource name. For example, if the
        // container is found but the title is not, id still holds R.id.tvServiceTitle and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
