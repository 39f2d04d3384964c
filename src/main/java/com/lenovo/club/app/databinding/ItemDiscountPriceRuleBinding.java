/*
 * Wraps the item_discount_price_rule layout, a LinearLayout root holding two TextViews, so callers
 * read its children through typed fields instead of repeated lookups. Both inflate overloads end
 * in bind, which finds each child by ID and throws if either one is absent.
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

public final class ItemDiscountPriceRuleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvContentLabel;

    private ItemDiscountPriceRuleBinding(LinearLayout rootView, TextView tvContent, TextView tvContentLabel) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvContentLabel = tvContentLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemDiscountPriceRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDiscountPriceRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to parent itself; attachment happens only through addView
        // below, and passing true with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.item_discount_price_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDiscountPriceRuleBinding bind(View rootView) {
        // id is set before each lookup so the error names the first missing view: with tv_content
        // present but tv_content_label absent, the message names tv_content_label.
        int id = R.id.tv_content;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent != null) {
            id = R.id.tv_content_label;
            TextView tvContentLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content_label);
            if (tvContentLabel != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException.
                return new ItemDiscountPriceRuleBinding((LinearLayout) rootView, tvContent, tvContentLabel);
            }
        }
        // getResourceName turns the int ID into its readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
