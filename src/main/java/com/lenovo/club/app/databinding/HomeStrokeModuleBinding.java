/*
 * Binds the home_stroke_module layout, whose LinearLayout root holds one required
 * AutoPollRecyclerView. Callers either inflate the layout through the static inflate methods,
 * which then pass the new view to bind, or hand an already inflated view straight to bind. Both
 * paths end in a binding that holds direct references to the views, so no later lookups by ID are
 * needed.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.adapter.AutoPollRecyclerView;

public final class HomeStrokeModuleBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the cast root view for both constructor
     * parameters.
     */
    public final LinearLayout linearLayout;
    private final LinearLayout rootView;
    public final AutoPollRecyclerView rvStrokeList;

    private HomeStrokeModuleBinding(LinearLayout rootView, LinearLayout linearLayout, AutoPollRecyclerView rvStrokeList) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.rvStrokeList = rvStrokeList;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HomeStrokeModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HomeStrokeModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        // Inflating with attachToRoot false still lets the parent supply layout params for the
        // root, and attaching is done by hand below. A true root flag therefore needs a non-null
        // viewGroup, or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.home_stroke_module, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HomeStrokeModuleBinding bind(View view) {
        // The cast comes before the child lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the recycler view is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.rv_stroke_list;
        AutoPollRecyclerView autoPollRecyclerView = (AutoPollRecyclerView) ViewBindings.findChildViewById(view, i);
        if (autoPollRecyclerView != null) {
            return new HomeStrokeModuleBinding(linearLayout, linearLayout, autoPollRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
