/*
 * Binds the header_home_view layout to its two views, vBg and vModuleContainer. Unlike a binding
 * that keeps its own inflated root, this one inflates the layout directly into a parent that the
 * caller supplies, and then uses that parent as its root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CapsuleIamgeView;

public final class HeaderHomeViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CapsuleIamgeView vBg;

    @NonNull
    public final LinearLayout vModuleContainer;

    private HeaderHomeViewBinding(@NonNull View rootView, @NonNull CapsuleIamgeView vBg,
            @NonNull LinearLayout vModuleContainer) {
        this.rootView = rootView;
        this.vBg = vBg;
        this.vModuleContainer = vModuleContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views are inflated straight into parent, and parent itself is then bound, so
     * getRoot returns the caller's ViewGroup rather than a view created here.
     */
    @NonNull
    public static HeaderHomeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with a clear
        // message before inflate runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent.
        inflater.inflate(R.layout.header_home_view, parent);
        return bind(parent);
    }

    @NonNull
    public static HeaderHomeViewBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its ID.
        int id;
        missingId: {
            id = R.id.v_bg;
            CapsuleIamgeView vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.v_module_container;
            LinearLayout vModuleContainer = ViewBindings.findChildViewById(rootView, id);
            if (vModuleContainer == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, so any view that contains both IDs
            // can be bound.
            return new HeaderHomeViewBinding(rootView, vBg, vModuleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
