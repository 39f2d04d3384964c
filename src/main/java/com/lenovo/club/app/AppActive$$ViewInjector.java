/*
 * Binds AppActive's two annotated view fields. inject finds each required view by its id in the
 * source and casts it to the field's type, and reset clears both fields so the activity no longer
 * holds the views.
 */
package com.lenovo.club.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AppActive$$ViewInjector<T extends AppActive> implements ButterKnife.Injector<T> {
    public AppActive$$ViewInjector() {
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.iv_active = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_active, "field 'iv_active'"),
                R.id.iv_active, "field 'iv_active'");
        target.tv_jump = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jump, "field 'tv_jump'"),
                R.id.tv_jump, "field 'tv_jump'");
    }

    @Override
    public void reset(T target) {
        target.iv_active = null;
        target.tv_jump = null;
    }
}
