/*
 * Binds the two text views of the item_ai_order_detail_charge_tip layout under a LinearLayout
 * root. Inflation and binding share one path: both inflate overloads delegate to bind, which
 * either returns an instance with both views present or throws naming the first missing id.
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

public final class ItemAiOrderDetailChargeTipBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView mainContent;

    public final TextView secondContent;

    private ItemAiOrderDetailChargeTipBinding(LinearLayout rootView, TextView mainContent,
            TextView secondContent) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.secondContent = secondContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAiOrderDetailChargeTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrderDetailChargeTipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false keeps the parent's layout params while leaving
        // attachment to the explicit step below, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_order_detail_charge_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrderDetailChargeTipBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was not
        // found. main_content is checked before second_content.
        missingId: {
            id = R.id.main_content;
            TextView mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.second_content;
            TextView secondContent = ViewBindings.findChildViewById(rootView, id);
            if (secondContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemAiOrderDetailChargeTipBinding((LinearLayout) rootView, mainContent,
                    secondContent);
        }
        // Resolves the id to a name such as package:id/second_content for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
