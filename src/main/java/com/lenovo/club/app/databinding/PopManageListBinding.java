/*
 * Holds the views of the pop_manage_list layout: a LinearLayout root and one required TextView.
 * Both inflate methods end in bind, which returns a binding only when that view is found under the
 * root.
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

public final class PopManageListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvOptionDelete;

    private PopManageListBinding(LinearLayout rootView, TextView tvOptionDelete) {
        this.rootView = rootView;
        this.tvOptionDelete = tvOptionDelete;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopManageListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root are not turned into layout
        // parameters until the view is added to a container.
        return inflate(inflater, null, false);
    }

    public static PopManageListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_manage_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopManageListBinding bind(View rootView) {
        int id;
        missingId: {
            TextView tvOptionDelete = ViewBindings.findChildViewById(rootView, R.id.tv_option_delete);
            if (tvOptionDelete == null) {
                id = R.id.tv_option_delete;
                break missingId;
            }

            return new PopManageListBinding((LinearLayout) rootView, tvOptionDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If tv_option_delete is absent, the message ends with its full resource name, for example
        // <package>:id/tv_option_delete.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
