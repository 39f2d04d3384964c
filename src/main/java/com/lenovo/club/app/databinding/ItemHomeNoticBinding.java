/*
 * Binds the item_home_notic layout, a RelativeLayout holding a clickable-symbol image plus title
 * and message text views. inflate builds and optionally attaches the tree, and bind requires all
 * three children, in that order, before creating the immutable binding. If a child is absent, bind
 * throws a NullPointerException that names its resource.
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

public final class ItemHomeNoticBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClickableSymbol;

    @NonNull
    public final TextView tvMarqueeMessage;

    @NonNull
    public final TextView tvMarqueeTitle;

    private ItemHomeNoticBinding(@NonNull RelativeLayout rootView,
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
    public static ItemHomeNoticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNoticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflated RelativeLayout is returned instead of the
        // parent. The parent is still used for layout params.
        View root = inflater.inflate(R.layout.item_home_notic, parent, false);
        // A true flag with a null parent throws when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNoticBinding bind(@NonNull View rootView) {
        int id;
        // break jumps past the return to the throw. id holds whichever of the three IDs failed
        // first: the image, then the message, then the title.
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

            // Reached only when all three lookups succeeded. The cast throws if the root is not a
            // RelativeLayout.
            return new ItemHomeNoticBinding((RelativeLayout) rootView, ivClickableSymbol,
                    tvMarqueeMessage, tvMarqueeTitle);
        }
        // getResourceName turns the failing int ID into its full resource name, for example one
        // ending in id/tv_marquee_title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
