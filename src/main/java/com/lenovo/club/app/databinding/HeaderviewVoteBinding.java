/*
 * Binds the headerview_vote layout, a LinearLayout root with one required child LinearLayout,
 * ll_content. Both inflate overloads inflate the layout and hand the root to bind, which can also
 * be used on an existing view. bind returns a holder of the two references, or throws if
 * ll_content is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HeaderviewVoteBinding implements ViewBinding {


    @NonNull

    private final LinearLayout rootView;
    /**
     * Found by id beneath the root, so it is a different view from the LinearLayout root, even
     * though both have the same type.
     */
    @NonNull
    public final LinearLayout llContent;

    private HeaderviewVoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.llContent = llContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderviewVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderviewVoteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.headerview_vote, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderviewVoteBinding bind(@NonNull View rootView) {
        int id;
        missingId:                      {
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
            if (llContent == null) {
                id = R.id.ll_content;
                break missingId;
            }
            return new HeaderviewVoteBinding((LinearLayout) rootView, llContent);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
