/*
 * Binds a small layout that is inflated into an existing parent, exposing an image view and a
 * linear layout. inflate adds the layout's content to parent and then binds parent itself, so the
 * parent becomes the binding root. bind finds both children by id and throws, naming the first id
 * not found, if either is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewLeAiEntryForGoodsDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivAiView;

    @NonNull
    public final LinearLayout llExplain;

    private ViewLeAiEntryForGoodsDetailBinding(@NonNull View rootView, @NonNull ImageView ivAiView,
            @NonNull LinearLayout llExplain) {
        this.rootView = rootView;
        this.ivAiView = ivAiView;
        this.llExplain = llExplain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeAiEntryForGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is attached to it and then used as the binding
        // root. A null parent fails here with the message parent, before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_le_ai_entry_for_goods_detail, parent);
        // Binds parent rather than the inflated view, so getRoot returns parent. The lookups also
        // cover every child parent holds, including children that were there before this call.
        return bind(parent);
    }

    @NonNull
    public static ViewLeAiEntryForGoodsDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // CHECKSTYLE:OFF
            id = R.id.iv_ai_view;
            // CHECKSTYLE:ON
            ImageView ivAiView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAiView == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.ll_explain;
            // CHECKSTYLE:ON
            LinearLayout llExplain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llExplain == null) {
                break missingId;
            }

            // rootView is stored as the plain View passed in, with no cast, so any view can be the
            // root as long as both children are found.
            return new ViewLeAiEntryForGoodsDetailBinding(rootView, ivAiView, llExplain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
