/*
 * Gives typed access to the popup_sign_task_detail_bubble layout: the root CardView, also exposed
 * as flContent, and the single text view inside it. The inflate overloads inflate the layout and
 * pass its root to bind. bind casts the root, looks up the text view, and throws directly when it
 * is missing, since there is only one lookup.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopupSignTaskDetailBubbleBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not a separate child: bind assigns the root here, so flContent and getRoot() return the same
     * CardView.
     */
    @NonNull
    public final CardView flContent;

    @NonNull
    public final TextView tvBubbleContent;

    private PopupSignTaskDetailBubbleBinding(@NonNull CardView rootView,
            @NonNull CardView flContent, @NonNull TextView tvBubbleContent) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.tvBubbleContent = tvBubbleContent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSignTaskDetailBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSignTaskDetailBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so it always returns the CardView root, and
        // addView below does the attaching, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.popup_sign_task_detail_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSignTaskDetailBubbleBinding bind(@NonNull View rootView) {
        // This cast runs before the lookup, so a root that is not a CardView fails with
        // ClassCastException even if tv_bubble_content is present.
        CardView flContent = (CardView) rootView;

        int id = R.id.tv_bubble_content;
        TextView tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
        if (tvBubbleContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PopupSignTaskDetailBubbleBinding((CardView) rootView, flContent, tvBubbleContent);
    }
}
