/*
 * Gives typed, non-null access to the 22 id'd views of the layout_order_detail_per_product layout,
 * whose root is a LinearLayout. Callers use one of two paths: inflate, which builds the tree and
 * then calls bind, or bind directly on a tree that already exists. bind resolves the ids one after
 * another in a fixed order and throws at the first view it cannot find. Only if all 22 are present
 * does it call the private constructor, which just stores the views. The binding holds no other
 * state, so a new instance is needed for each inflated copy of the layout, for example one per
 * list row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderDetailPerProductBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot; bind casts the view it was given to this type, so a
     * different root class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The declared class is enforced at bind time: findChildViewById is generic, and assigning its
     * result to a LinearLayout local inserts a cast that throws ClassCastException if the layout
     * uses another view class for this id.
     */
    @NonNull
    public final LinearLayout baiyingServiceLayout;

    @NonNull
    public final TextView baiyingServiceTitle;

    /**
     * ImageView type fixed by the matching local in bind; changing the layout's view class for
     * iv_order_product_thumb requires changing both.
     */
    @NonNull
    public final ImageView ivOrderProductThumb;

    @NonNull
    public final LinearLayout llContentLayout;

    @NonNull
    public final LinearLayout llProductBtns;

    @NonNull
    public final LinearLayout orderDetailCombineItemLayout;

    @NonNull
    public final LinearLayout orderDetailCombineLayout;

    @NonNull
    public final TextView orderDetailCombineTitle;

    @NonNull
    public final TextView orderDetailProductType;

    /**
     * The RelativeLayout fields follow the same rule: the layout must use exactly this class or a
     * subclass for rl_goods_area, rl_product_thumb and rl_protect_service.
     */
    @NonNull
    public final RelativeLayout rlGoodsArea;

    @NonNull
    public final RelativeLayout rlProductThumb;

    @NonNull
    public final RelativeLayout rlProtectService;

    @NonNull
    public final TextView tvFirstTxt;

    @NonNull
    public final TextView tvProductAppearance;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductOrderCode;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductStatus;

    @NonNull
    public final TextView tvProductSupportRecall;

    @NonNull
    public final TextView tvPurchaseRightNow;

    @NonNull
    public final TextView tvSecondTxt;

    @NonNull
    public final TextView tvSwapOrderTip;

    /**
     * Every argument is required and non-null; the constructor only assigns, so argument order
     * must match the call at the end of bind, which passes them in field order.
     */
    private LayoutOrderDetailPerProductBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout baiyingServiceLayout, @NonNull TextView baiyingServiceTitle,
            @NonNull ImageView ivOrderProductThumb, @NonNull LinearLayout llContentLayout,
            @NonNull LinearLayout llProductBtns,
            @NonNull LinearLayout orderDetailCombineItemLayout,
            @NonNull LinearLayout orderDetailCombineLayout,
            @NonNull TextView orderDetailCombineTitle,
            @NonNull TextView orderDetailProductType,
            @NonNull RelativeLayout rlGoodsArea,
            @NonNull RelativeLayout rlProductThumb,
            @NonNull RelativeLayout rlProtectService,
            @NonNull TextView tvFirstTxt, @NonNull TextView tvProductAppearance,
            @NonNull TextView tvProductName, @NonNull TextView tvProductOrderCode,
            @NonNull TextView tvProductPrice, @NonNull TextView tvProductStatus,
            @NonNull TextView tvProductSupportRecall, @NonNull TextView tvPurchaseRightNow,
            @NonNull TextView tvSecondTxt, @NonNull TextView tvSwapOrderTip) {
        this.rootView = rootView;
        this.baiyingServiceLayout = baiyingServiceLayout;
        this.baiyingServiceTitle = baiyingServiceTitle;
        this.ivOrderProductThumb = ivOrderProductThumb;
        this.llContentLayout = llContentLayout;
        this.llProductBtns = llProductBtns;
        this.orderDetailCombineItemLayout = orderDetailCombineItemLayout;
        this.orderDetailCombineLayout = orderDetailCombineLayout;
        this.orderDetailCombineTitle = orderDetailCombineTitle;
        this.orderDetailProductType = orderDetailProductType;
        this.rlGoodsArea = rlGoodsArea;
        this.rlProductThumb = rlProductThumb;
        this.rlProtectService = rlProtectService;
        this.tvFirstTxt = tvFirstTxt;
        this.tvProductAppearance = tvProductAppearance;
        this.tvProductName = tvProductName;
        this.tvProductOrderCode = tvProductOrderCode;
        this.tvProductPrice = tvProductPrice;
        this.tvProductStatus = tvProductStatus;
        this.tvProductSupportRecall = tvProductSupportRecall;
        this.tvPurchaseRightNow = tvPurchaseRightNow;
        this.tvSecondTxt = tvSecondTxt;
        this.tvSwapOrderTip = tvSwapOrderTip;
    }

    /**
     * Covariant override of ViewBinding.getRoot, giving callers the LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderDetailPerProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent, which leaves the root's
        // LayoutParams unset until it is attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderDetailPerProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root; with
        // true, the inflater would return the parent and bind would search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.layout_order_detail_per_product, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach,
        // but an attachToParent of true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws only once the root is already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutOrderDetailPerProductBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in id.
        int id;
        // Each lookup first stores its id, then checks for null; the break keeps that id, so the
        // code after the block knows which view was missing.
        missingId: {
            id = R.id.baiying_service_layout;
            // findChildViewById searches below rootView, so an id carried only by the root itself
            // is not matched.
            LinearLayout baiyingServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (baiyingServiceLayout == null) {
                break missingId;
            }

            id = R.id.baiying_service_title;
            TextView baiyingServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (baiyingServiceTitle == null) {
                break missingId;
            }

            id = R.id.iv_order_product_thumb;
            ImageView ivOrderProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderProductThumb == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.ll_product_btns;
            LinearLayout llProductBtns = ViewBindings.findChildViewById(rootView, id);
            if (llProductBtns == null) {
                break missingId;
            }

            id = R.id.order_detail_combine_item_layout;
            // Example: if the first six lookups succeed and order_detail_combine_item_layout is
            // missing, id stays at R.id.order_detail_combine_item_layout, the seven later lookups
            // never run, and the exception names that id.
            LinearLayout orderDetailCombineItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailCombineItemLayout == null) {
                break missingId;
            }

            id = R.id.order_detail_combine_layout;
            LinearLayout orderDetailCombineLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailCombineLayout == null) {
                break missingId;
            }

            id = R.id.order_detail_combine_title;
            TextView orderDetailCombineTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailCombineTitle == null) {
                break missingId;
            }

            id = R.id.order_detail_product_type;
            TextView orderDetailProductType = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailProductType == null) {
                break missingId;
            }

            // Lookups keep going in field order through the RelativeLayout and TextView ids; the
            // order affects only which missing view gets reported, not the result when all are
            // present.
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

            id = R.id.rl_protect_service;
            RelativeLayout rlProtectService = ViewBindings.findChildViewById(rootView, id);
            if (rlProtectService == null) {
                break missingId;
            }

            id = R.id.tv_first_txt;
            TextView tvFirstTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstTxt == null) {
                break missingId;
            }

            id = R.id.tv_product_appearance;
            TextView tvProductAppearance = ViewBindings.findChildViewById(rootView, id);
            if (tvProductAppearance == null) {
                break missingId;
            }

            // tv_product_name is resolved as a plain TextView here, while the CTO-info binding
            // resolves the same id as IconFontTextView; each binding searches only its own root,
            // so the two do not conflict.
            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_order_code;
            TextView tvProductOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvProductOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_status;
            TextView tvProductStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvProductStatus == null) {
                break missingId;
            }

            id = R.id.tv_product_support_recall;
            TextView tvProductSupportRecall = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSupportRecall == null) {
                break missingId;
            }

            id = R.id.tv_purchase_right_now;
            TextView tvPurchaseRightNow = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseRightNow == null) {
                break missingId;
            }

            id = R.id.tv_second_txt;
            TextView tvSecondTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTxt == null) {
                break missingId;
            }

            // Last required view; if it is found, every local above is non-null and the return
            // below runs.
            id = R.id.tv_swap_order_tip;
            TextView tvSwapOrderTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSwapOrderTip == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind was called on a root of
            // another class, even though all 22 children were found.
            return new LayoutOrderDetailPerProductBinding((LinearLayout) rootView,
                    baiyingServiceLayout, baiyingServiceTitle, ivOrderProductThumb, llContentLayout,
                    llProductBtns, orderDetailCombineItemLayout, orderDetailCombineLayout,
                    orderDetailCombineTitle, orderDetailProductType, rlGoodsArea, rlProductThumb,
                    rlProtectService, tvFirstTxt, tvProductAppearance, tvProductName,
                    tvProductOrderCode, tvProductPrice, tvProductStatus, tvProductSupportRecall,
                    tvPurchaseRightNow, tvSecondTxt, tvSwapOrderTip);
        }
        // Reached only through a break; the resource name gives the id in package:id/entry form,
        // and the NullPointerException carries it in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
