/*
 * Binds the homepage_quicklink_layout, a CardView root holding one required MyGridView with ID
 * gv_btn. The inflate methods create the view and delegate to bind, which finds the grid, casts
 * the root and stores it under both rootView and quickCardview.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

public final class HomepageQuicklinkLayoutBinding implements ViewBinding {
    public final MyGridView gvBtn;
    /**
     * Refers to the root CardView itself, not to a child; it is the same instance that getRoot
     * returns.
     */
    public final CardView quickCardview;
    private final CardView rootView;

    private HomepageQuicklinkLayoutBinding(CardView rootView, MyGridView gvBtn, CardView quickCardview) {
        this.rootView = rootView;
        this.gvBtn = gvBtn;
        this.quickCardview = quickCardview;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static HomepageQuicklinkLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no parent-generated layout
        // params until a container assigns them.
        return inflate(layoutInflater, null, false);
    }

    public static HomepageQuicklinkLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        View inflate = layoutInflater.inflate(R.layout.homepage_quicklink_layout, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HomepageQuicklinkLayoutBinding bind(View view) {
        int i = R.id.gv_btn;
        MyGridView myGridView = (MyGridView) ViewBindings.findChildViewById(view, i);
        if (myGridView != null) {
            CardView cardView = (CardView) view;
            return new HomepageQuicklinkLayoutBinding(cardView, myGridView, cardView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
