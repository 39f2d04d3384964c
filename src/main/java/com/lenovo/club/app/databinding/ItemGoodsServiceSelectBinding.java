/*
 * Binds the item_goods_service_select layout, a LinearLayout root with two text views, to typed
 * final fields. The inflate overloads inflate the layout and call bind. bind casts the root first
 * and then looks up the two children in order. It returns a binding only when both exist, and
 * otherwise throws naming the missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsServiceSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same LinearLayout as rootView, since bind passes the cast root for both.
     */
    public final LinearLayout llServiceView;

    public final TextView tvServiceContent;

    public final TextView tvServicePrice;

    private ItemGoodsServiceSelectBinding(LinearLayout rootView, LinearLayout llServiceView, TextView tvServiceContent, TextView tvServicePrice) {
        this.rootView = rootView;
        this.llServiceView = llServiceView;
        this.tvServiceContent = tvServiceContent;
        this.tvServicePrice = tvServicePrice;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemGoodsServiceSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemGoodsServiceSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches (false). addView below attaches instead and needs a non-null
        // viewGroup when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.item_goods_service_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemGoodsServiceSelectBinding bind(View view) {
        // Unlike the other lookups, the root cast comes before any child search, so a root that is
        // not a LinearLayout fails with ClassCastException before any ID is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // i follows the lookup in progress. For example, if tv_service_content is found but
        // tv_service_price is not, the message names tv_service_price.
        int i = R.id.tv_service_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_content);
        if (textView != null) {
            i = R.id.tv_service_price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_price);
            if (textView2 != null) {
                return new ItemGoodsServiceSelectBinding((LinearLayout) view, linearLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
