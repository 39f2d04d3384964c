/*
 * Binds the activity_split_place_holder layout, a FrameLayout root with a back ImageView and a
 * RecyclerView. bind resolves iv_back and then rv_recommend, throwing NullPointerException that
 * names the first missing one. Otherwise it builds the binding through the private constructor,
 * which nothing else calls.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ActivitySplitPlaceHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvRecommend;

    private ActivitySplitPlaceHolderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBack, @NonNull RecyclerView rvRecommend) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvRecommend = rvRecommend;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplitPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplitPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own FrameLayout instead of the parent; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_split_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplitPlaceHolderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            id = R.id.iv_back;
            // A view found under this id but of another class throws ClassCastException on
            // assignment rather than the missing-view message.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            // Reached only when both lookups return non-null; the root cast to FrameLayout is done
            // here.
            return new ActivitySplitPlaceHolderBinding((FrameLayout) rootView, ivBack, rvRecommend);
        }
        // id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
