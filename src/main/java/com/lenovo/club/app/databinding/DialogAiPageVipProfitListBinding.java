/*
 * Connects the dialog_ai_page_vip_profit_list layout to a binding object whose final fields point
 * at its child views, including an EmptyLayout, a TabLayout and a RecyclerView. inflate creates
 * the view tree and, when asked, adds it to a parent, then delegates to bind. bind resolves each
 * id under the root one after another. If any id has no matching view, bind stops at that id and
 * throws an exception carrying its resource name. Otherwise it hands all views to the private
 * constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiPageVipProfitListBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; must be a ConstraintLayout for the cast in bind to
     * succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field below is non-null once constructed, because bind only reaches the constructor
     * after every lookup has returned a view.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final TabLayout topTab;

    @NonNull
    public final TextView tvBottomBtn;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTopTitle;

    private DialogAiPageVipProfitListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose, @NonNull LinearLayout llBottom,
                                             @NonNull RecyclerView rvGoodsList, @NonNull TabLayout topTab, @NonNull TextView tvBottomBtn,
                                             @NonNull TextView tvNoData, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.ivTopClose = ivTopClose;
        this.llBottom = llBottom;
        this.rvGoodsList = rvGoodsList;
        this.topTab = topTab;
        this.tvBottomBtn = tvBottomBtn;
        this.tvNoData = tvNoData;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attaching.
     */
    @NonNull
    public static DialogAiPageVipProfitListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiPageVipProfitListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens in the next step so
        // the flag is honoured exactly once.
        View root = inflater.inflate(R.layout.dialog_ai_page_vip_profit_list, parent, false);
        // parent must not be null when this flag is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiPageVipProfitListBinding bind(@NonNull View rootView) {
        // Each break leaves the block with the id of the first missing view.
        int id;
        // A single labelled block lets every failed lookup jump to one shared error path instead
        // of repeating the throw eight times.
        missingId: {
            id = R.id.error_layout;
            // findChildViewById is generic, so if a view with this id exists but is not an
            // EmptyLayout, the assignment throws ClassCastException rather than reaching the
            // break.
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rv_goods_list;
            RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (rvGoodsList == null) {
                break missingId;
            }

            id = R.id.top_tab;
            // The same typed lookup applies to TabLayout: a view of another type under top_tab
            // fails with a cast error, not the missing-view exception.
            TabLayout topTab = ViewBindings.findChildViewById(rootView, id);
            if (topTab == null) {
                break missingId;
            }

            id = R.id.tv_bottom_btn;
            TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomBtn == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // All eight lookups succeeded here; rootView is cast to ConstraintLayout, matching the
            // declared root type.
            return new DialogAiPageVipProfitListBinding((ConstraintLayout) rootView, errorLayout, ivTopClose,
                    llBottom, rvGoodsList, topTab, tvBottomBtn, tvNoData, tvTopTitle);
        }
        // id still holds whichever id caused the break, for example R.id.rv_goods_list if only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
