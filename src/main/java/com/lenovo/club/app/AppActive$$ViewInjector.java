package com.lenovo.club.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.a_2;

public class AppActive$$ViewInjector<T extends AppActive> implements a_2.c<T> {
    public AppActive$$ViewInjector() {
    }

    @Override
    public void inject(a_2.b finder, T target, Object source) {
        target.iv_active = (ImageView) finder.a((View) finder.a(source, R.id.iv_active, "field 'iv_active'"),
                R.id.iv_active, "field 'iv_active'");
        target.tv_jump = (TextView) finder.a((View) finder.a(source, R.id.tv_jump, "field 'tv_jump'"),
                R.id.tv_jump, "field 'tv_jump'");
    }

    @Override
    public void reset(T target) {
        target.iv_active = null;
        target.tv_jump = null;
    }
}
