/*
 * ButterKnife injector for UserLikesAdapter.ViewHolder: inject finds the required iv_avatar view
 * in source and casts it into face, and reset sets face back to null so the view is no longer
 * held.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;

public class UserLikesAdapter$ViewHolder$$ViewInjector<T extends UserLikesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'face'");
        target.face = (AvatarView) finder.castView(view, R.id.iv_avatar, "field 'face'");
    }

    @Override
    public void reset(T target) {
        target.face = null;
    }
}
