/*
 * Binds the views of the dialog_cotent_share layout: a LinearLayout root that holds one
 * FrameLayout and seven LinearLayouts. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks up all eight required ids under the
 * root and builds the binding only when every one is found. The first id that finds no view is
 * reported by resource name in a NullPointerException. Every field is final and set once in the
 * private constructor, so a binding keeps referring to the single view tree it was built from.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogCotentShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout dialogViewContainer;

    @NonNull
    public final LinearLayout llViewShare2;

    @NonNull
    public final LinearLayout lyCopyLink;

    @NonNull
    public final LinearLayout lyShareQq;

    @NonNull
    public final LinearLayout lyShareReport;

    @NonNull
    public final LinearLayout lyShareSinaWeibo;

    @NonNull
    public final LinearLayout lyShareWeichat;

    @NonNull
    public final LinearLayout lyShareWeichatCircle;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument
     * reaches it as null.
     */
    private DialogCotentShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dialogViewContainer,
            @NonNull LinearLayout llViewShare2, @NonNull LinearLayout lyCopyLink, @NonNull LinearLayout lyShareQq,
            @NonNull LinearLayout lyShareReport, @NonNull LinearLayout lyShareSinaWeibo,
            @NonNull LinearLayout lyShareWeichat, @NonNull LinearLayout lyShareWeichatCircle) {
        this.rootView = rootView;
        this.dialogViewContainer = dialogViewContainer;
        this.llViewShare2 = llViewShare2;
        this.lyCopyLink = lyCopyLink;
        this.lyShareQq = lyShareQq;
        this.lyShareReport = lyShareReport;
        this.lyShareSinaWeibo = lyShareSinaWeibo;
        this.lyShareWeichat = lyShareWeichat;
        this.lyShareWeichatCircle = lyShareWeichatCircle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCotentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the root gets no layout params from a parent
        // and is left detached for the caller to place, for example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCotentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. With
        // attachment it would return the parent rather than the inflated root, and bind would then
        // search and cast the wrong view. Passing parent still lets the inflater build layout
        // params for the root.
        View root = inflater.inflate(R.layout.dialog_cotent_share, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so a caller asking for attachment must supply a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCotentShareBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if several views are absent the exception names
            // the earliest one, starting with dialog_view_container.
            id = R.id.dialog_view_container;
            FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogViewContainer == null) {
                break missingId;
            }

            id = R.id.ll_view_share2;
            LinearLayout llViewShare2 = ViewBindings.findChildViewById(rootView, id);
            if (llViewShare2 == null) {
                break missingId;
            }

            id = R.id.ly_copy_link;
            LinearLayout lyCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (lyCopyLink == null) {
                break missingId;
            }

            id = R.id.ly_share_qq;
            LinearLayout lyShareQq = ViewBindings.findChildViewById(rootView, id);
            if (lyShareQq == null) {
                break missingId;
            }

            id = R.id.ly_share_report;
            LinearLayout lyShareReport = ViewBindings.findChildViewById(rootView, id);
            if (lyShareReport == null) {
                break missingId;
            }

            id = R.id.ly_share_sina_weibo;
            LinearLayout lyShareSinaWeibo = ViewBindings.findChildViewById(rootView, id);
            if (lyShareSinaWeibo == null) {
                break missingId;
            }

            id = R.id.ly_share_weichat;
            LinearLayout lyShareWeichat = ViewBindings.findChildViewById(rootView, id);
            if (lyShareWeichat == null) {
                break missingId;
            }

            id = R.id.ly_share_weichat_circle;
            LinearLayout lyShareWeichatCircle = ViewBindings.findChildViewById(rootView, id);
            if (lyShareWeichatCircle == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new DialogCotentShareBinding((LinearLayout) rootView, dialogViewContainer, llViewShare2, lyCopyLink,
                    lyShareQq, lyShareReport, lyShareSinaWeibo, lyShareWeichat, lyShareWeichatCircle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/name form, so an absent ly_copy_link yields a message whose name ends in
        // id/ly_copy_link.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
