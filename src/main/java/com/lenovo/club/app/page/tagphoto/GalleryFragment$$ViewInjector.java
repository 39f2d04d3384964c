/*
 * Binds the seven view fields of GalleryFragment by looking each one up in the given source by
 * resource id and casting it to the field's type, and reset clears the same fields again.
 * findRequiredView fails when an id is absent, and the quoted field name is the one its failure
 * message reports. The fields are written straight onto the target, so they must stay non-private
 * in GalleryFragment.
 */
package com.lenovo.club.app.page.tagphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class GalleryFragment$$ViewInjector<T extends GalleryFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without this id stops injection here, before any
        // later field is set.
        target.mLvTime = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lvTime, "field 'mLvTime'"), R.id.lvTime, "field 'mLvTime'");
        target.mListVertical = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_vertical, "field 'mListVertical'"), R.id.list_vertical, "field 'mListVertical'");
        target.mIvBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBg, "field 'mIvBg'"), R.id.ivBg, "field 'mIvBg'");
        target.mFlBlurBg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.flBlurBg, "field 'mFlBlurBg'"), R.id.flBlurBg, "field 'mFlBlurBg'");
        target.mBtnAddNow = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_add_now, "field 'mBtnAddNow'"), R.id.btn_add_now, "field 'mBtnAddNow'");
        target.mFlEmpty = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.flEmpty, "field 'mFlEmpty'"), R.id.flEmpty, "field 'mFlEmpty'");
        target.flNetWorkError = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.flNetWorkError, "field 'flNetWorkError'"), R.id.flNetWorkError, "field 'flNetWorkError'");
    }

    @Override
    public void reset(T target) {
        // Nulling every field drops the references to the old view hierarchy;
        // GalleryFragment.onDestroyView reaches this through ButterKnife.reset.
        target.mLvTime = null;
        target.mListVertical = null;
        target.mIvBg = null;
        target.mFlBlurBg = null;
        target.mBtnAddNow = null;
        target.mFlEmpty = null;
        target.flNetWorkError = null;
    }
}
