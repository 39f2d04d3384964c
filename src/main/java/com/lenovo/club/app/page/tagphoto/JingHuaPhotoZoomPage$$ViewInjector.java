/*
 * Adds the pull-zoom view to the parent page's binding: inject binds the inherited views first and
 * then mPullZoomView, and reset clears the parent's fields before nulling it.
 */
package com.lenovo.club.app.page.tagphoto;

import android.view.View;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.pullzoom.PullZoomView;

public class JingHuaPhotoZoomPage$$ViewInjector<T extends JingHuaPhotoZoomPage> extends CommonPhotoRvPage$$ViewInjector<T> {
    public JingHuaPhotoZoomPage$$ViewInjector() {
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        target.mPullZoomView = (PullZoomView) finder.castView((View) finder.findRequiredView(source, R.id.pzv, "field 'mPullZoomView'"), R.id.pzv, "field 'mPullZoomView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mPullZoomView = null;
    }
}
