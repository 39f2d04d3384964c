/*
 * Wraps the recommend_load_bottom_layout layout, whose RelativeLayout root is the only view it
 * keeps. inflate builds the tree and passes it to bind, which rejects null and casts.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class RecommendLoadBottomLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private RecommendLoadBottomLayoutBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static RecommendLoadBottomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecommendLoadBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.recommend_load_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecommendLoadBottomLayoutBinding bind(View rootView) {
        // No child views are looked up, so null is the only input rejected here. A root that is
        // not a RelativeLayout fails the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RecommendLoadBottomLayoutBinding((RelativeLayout) rootView);
    }
}
