/*
 * Gives typed access to the item_goods_empty layout, whose LinearLayout root is the only view
 * exposed. Both inflate overloads end in bind, which only casts the root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemGoodsEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Points to the same LinearLayout as rootView, because bind passes the cast root twice.
     */
    public final LinearLayout llEmpty;

    private ItemGoodsEmptyBinding(LinearLayout rootView, LinearLayout llEmpty) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemGoodsEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false and attaches through addView only when asked. That
        // path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_goods_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsEmptyBinding bind(View view) {
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new ItemGoodsEmptyBinding((LinearLayout) view, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
