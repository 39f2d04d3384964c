/*
 * Binds the two text views of the item_ai_order_detail_inner_key_value layout under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks tv_action and then
 * tv_key_value, and it returns an instance only when both are present; otherwise it throws
 * NullPointerException naming the missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiOrderDetailInnerKeyValueBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvAction;

    public final TextView tvKeyValue;

    private ItemAiOrderDetailInnerKeyValueBinding(ConstraintLayout rootView, TextView tvAction,
            TextView tvKeyValue) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvKeyValue = tvKeyValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAiOrderDetailInnerKeyValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrderDetailInnerKeyValueBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Handing over the parent lets the inflater build layout params that match its type, while
        // attachToRoot set to false defers attachment to the explicit addView. That step requires
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_order_detail_inner_key_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrderDetailInnerKeyValueBinding bind(View rootView) {
        int id;
        // Because id is set just before each lookup, it names the missing view after a break. When
        // neither view exists, tv_action is reported.
        missingId: {
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_key_value;
            TextView tvKeyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemAiOrderDetailInnerKeyValueBinding((ConstraintLayout) rootView, tvAction,
                    tvKeyValue);
        }
        // Resolves the id to a name such as package:id/tv_key_value for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
