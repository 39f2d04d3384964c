/*
 * Binds the avatar and nickname views of one MyFriendsAdapter grid cell holder by finding each id
 * in the source and casting it to the field type. reset clears both fields to null.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.widget.AvatarView;

public class MyFriendsAdapter$ViewHolder$$ViewInjector<T extends MyFriendsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    public MyFriendsAdapter$ViewHolder$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Both ids are required: a missing view, or one of another type, throws with the field
        // named in the message.
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.iv_avatar, "field 'avatar'");
        target.avatar = (AvatarView)finder.castView(view, com.lenovo.club.app.R.id.iv_avatar, "field 'avatar'");
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tv_nickname, "field 'nickname'");
        target.nickname = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tv_nickname, "field 'nickname'");
    }

    @Override
    public void reset(T target) {

        target.avatar = null;
        target.nickname = null;
    }
}
