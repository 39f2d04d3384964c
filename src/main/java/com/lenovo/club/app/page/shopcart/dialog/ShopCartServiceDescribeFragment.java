/*
 * Reads a CartServices from its arguments in onCreate and, in onCreateView, builds a vertical
 * column inside a scroll view, with one ShopCartServiceDescribeLayout per non-null group in list
 * order. The views are made in code, not from a layout. mData is set before onCreateView runs,
 * because onCreate comes first in the fragment lifecycle.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.mall.beans.cart.CartServiceItem;
import com.lenovo.club.mall.beans.cart.CartServices;

import java.io.Serializable;
import java.util.List;

/**
 * The service description page: one describe block per service group of the CartServices passed
 * as KEY_SHOPCART_SERVICE, or the default view when there is none.
 */
public class ShopCartServiceDescribeFragment extends BaseFragment {

    public static final String KEY_SHOPCART_SERVICE = "KEY_SHOPCART_SERVICE";

    private CartServices mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable data = bundle.getSerializable(KEY_SHOPCART_SERVICE);
            // The instanceof check also rejects null or a value of another type, which leaves
            // mData null so the default view shows.
            if (data instanceof CartServices) {
                mData = (CartServices) data;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT height lets the column grow taller than the screen, which is what lets the
        // scroll view scroll it.
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        List<CartServiceItem> groups = mData == null ? null : mData.getCartServiceList();
        // A missing CartServices, a null group list and an empty one all fall back to the single
        // default view.
        if (groups == null || groups.isEmpty()) {
            content.addView(new ShopCartServiceDescribeDefaultView(inflater.getContext()));
        } else {
            for (CartServiceItem group : groups) {
                // Null groups are skipped; if every group is null, the page stays empty and shows
                // no default view either.
                if (group == null) {
                    continue;
                }
                ShopCartServiceDescribeLayout layout = new ShopCartServiceDescribeLayout(inflater.getContext());
                layout.setData(group);
                content.addView(layout);
            }
        }
        return scrollView;
    }
}
