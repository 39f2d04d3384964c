/*
 * Binds the layout_order_detail_products_area layout, whose root is a CardView, and gives typed,
 * non-null access to its ten id'd children. inflate builds the view tree without attaching it,
 * adds it to the parent only on request, and passes the root to bind. bind resolves the ids in
 * field order and throws for the first view it cannot find. If it finds them all, it casts the
 * root to CardView and stores everything through the private constructor. Instances hold only
 * these references and have no other state.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderDetailProductsAreaBinding implements ViewBinding {
    /**
     * Root CardView; bind casts the incoming view to this class, so the layout's outermost element
     * must be a CardView or a subclass of it.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Declared as TextView even though its id starts with btn; the class comes from the layout,
     * and bind's local of the same type enforces it.
     */
    @NonNull
    public final TextView btnServiceCard;

    @NonNull
    public final ImageView ivMoreProducts;

    @NonNull
    public final LinearLayout llContactServerLayout;

    @NonNull
    public final LinearLayout llContactShopLayout;

    /**
     * LinearLayout container, typed so callers can add or remove child rows with the ViewGroup
     * methods without casting.
     */
    @NonNull
    public final LinearLayout llProductContainer;

    @NonNull
    public final LinearLayout llServiceCard;

    @NonNull
    public final TextView tvContactServer;

    @NonNull
    public final TextView tvContactShop;

    @NonNull
    public final TextView tvServiceCardContent;

    /**
     * Typed as plain View, so any view class used for view_divider passes the lookup; only the
     * null check can fail for it.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Private constructor that only assigns; its parameter order must match the call at the end of
     * bind.
     */
    private LayoutOrderDetailProductsAreaBinding(@NonNull CardView rootView,
            @NonNull TextView btnServiceCard, @NonNull ImageView ivMoreProducts,
            @NonNull LinearLayout llContactServerLayout,
            @NonNull LinearLayout llContactShopLayout,
            @NonNull LinearLayout llProductContainer,
            @NonNull LinearLayout llServiceCard, @NonNull TextView tvContactServer,
            @NonNull TextView tvContactShop, @NonNull TextView tvServiceCardContent,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnServiceCard = btnServiceCard;
        this.ivMoreProducts = ivMoreProducts;
        this.llContactServerLayout = llContactServerLayout;
        this.llContactShopLayout = llContactShopLayout;
        this.llProductContainer = llProductContainer;
        this.llServiceCard = llServiceCard;
        this.tvContactServer = tvContactServer;
        this.tvContactShop = tvContactShop;
        this.tvServiceCardContent = tvServiceCardContent;
        this.viewDivider = viewDivider;
    }

    /**
     * Covariant override returning the CardView so callers can reach CardView methods without
     * casting.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderDetailProductsAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root's layout_ attributes are not
        // turned into LayoutParams on this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderDetailProductsAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the CardView root rather than the parent,
        // which keeps bind's cast valid.
        View root = inflater.inflate(R.layout.layout_order_detail_products_area, parent, false);
        // Manual attach; a true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderDetailProductsAreaBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in id.
        int id;
        // A break from any lookup leaves id holding the id that was not found, which is then used
        // for the error after the block.
        missingId: {
            id = R.id.btn_service_card;
            TextView btnServiceCard = ViewBindings.findChildViewById(rootView, id);
            if (btnServiceCard == null) {
                break missingId;
            }

            // Lookups go in field order; the first null ends the search, so the views after it are
            // never looked up.
            id = R.id.iv_more_products;
            ImageView ivMoreProducts = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreProducts == null) {
                break missingId;
            }

            id = R.id.ll_contact_server_layout;
            LinearLayout llContactServerLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContactServerLayout == null) {
                break missingId;
            }

            id = R.id.ll_contact_shop_layout;
            LinearLayout llContactShopLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContactShopLayout == null) {
                break missingId;
            }

            id = R.id.ll_product_container;
            LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProductContainer == null) {
                break missingId;
            }

            id = R.id.ll_service_card;
            LinearLayout llServiceCard = ViewBindings.findChildViewById(rootView, id);
            if (llServiceCard == null) {
                break missingId;
            }

            id = R.id.tv_contact_server;
            TextView tvContactServer = ViewBindings.findChildViewById(rootView, id);
            if (tvContactServer == null) {
                break missingId;
            }

            id = R.id.tv_contact_shop;
            TextView tvContactShop = ViewBindings.findChildViewById(rootView, id);
            if (tvContactShop == null) {
                break missingId;
            }

            id = R.id.tv_service_card_content;
            TextView tvServiceCardContent = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCardContent == null) {
                break missingId;
            }

            // Example: if the nine earlier views are found and view_divider is missing, id remains
            // R.id.view_divider and the exception message ends in id/view_divider.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all ten lookups return non-null; the CardView cast throws
            // ClassCastException if bind was given a root of another class.
            return new LayoutOrderDetailProductsAreaBinding((CardView) rootView, btnServiceCard,
                    ivMoreProducts, llContactServerLayout, llContactShopLayout, llProductContainer,
                    llServiceCard, tvContactServer, tvContactShop, tvServiceCardContent,
                    viewDivider);
        }
        // Turns the leftover int id into a readable resource name so the NullPointerException
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
