/*
 * Binds the view_checkout_goods_service_or_gift_item layout, a ConstraintLayout holding a name
 * text and a count text, to a typed holder. Inflation goes through inflate, which always calls
 * bind on the new root. Bind resolves tvName and then tvNum, and throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCheckoutGoodsServiceOrGiftItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    /**
     * Only reached from bind, so both text references are non-null whenever a holder exists.
     */
    private ViewCheckoutGoodsServiceOrGiftItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutGoodsServiceOrGiftItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutGoodsServiceOrGiftItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only; it receives the view through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_checkout_goods_service_or_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutGoodsServiceOrGiftItemBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            return new ViewCheckoutGoodsServiceOrGiftItemBinding((ConstraintLayout) rootView, tvName,
                    tvNum);
        }
        // For example, if tvName is found and tvNum is not, id is R.id.tvNum here, and its
        // resource name becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
