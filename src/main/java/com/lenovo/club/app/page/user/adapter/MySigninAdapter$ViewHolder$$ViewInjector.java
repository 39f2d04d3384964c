/*
 * Binds the four views of one MySigninAdapter row holder: the left and right titles, the divider
 * and the time text. Each id is looked up as required, so a missing view throws with the quoted
 * field name. reset sets all four fields back to null.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

public class MySigninAdapter$ViewHolder$$ViewInjector<T extends MySigninAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    public MySigninAdapter$ViewHolder$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tv_left_title, "field 'leftSigninTitle'");
        target.leftSigninTitle = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tv_left_title, "field 'leftSigninTitle'");
        // The divider is kept as a plain View, so unlike the text fields it is assigned directly
        // with no cast.
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.view_divider, "field 'divider'");
        target.divider = view;
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tv_signin_time, "field 'time'");
        target.time = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tv_signin_time, "field 'time'");
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tv_right_title, "field 'rightSigninTitle'");
        target.rightSigninTitle = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tv_right_title, "field 'rightSigninTitle'");
    }

    @Override
    public void reset(T target) {

        target.leftSigninTitle = null;
        target.divider = null;
        target.time = null;
        target.rightSigninTitle = null;
    }
}
