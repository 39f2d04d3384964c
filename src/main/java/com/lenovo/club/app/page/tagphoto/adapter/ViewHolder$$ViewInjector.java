/*
 * ButterKnife injector for ViewHolder: inject looks up ivImage, tvLikeCount and rl_content in
 * source and casts them into mIvImage, mTvLikeCount and mRlContent, and reset sets all three back
 * to null.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class ViewHolder$$ViewInjector<T extends ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if an id is absent, so the row
        // layout must contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'mIvImage'");
        target.mIvImage = (ImageView) finder.castView(view, R.id.ivImage, "field 'mIvImage'");
        view = (View) finder.findRequiredView(source, R.id.tvLikeCount, "field 'mTvLikeCount'");
        target.mTvLikeCount = (TextView) finder.castView(view, R.id.tvLikeCount, "field 'mTvLikeCount'");
        view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
        target.mRlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    }

    @Override
    public void reset(T target) {
        target.mIvImage = null;
        target.mTvLikeCount = null;
        target.mRlContent = null;
    }
}
