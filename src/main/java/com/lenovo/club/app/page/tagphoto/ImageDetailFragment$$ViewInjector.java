/*
 * Binds the five required views of the image detail layout to the fragment's fields, then clears
 * them again. inject looks up each id in the source and casts it. Each lookup carries the quoted
 * field text, which names the field if the view is missing or has the wrong type. reset nulls the
 * same five fields so the fragment keeps no views once its layout is gone.
 */
package com.lenovo.club.app.page.tagphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.BubbleView;
import com.lenovo.club.app.widget.WaterWaveView;

public class ImageDetailFragment$$ViewInjector<T extends ImageDetailFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mIvImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field 'mIvImage'"), R.id.ivImage, "field 'mIvImage'");
        target.mRlTagsContnor = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlTagsContnor, "field 'mRlTagsContnor'"), R.id.rlTagsContnor, "field 'mRlTagsContnor'");
        target.bvStart = (BubbleView) finder.castView((View) finder.findRequiredView(source, R.id.bv_star, "field 'bvStart'"), R.id.bv_star, "field 'bvStart'");
        target.mWaveView = (WaterWaveView) finder.castView((View) finder.findRequiredView(source, R.id.waterView, "field 'mWaveView'"), R.id.waterView, "field 'mWaveView'");
        target.mIvComment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivComment, "field 'mIvComment'"), R.id.ivComment, "field 'mIvComment'");
    }

    @Override
    public void reset(T target) {
        // ImageDetailFragment.onDestroyView reaches this through ButterKnife.reset, so the fields
        // nulled here must match the fields injected above.
        target.mIvImage = null;
        target.mRlTagsContnor = null;
        target.bvStart = null;
        target.mWaveView = null;
        target.mIvComment = null;
    }
}
