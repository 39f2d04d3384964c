/*
 * Binds the homepage_quicklink_new_layout, a RelativeLayout root holding a CapsuleIamgeView, a
 * LinearLayout container, a RecyclerView and an AppCompatSeekBar, all of them required. bind
 * checks them in a fixed order and builds the binding only when all four are found. The root
 * itself is exposed twice, as rootView and quickLinkRl. Both inflate overloads share one path that
 * inflates, attaches if asked and then binds.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CapsuleIamgeView;

public final class HomepageQuicklinkNewLayoutBinding implements ViewBinding {
    public final CapsuleIamgeView quickLinkBg;
    public final LinearLayout quickLinkContainer;
    /**
     * Same RelativeLayout as rootView, taken from the cast in bind rather than from a child
     * lookup.
     */
    public final RelativeLayout quickLinkRl;
    public final RecyclerView quickLinkRv;
    public final AppCompatSeekBar quickLinkSeekbar;
    private final RelativeLayout rootView;

    private HomepageQuicklinkNewLayoutBinding(RelativeLayout rootView, CapsuleIamgeView quickLinkBg, LinearLayout quickLinkContainer, RelativeLayout quickLinkRl, RecyclerView quickLinkRv, AppCompatSeekBar quickLinkSeekbar) {
        this.rootView = rootView;
        this.quickLinkBg = quickLinkBg;
        this.quickLinkContainer = quickLinkContainer;
        this.quickLinkRl = quickLinkRl;
        this.quickLinkRv = quickLinkRv;
        this.quickLinkSeekbar = quickLinkSeekbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HomepageQuicklinkNewLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HomepageQuicklinkNewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        View inflate = layoutInflater.inflate(R.layout.homepage_quicklink_new_layout, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HomepageQuicklinkNewLayoutBinding bind(View view) {
        // i is reassigned before each lookup, so when the nested checks fall through it still
        // holds the ID that was not found.
        int i = R.id.quick_link_bg;
        CapsuleIamgeView capsuleIamgeView = (CapsuleIamgeView) ViewBindings.findChildViewById(view, i);
        if (capsuleIamgeView != null) {
            i = R.id.quick_link_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                // The root is cast only after two children are found, so a missing background or
                // container is reported before a wrong root type can raise ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.id.quick_link_rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.quick_link_seekbar;
                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, i);
                    if (appCompatSeekBar != null) {
                        return new HomepageQuicklinkNewLayoutBinding(relativeLayout, capsuleIamgeView, linearLayout, relativeLayout, recyclerView, appCompatSeekBar);
                    }
                }
            }
        }
        // Example: if quick_link_bg and quick_link_container resolve but quick_link_rv does not, i
        // holds quick_link_rv here and the message names it; quick_link_seekbar is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
