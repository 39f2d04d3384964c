/*
 * Binds the list_chat_msg_right layout with the same four ids, field names and field types as
 * ListChatMsgLeftBinding, so code that fills one side's fields can fill the other's. Every
 * instance is built by bind, either directly or through either inflate overload. bind checks the
 * avatar, image, content and time views in that order and throws on the first absent one, and only
 * otherwise does it construct the binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public final class ListChatMsgRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An AvatarView field; bind's assignment fails with ClassCastException if the layout puts
     * another view class under iv_avatar.
     */
    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final ImageView ivImgContent;

    /**
     * A TweetTextView field, so code using it can reach that type's own members without a cast.
     */
    @NonNull
    public final TweetTextView tvContent;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind reaches this constructor, after verifying each of the four children is present.
     */
    private ListChatMsgRightBinding(@NonNull LinearLayout rootView, @NonNull AvatarView ivAvatar,
            @NonNull ImageView ivImgContent, @NonNull TweetTextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivImgContent = ivImgContent;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListChatMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes unused until the view is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListChatMsgRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; the parent only provides LayoutParams. attachToParent
        // true then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_chat_msg_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListChatMsgRightBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Starts the fixed lookup order that decides which id is reported when several
            // children are absent.
            id = R.id.iv_avatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_img_content;
            ImageView ivImgContent = ViewBindings.findChildViewById(rootView, id);
            if (ivImgContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TweetTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The LinearLayout cast is deferred until every child is known to exist, so missing
            // ids are reported before a mismatched root type.
            return new ListChatMsgRightBinding((LinearLayout) rootView, ivAvatar, ivImgContent,
                    tvContent, tvTime);
        }
        // For example, if only tv_time is absent, the first three lookups pass, id ends as
        // R.id.tv_time, and that resource name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
