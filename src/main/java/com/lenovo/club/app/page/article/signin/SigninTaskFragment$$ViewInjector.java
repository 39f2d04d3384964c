/*
 * Binds the seven view fields of SigninTaskFragment to views found by id in an inflated layout,
 * and clears them again. ButterKnife.inject calls inject after inflation, and ButterKnife.reset
 * calls reset when the view is destroyed, so the fields are non-null only between those two calls.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;

public class SigninTaskFragment$$ViewInjector<T extends SigninTaskFragment> implements ButterKnife.Injector<T> {
    public SigninTaskFragment$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each binding looks the id up with findRequiredView, which fails instead of returning
        // null when the layout lacks that id, then casts the view to the field's type. The quoted
        // field name only feeds the error message.
        target.mTvTaskDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_desc, "field 'mTvTaskDesc'"), R.id.tv_task_desc, "field 'mTvTaskDesc'");
        target.mTvTimeOutTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_out_time, "field 'mTvTimeOutTime'"), R.id.tv_time_out_time, "field 'mTvTimeOutTime'");
        target.mLlTaskList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_task_list, "field 'mLlTaskList'"), R.id.ll_task_list, "field 'mLlTaskList'");
        target.mTvRuleDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rule_desc, "field 'mTvRuleDesc'"), R.id.tv_rule_desc, "field 'mTvRuleDesc'");
        target.mLlTaskWay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_task_way, "field 'mLlTaskWay'"), R.id.ll_task_way, "field 'mLlTaskWay'");
        target.mLlHeadDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_head_desc, "field 'mLlHeadDesc'"), R.id.ll_head_desc, "field 'mLlHeadDesc'");
        target.mLlShake = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shake, "field 'mLlShake'"), R.id.ll_shake, "field 'mLlShake'");
    }

    @Override
    public void reset(T target) {
        // Dropping these references lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        target.mTvTaskDesc = null;
        target.mTvTimeOutTime = null;
        target.mLlTaskList = null;
        target.mTvRuleDesc = null;
        target.mLlTaskWay = null;
        target.mLlHeadDesc = null;
        target.mLlShake = null;
    }
}
