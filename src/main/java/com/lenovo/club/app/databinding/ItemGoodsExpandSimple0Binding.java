/*
 * Binds the item_goods_expand_simple_0 layout, a ConstraintLayout root with two images and five
 * text views, to typed final fields. The inflate overloads create the tree and hand it to bind.
 * bind walks the seven child IDs in a fixed nested order and constructs the binding only when
 * every one resolves. The first null lookup stops the walk, and the exception then names that ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsExpandSimple0Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by bind from a child lookup. None of them is null in
     * a constructed binding.
     */
    public final ImageView ivIndicator;

    public final ImageView ivItemImg;

    public final TextView tvTextNum;

    public final TextView tvTextPrice;

    public final TextView tvTextPriceCheap;

    public final TextView tvTextPriceLine;

    public final TextView tvTextTitle;

    private ItemGoodsExpandSimple0Binding(ConstraintLayout rootView, ImageView ivIndicator, ImageView ivItemImg, TextView tvTextNum, TextView tvTextPrice, TextView tvTextPriceCheap, TextView tvTextPriceLine, TextView tvTextTitle) {
        this.rootView = rootView;
        this.ivIndicator = ivIndicator;
        this.ivItemImg = ivItemImg;
        this.tvTextNum = tvTextNum;
        this.tvTextPrice = tvTextPrice;
        this.tvTextPriceCheap = tvTextPriceCheap;
        this.tvTextPriceLine = tvTextPriceLine;
        this.tvTextTitle = tvTextTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemGoodsExpandSimple0Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsExpandSimple0Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes false to the inflater so the parent only supplies layout params. The addView
        // below does the attaching and needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_goods_expand_simple_0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsExpandSimple0Binding bind(View view) {
        // i is reassigned before each of the seven lookups to the ID being sought. Only the first
        // missing child is ever reported.
        int i = R.id.iv_indicator;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_indicator);
        if (imageView != null) {
            i = R.id.iv_item_img;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_item_img);
            if (imageView2 != null) {
                i = R.id.tv_text_num;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_num);
                if (textView != null) {
                    i = R.id.tv_text_price;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_price);
                    if (textView2 != null) {
                        i = R.id.tv_text_price_cheap;
                        // Later lookups run only when the earlier ones succeed. For example, if
                        // iv_indicator, iv_item_img, tv_text_num and tv_text_price resolve but
                        // tv_text_price_cheap does not, i holds tv_text_price_cheap, the message
                        // names it, and tv_text_price_line and tv_text_title are never searched.
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_price_cheap);
                        if (textView3 != null) {
                            i = R.id.tv_text_price_line;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_price_line);
                            if (textView4 != null) {
                                i = R.id.tv_text_title;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_title);
                                if (textView5 != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // seven children resolved.
                                    return new ItemGoodsExpandSimple0Binding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
