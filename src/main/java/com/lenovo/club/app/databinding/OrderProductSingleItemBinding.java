/*
 * Gives typed access to the views of the order_product_single_item layout: a description, an
 * image, a title and a combination text inside its own row. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the five required children in a fixed order and
 * builds the binding only when every one is present. The instance holds the same view objects the
 * hierarchy holds, so changes made through these fields show on screen directly.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class OrderProductSingleItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView orderProductDesc;

    @NonNull
    public final AnyCornerImageView orderProductImg;

    @NonNull
    public final TextView orderProductTitle;

    @NonNull
    public final TextView orderProductTypeZuhe;

    @NonNull
    public final LinearLayout orderProductZuheLayout;

    /**
     * Reachable only from bind, so each field is known to be non-null once an instance exists.
     */
    private OrderProductSingleItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView orderProductDesc, @NonNull AnyCornerImageView orderProductImg,
            @NonNull TextView orderProductTitle, @NonNull TextView orderProductTypeZuhe,
            @NonNull LinearLayout orderProductZuheLayout) {
        this.rootView = rootView;
        this.orderProductDesc = orderProductDesc;
        this.orderProductImg = orderProductImg;
        this.orderProductTitle = orderProductTitle;
        this.orderProductTypeZuhe = orderProductTypeZuhe;
        this.orderProductZuheLayout = orderProductZuheLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderProductSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not turned into
        // layout params; pass a parent through the other overload when they are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderProductSingleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build params that fit the parent while still
        // returning the root itself. The addView below is the only attach step, so a null parent
        // with attachToParent true fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.order_product_single_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderProductSingleItemBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            // The lookup order decides which id the error names. If both order_product_desc and
            // order_product_title are absent, the break happens at desc, which is checked first,
            // and title is never looked up.
            id = R.id.order_product_desc;
            TextView orderProductDesc = ViewBindings.findChildViewById(rootView, id);
            if (orderProductDesc == null) {
                break missingId;
            }

            id = R.id.order_product_img;
            AnyCornerImageView orderProductImg = ViewBindings.findChildViewById(rootView, id);
            if (orderProductImg == null) {
                break missingId;
            }

            id = R.id.order_product_title;
            TextView orderProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderProductTitle == null) {
                break missingId;
            }

            id = R.id.order_product_type_zuhe;
            TextView orderProductTypeZuhe = ViewBindings.findChildViewById(rootView, id);
            if (orderProductTypeZuhe == null) {
                break missingId;
            }

            id = R.id.order_product_zuhe_layout;
            LinearLayout orderProductZuheLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderProductZuheLayout == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout only here, after all five lookups have passed, so
            // a layout whose root has another type fails with ClassCastException and not with the
            // missing-view message.
            return new OrderProductSingleItemBinding((RelativeLayout) rootView, orderProductDesc,
                    orderProductImg, orderProductTitle, orderProductTypeZuhe,
                    orderProductZuheLayout);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // a readable name such as one ending in id/order_product_title, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
