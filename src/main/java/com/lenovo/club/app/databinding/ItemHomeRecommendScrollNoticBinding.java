/*
 * Binds the item_home_recommend_scroll_notic layout: a RelativeLayout root with an image view and
 * two text views, one for the marquee title and one for the message. inflate creates the tree,
 * adds it to a parent on request, and delegates to bind. bind checks the three children in order
 * and, if all exist, returns an object that holds them with the root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeRecommendScrollNoticBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind's cast means the layout's top element has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClickableSymbol;

    @NonNull
    public final TextView tvMarqueeMessage;

    @NonNull
    public final TextView tvMarqueeTitle;

    private ItemHomeRecommendScrollNoticBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClickableSymbol, @NonNull TextView tvMarqueeMessage,
            @NonNull TextView tvMarqueeTitle) {
        this.rootView = rootView;
        this.ivClickableSymbol = ivClickableSymbol;
        this.tvMarqueeMessage = tvMarqueeMessage;
        this.tvMarqueeTitle = tvMarqueeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendScrollNoticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendScrollNoticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as this layout's root. The parent
        // only resolves its layout params.
        View root = inflater.inflate(R.layout.item_home_recommend_scroll_notic, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it
        // unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendScrollNoticBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks to the code after this block. Because id is assigned before
        // each search, the exception reports exactly the view that was absent, and only the first
        // such view.
        missingId:
        {
            id = R.id.iv_clickable_symbol;
            ImageView ivClickableSymbol = ViewBindings.findChildViewById(rootView, id);
            if (ivClickableSymbol == null) {
                break missingId;
            }

            id = R.id.tv_marquee_message;
            TextView tvMarqueeMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMarqueeMessage == null) {
                break missingId;
            }

            id = R.id.tv_marquee_title;
            TextView tvMarqueeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMarqueeTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException when the layout root is of another
            // type.
            return new ItemHomeRecommendScrollNoticBinding((RelativeLayout) rootView,
                    ivClickableSymbol, tvMarqueeMessage, tvMarqueeTitle);
        }
        // For example, if the image is found but tv_marquee_message is absent, id is
        // R.id.tv_marquee_message and the title is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
