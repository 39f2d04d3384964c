/*
 * Holds the views of the popup_gift_detailed layout: a RelativeLayout root with an EmptyLayout, a
 * ListView, a RelativeLayout under rl_close and a TextView. The inflate methods build the tree and
 * pass it to bind, which checks four children and throws on the first absent one. rlParent is the
 * root itself, so it and getRoot always return the same view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class PopupGiftDetailedBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final EmptyLayout errorLayout;

    public final ListView lvContent;

    public final RelativeLayout rlClose;

    /**
     * Set from the root cast rather than a lookup, so it can never be reported missing.
     */
    public final RelativeLayout rlParent;

    public final TextView tvTitle;

    private PopupGiftDetailedBinding(RelativeLayout rootView, EmptyLayout errorLayout,
            ListView lvContent, RelativeLayout rlClose, RelativeLayout rlParent, TextView tvTitle) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.lvContent = lvContent;
        this.rlClose = rlClose;
        this.rlParent = rlParent;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PopupGiftDetailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupGiftDetailedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_gift_detailed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupGiftDetailedBinding bind(View rootView) {
        int id;
        // Each failed lookup records its id and jumps past the constructor; if lv_content and
        // tv_title are both absent, only lv_content is reported because it is checked first.
        missingId: {
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
            if (errorLayout == null) {
                id = R.id.error_layout;
                break missingId;
            }
            ListView lvContent = ViewBindings.findChildViewById(rootView, R.id.lv_content);
            if (lvContent == null) {
                id = R.id.lv_content;
                break missingId;
            }
            RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, R.id.rl_close);
            if (rlClose == null) {
                id = R.id.rl_close;
                break missingId;
            }
            // Needs no null check, since the lookups above already found views under rootView; the
            // cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            return new PopupGiftDetailedBinding((RelativeLayout) rootView, errorLayout, lvContent, rlClose, rlParent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, for example <package>:id/rl_close when that
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
