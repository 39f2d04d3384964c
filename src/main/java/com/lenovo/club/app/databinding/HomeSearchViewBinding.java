/*
 * Binds the home_search_view layout to its 19 child views and its RelativeLayout root. Callers
 * inflate the layout through inflate, which hands the new root to bind, or call bind on a view
 * tree that already exists. bind looks up each child by ID in declaration order and constructs the
 * binding only if every view is present. Otherwise it throws an exception naming the first ID that
 * is missing. All fields are final and assigned once by the private constructor, so a binding
 * always refers to the same views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonImgTabLayout;

public final class HomeSearchViewBinding implements ViewBinding {
    /**
     * The root that getRoot returns. It is typed as RelativeLayout because bind casts its argument
     * to that type when constructing the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final ImageView homeLogoTab;

    @NonNull
    public final ImageView imgAct;

    @NonNull
    public final ImageView imgActTab;

    @NonNull
    public final ImageView imgMessage;

    @NonNull
    public final ImageView imgMessageTab;

    @NonNull
    public final ImageView imgScan;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final ImageView llParentBg;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final CommonImgTabLayout tablayout;

    @NonNull
    public final CommonImgTabLayout tablayoutLeAi;

    @NonNull
    public final TextView tvHomeMessageCount;

    @NonNull
    public final TextView tvHomeMessageCountTab;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final LinearLayout viewLn;

    @NonNull
    public final RelativeLayout viewSearch;

    @NonNull
    public final RelativeLayout viewTab;

    private HomeSearchViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeLogo,
            @NonNull ImageView homeLogoTab, @NonNull ImageView imgAct, @NonNull ImageView imgActTab,
            @NonNull ImageView imgMessage, @NonNull ImageView imgMessageTab,
            @NonNull ImageView imgScan, @NonNull ImageView imgSearch, @NonNull LinearLayout llParent,
            @NonNull ImageView llParentBg, @NonNull RelativeLayout rlSearch,
            @NonNull CommonImgTabLayout tablayout, @NonNull CommonImgTabLayout tablayoutLeAi,
            @NonNull TextView tvHomeMessageCount, @NonNull TextView tvHomeMessageCountTab,
            @NonNull TextView tvSearch, @NonNull LinearLayout viewLn,
            @NonNull RelativeLayout viewSearch, @NonNull RelativeLayout viewTab) {
        this.rootView = rootView;
        this.homeLogo = homeLogo;
        this.homeLogoTab = homeLogoTab;
        this.imgAct = imgAct;
        this.imgActTab = imgActTab;
        this.imgMessage = imgMessage;
        this.imgMessageTab = imgMessageTab;
        this.imgScan = imgScan;
        this.imgSearch = imgSearch;
        this.llParent = llParent;
        this.llParentBg = llParentBg;
        this.rlSearch = rlSearch;
        this.tablayout = tablayout;
        this.tablayoutLeAi = tablayoutLeAi;
        this.tvHomeMessageCount = tvHomeMessageCount;
        this.tvHomeMessageCountTab = tvHomeMessageCountTab;
        this.tvSearch = tvSearch;
        this.viewLn = viewLn;
        this.viewSearch = viewSearch;
        this.viewTab = viewTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and does not attach it. Because the parent is null, the
     * root's XML layout parameters take effect only once the caller adds the view to a container.
     */
    @NonNull
    public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates home_search_view and binds it. If attachToParent is true, parent must not be null,
     * or the addView call throws.
     */
    @NonNull
    public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the inflated root itself. When
        // parent is non-null, it is still used to build that root's layout params.
        View root = inflater.inflate(R.layout.home_search_view, parent, false);
        // The root is attached to the parent as a separate step so that root stays the layout's
        // own view, which is what bind and getRoot expect.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to an existing view tree. rootView must be a RelativeLayout, or the final cast fails,
     * and it must contain all 19 IDs among its descendants. rootView itself is never matched
     * against any of those IDs.
     */
    @NonNull
    public static HomeSearchViewBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its ID.
        int id;
        // Any failed lookup breaks out of this block. That skips the return and goes to the throw,
        // and id is left holding the ID that was not found.
        missingId: {
            id = R.id.home_logo;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            id = R.id.home_logo_tab;
            ImageView homeLogoTab = ViewBindings.findChildViewById(rootView, id);
            if (homeLogoTab == null) {
                break missingId;
            }

            id = R.id.img_act;
            ImageView imgAct = ViewBindings.findChildViewById(rootView, id);
            if (imgAct == null) {
                break missingId;
            }

            id = R.id.img_act_tab;
            ImageView imgActTab = ViewBindings.findChildViewById(rootView, id);
            if (imgActTab == null) {
                break missingId;
            }

            id = R.id.img_message;
            ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgMessage == null) {
                break missingId;
            }

            id = R.id.img_message_tab;
            ImageView imgMessageTab = ViewBindings.findChildViewById(rootView, id);
            if (imgMessageTab == null) {
                break missingId;
            }

            id = R.id.img_scan;
            ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
            if (imgScan == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            // The ID names here use camel case, llParent and llParent_bg, unlike the underscore
            // style of the other IDs. The lookup works the same way for both styles.
            id = R.id.llParent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.llParent_bg;
            ImageView llParentBg = ViewBindings.findChildViewById(rootView, id);
            if (llParentBg == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            // Two separate CommonImgTabLayout views, tablayout and tablayout_le_ai, are required,
            // and the absence of either one makes bind fail.
            id = R.id.tablayout;
            CommonImgTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.tablayout_le_ai;
            CommonImgTabLayout tablayoutLeAi = ViewBindings.findChildViewById(rootView, id);
            if (tablayoutLeAi == null) {
                break missingId;
            }

            id = R.id.tv_home_message_count;
            TextView tvHomeMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeMessageCount == null) {
                break missingId;
            }

            id = R.id.tv_home_message_count_tab;
            TextView tvHomeMessageCountTab = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeMessageCountTab == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view_ln;
            LinearLayout viewLn = ViewBindings.findChildViewById(rootView, id);
            if (viewLn == null) {
                break missingId;
            }

            id = R.id.view_search;
            RelativeLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewSearch == null) {
                break missingId;
            }

            id = R.id.view_tab;
            RelativeLayout viewTab = ViewBindings.findChildViewById(rootView, id);
            if (viewTab == null) {
                break missingId;
            }

            // This is reached only when all 19 lookups have succeeded. The RelativeLayout cast
            // runs after the lookups, so a root of the wrong type fails only once every child has
            // been found.
            return new HomeSearchViewBinding((RelativeLayout) rootView, homeLogo, homeLogoTab,
                    imgAct, imgActTab, imgMessage, imgMessageTab, imgScan, imgSearch, llParent,
                    llParentBg, rlSearch, tablayout, tablayoutLeAi, tvHomeMessageCount,
                    tvHomeMessageCountTab, tvSearch, viewLn, viewSearch, viewTab);
        }
        // The numeric ID is turned into its resource name so that the NullPointerException message
        // identifies the missing view, for example tv_search under type id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
