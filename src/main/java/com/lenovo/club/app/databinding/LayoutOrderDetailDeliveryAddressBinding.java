/*
 * Binds a card holding a PresellProcessIndicator, a LinearLayout and a RecyclerView. The inflate
 * overloads build the view tree and delegate to bind, which resolves the three children in a fixed
 * order and passes them to the private constructor only when none is null. Callers can therefore
 * read the public fields without null checks for as long as they use the binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.widgets.PresellProcessIndicator;

public final class LayoutOrderDetailDeliveryAddressBinding implements ViewBinding {
    private final CardView rootView;

    public final PresellProcessIndicator hiPresellProcess;

    public final LinearLayout llCardContent;

    public final RecyclerView rvCommonLogistics;

    private LayoutOrderDetailDeliveryAddressBinding(CardView rootView, PresellProcessIndicator hiPresellProcess,
            LinearLayout llCardContent, RecyclerView rvCommonLogistics) {
        this.rootView = rootView;
        this.hiPresellProcess = hiPresellProcess;
        this.llCardContent = llCardContent;
        this.rvCommonLogistics = rvCommonLogistics;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching; the caller places getRoot itself.
     */
    public static LayoutOrderDetailDeliveryAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderDetailDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next line, and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.layout_order_detail_delivery_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderDetailDeliveryAddressBinding bind(View rootView) {
        int id;
        // Lookups stop at the first null, leaving id set to the absent view; the order checked is
        // indicator, linear layout, then recycler view.
        missingId: {
            id = R.id.hi_presell_process;
            // The generic lookup casts to the declared type at this assignment, so a view with
            // this id but another class throws ClassCastException rather than being reported as
            // missing.
            PresellProcessIndicator hiPresellProcess = ViewBindings.findChildViewById(rootView, id);
            if (hiPresellProcess == null) {
                break missingId;
            }

            id = R.id.ll_card_content;
            LinearLayout llCardContent = ViewBindings.findChildViewById(rootView, id);
            if (llCardContent == null) {
                break missingId;
            }

            id = R.id.rv_common_logistics;
            RecyclerView rvCommonLogistics = ViewBindings.findChildViewById(rootView, id);
            if (rvCommonLogistics == null) {
                break missingId;
            }

            return new LayoutOrderDetailDeliveryAddressBinding((CardView) rootView, hiPresellProcess, llCardContent,
                    rvCommonLogistics);
        }
        // Reached only through a break, so id always holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
