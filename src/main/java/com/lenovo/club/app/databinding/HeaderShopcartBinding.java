/*
 * Binds the header_shopcart layout, a FrameLayout root, into a holder of typed references to nine
 * children. One of these is a nested binding built from an included title view. inflate inflates
 * the layout without attaching it, optionally adds it to parent, then delegates to bind; bind can
 * also be called on a view inflated elsewhere. bind resolves every id in a fixed order and builds
 * the nested binding as soon as its view is found. It returns the holder only if all lookups
 * succeed; otherwise it throws with the resource name of the first id that was not found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

/**
 * Instances come only from bind through the private constructor, so every reference in a holder
 * has already been checked as non-null.
 */
public final class HeaderShopcartBinding implements ViewBinding {


    @NonNull

    private final FrameLayout rootView;
    /**
     * Holds the binding built from the view with id ll_ai_recommend_title, not that view itself.
     */
    @NonNull
    public final LayoutAiRecommendTitleBinding llAiRecommendTitle;
    @NonNull
    public final LinearLayout llShopcartContent;
    @NonNull
    public final MyListView shopcartAvailablegoodLv;
    @NonNull
    public final TextView shopcartEmptyGomall;
    @NonNull
    public final LinearLayout shopcartInvalidLayout;
    @NonNull
    public final MyListView shopcartInvalidgoodLv;
    @NonNull
    public final LinearLayout shopcartUnloginEmptyLayout;
    @NonNull
    public final LinearLayout shopcartUnloginLayout;
    @NonNull
    public final TextView shopcartUnloginTv;

    private HeaderShopcartBinding(@NonNull FrameLayout rootView, @NonNull LayoutAiRecommendTitleBinding llAiRecommendTitle, @NonNull LinearLayout llShopcartContent, @NonNull MyListView shopcartAvailablegoodLv, @NonNull TextView shopcartEmptyGomall, @NonNull LinearLayout shopcartInvalidLayout, @NonNull MyListView shopcartInvalidgoodLv, @NonNull LinearLayout shopcartUnloginEmptyLayout, @NonNull LinearLayout shopcartUnloginLayout, @NonNull TextView shopcartUnloginTv) {
        this.rootView = rootView;
        this.llAiRecommendTitle = llAiRecommendTitle;
        this.llShopcartContent = llShopcartContent;
        this.shopcartAvailablegoodLv = shopcartAvailablegoodLv;
        this.shopcartEmptyGomall = shopcartEmptyGomall;
        this.shopcartInvalidLayout = shopcartInvalidLayout;
        this.shopcartInvalidgoodLv = shopcartInvalidgoodLv;
        this.shopcartUnloginEmptyLayout = shopcartUnloginEmptyLayout;
        this.shopcartUnloginLayout = shopcartUnloginLayout;
        this.shopcartUnloginTv = shopcartUnloginTv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderShopcartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument inflate delegates here with a null parent and no attachment. In that case
     * the inflater has no parent from which to build layout params for the root.
     */
    @NonNull
    public static HeaderShopcartBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so that the returned view is the layout's own root, which is what bind
        // needs. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.header_shopcart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderShopcartBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its id and breaks out of this labeled block. For example, if
        // shopcart_empty_gomall is missing, the three earlier views are found, id is set to that
        // id, and the five later ids are never searched.
        missingId:                      {
            View llAiRecommendTitle = ViewBindings.findChildViewById(rootView, R.id.ll_ai_recommend_title);
            if (llAiRecommendTitle == null) {
                id = R.id.ll_ai_recommend_title;
                break missingId;
            }
            // The nested bind runs before any later id here is checked, so an exception it throws
            // propagates first.
            LayoutAiRecommendTitleBinding binding_llAiRecommendTitle = LayoutAiRecommendTitleBinding.bind(llAiRecommendTitle);
            LinearLayout llShopcartContent = ViewBindings.findChildViewById(rootView, R.id.ll_shopcart_content);
            if (llShopcartContent == null) {
                id = R.id.ll_shopcart_content;
                break missingId;
            }
            MyListView shopcartAvailablegoodLv = ViewBindings.findChildViewById(rootView, R.id.shopcart_availablegood_lv);
            if (shopcartAvailablegoodLv == null) {
                id = R.id.shopcart_availablegood_lv;
                break missingId;
            }
            TextView shopcartEmptyGomall = ViewBindings.findChildViewById(rootView, R.id.shopcart_empty_gomall);
            if (shopcartEmptyGomall == null) {
                id = R.id.shopcart_empty_gomall;
                break missingId;
            }
            LinearLayout shopcartInvalidLayout = ViewBindings.findChildViewById(rootView, R.id.shopcart_invalid_layout);
            if (shopcartInvalidLayout == null) {
                id = R.id.shopcart_invalid_layout;
                break missingId;
            }
            MyListView shopcartInvalidgoodLv = ViewBindings.findChildViewById(rootView, R.id.shopcart_invalidgood_lv);
            if (shopcartInvalidgoodLv == null) {
                id = R.id.shopcart_invalidgood_lv;
                break missingId;
            }
            LinearLayout shopcartUnloginEmptyLayout = ViewBindings.findChildViewById(rootView, R.id.shopcart_unlogin_empty_layout);
            if (shopcartUnloginEmptyLayout == null) {
                id = R.id.shopcart_unlogin_empty_layout;
                break missingId;
            }
            LinearLayout shopcartUnloginLayout = ViewBindings.findChildViewById(rootView, R.id.shopcart_unlogin_layout);
            if (shopcartUnloginLayout == null) {
                id = R.id.shopcart_unlogin_layout;
                break missingId;
            }
            TextView shopcartUnloginTv = ViewBindings.findChildViewById(rootView, R.id.shopcart_unlogin_tv);
            if (shopcartUnloginTv == null) {
                id = R.id.shopcart_unlogin_tv;
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The cast requires the root to be a
            // FrameLayout, and the second argument is the nested binding rather than the found
            // view.
            return new HeaderShopcartBinding((FrameLayout) rootView, binding_llAiRecommendTitle, llShopcartContent, shopcartAvailablegoodLv, shopcartEmptyGomall, shopcartInvalidLayout, shopcartInvalidgoodLv, shopcartUnloginEmptyLayout, shopcartUnloginLayout, shopcartUnloginTv);
        }

        // getResourceName gives a qualified name of the form package:id/entry, so the message
        // shows the id's name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
