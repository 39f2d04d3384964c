/*
 * Wraps the settlement_paytype_layout view tree, exposing an ImageView and two text views under a
 * LinearLayout root. Both inflate overloads end in bind, which checks img_settlement_paytype_next,
 * settlement_paytype_tv and textView2 in that order and throws on the first one it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class SettlementPaytypeLayoutBinding implements ViewBinding {
    public final ImageView imgSettlementPaytypeNext;
    public final TextView settlementPaytypeTv;
    /**
     * Bound from the id textView2; bind requires it just like the other two children.
     */
    public final TextView textView2;
    private final LinearLayout rootView;

    private SettlementPaytypeLayoutBinding(LinearLayout rootView, ImageView imgSettlementPaytypeNext, TextView settlementPaytypeTv, TextView textView2) {
        this.rootView = rootView;
        this.imgSettlementPaytypeNext = imgSettlementPaytypeNext;
        this.settlementPaytypeTv = settlementPaytypeTv;
        this.textView2 = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SettlementPaytypeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the view is appended to viewGroup after inflation, so viewGroup must then be
     * non-null; passing it to the inflater with attachToRoot false still gives the root layout
     * params from that parent.
     */
    public static SettlementPaytypeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.settlement_paytype_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static SettlementPaytypeLayoutBinding bind(View view) {
        // i starts on the first id and moves ahead before each later lookup; if
        // img_settlement_paytype_next is missing, no assignment after this one runs, so i still
        // holds this id when the exception is built.
        int i = R.id.img_settlement_paytype_next;
        ImageView nextImage = (ImageView) ViewBindings.findChildViewById(view, R.id.img_settlement_paytype_next);
        if (nextImage != null) {
            i = R.id.settlement_paytype_tv;
            TextView paytypeText = (TextView) ViewBindings.findChildViewById(view, R.id.settlement_paytype_tv);
            if (paytypeText != null) {
                i = R.id.textView2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                if (textView2 != null) {
                    // All three children were found, so the root is cast to LinearLayout and every
                    // field of the new binding is non-null.
                    return new SettlementPaytypeLayoutBinding((LinearLayout) view, nextImage, paytypeText, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
