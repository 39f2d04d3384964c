/*
 * Gives typed access to the views of the order_product_more_item layout, so callers can reach the
 * product image, the type text and the combination row without looking them up again. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up each required child by id and
 * builds an instance only when all four are found. The constructor is private, so bind is the only
 * way to get an instance, and a missing child stops it with a NullPointerException that names the
 * id.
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

public final class OrderProductMoreItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnyCornerImageView orderProductImg;

    @NonNull
    public final TextView orderProductType;

    @NonNull
    public final TextView orderProductTypeZuhe;

    @NonNull
    public final LinearLayout orderProductZuheLayout;

    /**
     * Private, so every instance passes through bind, which has already rejected a null for each
     * of these views.
     */
    private OrderProductMoreItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AnyCornerImageView orderProductImg, @NonNull TextView orderProductType,
            @NonNull TextView orderProductTypeZuhe,
            @NonNull LinearLayout orderProductZuheLayout) {
        this.rootView = rootView;
        this.orderProductImg = orderProductImg;
        this.orderProductType = orderProductType;
        this.orderProductTypeZuhe = orderProductTypeZuhe;
        this.orderProductZuheLayout = orderProductZuheLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderProductMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderProductMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the parent only supplies layout params
        // and the inflated root comes back; addView attaches it and needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.order_product_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderProductMoreItemBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.order_product_img;
            AnyCornerImageView orderProductImg = ViewBindings.findChildViewById(rootView, id);
            if (orderProductImg == null) {
                break missingId;
            }

            id = R.id.order_product_type;
            TextView orderProductType = ViewBindings.findChildViewById(rootView, id);
            if (orderProductType == null) {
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
            // The RelativeLayout cast runs only after all four lookups succeed, so a missing child
            // is reported before a wrong root type could raise ClassCastException.
            return new OrderProductMoreItemBinding((RelativeLayout) rootView, orderProductImg,
                    orderProductType, orderProductTypeZuhe, orderProductZuheLayout);
        }
        // id still holds the failed lookup's id. For example, a missing order_product_type gives a
        // message ending in the full resource name, whose last part reads id/order_product_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
