/*
 * Holds the views of the popup_close_task layout: a LinearLayout root and one required MyGridView.
 * Inflation always leads to bind, which finds the grid or throws, so gvCloseReason is never null
 * on a returned binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

public final class PopupCloseTaskBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MyGridView gvCloseReason;

    private PopupCloseTaskBinding(LinearLayout rootView, MyGridView gvCloseReason) {
        this.rootView = rootView;
        this.gvCloseReason = gvCloseReason;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupCloseTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupCloseTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the root comes back instead of the parent; the optional
        // attach then happens through addView.
        View root = inflater.inflate(R.layout.popup_close_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupCloseTaskBinding bind(View rootView) {
        int id;
        missingId: {
            MyGridView gvCloseReason = ViewBindings.findChildViewById(rootView, R.id.gv_close_reason);
            if (gvCloseReason == null) {
                id = R.id.gv_close_reason;
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; another root type throws
            // ClassCastException even when the grid is found.
            return new PopupCloseTaskBinding((LinearLayout) rootView, gvCloseReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
