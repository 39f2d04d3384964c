/*
 * Wraps one inflated card layout and gives callers typed references to its two icons and three
 * text views, so no caller repeats id lookups. Both inflate overloads end in bind, which resolves
 * every required child before the private constructor runs, so a binding exists only when all five
 * views were found. The object holds no state beyond these final references, and getRoot returns
 * the card itself for showing or adding to a container.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderAfterSellServiceProgressAreaBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView ivMainIcon;

    public final ImageView ivRightIcon;

    public final TextView tvMainTitle;

    public final TextView tvRightContent;

    public final TextView tvSubContent;

    private LayoutOrderAfterSellServiceProgressAreaBinding(CardView rootView, ImageView ivMainIcon,
            ImageView ivRightIcon, TextView tvMainTitle, TextView tvRightContent, TextView tvSubContent) {
        this.rootView = rootView;
        this.ivMainIcon = ivMainIcon;
        this.ivRightIcon = ivRightIcon;
        this.tvMainTitle = tvMainTitle;
        this.tvRightContent = tvRightContent;
        this.tvSubContent = tvSubContent;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root gets no layout params from a parent and is not attached; the
     * caller must add getRoot to a container itself.
     */
    public static LayoutOrderAfterSellServiceProgressAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderAfterSellServiceProgressAreaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false and attaches by hand afterwards, so the parent can still
        // supply layout params while the returned root stays the card rather than the parent;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_order_after_sell_service_progress_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderAfterSellServiceProgressAreaBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view in field order; if only tv_right_content is absent, the error names
        // tv_right_content.
        missingId: {
            id = R.id.iv_main_icon;
            ImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMainIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_main_title;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_content;
            TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRightContent == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CardView; any other root type throws
            // ClassCastException here.
            return new LayoutOrderAfterSellServiceProgressAreaBinding((CardView) rootView, ivMainIcon, ivRightIcon,
                    tvMainTitle, tvRightContent, tvSubContent);
        }
        // getResourceName turns the int id into its "package:type/entry" name, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
