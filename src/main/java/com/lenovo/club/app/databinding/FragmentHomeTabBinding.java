/*
 * Binds the views of the home-tab fragment layout into typed fields, so callers reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and pass the new root to bind.
 * bind looks up each required child by id and builds the binding only when every child is found;
 * otherwise it throws and names the first missing id. The root view is also exposed as homeFrame,
 * so the layout's root element must be a FrameLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.ScrollGroupViewLayout;
import com.lenovo.club.app.page.home.BottomLoginTipsView;
import com.lenovo.club.app.page.home.HomeSearchView;
import com.lenovo.club.app.page.home.SimpleHomePageView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Holds view references only. Callers obtain the root through getRoot to install it, for example
 * as a fragment's content view.
 */
public final class FragmentHomeTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BottomLoginTipsView bottomLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final FrameLayout flLoading;

    /**
     * Not a child lookup: bind assigns the root view itself here, so homeFrame and rootView are
     * the same object.
     */
    @NonNull
    public final FrameLayout homeFrame;

    @NonNull
    public final HomeSearchView homeSearchView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ScrollGroupViewLayout sglContent;

    @NonNull
    public final SimpleHomePageView simpleLayout;

    @NonNull
    public final TextView tvLoadingDetail;

    @NonNull
    public final ViewPager viewPager;

    private FragmentHomeTabBinding(@NonNull FrameLayout rootView, @NonNull BottomLoginTipsView bottomLayout,
            @NonNull EmptyLayout errorLayout, @NonNull FrameLayout flLoading, @NonNull FrameLayout homeFrame,
            @NonNull HomeSearchView homeSearchView, @NonNull ImageView ivLoading,
            @NonNull ScrollGroupViewLayout sglContent, @NonNull SimpleHomePageView simpleLayout,
            @NonNull TextView tvLoadingDetail, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.errorLayout = errorLayout;
        this.flLoading = flLoading;
        this.homeFrame = homeFrame;
        this.homeSearchView = homeSearchView;
        this.ivLoading = ivLoading;
        this.sglContent = sglContent;
        this.simpleLayout = simpleLayout;
        this.tvLoadingDetail = tvLoadingDetail;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with no attaching, which yields a detached root that the caller must
        // add to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, so the view is added by hand afterwards. The parent
        // may be null only when attachToParent is false; otherwise addView is called on null and
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so after a break the variable still holds the id of
        // the view that failed. Lookups run in a fixed order, so only the first missing view is
        // reported even if several are absent.
        missingId: {
            id = R.id.bottom_layout;
            // findChildViewById searches the root's descendants for the id and returns null when
            // none matches. The result is typed by the assignment target.
            BottomLoginTipsView bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            // The root itself fills this slot. A root that is not a FrameLayout fails here with
            // ClassCastException instead of the missing-view error.
            FrameLayout homeFrame = (FrameLayout) rootView;

            id = R.id.home_search_view;
            HomeSearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
            if (homeSearchView == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.sgl_content;
            ScrollGroupViewLayout sglContent = ViewBindings.findChildViewById(rootView, id);
            if (sglContent == null) {
                break missingId;
            }

            id = R.id.simple_layout;
            SimpleHomePageView simpleLayout = ViewBindings.findChildViewById(rootView, id);
            if (simpleLayout == null) {
                break missingId;
            }

            id = R.id.tv_loading_detail;
            TextView tvLoadingDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingDetail == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all nine child lookups returned non-null views.
            return new FragmentHomeTabBinding((FrameLayout) rootView, bottomLayout, errorLayout, flLoading, homeFrame,
                    homeSearchView, ivLoading, sglContent, simpleLayout, tvLoadingDetail, viewPager);
        }
        // Turns the failing numeric id into its full resource name in package:type/entry form. A
        // missing ViewPager, for example, yields a name ending in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
