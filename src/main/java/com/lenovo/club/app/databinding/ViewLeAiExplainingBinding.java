/*
 * Binds a layout that is inflated directly into a given parent, exposing two image views and a
 * LyricSubtitleView. inflate adds the layout's content to parent and hands parent to bind, which
 * makes the parent the binding root. bind looks up the three children by id in field order and
 * throws, naming the first id not found. Any view can act as root, since bind stores it without a
 * cast.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.dialogweb.view.LyricSubtitleView;

public final class ViewLeAiExplainingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivExplainingClose;

    @NonNull
    public final ImageView ivExplainingExpand;

    @NonNull
    public final LyricSubtitleView vExplainingLyric;

    private ViewLeAiExplainingBinding(@NonNull View rootView, @NonNull ImageView ivExplainingClose,
            @NonNull ImageView ivExplainingExpand, @NonNull LyricSubtitleView vExplainingLyric) {
        this.rootView = rootView;
        this.ivExplainingClose = ivExplainingClose;
        this.ivExplainingExpand = ivExplainingExpand;
        this.vExplainingLyric = vExplainingLyric;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeAiExplainingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message parent, because the content must be
        // attached to it and parent is then used as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_le_ai_explaining, parent);
        // parent, not the inflated content, becomes the root, so getRoot returns parent, and
        // lookups search everything under parent, including views added before this call.
        return bind(parent);
    }

    @NonNull
    public static ViewLeAiExplainingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves it naming the first missing view.
        // If the close view is absent, for example, the other two lookups never run.
        missingId: {
            // CHECKSTYLE:OFF
            id = R.id.iv_explaining_close;
            // CHECKSTYLE:ON
            ImageView ivExplainingClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExplainingClose == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_explaining_expand;
            // CHECKSTYLE:ON
            ImageView ivExplainingExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExplainingExpand == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.v_explaining_lyric;
            // CHECKSTYLE:ON
            LyricSubtitleView vExplainingLyric = (LyricSubtitleView) ViewBindings.findChildViewById(rootView, id);
            if (vExplainingLyric == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root is kept as the View passed
            // in, so no cast can fail at this point.
            return new ViewLeAiExplainingBinding(rootView, ivExplainingClose, ivExplainingExpand, vExplainingLyric);
        }
        // Turns the stored integer id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
