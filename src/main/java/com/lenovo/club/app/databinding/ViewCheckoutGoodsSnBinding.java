/*
 * Binds the view_checkout_goods_sn layout, rooted in a LinearLayout, to a holder with its
 * container and title text. Either inflate overload inflates the layout and calls bind on the
 * result. Bind looks up ll_container_sn and then tvSnTitle, and throws with the first missing id's
 * resource name instead of returning a partial holder.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCheckoutGoodsSnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainerSn;

    @NonNull
    public final TextView tvSnTitle;

    /**
     * Private, so holders come only from bind, and both child fields are set to views that were
     * found.
     */
    private ViewCheckoutGoodsSnBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainerSn, @NonNull TextView tvSnTitle) {
        this.rootView = rootView;
        this.llContainerSn = llContainerSn;
        this.tvSnTitle = tvSnTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutGoodsSnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutGoodsSnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout rather than the parent, which bind then
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.view_checkout_goods_sn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutGoodsSnBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_container_sn;
            LinearLayout llContainerSn = ViewBindings.findChildViewById(rootView, id);
            if (llContainerSn == null) {
                break missingId;
            }

            id = R.id.tvSnTitle;
            TextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSnTitle == null) {
                break missingId;
            }

            return new ViewCheckoutGoodsSnBinding((LinearLayout) rootView, llContainerSn, tvSnTitle);
        }
        // For instance, with the container present but no tvSnTitle view, id still holds
        // R.id.tvSnTitle when control reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
