/*
 * Gives typed access to the views of the fragment_search layout. That layout has a RelativeLayout
 * root, and its children include an EmptyLayout, a ViewPager, a SlidingTabLayout, a TitleBar and a
 * plain View. The inflate overloads inflate the layout and hand the root to bind; bind also
 * accepts a root inflated elsewhere. bind resolves the children in declaration order, and the
 * first missing one aborts with an exception naming its id. Once constructed, the binding holds
 * every view it declares, and searchRl and the private root are the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final RelativeLayout searchRl;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TitleBar tbTitleBar;

    @NonNull
    public final View viewPagerLine;

    private FragmentSearchBinding(@NonNull RelativeLayout rootView,
                                  @NonNull EmptyLayout errorLayout,
                                  @NonNull ViewPager pager,
                                  @NonNull RelativeLayout searchRl,
                                  @NonNull SlidingTabLayout tabLayout,
                                  @NonNull TitleBar tbTitleBar,
                                  @NonNull View viewPagerLine) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.pager = pager;
        this.searchRl = searchRl;
        this.tabLayout = tabLayout;
        this.tbTitleBar = tbTitleBar;
        this.viewPagerLine = viewPagerLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater is never asked to attach; a non-null parent only lends layout params here.
        // Attaching happens separately when requested, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // searchRl is the root view itself, so it is cast rather than searched for, because
            // findChildViewById looks only below the root. This step can never take the missing-id
            // path; a root that is not a RelativeLayout throws ClassCastException instead.
            RelativeLayout searchRl = (RelativeLayout) rootView;

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tb_titleBar;
            TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tbTitleBar == null) {
                break missingId;
            }

            id = R.id.view_pager_line;
            View viewPagerLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerLine == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as searchRl.
            return new FragmentSearchBinding((RelativeLayout) rootView, errorLayout, pager, searchRl,
                    tabLayout, tbTitleBar, viewPagerLine);
        }
        // Only reached through a break. getResourceName gives the id's full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
