/*
 * Binds the item_goods_detail_more_item layout, a ConstraintLayout root holding an image and two
 * text views, to typed final fields. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all three are found. Otherwise it throws an exception naming the first ID that was missing.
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

public final class ItemGoodsDetailMoreItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivItem;

    public final TextView tvGoodsDetailMoreItem;

    public final TextView tvMsgCount;

    private ItemGoodsDetailMoreItemBinding(ConstraintLayout rootView, ImageView ivItem, TextView tvGoodsDetailMoreItem, TextView tvMsgCount) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.tvGoodsDetailMoreItem = tvGoodsDetailMoreItem;
        this.tvMsgCount = tvMsgCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemGoodsDetailMoreItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsDetailMoreItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only provides layout params. addView
        // below attaches when asked, and needs a non-null viewGroup then.
        View inflate = layoutInflater.inflate(R.layout.item_goods_detail_more_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsDetailMoreItemBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so the throw after the nested checks
        // names the one that returned null. For example, if iv_item is found but
        // tv_goods_detail_more_item is not, i still holds tv_goods_detail_more_item and the
        // message names it.
        int i = R.id.iv_item;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_item);
        if (imageView != null) {
            i = R.id.tv_goods_detail_more_item;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_detail_more_item);
            if (textView != null) {
                i = R.id.tv_msg_count;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_count);
                if (textView2 != null) {
                    // The root cast happens only after every child is found. A root of another
                    // type therefore fails with ClassCastException, not with the missing-view
                    // message.
                    return new ItemGoodsDetailMoreItemBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
