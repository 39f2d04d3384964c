/*
 * Wires MyInformationFragmentDetail's profile fields to views in a layout, and clears them again.
 * The constructor looks up each view in source by id and stores it in the matching field, checking
 * type where a TextView, AvatarView or EmptyLayout is expected. unbind clears the same fields to
 * null and can run only once per binding.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class MyInformationFragmentDetail_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; a null value marks the binding as cleared.
     */
    private MyInformationFragmentDetail target;

    public MyInformationFragmentDetail_ViewBinding(MyInformationFragmentDetail target, View source) {
        this.target = target;

        // Butter Knife's findRequiredView throws if the id is missing from source, so the layout
        // must contain every id used here.
        target.avatar_rl = Utils.findRequiredView(source, R.id.avatar_rl, "field 'avatar_rl'");
        target.nickname_rl = Utils.findRequiredView(source, R.id.nick_rl, "field 'nickname_rl'");
        target.nick_arrow_tv = Utils.findRequiredView(source, R.id.nick_arrow_tv, "field 'nick_arrow_tv'");
        target.birthday_rl = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthday_rl'");
        target.member_enterprise_rl = Utils.findRequiredView(source, R.id.member_enterprise_rl, "field 'member_enterprise_rl'");
        // The typed lookup also checks that the view is a TextView; the quoted field name appears
        // in any error.
        target.tv_member_enterprise = Utils.findRequiredViewAsType(source, R.id.tv_member_enterprise, "field 'tv_member_enterprise'", TextView.class);
        target.mall_address_rl = Utils.findRequiredView(source, R.id.mall_address_rl, "field 'mall_address_rl'");
        target.residence_rl = Utils.findRequiredView(source, R.id.residence_rl, "field 'residence_rl'");

        target.mUserFace = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mUserFace'", AvatarView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'tv_nickname'", TextView.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday'", TextView.class);
        target.tv_residence = Utils.findRequiredViewAsType(source, R.id.residence_tv, "field 'tv_residence'", TextView.class);
        target.uid = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uid'", TextView.class);
        target.regtime = Utils.findRequiredViewAsType(source, R.id.regtime_tv, "field 'regtime'", TextView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        MyInformationFragmentDetail target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is set back to null here, so the fragment holds none
        // of these views after unbind.
        target.avatar_rl = null;
        target.nickname_rl = null;
        target.nick_arrow_tv = null;
        target.birthday_rl = null;
        target.member_enterprise_rl = null;
        target.tv_member_enterprise = null;
        target.mall_address_rl = null;
        target.residence_rl = null;

        target.mUserFace = null;
        target.tv_nickname = null;
        target.birthday = null;
        target.tv_residence = null;
        target.uid = null;
        target.regtime = null;
        target.mErrorLayout = null;
    }
}
