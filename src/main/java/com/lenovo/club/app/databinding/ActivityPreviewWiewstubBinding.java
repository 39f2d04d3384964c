/*
 * Binds the activity_preview_wiewstub layout, a RelativeLayout root holding a Toolbar and a
 * ViewStubCompat, into typed final fields. inflate builds the view tree and hands it to bind. bind
 * looks the two children up in turn and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ActivityPreviewWiewstubBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewStubCompat viewStub;

    private ActivityPreviewWiewstubBinding(@NonNull RelativeLayout rootView,
            @NonNull Toolbar toolbar, @NonNull ViewStubCompat viewStub) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewWiewstubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewWiewstubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the layout's own
        // RelativeLayout, which bind later casts. Attaching happens afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_preview_wiewstub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewWiewstubBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            id = R.id.toolbar;
            // toolbar is searched first, so when both children are missing the message names
            // toolbar and viewStub is never looked up.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewStub;
            ViewStubCompat viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            // The root cast comes only after both lookups succeed, so a root of another type
            // throws ClassCastException here.
            return new ActivityPreviewWiewstubBinding((RelativeLayout) rootView, toolbar, viewStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
