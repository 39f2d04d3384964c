/*
 * Binds the item_goods_divide_service layout, a ConstraintLayout root holding two text views, an
 * arrow image and a RecyclerView, to typed final fields. The inflate overloads inflate the layout
 * and pass the tree to bind. bind resolves the four children in a fixed order. It returns a
 * binding only when all of them exist, and otherwise throws with the name of the first missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsDivideServiceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Declared and looked up as a TextView, as is ivItemTitle below, despite the iv prefix in the
     * name.
     */
    public final TextView ivItemSubTitle;

    public final TextView ivItemTitle;

    public final ImageView ivRightArrow;

    public final RecyclerView rvDivideTypeList;

    private ItemGoodsDivideServiceBinding(ConstraintLayout rootView, TextView ivItemSubTitle, TextView ivItemTitle, ImageView ivRightArrow, RecyclerView rvDivideTypeList) {
        this.rootView = rootView;
        this.ivItemSubTitle = ivItemSubTitle;
        this.ivItemTitle = ivItemTitle;
        this.ivRightArrow = ivRightArrow;
        this.rvDivideTypeList = rvDivideTypeList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemGoodsDivideServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsDivideServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets attachToParent false so the parent only supplies layout params.
        // Attaching happens through addView, which requires a non-null viewGroup when the flag is
        // true.
        View inflate = layoutInflater.inflate(R.layout.item_goods_divide_service, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsDivideServiceBinding bind(View view) {
        // i is updated before each lookup so the message after the nested ifs names the lookup
        // that failed. For example, if both title views are found but iv_right_arrow is not, i
        // holds iv_right_arrow and rv_divide_type_list is never looked up.
        int i = R.id.iv_item_sub_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.iv_item_sub_title);
        if (textView != null) {
            i = R.id.iv_item_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.iv_item_title);
            if (textView2 != null) {
                i = R.id.iv_right_arrow;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right_arrow);
                if (imageView != null) {
                    i = R.id.rv_divide_type_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_divide_type_list);
                    if (recyclerView != null) {
                        // The ConstraintLayout cast of the root runs only once all four children
                        // are present.
                        return new ItemGoodsDivideServiceBinding((ConstraintLayout) view, textView, textView2, imageView, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
