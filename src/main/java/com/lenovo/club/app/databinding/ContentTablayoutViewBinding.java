/*
 * Wraps the content_tablayout_view layout, whose root is itself a SlidingDoubleTitleTabLayout, so
 * binding needs no child lookups. inflate hands the root to bind, which casts it and stores it in
 * both fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.SlidingDoubleTitleTabLayout;

public final class ContentTablayoutViewBinding implements ViewBinding {
    @NonNull
    private final SlidingDoubleTitleTabLayout rootView;

    @NonNull
    public final SlidingDoubleTitleTabLayout tablayoutTemp;

    private ContentTablayoutViewBinding(@NonNull SlidingDoubleTitleTabLayout rootView,
            @NonNull SlidingDoubleTitleTabLayout tablayoutTemp) {
        this.rootView = rootView;
        this.tablayoutTemp = tablayoutTemp;
    }

    @Override
    @NonNull
    public SlidingDoubleTitleTabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTablayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTablayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root is returned; attaching is done
        // below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.content_tablayout_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTablayoutViewBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds silently; without this check a null root would
        // yield a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here; tablayoutTemp and rootView end
        // up as the same object.
        SlidingDoubleTitleTabLayout tablayoutTemp = (SlidingDoubleTitleTabLayout) rootView;

        return new ContentTablayoutViewBinding((SlidingDoubleTitleTabLayout) rootView, tablayoutTemp);
    }
}
