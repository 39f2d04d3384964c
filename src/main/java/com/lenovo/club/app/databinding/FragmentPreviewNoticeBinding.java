/*
 * Binds the fragment_preview_notice layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each required child by id, wraps the two nested list-state layouts in their own bindings,
 * and builds the instance through the private constructor. A missing child stops bind with a
 * NullPointerException naming that id, so a returned binding has all of its fields set. The fields
 * are final and set once, and the binding holds only views and nested bindings, with no other
 * state.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;

public final class FragmentPreviewNoticeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot. bind casts the view it is given to
     * ConstraintLayout, so the root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout infoView;

    /**
     * This is a nested binding rather than a View. bind wraps the child found under
     * ll_empty_layout, so that child's contents are reached through this object.
     */
    @NonNull
    public final LiveMerchandiseListEmptyLayoutBinding llEmptyLayout;

    /**
     * Like llEmptyLayout, this is a nested binding, built around the child found under
     * ll_list_error_layout.
     */
    @NonNull
    public final LiveMerchandiseListErrorLayoutBinding llListErrorLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout stateLayout;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPreBtn;

    @NonNull
    public final TextView tvShopNumber;

    @NonNull
    public final TextView tvTime;

    /**
     * The constructor is private, so instances come only from bind, which passes only views it has
     * already found.
     */
    private FragmentPreviewNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout infoView,
            @NonNull LiveMerchandiseListEmptyLayoutBinding llEmptyLayout,
            @NonNull LiveMerchandiseListErrorLayoutBinding llListErrorLayout, @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout stateLayout, @NonNull View statusBar, @NonNull TitleBar titleBar,
            @NonNull TextView tvPreBtn, @NonNull TextView tvShopNumber, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.infoView = infoView;
        this.llEmptyLayout = llEmptyLayout;
        this.llListErrorLayout = llListErrorLayout;
        this.recyclerview = recyclerview;
        this.stateLayout = stateLayout;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvPreBtn = tvPreBtn;
        this.tvShopNumber = tvShopNumber;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached anywhere and gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentPreviewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_preview_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewNoticeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The only way to reach the throw below is a break out of this block; a full pass returns
        // from inside it. Example: if card_view is present but frame_layout is absent, the second
        // check breaks with id left at R.id.frame_layout.
        missingId: {
            id = R.id.card_view;
            // findChildViewById searches below rootView and skips the root itself, so an id
            // carried only by the root would count as missing.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.info_view;
            ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.ll_empty_layout;
            View llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, so its own bind runs
            // before the remaining lookups here.
            LiveMerchandiseListEmptyLayoutBinding binding_llEmptyLayout = LiveMerchandiseListEmptyLayoutBinding.bind(llEmptyLayout);

            id = R.id.ll_list_error_layout;
            View llListErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (llListErrorLayout == null) {
                break missingId;
            }
            LiveMerchandiseListErrorLayoutBinding binding_llListErrorLayout = LiveMerchandiseListErrorLayoutBinding.bind(llListErrorLayout);

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.state_layout;
            RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_pre_btn;
            TextView tvPreBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvPreBtn == null) {
                break missingId;
            }

            id = R.id.tv_shop_number;
            TextView tvShopNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvShopNumber == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new FragmentPreviewNoticeBinding((ConstraintLayout) rootView, cardView, frameLayout, infoView,
                    binding_llEmptyLayout, binding_llListErrorLayout, recyclerview, stateLayout, statusBar, titleBar,
                    tvPreBtn, tvShopNumber, tvTime);
        }
        // The name is resolved only on failure. getResourceName gives the full package:type/entry
        // form, so in the example above the message ends with :id/frame_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
