/*
 * Binds the picture image and the gallery count text of one UserGalleryAdapter cell holder by
 * looking up each required id in the source and casting it. reset clears both fields to null.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

public class UserGalleryAdapter$ViewHolder$$ViewInjector<T extends UserGalleryAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    public UserGalleryAdapter$ViewHolder$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A missing ivPic or tvGalleryCount view throws during inject, naming the field, before
        // the holder's constructor goes on to resize the image.
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.ivPic, "field 'mIvPic'");
        target.mIvPic = (ImageView)finder.castView(view, com.lenovo.club.app.R.id.ivPic, "field 'mIvPic'");
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tvGalleryCount, "field 'mTvGalleryCount'");
        target.mTvGalleryCount = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tvGalleryCount, "field 'mTvGalleryCount'");
    }

    @Override
    public void reset(T target) {

        target.mIvPic = null;
        target.mTvGalleryCount = null;
    }
}
