/*
 * Gives typed access to the personal_user_item layout: member grade and type icons, a sign icon, a
 * card row, the user name, a round photo, a background image and a UserInsetCountView. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves ten children by id in a
 * fixed order and treats the root itself as the container. It builds the binding only if every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first id that was not
 * found. Because bind casts the root partway through the lookups, the layout's root must be a
 * RelativeLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.userinfo.widget.UserInsetCountView;
import com.lenovo.club.app.widget.RoundImageView;

public final class PersonalUserItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgMemberGrade;

    @NonNull
    public final ImageView imgMemberType;

    @NonNull
    public final ImageView imgSign;

    @NonNull
    public final LinearLayout linCard;

    /**
     * This is not a separate child: bind assigns the root itself here, so this field and getRoot()
     * return the same RelativeLayout object.
     */
    @NonNull
    public final RelativeLayout personalUserContainer;

    @NonNull
    public final LinearLayout personalUserInfo;

    @NonNull
    public final ImageView personalUserInfoBg;

    @NonNull
    public final LinearLayout personalUserLayout;

    @NonNull
    public final TextView personalUserName;

    @NonNull
    public final RoundImageView personalUserPhoto;

    @NonNull
    public final UserInsetCountView ucInfoView;

    /**
     * Private, so instances exist only after bind has confirmed all ten looked-up views, and
     * rootView and personalUserContainer arrive as one object.
     */
    private PersonalUserItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgMemberGrade, @NonNull ImageView imgMemberType,
            @NonNull ImageView imgSign, @NonNull LinearLayout linCard,
            @NonNull RelativeLayout personalUserContainer,
            @NonNull LinearLayout personalUserInfo, @NonNull ImageView personalUserInfoBg,
            @NonNull LinearLayout personalUserLayout, @NonNull TextView personalUserName,
            @NonNull RoundImageView personalUserPhoto,
            @NonNull UserInsetCountView ucInfoView) {
        this.rootView = rootView;
        this.imgMemberGrade = imgMemberGrade;
        this.imgMemberType = imgMemberType;
        this.imgSign = imgSign;
        this.linCard = linCard;
        this.personalUserContainer = personalUserContainer;
        this.personalUserInfo = personalUserInfo;
        this.personalUserInfoBg = personalUserInfoBg;
        this.personalUserLayout = personalUserLayout;
        this.personalUserName = personalUserName;
        this.personalUserPhoto = personalUserPhoto;
        this.ucInfoView = ucInfoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so no layout params are generated from the root's XML attributes;
        // use the three-argument overload to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root and the parent only
        // shapes its layout params. The addView that follows does the attaching and fails with a
        // NullPointerException on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.personal_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalUserItemBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.img_member_grade;
            ImageView imgMemberGrade = ViewBindings.findChildViewById(rootView, id);
            if (imgMemberGrade == null) {
                break missingId;
            }

            id = R.id.img_member_type;
            ImageView imgMemberType = ViewBindings.findChildViewById(rootView, id);
            if (imgMemberType == null) {
                break missingId;
            }

            id = R.id.img_sign;
            ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
            if (imgSign == null) {
                break missingId;
            }

            id = R.id.lin_card;
            LinearLayout linCard = ViewBindings.findChildViewById(rootView, id);
            if (linCard == null) {
                break missingId;
            }

            // This cast runs after the first four lookups but before the remaining six. A root
            // that is not a RelativeLayout therefore fails with ClassCastException as soon as
            // img_member_grade, img_member_type, img_sign and lin_card are found, before the later
            // ids are checked.
            RelativeLayout personalUserContainer = (RelativeLayout) rootView;

            id = R.id.personal_user_info;
            LinearLayout personalUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (personalUserInfo == null) {
                break missingId;
            }

            id = R.id.personal_user_info_bg;
            ImageView personalUserInfoBg = ViewBindings.findChildViewById(rootView, id);
            if (personalUserInfoBg == null) {
                break missingId;
            }

            id = R.id.personal_user_layout;
            LinearLayout personalUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalUserLayout == null) {
                break missingId;
            }

            id = R.id.personal_user_name;
            TextView personalUserName = ViewBindings.findChildViewById(rootView, id);
            if (personalUserName == null) {
                break missingId;
            }

            id = R.id.personal_user_photo;
            RoundImageView personalUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (personalUserPhoto == null) {
                break missingId;
            }

            id = R.id.uc_info_view;
            // UserInsetCountView is resolved last. If it alone is missing, the other nine lookups
            // have already succeeded, and the error still names uc_info_view only.
            UserInsetCountView ucInfoView = ViewBindings.findChildViewById(rootView, id);
            if (ucInfoView == null) {
                break missingId;
            }

            // Both the rootView cast here and personalUserContainer refer to the same object, so
            // this second cast always succeeds once the one above has.
            return new PersonalUserItemBinding((RelativeLayout) rootView, imgMemberGrade,
                    imgMemberType, imgSign, linCard, personalUserContainer, personalUserInfo,
                    personalUserInfoBg, personalUserLayout, personalUserName, personalUserPhoto,
                    ucInfoView);
        }
        // id holds the last id assigned before the break. For example, if personal_user_name is
        // the first one missing, the message's resource name ends in id/personal_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
