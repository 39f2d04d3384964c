/*
 * Binds a layout that consists of a single ImageView, with no children to look up. The same view
 * is exposed as both getRoot and ivModule. inflate builds the view and adds it to parent only on
 * request, then bind checks for null and casts.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemHrvSearchNModuleBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivModule;

    private ItemHrvSearchNModuleBinding(@NonNull ImageView rootView, @NonNull ImageView ivModule) {
        this.rootView = rootView;
        this.ivModule = ivModule;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHrvSearchNModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHrvSearchNModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hrv_search_n_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHrvSearchNModuleBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this explicit check is the only place a null
        // view is rejected.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView ivModule = (ImageView) rootView;
        return new ItemHrvSearchNModuleBinding((ImageView) rootView, ivModule);
    }
}
