/*
 * Wraps a header layout that holds three image views and an image tab strip, and gives each of
 * them a typed, non-null field. Callers can inflate the layout with one of the two inflate
 * methods, or pass an existing root to bind. Both paths end in bind, which looks up every child by
 * id. It builds the binding only when all four children are found; otherwise it throws, naming the
 * first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonImgTabLayout;

public final class ViewHomeAiPageHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final CommonImgTabLayout tlAiPage;

    private ViewHomeAiPageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
            @NonNull ImageView ivMore, @NonNull ImageView ivMute, @NonNull CommonImgTabLayout tlAiPage) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivMore = ivMore;
        this.ivMute = ivMute;
        this.tlAiPage = tlAiPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeAiPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeAiPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false, so the returned view is the layout's
        // own root and not parent, while parent can still supply layout params. Attaching is then
        // done by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_home_ai_page_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeAiPageHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. A break out of this labeled block
        // therefore leaves id holding the first view that was not found. Lookups run in field
        // order, and the first gap skips all the lookups after it.
        missingId: {
            // CHECKSTYLE:OFF
            id = R.id.iv_call;
            // CHECKSTYLE:ON
            ImageView ivCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_more;
            // CHECKSTYLE:ON
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_mute;
            // CHECKSTYLE:ON
            ImageView ivMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.tl_ai_page;
            // CHECKSTYLE:ON
            CommonImgTabLayout tlAiPage = (CommonImgTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlAiPage == null) {
                break missingId;
            }

            // This line is reached only when all four lookups returned non-null. The cast requires
            // the bound root to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ViewHomeAiPageHeaderBinding((ConstraintLayout) rootView, ivCall, ivMore, ivMute, tlAiPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
