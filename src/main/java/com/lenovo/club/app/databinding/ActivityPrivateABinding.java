/*
 * Binds the activity_private_a layout, a ConstraintLayout root, to eight typed child views held in
 * final fields, among them a SegmentTabLayout and a NoScrollViewPager. Both inflate overloads hand
 * the inflated root to bind, the only caller of the private constructor. bind resolves the
 * children in a fixed order and throws NullPointerException naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.userinfo.NoScrollViewPager;

public final class ActivityPrivateABinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final Guideline glTop;

    @NonNull
    public final Group groupTop;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final SegmentTabLayout stl;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NoScrollViewPager vpFragment;

    private ActivityPrivateABinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flLoading, @NonNull Guideline glTop, @NonNull Group groupTop,
            @NonNull ImageView ivExit, @NonNull SegmentTabLayout stl, @NonNull TextView tvTips,
            @NonNull TextView tvTitle, @NonNull NoScrollViewPager vpFragment) {
        this.rootView = rootView;
        this.flLoading = flLoading;
        this.glTop = glTop;
        this.groupTop = groupTop;
        this.ivExit = ivExit;
        this.stl = stl;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.vpFragment = vpFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes root the layout's own ConstraintLayout, not the parent. With
        // attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_private_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateABinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // fl_loading is looked up first, so if it is absent no later view is searched and the
            // error names fl_loading even when others are missing too.
            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.gl_top;
            // Guideline and Group are ConstraintLayout helpers, yet here they are required like
            // any other view: a layout without gl_top or group_top makes bind throw.
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = R.id.group_top;
            Group groupTop = ViewBindings.findChildViewById(rootView, id);
            if (groupTop == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.stl;
            // The lookup result is cast on assignment, so a view with this id but another class
            // fails with ClassCastException instead of the missing-view message.
            SegmentTabLayout stl = ViewBindings.findChildViewById(rootView, id);
            if (stl == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp_fragment;
            NoScrollViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
            if (vpFragment == null) {
                break missingId;
            }

            // Built only after all eight lookups succeed; the root cast to ConstraintLayout
            // happens here.
            return new ActivityPrivateABinding((ConstraintLayout) rootView, flLoading, glTop,
                    groupTop, ivExit, stl, tvTips, tvTitle, vpFragment);
        }
        // Reached only through break, with id still set to the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
