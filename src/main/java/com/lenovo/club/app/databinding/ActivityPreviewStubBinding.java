/*
 * Wraps the inflated activity_preview_stub layout and exposes its FrameLayout root and the
 * HackyViewPager inside it as final fields. Both inflate overloads end in bind, and the private
 * constructor is called only there, so every instance holds views that bind has already found. A
 * missing child makes bind throw NullPointerException naming its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.HackyViewPager;

public final class ActivityPreviewStubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final HackyViewPager hvpPhotoPreviewContent;

    private ActivityPreviewStubBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent,
            @NonNull HackyViewPager hvpPhotoPreviewContent) {
        this.rootView = rootView;
        this.flParent = flParent;
        this.hvpPhotoPreviewContent = hvpPhotoPreviewContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than the parent, and parent, if given, only supplies layout params. Attaching is done by
        // hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewStubBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // flParent is the root itself, so it and getRoot() are the same object. The cast runs
            // before the lookup, so a root that is not a FrameLayout fails with
            // ClassCastException.
            FrameLayout flParent = (FrameLayout) rootView;

            id = R.id.hvp_photo_preview_content;
            HackyViewPager hvpPhotoPreviewContent = ViewBindings.findChildViewById(rootView, id);
            if (hvpPhotoPreviewContent == null) {
                break missingId;
            }

            return new ActivityPreviewStubBinding((FrameLayout) rootView, flParent,
                    hvpPhotoPreviewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
