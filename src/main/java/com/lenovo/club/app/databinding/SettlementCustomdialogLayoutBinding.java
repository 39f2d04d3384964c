/*
 * Wraps the settlement_customdialog_layout view tree, exposing its left, message and right text
 * views under a LinearLayout root. Both inflate overloads end in bind, which looks the three ids
 * up in that order and builds the binding only if all exist, so callers get either a fully
 * populated object or an exception naming the first missing view.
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

public final class SettlementCustomdialogLayoutBinding implements ViewBinding {
    public final TextView tvSettlementCustomdialogLeft;
    public final TextView tvSettlementCustomdialogMsg;
    public final TextView tvSettlementCustomdialogRight;
    private final LinearLayout rootView;

    private SettlementCustomdialogLayoutBinding(LinearLayout rootView, TextView tvSettlementCustomdialogLeft, TextView tvSettlementCustomdialogMsg, TextView tvSettlementCustomdialogRight) {
        this.rootView = rootView;
        this.tvSettlementCustomdialogLeft = tvSettlementCustomdialogLeft;
        this.tvSettlementCustomdialogMsg = tvSettlementCustomdialogMsg;
        this.tvSettlementCustomdialogRight = tvSettlementCustomdialogRight;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SettlementCustomdialogLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z decides whether the new view is appended to viewGroup; inflating with attachToRoot false
     * and adding afterward still lets the parent supply layout params. When z is true viewGroup
     * must not be null.
     */
    public static SettlementCustomdialogLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.settlement_customdialog_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static SettlementCustomdialogLayoutBinding bind(View view) {
        // i is advanced before each lookup so it always names the id being tried; for example, if
        // only tv_settlement_customdialog_right is missing, the first two checks pass, i ends on
        // that id and the exception message reports it.
        int i = R.id.tv_settlement_customdialog_left;
        TextView leftText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_settlement_customdialog_left);
        if (leftText != null) {
            i = R.id.tv_settlement_customdialog_msg;
            TextView msgText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_settlement_customdialog_msg);
            if (msgText != null) {
                i = R.id.tv_settlement_customdialog_right;
                TextView rightText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_settlement_customdialog_right);
                if (rightText != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one or
                    // this line throws ClassCastException.
                    return new SettlementCustomdialogLayoutBinding((LinearLayout) view, leftText, msgText, rightText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
