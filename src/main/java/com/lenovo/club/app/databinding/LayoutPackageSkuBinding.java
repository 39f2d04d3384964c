/*
 * Binds the layout_package_sku layout into a parent supplied by the caller, so that parent becomes
 * the binding's root, and exposes two nested bindings for the action and content sections. inflate
 * adds the layout's views to the parent and then calls bind on the parent. bind finds each section
 * under it and builds a nested binding for each. A missing section, or a missing view inside one,
 * ends in a NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutPackageSkuBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LayoutCommonMainProductActionBinding layoutAction;

    @NonNull
    public final LayoutPackageSkuContentBinding layoutContent;

    private LayoutPackageSkuBinding(@NonNull View rootView,
            @NonNull LayoutCommonMainProductActionBinding layoutAction,
            @NonNull LayoutPackageSkuContentBinding layoutContent) {
        this.rootView = rootView;
        this.layoutAction = layoutAction;
        this.layoutContent = layoutContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPackageSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root) {
        // A parent is required because the layout's views go straight into it and it then serves
        // as the root.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to root, which is why bind receives root and
        // not a separately returned view.
        inflater.inflate(R.layout.layout_package_sku, root);
        return bind(root);
    }

    @NonNull
    public static LayoutPackageSkuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_action;
            View layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction != null) {
                // The action section is bound first, so a view missing inside it throws from the
                // nested bind before layout_content is looked up.
                LayoutCommonMainProductActionBinding binding_layoutAction = LayoutCommonMainProductActionBinding.bind(layoutAction);
                id = R.id.layout_content;
                View layoutContent = ViewBindings.findChildViewById(rootView, id);
                if (layoutContent != null) {
                    LayoutPackageSkuContentBinding binding_layoutContent = LayoutPackageSkuContentBinding.bind(layoutContent);
                    return new LayoutPackageSkuBinding(rootView, binding_layoutAction, binding_layoutContent
                            );
                }
                // This break runs only when layout_content is absent; if layout_action is absent
                // the if is skipped and the block ends with id still holding R.id.layout_action.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
