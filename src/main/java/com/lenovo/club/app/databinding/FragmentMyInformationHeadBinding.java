/*
 * Gives typed access to the views of fragment_my_information_head, whose root is a RelativeLayout
 * rather than a FrameLayout. inflate builds the tree and hands its root to bind. bind finds
 * nineteen children by ID in a fixed order and throws a NullPointerException naming the first one
 * absent; otherwise it passes all of them, with the cast root, to the private constructor. getRoot
 * then returns that RelativeLayout, and the public final fields stay tied to the same views for
 * the binding's lifetime.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.CircleImageView;

public final class FragmentMyInformationHeadBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, matching both getRoot's return type and the cast in bind. A root of
     * another class makes bind throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgMe;

    @NonNull
    public final FrameLayout flPhoto;

    /**
     * Both this field and ivUnloginAvatar are required by bind, so the layout must hold both views
     * at once, whatever is visible at run time.
     */
    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final ImageView ivMySettings;

    @NonNull
    public final ImageView ivMySettingsRed;

    @NonNull
    public final CircleImageView ivUnloginAvatar;

    @NonNull
    public final ImageView ivUserVType;

    /**
     * Typed RelativeLayout, so the view under ll_content must be one; any other class there would
     * fail the assignment in bind.
     */
    @NonNull
    public final RelativeLayout llContent;

    /**
     * The four LinearLayout fields here and the four count TextViews below are each looked up on
     * their own from the root. Moving a count view to another container therefore does not affect
     * bind, as long as it stays somewhere under the root.
     */
    @NonNull
    public final LinearLayout llMeFollow;

    @NonNull
    public final LinearLayout llMeGift;

    @NonNull
    public final LinearLayout llMeMoney;

    @NonNull
    public final LinearLayout llMePost;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final TextView tvMeFollowCount;

    @NonNull
    public final TextView tvMeGiftCount;

    @NonNull
    public final TextView tvMeMoneyCount;

    @NonNull
    public final TextView tvMePostCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserLevel;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null.
     */
    private FragmentMyInformationHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bgMe, @NonNull FrameLayout flPhoto, @NonNull AvatarView ivAvatar,
            @NonNull ImageView ivMySettings, @NonNull ImageView ivMySettingsRed,
            @NonNull CircleImageView ivUnloginAvatar, @NonNull ImageView ivUserVType,
            @NonNull RelativeLayout llContent, @NonNull LinearLayout llMeFollow,
            @NonNull LinearLayout llMeGift, @NonNull LinearLayout llMeMoney,
            @NonNull LinearLayout llMePost, @NonNull LinearLayout llUserName,
            @NonNull TextView tvMeFollowCount, @NonNull TextView tvMeGiftCount,
            @NonNull TextView tvMeMoneyCount, @NonNull TextView tvMePostCount, @NonNull TextView tvName,
            @NonNull TextView tvUserLevel) {
        this.rootView = rootView;
        this.bgMe = bgMe;
        this.flPhoto = flPhoto;
        this.ivAvatar = ivAvatar;
        this.ivMySettings = ivMySettings;
        this.ivMySettingsRed = ivMySettingsRed;
        this.ivUnloginAvatar = ivUnloginAvatar;
        this.ivUserVType = ivUserVType;
        this.llContent = llContent;
        this.llMeFollow = llMeFollow;
        this.llMeGift = llMeGift;
        this.llMeMoney = llMeMoney;
        this.llMePost = llMePost;
        this.llUserName = llUserName;
        this.tvMeFollowCount = tvMeFollowCount;
        this.tvMeGiftCount = tvMeGiftCount;
        this.tvMeMoneyCount = tvMeMoneyCount;
        this.tvMePostCount = tvMePostCount;
        this.tvName = tvName;
        this.tvUserLevel = tvUserLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact RelativeLayout that bind cast, not a copy.
        return rootView;
    }

    @NonNull
    public static FragmentMyInformationHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyInformationHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root and not the parent. The
        // parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.fragment_my_information_head, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMyInformationHeadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        // Only a break reaches the code after this block; a normal finish returns from inside it.
        missingId: {
            id = R.id.bg_me;
            ImageView bgMe = ViewBindings.findChildViewById(rootView, id);
            if (bgMe == null) {
                break missingId;
            }

            id = R.id.fl_photo;
            FrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
            if (flPhoto == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_my_settings;
            ImageView ivMySettings = ViewBindings.findChildViewById(rootView, id);
            if (ivMySettings == null) {
                break missingId;
            }

            id = R.id.iv_my_settings_red;
            ImageView ivMySettingsRed = ViewBindings.findChildViewById(rootView, id);
            if (ivMySettingsRed == null) {
                break missingId;
            }

            id = R.id.iv_unlogin_avatar;
            CircleImageView ivUnloginAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUnloginAvatar == null) {
                break missingId;
            }

            // This resource ID is written in camel case, unlike the underscored IDs around it, so
            // R.id.ivUserVType must match the layout's ID exactly.
            id = R.id.ivUserVType;
            ImageView ivUserVType = ViewBindings.findChildViewById(rootView, id);
            if (ivUserVType == null) {
                break missingId;
            }

            id = R.id.ll_content;
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_me_follow;
            LinearLayout llMeFollow = ViewBindings.findChildViewById(rootView, id);
            if (llMeFollow == null) {
                break missingId;
            }

            id = R.id.ll_me_gift;
            LinearLayout llMeGift = ViewBindings.findChildViewById(rootView, id);
            if (llMeGift == null) {
                break missingId;
            }

            id = R.id.ll_me_money;
            LinearLayout llMeMoney = ViewBindings.findChildViewById(rootView, id);
            if (llMeMoney == null) {
                break missingId;
            }

            id = R.id.ll_me_post;
            LinearLayout llMePost = ViewBindings.findChildViewById(rootView, id);
            if (llMePost == null) {
                break missingId;
            }

            id = R.id.ll_user_name;
            LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
            if (llUserName == null) {
                break missingId;
            }

            id = R.id.tv_me_follow_count;
            TextView tvMeFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMeFollowCount == null) {
                break missingId;
            }

            id = R.id.tv_me_gift_count;
            TextView tvMeGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMeGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_me_money_count;
            TextView tvMeMoneyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMeMoneyCount == null) {
                break missingId;
            }

            id = R.id.tv_me_post_count;
            TextView tvMePostCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMePostCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_level;
            TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevel == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after all nineteen lookups pass, so a missing
            // child is reported before any wrong root type.
            return new FragmentMyInformationHeadBinding((RelativeLayout) rootView, bgMe, flPhoto,
                    ivAvatar, ivMySettings, ivMySettingsRed, ivUnloginAvatar, ivUserVType, llContent,
                    llMeFollow, llMeGift, llMeMoney, llMePost, llUserName, tvMeFollowCount,
                    tvMeGiftCount, tvMeMoneyCount, tvMePostCount, tvName, tvUserLevel);
        }
        // If only tv_user_level is missing, every earlier lookup passes, id ends as
        // R.id.tv_user_level, and getResourceName yields a name ending in id/tv_user_level for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever holds a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
