/*
 * Binds the item_mall_filter layout, a LinearLayout root with a TagGroup of options and a name
 * TextView. Both inflate overloads end in bind, which resolves the two children in order and
 * throws, naming the first one that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TagGroup;

public final class ItemMallFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Custom TagGroup widget, cast directly from the lookup result, so the view at tg_option must
     * be of that class.
     */
    @NonNull
    public final TagGroup tgOption;
    @NonNull
    public final TextView tvMallFilterName;

    private ItemMallFilterBinding(@NonNull LinearLayout rootView, @NonNull TagGroup tgOption,
            @NonNull TextView tvMallFilterName) {
        this.rootView = rootView;
        this.tgOption = tgOption;
        this.tvMallFilterName = tvMallFilterName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returned view is the layout root; it is added to parent only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mall_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallFilterBinding bind(@NonNull View rootView) {
        // Example: when tg_option is absent, i still holds R.id.tg_option and tv_mall_filter_name
        // is never looked up.
        int i = R.id.tg_option;
        TagGroup tgOption = (TagGroup) ViewBindings.findChildViewById(rootView, R.id.tg_option);
        if (tgOption != null) {
            i = R.id.tv_mall_filter_name;
            TextView tvMallFilterName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mall_filter_name);
            if (tvMallFilterName != null) {
                // rootView must be a LinearLayout or this cast throws ClassCastException.
                return new ItemMallFilterBinding((LinearLayout) rootView, tgOption, tvMallFilterName);
            }
        }
        // Converts the missing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
