/*
 * Holds the views of the poi_view layout: a LinearLayout root and one required TextView, reached
 * through a field instead of repeated lookups. Both inflate methods build the tree and hand it to
 * bind, which finds the child or throws, so a returned binding never carries a null view.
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

public final class PoiViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvPoiMarkImg;

    private PoiViewBinding(LinearLayout rootView,
            TextView tvPoiMarkImg) {
        this.rootView = rootView;
        this.tvPoiMarkImg = tvPoiMarkImg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PoiViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PoiViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here so the call returns the layout's own root rather than the
        // parent; attaching by hand afterwards needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.poi_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PoiViewBinding bind(View rootView) {
        int id;
        missingId: {
            TextView tvPoiMarkImg = ViewBindings.findChildViewById(rootView, R.id.tv_poi_mark_img);
            if (tvPoiMarkImg == null) {
                id = R.id.tv_poi_mark_img;
                break missingId;
            }

            return new PoiViewBinding((LinearLayout) rootView, tvPoiMarkImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
