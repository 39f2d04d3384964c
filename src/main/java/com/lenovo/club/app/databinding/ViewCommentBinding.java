/*
 * Binds the view_comment layout by attaching its content to the caller's parent and then binding
 * against that parent. The holder's root is the parent, and the comment list and new-comment tip
 * are found as its descendants.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.live.comment.CommentRecyclerView;

public final class ViewCommentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CommentRecyclerView rvCommentList;

    @NonNull
    public final TextView tvNewCommentTip;

    private ViewCommentBinding(@NonNull View rootView,
            @NonNull CommentRecyclerView rvCommentList, @NonNull TextView tvNewCommentTip) {
        this.rootView = rootView;
        this.rvCommentList = rvCommentList;
        this.tvNewCommentTip = tvNewCommentTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only this overload exists, and parent is required. The layout is always attached, because
     * bind searches the parent it was attached to.
     */
    @NonNull
    public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches to parent, so the children are part of parent before
        // bind searches it.
        inflater.inflate(R.layout.view_comment, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommentBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_comment_list;
            CommentRecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
            if (rvCommentList == null) {
                break missingId;
            }

            id = R.id.tv_new_comment_tip;
            TextView tvNewCommentTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCommentTip == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type can serve as the root here.
            return new ViewCommentBinding(rootView, rvCommentList, tvNewCommentTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
