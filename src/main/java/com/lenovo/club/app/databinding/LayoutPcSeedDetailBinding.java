/*
 * Binds the layout_pc_seed_detail layout, whose root is a FrameLayout, to a TextView and a
 * WebView. inflate builds the view tree, adds it to a parent only on request, and passes it to
 * bind. bind resolves tv_comment_amount before webview and throws a NullPointerException naming
 * whichever one is missing first.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutPcSeedDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCommentAmount;

    @NonNull
    public final WebView webview;

    private LayoutPcSeedDetailBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvCommentAmount, @NonNull WebView webview) {
        this.rootView = rootView;
        this.tvCommentAmount = tvCommentAmount;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPcSeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is returned detached, without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPcSeedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent shape the root's layout params, while the explicit
        // addView below decides attachment.
        View root = inflater.inflate(R.layout.layout_pc_seed_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPcSeedDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_comment_amount;
            TextView tvCommentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentAmount == null) {
                break missingId;
            }

            // This is reached only once tv_comment_amount is found, so when both views are missing
            // the error names tv_comment_amount.
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new LayoutPcSeedDetailBinding((FrameLayout) rootView, tvCommentAmount, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
