/*
 * Binds the activity_scanner layout, a LinearLayout root holding a SurfaceView and a
 * ViewfinderView, into final fields. inflate creates the tree and passes it to bind, which finds
 * scanner_view and then viewfinder_content. bind either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.zxing.view.ViewfinderView;

public final class ActivityScannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SurfaceView scannerView;

    @NonNull
    public final ViewfinderView viewfinderContent;

    private ActivityScannerBinding(@NonNull LinearLayout rootView,
            @NonNull SurfaceView scannerView, @NonNull ViewfinderView viewfinderContent) {
        this.rootView = rootView;
        this.scannerView = scannerView;
        this.viewfinderContent = viewfinderContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's LinearLayout rather than the parent. addView
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScannerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            id = R.id.scanner_view;
            // The result is cast to SurfaceView on assignment, so a view of another class under
            // this id throws ClassCastException here.
            SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.viewfinder_content;
            ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found.
            return new ActivityScannerBinding((LinearLayout) rootView, scannerView,
                    viewfinderContent);
        }
        // id is still the id of the failed lookup, and getResourceName makes it readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
