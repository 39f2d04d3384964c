/*
 * Binds the dialog_detailed_praise layout, a FrameLayout root holding a single TextView at
 * tv_praise. Both inflate overloads call bind, which returns a binding when tv_praise is found.
 * When it is not found, bind throws a NullPointerException carrying that id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogDetailedPraiseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvPraise;

    /**
     * Called only from bind after tv_praise is resolved.
     */
    private DialogDetailedPraiseBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPraise) {
        this.rootView = rootView;
        this.tvPraise = tvPraise;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDetailedPraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDetailedPraiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the inflated FrameLayout rather than the
        // parent. Asking for attachment requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_detailed_praise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetailedPraiseBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            // The only lookup, so any failure here always names tv_praise.
            id = R.id.tv_praise;
            TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
            if (tvPraise == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            return new DialogDetailedPraiseBinding((FrameLayout) rootView, tvPraise);
        }
        // Reached only when tv_praise is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
