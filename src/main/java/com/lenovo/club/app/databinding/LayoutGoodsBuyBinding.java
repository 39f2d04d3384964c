/*
 * Holds typed references to the CardView root of the layout_goods_buy layout and its eleven
 * required child views, so callers reach the favourite, shop-cart, address and customer-service
 * elements without repeated lookups. Both inflate overloads end in bind, which finds every child
 * by ID and hands them all to the private constructor; the resulting instance never changes. A
 * caller either inflates a fresh layout or binds a view already inflated from this layout, then
 * places getRoot into the hierarchy.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutGoodsBuyBinding implements ViewBinding {
    /**
     * Root of the layout, reachable only through getRoot; bind fills it by casting the view it was
     * given to CardView.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivShopCart;
    @NonNull
    public final LinearLayout llButtonContainer;
    @NonNull
    public final LinearLayout llChangeAddress;
    @NonNull
    public final LinearLayout llCustomerService;
    @NonNull
    public final LinearLayout llFavorite;
    @NonNull
    public final LinearLayout llShopCart;
    @NonNull
    public final RelativeLayout rlShopCart;
    @NonNull
    public final TextView tvChangeAddressButton;
    @NonNull
    public final TextView tvChangeAddressDesc;
    @NonNull
    public final TextView tvShopCart;

    /**
     * Private so that bind is the only way to build an instance, which means every field has
     * passed a null check before it is stored.
     */
    private LayoutGoodsBuyBinding(@NonNull CardView rootView, @NonNull ImageView ivFavorite, @NonNull ImageView ivShopCart, @NonNull LinearLayout llButtonContainer, @NonNull LinearLayout llChangeAddress, @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llFavorite, @NonNull LinearLayout llShopCart, @NonNull RelativeLayout rlShopCart, @NonNull TextView tvChangeAddressButton, @NonNull TextView tvChangeAddressDesc, @NonNull TextView tvShopCart) {
        this.rootView = rootView;
        this.ivFavorite = ivFavorite;
        this.ivShopCart = ivShopCart;
        this.llButtonContainer = llButtonContainer;
        this.llChangeAddress = llChangeAddress;
        this.llCustomerService = llCustomerService;
        this.llFavorite = llFavorite;
        this.llShopCart = llShopCart;
        this.rlShopCart = rlShopCart;
        this.tvChangeAddressButton = tvChangeAddressButton;
        this.tvChangeAddressDesc = tvChangeAddressDesc;
        this.tvShopCart = tvShopCart;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGoodsBuyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGoodsBuyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false for attaching so the inflater returns the layout's own root rather
        // than the parent, which is what bind needs; the parent, when given, only supplies layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.layout_goods_buy, viewGroup, false);
        // Attaching is done by hand after inflation; passing true with a null viewGroup throws a
        // NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutGoodsBuyBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so a failed lookup leaves the right ID
        // for the error message; lookups run in a fixed order and stop at the first missing view.
        int i = R.id.iv_favorite;
        ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_favorite);
        if (ivFavorite != null) {
            i = R.id.iv_shop_cart;
            ImageView ivShopCart = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_shop_cart);
            if (ivShopCart != null) {
                i = R.id.ll_button_container;
                LinearLayout llButtonContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_button_container);
                if (llButtonContainer != null) {
                    i = R.id.ll_change_address;
                    LinearLayout llChangeAddress = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_change_address);
                    if (llChangeAddress != null) {
                        i = R.id.ll_customer_service;
                        LinearLayout llCustomerService = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_customer_service);
                        if (llCustomerService != null) {
                            i = R.id.ll_favorite;
                            LinearLayout llFavorite = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_favorite);
                            if (llFavorite != null) {
                                i = R.id.ll_shop_cart;
                                LinearLayout llShopCart = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_shop_cart);
                                if (llShopCart != null) {
                                    i = R.id.rl_shop_cart;
                                    RelativeLayout rlShopCart = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_shop_cart);
                                    if (rlShopCart != null) {
                                        i = R.id.tv_change_address_button;
                                        TextView tvChangeAddressButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change_address_button);
                                        if (tvChangeAddressButton != null) {
                                            i = R.id.tv_change_address_desc;
                                            TextView tvChangeAddressDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change_address_desc);
                                            if (tvChangeAddressDesc != null) {
                                                i = R.id.tv_shop_cart;
                                                TextView tvShopCart = (TextView) ViewBindings.findChildViewById(view, R.id.tv_shop_cart);
                                                if (tvShopCart != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the cast throws ClassCastException if the bound
                                                    // view is not a CardView.
                                                    return new LayoutGoodsBuyBinding((CardView) view, ivFavorite, ivShopCart, llButtonContainer, llChangeAddress, llCustomerService, llFavorite, llShopCart, rlShopCart, tvChangeAddressButton, tvChangeAddressDesc, tvShopCart);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_favorite and iv_shop_cart are found but ll_button_container is not, i
        // equals R.id.ll_button_container and the message carries that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
