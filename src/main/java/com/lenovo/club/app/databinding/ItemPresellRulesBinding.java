/*
 * Wraps the item_presell_rules layout, a ConstraintLayout root with two TextViews, exposing them
 * as fields for a list item or other caller. Both inflate variants pass the new view to bind,
 * which checks both children in order and raises an error naming the first one missing.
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

public final class ItemPresellRulesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvDesc;
    public final TextView tvLabel;

    private ItemPresellRulesBinding(ConstraintLayout rootView, TextView tvDesc, TextView tvLabel) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvLabel = tvLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemPresellRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPresellRulesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater; the view is added below only when
        // requested, so parent may be null just when attachToParent is false.
        View root = inflater.inflate(R.layout.item_presell_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPresellRulesBinding bind(View rootView) {
        // id tracks which lookup is running; if tv_desc is found but tv_label is not, id is
        // tv_label when the exception is built.
        int id = R.id.tv_desc;
        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        if (tvDesc != null) {
            id = R.id.tv_label;
            TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
            if (tvLabel != null) {
                // Casting assumes the inflated root is a ConstraintLayout; a mismatched layout
                // root fails here with ClassCastException.
                return new ItemPresellRulesBinding((ConstraintLayout) rootView, tvDesc, tvLabel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
