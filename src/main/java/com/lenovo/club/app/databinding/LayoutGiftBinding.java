/*
 * Binds the layout_gift view tree: an option name text and a RecyclerView of items under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up both
 * children, builds the binding only if both exist, and otherwise throws a NullPointerException
 * naming the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutGiftBinding implements ViewBinding {
    public final RecyclerView rvItems;
    private final RelativeLayout rootView;
    public final TextView tvOptionName;

    private LayoutGiftBinding(RelativeLayout rootView, RecyclerView rvItems, TextView tvOptionName) {
        this.rootView = rootView;
        this.rvItems = rvItems;
        this.tvOptionName = tvOptionName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params at inflation, and the view is attached only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutGiftBinding bind(View rootView) {
        // rv_items is checked first. If it is found but tv_option_name is not, id has moved on to
        // tv_option_name, and that child is what the error reports.
        int id = R.id.rv_items;
        RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_items);
        if (rvItems != null) {
            id = R.id.tv_option_name;
            TextView tvOptionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_option_name);
            if (tvOptionName != null) {
                // The root cast requires a RelativeLayout, or it throws ClassCastException.
                return new LayoutGiftBinding((RelativeLayout) rootView, rvItems, tvOptionName);
            }
        }
        // Either failed lookup ends here, and the missing child's resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
