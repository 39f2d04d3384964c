/*
 * Gives typed access to the RelativeLayout root and thirteen required child views of the
 * list_cell_search_mall_two layout. It uses the same ids, field names and field types as
 * ListCellSearchMallBinding, so code that fills one binding's fields can fill the other's.
 * Construction always runs through bind, either directly or via one of the inflate overloads. bind
 * checks the children in a fixed order, throws with the first missing id, and otherwise wraps all
 * references in an instance that never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LinearLayoutContainer;

public final class ListCellSearchMallTwoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgContrast;

    @NonNull
    public final ImageView ivGoodsFore;

    @NonNull
    public final ImageView ivGoodsSrc;

    @NonNull
    public final ImageView ivProductTips;

    /**
     * The app's LinearLayoutContainer type. bind's lookup result is assigned to it, so a view of a
     * different class under ll_container throws ClassCastException there.
     */
    @NonNull
    public final LinearLayoutContainer llContainer;

    /**
     * A nested RelativeLayout under the root, not the root itself; getRoot is the accessor for the
     * outer view.
     */
    @NonNull
    public final RelativeLayout rlGoods;

    @NonNull
    public final TextView tvAct;

    @NonNull
    public final TextView tvGoodsAppraise;

    @NonNull
    public final TextView tvGoodsBasePrice;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsPricePrefix;

    @NonNull
    public final TextView tvGoodsTitle;

    /**
     * Only bind constructs instances, and only after each of the thirteen lookups has produced a
     * non-null view.
     */
    private ListCellSearchMallTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgContrast,
            @NonNull ImageView ivGoodsFore, @NonNull ImageView ivGoodsSrc, @NonNull ImageView ivProductTips,
            @NonNull LinearLayoutContainer llContainer, @NonNull RelativeLayout rlGoods, @NonNull TextView tvAct,
            @NonNull TextView tvGoodsAppraise, @NonNull TextView tvGoodsBasePrice, @NonNull TextView tvGoodsDesc,
            @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPricePrefix, @NonNull TextView tvGoodsTitle) {
        this.rootView = rootView;
        this.imgContrast = imgContrast;
        this.ivGoodsFore = ivGoodsFore;
        this.ivGoodsSrc = ivGoodsSrc;
        this.ivProductTips = ivProductTips;
        this.llContainer = llContainer;
        this.rlGoods = rlGoods;
        this.tvAct = tvAct;
        this.tvGoodsAppraise = tvGoodsAppraise;
        this.tvGoodsBasePrice = tvGoodsBasePrice;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsPricePrefix = tvGoodsPricePrefix;
        this.tvGoodsTitle = tvGoodsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed to RelativeLayout from ViewBinding's View, so callers can
        // use it without casting.
        return rootView;
    }

    @NonNull
    public static ListCellSearchMallTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied. Callers that add the view
        // to a container should prefer the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCellSearchMallTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. The parent argument only produces matching LayoutParams, and
        // attaching happens solely in addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_cell_search_mall_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root containing these ids. The search covers only rootView's descendants, and a
     * root that is not a ViewGroup makes the first lookup return null.
     */
    @NonNull
    public static ListCellSearchMallTwoBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Before each lookup id takes the id about to be searched, so at a break it identifies
            // exactly the child that was not found.
            id = R.id.img_contrast;
            ImageView imgContrast = ViewBindings.findChildViewById(rootView, id);
            if (imgContrast == null) {
                break missingId;
            }

            id = R.id.ivGoodsFore;
            ImageView ivGoodsFore = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsFore == null) {
                break missingId;
            }

            id = R.id.ivGoodsSrc;
            ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsSrc == null) {
                break missingId;
            }

            id = R.id.iv_product_tips;
            ImageView ivProductTips = ViewBindings.findChildViewById(rootView, id);
            if (ivProductTips == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayoutContainer llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rl_goods;
            // Resolved after the four images and the container but before the text views, which
            // fixes which id is reported when several are absent.
            RelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
            if (rlGoods == null) {
                break missingId;
            }

            id = R.id.tv_act;
            TextView tvAct = ViewBindings.findChildViewById(rootView, id);
            if (tvAct == null) {
                break missingId;
            }

            id = R.id.tvGoodsAppraise;
            TextView tvGoodsAppraise = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsAppraise == null) {
                break missingId;
            }

            id = R.id.tvGoodsBasePrice;
            TextView tvGoodsBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsBasePrice == null) {
                break missingId;
            }

            id = R.id.tvGoodsDesc;
            TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsDesc == null) {
                break missingId;
            }

            id = R.id.tvGoodsPrice;
            TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tvGoodsPricePrefix;
            TextView tvGoodsPricePrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPricePrefix == null) {
                break missingId;
            }

            id = R.id.tvGoodsTitle;
            TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so a missing child is reported before any
            // mismatch in the root's type.
            return new ListCellSearchMallTwoBinding((RelativeLayout) rootView, imgContrast, ivGoodsFore,
                    ivGoodsSrc, ivProductTips, llContainer, rlGoods, tvAct, tvGoodsAppraise, tvGoodsBasePrice,
                    tvGoodsDesc, tvGoodsPrice, tvGoodsPricePrefix, tvGoodsTitle);
        }
        // For example, if only tvGoodsTitle is missing, the twelve earlier lookups succeed, id
        // ends as R.id.tvGoodsTitle, and that name forms the message. An earlier gap would hide
        // this one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
