/*
 * Binds an installment-option row whose RelativeLayout root holds a CheckBox, a nested
 * RelativeLayout, two divider views and three TextViews. bind looks up all seven children by id,
 * one at a time in a fixed order. It stops at the first missing one and throws a
 * NullPointerException naming that id's resource. The root itself is cast only when the binding is
 * built, so it is not stored under any field name other than rootView. Both inflate overloads
 * route through bind, so every path applies the same checks.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemInstallmentPayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbInstallmentCheck;

    @NonNull
    public final RelativeLayout contentRl;

    /**
     * Typed as plain View, so bind accepts any view class under this id without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Also a plain View, found by its own id independently of divider.
     */
    @NonNull
    public final View dividerLong;

    @NonNull
    public final TextView tvInstallmentCount;

    @NonNull
    public final TextView tvInstallmentDetail;

    @NonNull
    public final TextView tvInstallmentRate;

    private ItemInstallmentPayBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbInstallmentCheck, @NonNull RelativeLayout contentRl, @NonNull View divider,
            @NonNull View dividerLong, @NonNull TextView tvInstallmentCount, @NonNull TextView tvInstallmentDetail,
            @NonNull TextView tvInstallmentRate) {
        this.rootView = rootView;
        this.cbInstallmentCheck = cbInstallmentCheck;
        this.contentRl = contentRl;
        this.divider = divider;
        this.dividerLong = dividerLong;
        this.tvInstallmentCount = tvInstallmentCount;
        this.tvInstallmentDetail = tvInstallmentDetail;
        this.tvInstallmentRate = tvInstallmentRate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInstallmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInstallmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params here, while attachToRoot false keeps the view
        // detached. The explicit addView below then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_installment_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInstallmentPayBinding bind(@NonNull View rootView) {
        int id;
        // Seven sequential lookups share this one exit: a null result breaks out with id naming
        // the view that was missing.
        missingId: {
            // The order is checkbox, content, divider, long divider, count, detail, rate. With
            // several views absent, only the earliest one in this order is reported.
            id = R.id.cb_installment_check;
            CheckBox cbInstallmentCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbInstallmentCheck == null) {
                break missingId;
            }
            id = R.id.content_rl;
            RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
            if (contentRl == null) {
                break missingId;
            }
            id = R.id.divider;
            // findChildViewById returns the view typed by the assignment, so a plain View target
            // needs no narrower type.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.divider_long;
            View dividerLong = ViewBindings.findChildViewById(rootView, id);
            if (dividerLong == null) {
                break missingId;
            }
            id = R.id.tv_installment_count;
            TextView tvInstallmentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentCount == null) {
                break missingId;
            }
            id = R.id.tv_installment_detail;
            TextView tvInstallmentDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentDetail == null) {
                break missingId;
            }
            id = R.id.tv_installment_rate;
            TextView tvInstallmentRate = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentRate == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout here, so a root of another type throws
            // ClassCastException only after all seven children are found.
            return new ItemInstallmentPayBinding((RelativeLayout) rootView, cbInstallmentCheck,
                    contentRl, divider, dividerLong, tvInstallmentCount, tvInstallmentDetail, tvInstallmentRate);
        }
        // The message uses the resource name of the id that failed, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
