/*
 * Gives typed access to the views of the fragment_search_mall_v4 layout, whose root is a
 * DrawerLayout. Both inflate overloads funnel into bind, which finds twenty required child views
 * in a fixed order. The root is handled separately, being cast rather than looked up and stored
 * twice. One of the children is not kept as a raw view: its root is wrapped in a nested
 * ViewSearchSortLayoutBinding. The first lookup that returns null stops bind and raises an
 * exception carrying that view's resource name, so a returned binding has every field filled.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.MallSearchHistoryLayout;
import com.lenovo.club.app.widget.HLinearLayoutView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchMallV4Binding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Not looked up by id: bind fills it with the root view cast to DrawerLayout. It is therefore
     * identical to the private root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView imgSearchContrast;

    @NonNull
    public final ImageView ivAiEntry;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final MallSearchHistoryLayout layoutSearchHistory;

    @NonNull
    public final FrameLayout leftDrawer;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlSearchContrast;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final TextView tvSearchMessageCount;

    /**
     * A nested binding wrapped around the child with id view_float_sort, rather than the raw view.
     * Callers reach that child's own views through this object.
     */
    @NonNull
    public final ViewSearchSortLayoutBinding viewFloatSort;

    @NonNull
    public final ImageView viewIvSearchShowtype;

    @NonNull
    public final ImageView viewIvTitleBarSearchLeft;

    @NonNull
    public final View viewLine;

    @NonNull
    public final HLinearLayoutView viewLlContentSearch;

    @NonNull
    public final RelativeLayout viewRlTitleBarTitle;

    private FragmentSearchMallV4Binding(@NonNull DrawerLayout rootView,
                                        @NonNull AppBarLayout appBarLayout,
                                        @NonNull DrawerLayout drawerLayout,
                                        @NonNull EmptyLayout errorLayout,
                                        @NonNull ImageView imgSearchContrast,
                                        @NonNull ImageView ivAiEntry,
                                        @NonNull ImageView ivBg,
                                        @NonNull MallSearchHistoryLayout layoutSearchHistory,
                                        @NonNull FrameLayout leftDrawer,
                                        @NonNull LinearLayout llContainer,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull RelativeLayout rlBg,
                                        @NonNull RelativeLayout rlSearchContrast,
                                        @NonNull SwipeRefreshLayout swiperefreshlayout,
                                        @NonNull TextView tvSearchMessageCount,
                                        @NonNull ViewSearchSortLayoutBinding viewFloatSort,
                                        @NonNull ImageView viewIvSearchShowtype,
                                        @NonNull ImageView viewIvTitleBarSearchLeft,
                                        @NonNull View viewLine,
                                        @NonNull HLinearLayoutView viewLlContentSearch,
                                        @NonNull RelativeLayout viewRlTitleBarTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawerLayout;
        this.errorLayout = errorLayout;
        this.imgSearchContrast = imgSearchContrast;
        this.ivAiEntry = ivAiEntry;
        this.ivBg = ivBg;
        this.layoutSearchHistory = layoutSearchHistory;
        this.leftDrawer = leftDrawer;
        this.llContainer = llContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlBg = rlBg;
        this.rlSearchContrast = rlSearchContrast;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tvSearchMessageCount = tvSearchMessageCount;
        this.viewFloatSort = viewFloatSort;
        this.viewIvSearchShowtype = viewIvSearchShowtype;
        this.viewIvTitleBarSearchLeft = viewIvTitleBarSearchLeft;
        this.viewLine = viewLine;
        this.viewLlContentSearch = viewLlContentSearch;
        this.viewRlTitleBarTitle = viewRlTitleBarTitle;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns the DrawerLayout root. It is the same reference as drawerLayout, so either can
        // be used to add the binding's views to a hierarchy.
        return rootView;
    }

    @NonNull
    public static FragmentSearchMallV4Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMallV4Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is told not to attach; a given parent only supplies layout params. If
        // attachToParent is true, parent must be non-null since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_search_mall_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMallV4Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root view itself is the drawer layout, so it is cast instead of searched;
            // findChildViewById only searches the root's descendants. No id is set here because
            // this step cannot take the missing-id path; a root of another type throws
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.img_search_contrast;
            ImageView imgSearchContrast = ViewBindings.findChildViewById(rootView, id);
            if (imgSearchContrast == null) {
                break missingId;
            }

            id = R.id.iv_ai_entry;
            ImageView ivAiEntry = ViewBindings.findChildViewById(rootView, id);
            if (ivAiEntry == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.layout_search_history;
            MallSearchHistoryLayout layoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchHistory == null) {
                break missingId;
            }

            id = R.id.left_drawer;
            FrameLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_search_contrast;
            RelativeLayout rlSearchContrast = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchContrast == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            id = R.id.tv_search_message_count;
            TextView tvSearchMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchMessageCount == null) {
                break missingId;
            }

            id = R.id.view_float_sort;
            // Found as a plain View because only its presence is checked here; its typed children
            // are resolved by the nested binding below.
            View viewFloatSort = ViewBindings.findChildViewById(rootView, id);
            if (viewFloatSort == null) {
                break missingId;
            }
            // Builds the nested binding from the found view. This runs only after the null check,
            // so the nested bind always receives a non-null root. Whatever that bind throws
            // propagates out of this method.
            ViewSearchSortLayoutBinding binding_viewFloatSort = ViewSearchSortLayoutBinding.bind(viewFloatSort);

            id = R.id.view_iv_search_showtype;
            ImageView viewIvSearchShowtype = ViewBindings.findChildViewById(rootView, id);
            if (viewIvSearchShowtype == null) {
                break missingId;
            }

            id = R.id.view_iv_titleBar_search_left;
            ImageView viewIvTitleBarSearchLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewIvTitleBarSearchLeft == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_ll_content_search;
            HLinearLayoutView viewLlContentSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewLlContentSearch == null) {
                break missingId;
            }

            id = R.id.view_rl_titleBar_title;
            RelativeLayout viewRlTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewRlTitleBarTitle == null) {
                break missingId;
            }

            // The root is passed twice, as the private root and as drawerLayout.
            // binding_viewFloatSort is stored in place of the raw view_float_sort view.
            return new FragmentSearchMallV4Binding((DrawerLayout) rootView, appBarLayout, drawerLayout,
                    errorLayout, imgSearchContrast, ivAiEntry, ivBg, layoutSearchHistory, leftDrawer,
                    llContainer, recyclerView, refreshLayout, rlBg, rlSearchContrast, swiperefreshlayout,
                    tvSearchMessageCount, binding_viewFloatSort, viewIvSearchShowtype,
                    viewIvTitleBarSearchLeft, viewLine, viewLlContentSearch, viewRlTitleBarTitle);
        }
        // Reached only through a break with id holding the first missing view. getResourceName
        // resolves it into the name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
