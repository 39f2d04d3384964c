/*
 * Gives typed access to the shopcart_option_meal_item layout: a LinearLayout root with one
 * ImageView and two TextViews. inflate builds the tree and passes it to bind. bind looks up the
 * three child ids in order, constructs the binding when all are present, and otherwise throws
 * naming the first one not found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ShopcartOptionMealItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView shopcartOptionMealImg;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    /**
     * Only stores the views. The two TextView parameters share a type, so swapping them in the
     * call from bind would compile but bind them the wrong way round.
     */
    private ShopcartOptionMealItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView shopcartOptionMealImg,
                                          @NonNull TextView textView11, @NonNull TextView textView12) {
        this.rootView = rootView;
        this.shopcartOptionMealImg = shopcartOptionMealImg;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopcartOptionMealItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopcartOptionMealItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.shopcart_option_meal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopcartOptionMealItemBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out of this block. id still holds the failing resource,
        // which the throw after the block reports.
        missingId: {
            id = R.id.shopcart_option_meal_img;
            ImageView shopcartOptionMealImg = ViewBindings.findChildViewById(rootView, id);
            if (shopcartOptionMealImg == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new ShopcartOptionMealItemBinding((LinearLayout) rootView, shopcartOptionMealImg, textView11,
                    textView12);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
