/*
 * Binds the dialog_baidying_service_layout view tree, whose root is a LinearLayout, to twelve
 * typed child references held in final fields. Callers get a binding from one of the inflate
 * overloads, or from bind when they already have the root view. Each path goes through bind, which
 * looks up every child by id in a fixed order and builds the object only if all are present. A
 * binding only holds references; it sets no text, listeners or adapters, so the calling code must
 * configure the views after bind returns.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogBaidyingServiceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnServiceCard;

    @NonNull
    public final ConstraintLayout clServiceListContainer;

    @NonNull
    public final ImageView dialogBaiyingServiceClose;

    @NonNull
    public final ImageView ivBaiyingServiceThumb;

    @NonNull
    public final RelativeLayout rlGoodsArea;

    @NonNull
    public final RelativeLayout rlProductThumb;

    /**
     * Only the reference is captured. Nothing here sets an adapter or layout manager, so the
     * caller must supply both before the list shows any items.
     */
    @NonNull
    public final RecyclerView rvBaiyingService;

    @NonNull
    public final TextView tvBaiyingServiceAppearance;

    @NonNull
    public final TextView tvBaiyingServiceName;

    @NonNull
    public final TextView tvBaiyingServicePrice;

    @NonNull
    public final TextView tvBaiyingServiceStatus;

    @NonNull
    public final TextView tvBaiyingServiceTitle;

    private DialogBaidyingServiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnServiceCard,
            @NonNull ConstraintLayout clServiceListContainer, @NonNull ImageView dialogBaiyingServiceClose,
            @NonNull ImageView ivBaiyingServiceThumb, @NonNull RelativeLayout rlGoodsArea,
            @NonNull RelativeLayout rlProductThumb, @NonNull RecyclerView rvBaiyingService,
            @NonNull TextView tvBaiyingServiceAppearance, @NonNull TextView tvBaiyingServiceName,
            @NonNull TextView tvBaiyingServicePrice, @NonNull TextView tvBaiyingServiceStatus,
            @NonNull TextView tvBaiyingServiceTitle) {
        this.rootView = rootView;
        this.btnServiceCard = btnServiceCard;
        this.clServiceListContainer = clServiceListContainer;
        this.dialogBaiyingServiceClose = dialogBaiyingServiceClose;
        this.ivBaiyingServiceThumb = ivBaiyingServiceThumb;
        this.rlGoodsArea = rlGoodsArea;
        this.rlProductThumb = rlProductThumb;
        this.rvBaiyingService = rvBaiyingService;
        this.tvBaiyingServiceAppearance = tvBaiyingServiceAppearance;
        this.tvBaiyingServiceName = tvBaiyingServiceName;
        this.tvBaiyingServicePrice = tvBaiyingServicePrice;
        this.tvBaiyingServiceStatus = tvBaiyingServiceStatus;
        this.tvBaiyingServiceTitle = tvBaiyingServiceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaidyingServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaidyingServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching waits for the next step, so passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_baidying_service_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaidyingServiceLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor's parameters. When several views
            // are missing, only the first one in this order is reported.
            id = R.id.btn_service_card;
            TextView btnServiceCard = ViewBindings.findChildViewById(rootView, id);
            if (btnServiceCard == null) {
                break missingId;
            }

            id = R.id.cl_service_list_container;
            // A view with this id that is not a ConstraintLayout fails here with
            // ClassCastException, not with the missing-view message.
            ConstraintLayout clServiceListContainer = ViewBindings.findChildViewById(rootView, id);
            if (clServiceListContainer == null) {
                break missingId;
            }

            id = R.id.dialog_baiying_service_close;
            ImageView dialogBaiyingServiceClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogBaiyingServiceClose == null) {
                break missingId;
            }

            id = R.id.iv_baiying_service_thumb;
            ImageView ivBaiyingServiceThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivBaiyingServiceThumb == null) {
                break missingId;
            }

            id = R.id.rl_goods_area;
            RelativeLayout rlGoodsArea = ViewBindings.findChildViewById(rootView, id);
            if (rlGoodsArea == null) {
                break missingId;
            }

            id = R.id.rl_product_thumb;
            RelativeLayout rlProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (rlProductThumb == null) {
                break missingId;
            }

            id = R.id.rv_baiying_service;
            RecyclerView rvBaiyingService = ViewBindings.findChildViewById(rootView, id);
            if (rvBaiyingService == null) {
                break missingId;
            }

            id = R.id.tv_baiying_service_appearance;
            TextView tvBaiyingServiceAppearance = ViewBindings.findChildViewById(rootView, id);
            if (tvBaiyingServiceAppearance == null) {
                break missingId;
            }

            id = R.id.tv_baiying_service_name;
            TextView tvBaiyingServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvBaiyingServiceName == null) {
                break missingId;
            }

            id = R.id.tv_baiying_service_price;
            TextView tvBaiyingServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBaiyingServicePrice == null) {
                break missingId;
            }

            id = R.id.tv_baiying_service_status;
            TextView tvBaiyingServiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBaiyingServiceStatus == null) {
                break missingId;
            }

            id = R.id.tv_baiying_service_title;
            TextView tvBaiyingServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaiyingServiceTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout; the child
            // lookups above do not check the root's type.
            return new DialogBaidyingServiceLayoutBinding((LinearLayout) rootView, btnServiceCard,
                    clServiceListContainer, dialogBaiyingServiceClose, ivBaiyingServiceThumb, rlGoodsArea,
                    rlProductThumb, rvBaiyingService, tvBaiyingServiceAppearance, tvBaiyingServiceName,
                    tvBaiyingServicePrice, tvBaiyingServiceStatus, tvBaiyingServiceTitle);
        }
        // Example: with every view up to rl_goods_area present and rl_goods_area absent, id holds
        // R.id.rl_goods_area. The exception then names that id, and the six lookups after it never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
