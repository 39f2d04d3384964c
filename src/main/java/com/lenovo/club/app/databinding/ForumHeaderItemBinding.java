/*
 * Binds the forum_header_item layout, a LinearLayout root with a single required TextView,
 * textItem. inflate builds the tree and passes it to bind, which either wraps the root and the
 * TextView or throws when textItem is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ForumHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textItem;

    /**
     * Private; bind supplies a non-null textItem.
     */
    private ForumHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textItem) {
        this.rootView = rootView;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the LinearLayout root rather than the parent.
        View root = inflater.inflate(R.layout.forum_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the only id the throw below can report is textItem.
        missingId: {
            id = R.id.textItem;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ForumHeaderItemBinding((LinearLayout) rootView, textItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Raised instead of returning a binding whose textItem is null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
