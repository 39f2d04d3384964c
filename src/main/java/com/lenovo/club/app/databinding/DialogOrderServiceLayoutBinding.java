/*
 * Holds direct references to the twelve required views of dialog_order_service_layout under a
 * RelativeLayout root, including a RecyclerView, the app's EmptyLayout and LoadingBar widgets, and
 * a plain View. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each child id in turn, stops at the first one not found and throws a
 * NullPointerException with its resource name. Only a successful bind calls the private
 * constructor, so the fields are non-null and never reassigned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * 订单服务弹窗
 */
public final class DialogOrderServiceLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's EmptyLayout, so bind accepts only a view of that class or a subclass
     * under el_loading.
     */
    @NonNull
    public final EmptyLayout elLoading;

    @NonNull
    public final ImageView ivCloseAction;

    @NonNull
    public final ImageView ivProductThumb;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final RelativeLayout rlCloseLayout;

    @NonNull
    public final RelativeLayout rlLoadingLayout;

    @NonNull
    public final RelativeLayout rlTitleLayout;

    @NonNull
    public final RecyclerView rvServiceList;

    @NonNull
    public final TextView tvGoToCheckout;

    @NonNull
    public final TextView tvProductNo;

    @NonNull
    public final TextView tvProductPrice;

    /**
     * Declared as plain View, so bind accepts any view type carrying view_line.
     */
    @NonNull
    public final View viewLine;

    /**
     * Parameter order must match the call at the end of bind; several parameters share a type, so
     * swapping two RelativeLayout or TextView arguments compiles but puts views in the wrong
     * fields.
     */
    private DialogOrderServiceLayoutBinding(@NonNull RelativeLayout rootView,
                                            @NonNull EmptyLayout elLoading, @NonNull ImageView ivCloseAction,
                                            @NonNull ImageView ivProductThumb, @NonNull LoadingBar loadingBar,
                                            @NonNull RelativeLayout rlCloseLayout,
                                            @NonNull RelativeLayout rlLoadingLayout,
                                            @NonNull RelativeLayout rlTitleLayout,
                                            @NonNull RecyclerView rvServiceList, @NonNull TextView tvGoToCheckout,
                                            @NonNull TextView tvProductNo, @NonNull TextView tvProductPrice,
                                            @NonNull View viewLine) {
        this.rootView = rootView;
        this.elLoading = elLoading;
        this.ivCloseAction = ivCloseAction;
        this.ivProductThumb = ivProductThumb;
        this.loadingBar = loadingBar;
        this.rlCloseLayout = rlCloseLayout;
        this.rlLoadingLayout = rlLoadingLayout;
        this.rlTitleLayout = rlTitleLayout;
        this.rvServiceList = rvServiceList;
        this.tvGoToCheckout = tvGoToCheckout;
        this.tvProductNo = tvProductNo;
        this.tvProductPrice = tvProductPrice;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's own layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to that
        // parent while still returning the root itself for bind.
        View root = inflater.inflate(R.layout.dialog_order_service_layout, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderServiceLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, after a break, it identifies the one that
        // failed.
        int id;
        missingId: {
            id = R.id.el_loading;
            // findChildViewById is generic, so the assignment casts its result; if el_loading
            // belonged to a view that is not an EmptyLayout, a ClassCastException would occur here
            // rather than the missing-view error.
            EmptyLayout elLoading = ViewBindings.findChildViewById(rootView, id);
            if (elLoading == null) {
                break missingId;
            }

            id = R.id.iv_close_action;
            ImageView ivCloseAction = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAction == null) {
                break missingId;
            }

            id = R.id.iv_product_thumb;
            ImageView ivProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivProductThumb == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            // If this view is absent and later ones such as rv_service_list are also absent, only
            // loadingBar is reported, since the block stops at the first miss.
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.rl_close_layout;
            RelativeLayout rlCloseLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlCloseLayout == null) {
                break missingId;
            }

            id = R.id.rl_loading_layout;
            RelativeLayout rlLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLoadingLayout == null) {
                break missingId;
            }

            id = R.id.rl_title_layout;
            RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleLayout == null) {
                break missingId;
            }

            id = R.id.rv_service_list;
            RecyclerView rvServiceList = ViewBindings.findChildViewById(rootView, id);
            if (rvServiceList == null) {
                break missingId;
            }

            id = R.id.tv_go_to_checkout;
            TextView tvGoToCheckout = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToCheckout == null) {
                break missingId;
            }

            id = R.id.tv_product_no;
            TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNo == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached after all twelve lookups succeed; the root must itself be a RelativeLayout
            // for this cast.
            return new DialogOrderServiceLayoutBinding((RelativeLayout) rootView, elLoading,
                    ivCloseAction, ivProductThumb, loadingBar, rlCloseLayout, rlLoadingLayout,
                    rlTitleLayout, rvServiceList, tvGoToCheckout, tvProductNo, tvProductPrice,
                    viewLine);
        }
        // Converts the failing id into a readable resource name, for example one ending in
        // id/rv_service_list when that RecyclerView is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
