/*
 * Binds the item_goods_top_desc layout, a ConstraintLayout root with an image, a LinearLayout and
 * six text views, to typed final fields. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves the eight children in a fixed nested order. It builds the binding only when
 * all succeed, and otherwise throws with the first missing ID in the message.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsTopDescBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and filled by bind from a successful child lookup, so none is
     * null once the binding exists.
     */
    public final ImageView ivItemImg;

    public final LinearLayout llItemCurrentPrice;

    public final TextView tvGoodsConfigCurrentChoose;

    public final TextView tvGoodsConfigSystem;

    public final TextView tvItemCurrentPrice;

    public final TextView tvItemCurrentPricePre;

    public final TextView tvItemDeletePrice;

    public final TextView tvItemPresalePrice;

    private ItemGoodsTopDescBinding(ConstraintLayout rootView, ImageView ivItemImg, LinearLayout llItemCurrentPrice, TextView tvGoodsConfigCurrentChoose, TextView tvGoodsConfigSystem, TextView tvItemCurrentPrice, TextView tvItemCurrentPricePre, TextView tvItemDeletePrice, TextView tvItemPresalePrice) {
        this.rootView = rootView;
        this.ivItemImg = ivItemImg;
        this.llItemCurrentPrice = llItemCurrentPrice;
        this.tvGoodsConfigCurrentChoose = tvGoodsConfigCurrentChoose;
        this.tvGoodsConfigSystem = tvGoodsConfigSystem;
        this.tvItemCurrentPrice = tvItemCurrentPrice;
        this.tvItemCurrentPricePre = tvItemCurrentPricePre;
        this.tvItemDeletePrice = tvItemDeletePrice;
        this.tvItemPresalePrice = tvItemPresalePrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemGoodsTopDescBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsTopDescBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only gives layout params. Any attaching
        // is done by addView, which needs a non-null viewGroup when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.item_goods_top_desc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsTopDescBinding bind(View view) {
        // i is set to each ID just before its lookup, so the throw reports where the chain
        // stopped.
        int i = R.id.iv_item_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_item_img);
        if (imageView != null) {
            i = R.id.ll_item_current_price;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_item_current_price);
            if (linearLayout != null) {
                i = R.id.tv_goods_config_current_choose;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_config_current_choose);
                if (textView != null) {
                    i = R.id.tv_goods_config_system;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_config_system);
                    if (textView2 != null) {
                        i = R.id.tv_item_current_price;
                        // Each lookup runs only when every earlier one succeeded. For example, if
                        // the first four children resolve but tv_item_current_price does not, i
                        // holds tv_item_current_price and the last three IDs are never searched.
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_current_price);
                        if (textView3 != null) {
                            i = R.id.tv_item_current_price_pre;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_current_price_pre);
                            if (textView4 != null) {
                                i = R.id.tv_item_delete_price;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_delete_price);
                                if (textView5 != null) {
                                    i = R.id.tv_item_presale_price;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_presale_price);
                                    if (textView6 != null) {
                                        // The ConstraintLayout cast of the root happens only after
                                        // all eight children have resolved.
                                        return new ItemGoodsTopDescBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
