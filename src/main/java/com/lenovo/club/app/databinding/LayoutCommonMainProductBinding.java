/*
 * Binds the layout_common_main_product layout, whose contents are inflated straight into a
 * caller's ViewGroup, so the binding's root is that ViewGroup and not a view of its own. It finds
 * three included child views by id and wraps each in its own binding: the action binding is built
 * by LayoutCommonMainProductActionBinding.bind, and the invalid and valid ones by their own bind
 * methods.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Binding for layout/layout_common_main_product.xml.
 */
public final class LayoutCommonMainProductBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LayoutCommonMainProductActionBinding layoutAction;

    @NonNull
    public final LayoutCommonMainProductInvalidBinding layoutInvalid;

    @NonNull
    public final LayoutCommonMainProductValidBinding layoutValid;

    private LayoutCommonMainProductBinding(@NonNull View rootView,
            @NonNull LayoutCommonMainProductActionBinding layoutAction,
            @NonNull LayoutCommonMainProductInvalidBinding layoutInvalid,
            @NonNull LayoutCommonMainProductValidBinding layoutValid) {
        this.rootView = rootView;
        this.layoutAction = layoutAction;
        this.layoutInvalid = layoutInvalid;
        this.layoutValid = layoutValid;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonMainProductBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root) {
        // Unlike the other bindings, there is no detached inflate: the parent is mandatory and is
        // checked explicitly, with parent as the message.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to root, so root, not a new
        // child, is what bind receives and what getRoot later returns.
        inflater.inflate(R.layout.layout_common_main_product, root);
        return bind(root);
    }

    @NonNull
    public static LayoutCommonMainProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_action;
            // Each child lookup is followed at once by its nested bind, so a nested bind that
            // throws stops everything before later children are searched; a missing child instead
            // breaks out with id naming it.
            View layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction == null) {
                break missingId;
            }
            LayoutCommonMainProductActionBinding binding_layoutAction = LayoutCommonMainProductActionBinding.bind(layoutAction);

            id = R.id.layout_invalid;
            View layoutInvalid = ViewBindings.findChildViewById(rootView, id);
            if (layoutInvalid == null) {
                break missingId;
            }
            LayoutCommonMainProductInvalidBinding binding_layoutInvalid = LayoutCommonMainProductInvalidBinding.bind(layoutInvalid);

            id = R.id.layout_valid;
            View layoutValid = ViewBindings.findChildViewById(rootView, id);
            if (layoutValid == null) {
                break missingId;
            }
            LayoutCommonMainProductValidBinding binding_layoutValid = LayoutCommonMainProductValidBinding.bind(layoutValid);

            return new LayoutCommonMainProductBinding(rootView, binding_layoutAction,
                    binding_layoutInvalid, binding_layoutValid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
