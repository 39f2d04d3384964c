/*
 * Binds the dialog_delete_addr layout, a ConstraintLayout root with one child at rl_container.
 * That child is itself bound through ViewSettlementAddressListBinding. Both inflate overloads
 * reach bind, which finds the container, binds it to the nested type, and wraps the result. When
 * the container is absent, a NullPointerException names rl_container.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogDeleteAddrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a raw view, so the container's own children are reached
     * through this object.
     */
    @NonNull
    public final ViewSettlementAddressListBinding rlContainer;

    private DialogDeleteAddrBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewSettlementAddressListBinding rlContainer) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteAddrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAddrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so bind gets the inflated root rather than the
        // parent. A true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_delete_addr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAddrBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.rl_container;
            // Looked up as a plain View because only its id matters here; the nested binding
            // handles the views inside it.
            View rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }
            // Any failure to bind the container's own children surfaces from this nested call,
            // after rl_container itself was found.
            ViewSettlementAddressListBinding binding_rlContainer = ViewSettlementAddressListBinding.bind(rlContainer);

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogDeleteAddrBinding((ConstraintLayout) rootView, binding_rlContainer);
        }
        // Reached only when rl_container was not found; its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
