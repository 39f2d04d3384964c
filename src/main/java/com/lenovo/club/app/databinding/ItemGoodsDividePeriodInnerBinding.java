/*
 * Binds the item_goods_divide_period_inner layout, a ConstraintLayout root with a LinearLayout and
 * three text views, to typed final fields. Both inflate overloads inflate the layout and defer to
 * bind. bind checks the four child IDs one after another and builds the binding only when every
 * lookup succeeds. A failed lookup leads to an exception whose message names that ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsDividePeriodInnerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout llTextLayout;

    public final TextView tvMain;

    public final TextView tvSub;

    public final TextView tvTagTipText;

    private ItemGoodsDividePeriodInnerBinding(ConstraintLayout rootView, LinearLayout llTextLayout, TextView tvMain, TextView tvSub, TextView tvTagTipText) {
        this.rootView = rootView;
        this.llTextLayout = llTextLayout;
        this.tvMain = tvMain;
        this.tvSub = tvSub;
        this.tvTagTipText = tvTagTipText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemGoodsDividePeriodInnerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsDividePeriodInnerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so the parent only shapes layout
        // params. A true attachToParent then relies on addView with a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_goods_divide_period_inner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsDividePeriodInnerBinding bind(View view) {
        // Before each lookup, i is set to the ID being sought, so the final throw reports the
        // first child not found. For example, if ll_text_layout and tv_main resolve but tv_sub
        // does not, the message names tv_sub and tv_tag_tip_text is never searched.
        int i = R.id.ll_text_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_text_layout);
        if (linearLayout != null) {
            i = R.id.tv_main;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_main);
            if (textView != null) {
                i = R.id.tv_sub;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub);
                if (textView2 != null) {
                    i = R.id.tv_tag_tip_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag_tip_text);
                    if (textView3 != null) {
                        // The root is cast to ConstraintLayout only at this point, after all four
                        // children resolved.
                        return new ItemGoodsDividePeriodInnerBinding((ConstraintLayout) view, linearLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
