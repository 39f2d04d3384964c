/*
 * Binds the price text of the package-goods top layout, whose root must be a LinearLayout. Both
 * inflate overloads lead to bind. bind returns a binding holding the single required TextView, or
 * it throws an exception naming that view's id when the view is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewDialogCheckoutPackageGoodsTopBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvGoodsPrice;

    private ViewDialogCheckoutPackageGoodsTopBinding(LinearLayout rootView, TextView tvGoodsPrice) {
        this.rootView = rootView;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewDialogCheckoutPackageGoodsTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDialogCheckoutPackageGoodsTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens afterwards if asked, and
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.view_dialog_checkout_package_goods_top, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ViewDialogCheckoutPackageGoodsTopBinding bind(View rootView) {
        // The one required lookup; the root is cast to LinearLayout only after it succeeds.
        TextView tvGoodsPrice = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvGoodsPrice);
        if (tvGoodsPrice != null)
            return new ViewDialogCheckoutPackageGoodsTopBinding((LinearLayout)rootView, tvGoodsPrice);
        // Reached only when tvGoodsPrice is missing, so the id is fixed here rather than tracked
        // through nested checks.
        int id = R.id.tvGoodsPrice;
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
