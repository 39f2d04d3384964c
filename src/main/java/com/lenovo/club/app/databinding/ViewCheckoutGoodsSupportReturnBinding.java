/*
 * Binds the view_checkout_goods_support_return layout, whose root is itself the single TextView,
 * so the holder's root and tvSupportTitle are the same view. inflate creates the view and hands it
 * to bind, which casts it without any child lookup.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ViewCheckoutGoodsSupportReturnBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSupportTitle;

    private ViewCheckoutGoodsSupportReturnBinding(@NonNull TextView rootView,
            @NonNull TextView tvSupportTitle) {
        this.rootView = rootView;
        this.tvSupportTitle = tvSupportTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutGoodsSupportReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutGoodsSupportReturnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_goods_support_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutGoodsSupportReturnBinding bind(@NonNull View rootView) {
        // There is no id search that could fail first, so without this check a null root would
        // pass both casts and produce a holder with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens because the title is the root itself, so a root that is not a
        // TextView fails here with ClassCastException.
        TextView tvSupportTitle = (TextView) rootView;

        return new ViewCheckoutGoodsSupportReturnBinding((TextView) rootView, tvSupportTitle);
    }
}
