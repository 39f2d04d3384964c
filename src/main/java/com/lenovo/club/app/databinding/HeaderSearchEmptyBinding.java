/*
 * Binds the header_search_empty layout, whose LinearLayout root must contain an ImageView with id
 * iv_empty. Both inflate overloads inflate the layout and pass its root to bind, which also
 * accepts a view inflated elsewhere. bind either returns a holder of final references to the root
 * and the image, or throws and names the missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HeaderSearchEmptyBinding implements ViewBinding {


    @NonNull

    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivEmpty;

    private HeaderSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSearchEmptyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from parent
        // without attaching it. With true, the inflater would return parent rather than the root,
        // and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.header_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSearchEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the code after this block only happens through the break, so id is always
        // assigned when the message is built.
        missingId:                      {
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
            if (ivEmpty == null) {
                id = R.id.iv_empty;
                break missingId;
            }

            // The cast requires the view given to bind to be a LinearLayout; any other type throws
            // ClassCastException.
            return new HeaderSearchEmptyBinding((LinearLayout) rootView, ivEmpty);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
