/*
 * Binds the four view fields of UserLevelDialog, including the ProgressView, to views in the
 * dialog's content, and clears them again. UserLevelDialog calls inject on every show and reset
 * when its window is detached, so the fields are only usable in between.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.view.ProgressView;

public class UserLevelDialog$$ViewInjector<T extends UserLevelDialog> implements ButterKnife.Injector<T> {
    public UserLevelDialog$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent, and
        // castView checks the view against the field's type.
        target.mTvUserlevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUserlevel, "field 'mTvUserlevel'"), R.id.tvUserlevel, "field 'mTvUserlevel'");
        target.mTvNextLevelTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNextLevelTip, "field 'mTvNextLevelTip'"), R.id.tvNextLevelTip, "field 'mTvNextLevelTip'");
        target.mProgressView = (ProgressView) finder.castView((View) finder.findRequiredView(source, R.id.progressView, "field 'mProgressView'"), R.id.progressView, "field 'mProgressView'");
        target.mTvNextlevelDays = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nextlevelDays, "field 'mTvNextlevelDays'"), R.id.tv_nextlevelDays, "field 'mTvNextlevelDays'");
    }

    @Override
    public void reset(T target) {
        // After this the dialog's fields stay null until inject runs again.
        target.mTvUserlevel = null;
        target.mTvNextLevelTip = null;
        target.mProgressView = null;
        target.mTvNextlevelDays = null;
    }
}
