/*
 * Binds the item_mall_filter_price layout: a LinearLayout root holding two EditTexts for the upper
 * and lower bounds, a TagGroup of options and a name TextView. inflate builds the tree and hands
 * it to bind. bind checks the four children in order and creates the binding only when all are
 * present, otherwise throwing with the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TagGroup;

public final class ItemMallFilterPriceBinding implements ViewBinding {
    /**
     * Shares the tg_option and tv_mall_filter_name ids with the plain filter item, and adds these
     * two EditText fields.
     */
    @NonNull
    public final EditText etFilterMax;
    @NonNull
    public final EditText etFilterMin;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TagGroup tgOption;
    @NonNull
    public final TextView tvMallFilterName;

    private ItemMallFilterPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText etFilterMax,
            @NonNull EditText etFilterMin, @NonNull TagGroup tgOption,
            @NonNull TextView tvMallFilterName) {
        this.rootView = rootView;
        this.etFilterMax = etFilterMax;
        this.etFilterMin = etFilterMin;
        this.tgOption = tgOption;
        this.tvMallFilterName = tvMallFilterName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallFilterPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout root is what gets bound. Attaching
        // happens separately and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mall_filter_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallFilterPriceBinding bind(@NonNull View rootView) {
        // i names the view under lookup, so a failure message points at the first id found
        // missing.
        int i = R.id.et_filter_max;
        EditText etFilterMax = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_filter_max);
        if (etFilterMax != null) {
            i = R.id.et_filter_min;
            EditText etFilterMin = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_filter_min);
            if (etFilterMin != null) {
                i = R.id.tg_option;
                // The lookup result is cast to TagGroup, so a different view class at tg_option
                // throws ClassCastException here.
                TagGroup tgOption = (TagGroup) ViewBindings.findChildViewById(rootView, R.id.tg_option);
                if (tgOption != null) {
                    i = R.id.tv_mall_filter_name;
                    TextView tvMallFilterName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mall_filter_name);
                    if (tvMallFilterName != null) {
                        // Reached only after all four lookups succeed; rootView must also be a
                        // LinearLayout for the cast.
                        return new ItemMallFilterPriceBinding((LinearLayout) rootView, etFilterMax,
                                etFilterMin, tgOption, tvMallFilterName);
                    }
                }
            }
        }
        // Example: if both EditTexts are found but tg_option is missing, i holds R.id.tg_option,
        // so the message names it and tv_mall_filter_name goes unchecked.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
