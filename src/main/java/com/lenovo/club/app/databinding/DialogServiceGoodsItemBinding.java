/*
 * Binds one goods row of the service dialog: a name label and a price label, plus the row's root
 * layout under a second field name. inflate creates the row and delegates to bind, which checks
 * both labels before building the holder.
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

public final class DialogServiceGoodsItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llServiceGoodsRootLayout;
    public final TextView tvServiceGoodsName;
    public final TextView tvServiceGoodsPrice;

    private DialogServiceGoodsItemBinding(LinearLayout rootView, LinearLayout llServiceGoodsRootLayout, TextView tvServiceGoodsName, TextView tvServiceGoodsPrice) {
        this.rootView = rootView;
        this.llServiceGoodsRootLayout = llServiceGoodsRootLayout;
        this.tvServiceGoodsName = tvServiceGoodsName;
        this.tvServiceGoodsPrice = tvServiceGoodsPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogServiceGoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When the row is attached here, parent must be non-null. With false, the parent is still used
     * only to build the row's layout params.
     */
    public static DialogServiceGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_service_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogServiceGoodsItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // This field is the root itself, cast to LinearLayout, so llServiceGoodsRootLayout and
            // getRoot() return the same object. No lookup is made for it, so it can never be the
            // view the error reports.
            LinearLayout llServiceGoodsRootLayout = (LinearLayout) rootView;
            id = R.id.tv_service_goods_name;
            // Only the two labels are checked by id. If the name is missing, the price is never
            // searched for.
            TextView tvServiceGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceGoodsName == null) {
                break missingId;
            }
            id = R.id.tv_service_goods_price;
            TextView tvServiceGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceGoodsPrice == null) {
                break missingId;
            }
            return new DialogServiceGoodsItemBinding((LinearLayout) rootView, llServiceGoodsRootLayout, tvServiceGoodsName, tvServiceGoodsPrice);
        }
        // At this point id is either tv_service_goods_name or tv_service_goods_price, whichever
        // lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
