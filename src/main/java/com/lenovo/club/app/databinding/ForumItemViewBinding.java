/*
 * Binds the forum_item_view layout, a RelativeLayout root, to an icon, a plain View named line and
 * three TextViews. bind looks up ivForumIcon, line, tvArticleCount, tvForumDesc and tvForumName in
 * that order. It returns a binding only when all five are present and otherwise throws, naming the
 * first absent id. Both inflate overloads end in bind.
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

public final class ForumItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivForumIcon;

    /**
     * Typed as a plain View, so any view class with the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvArticleCount;

    @NonNull
    public final TextView tvForumDesc;

    @NonNull
    public final TextView tvForumName;

    /**
     * Private; all six references come from bind after their null checks.
     */
    private ForumItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivForumIcon,
            @NonNull View line, @NonNull TextView tvArticleCount, @NonNull TextView tvForumDesc,
            @NonNull TextView tvForumName) {
        this.rootView = rootView;
        this.ivForumIcon = ivForumIcon;
        this.line = line;
        this.tvArticleCount = tvArticleCount;
        this.tvForumDesc = tvForumDesc;
        this.tvForumName = tvForumName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes get no LayoutParams until the caller adds the
        // view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forum_item_view, parent, false);
        // A null parent with attachToParent true fails here. The root is added after inflating so
        // that inflate still returns it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. For example, if both tvArticleCount and tvForumName are
        // absent, the break happens at tvArticleCount and only that id is reported.
        missingId: {
            id = R.id.ivForumIcon;
            ImageView ivForumIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivForumIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvArticleCount;
            TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCount == null) {
                break missingId;
            }

            id = R.id.tvForumDesc;
            TextView tvForumDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvForumDesc == null) {
                break missingId;
            }

            id = R.id.tvForumName;
            TextView tvForumName = ViewBindings.findChildViewById(rootView, id);
            if (tvForumName == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new ForumItemViewBinding((RelativeLayout) rootView, ivForumIcon, line, tvArticleCount,
                    tvForumDesc, tvForumName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
