/*
 * Binds the activity's six layout views to its fields by resource id during ButterKnife injection,
 * and nulls the same fields again on reset. Injection must run after the content view is set,
 * because each lookup searches the already inflated views of source.
 */
package com.lenovo.club.app.page.tagphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

import play.club.photopreview.view.ClubHackyViewPager;

public class ImageDetailActivity$$ViewInjector<T extends ImageDetailActivity> implements ButterKnife.Injector<T> {
    public ImageDetailActivity$$ViewInjector() {
    }

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing, and
        // castView fails if the view has another type, so a layout change breaks here instead of
        // leaving a null field.
        target.mClubViewPager = (ClubHackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.clubViewPager, "field 'mClubViewPager'"), R.id.clubViewPager, "field 'mClubViewPager'");
        target.mIvLeftBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLeftBtn, "field 'mIvLeftBtn'"), R.id.ivLeftBtn, "field 'mIvLeftBtn'");
        target.mTvLeftTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeftTitle, "field 'mTvLeftTitle'"), R.id.tvLeftTitle, "field 'mTvLeftTitle'");
        target.mBtnShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare'"), R.id.btn_share, "field 'mBtnShare'");
        target.mRlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlTitle, "field 'mRlTitle'"), R.id.rlTitle, "field 'mRlTitle'");
        target.mIvNextUser = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivNextUser, "field 'mIvNextUser'"), R.id.ivNextUser, "field 'mIvNextUser'");
    }

    /**
     * Called through ButterKnife.reset in the activity's onDestroy, so the destroyed activity
     * holds no view references.
     */
    @Override
    public void reset(T target) {
        target.mClubViewPager = null;
        target.mIvLeftBtn = null;
        target.mTvLeftTitle = null;
        target.mBtnShare = null;
        target.mRlTitle = null;
        target.mIvNextUser = null;
    }
}
