/*
 * Binds the fragment's five annotated view fields to views looked up by resource id, and clears
 * them again. inject must run after the layout is inflated and before any field is used. reset
 * sets all five back to null so the fragment no longer holds the views.
 */
package com.lenovo.club.app.page.pop;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LuckView;

public class JiuGongLuckFragment$$ViewInjector<T extends com.lenovo.club.app.page.pop.JiuGongLuckFragment> implements ButterKnife.Injector<T> {
    public JiuGongLuckFragment$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given field description when source lacks the id, so a
        // layout missing any of these views fails here and not later with a null field.
        target.luckv_jiugong = (LuckView) finder.castView((View) finder.findRequiredView(source, R.id.luckv_jiugong, "field 'luckv_jiugong'"), R.id.luckv_jiugong, "field 'luckv_jiugong'");
        target.tv_active_rule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_active_rule, "field 'tv_active_rule'"), R.id.tv_active_rule, "field 'tv_active_rule'");
        target.tv_luck_rule_1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_luck_rule_1, "field 'tv_luck_rule_1'"), R.id.tv_luck_rule_1, "field 'tv_luck_rule_1'");
        target.tv_luck_rule_2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_luck_rule_2, "field 'tv_luck_rule_2'"), R.id.tv_luck_rule_2, "field 'tv_luck_rule_2'");
        target.lv_luck_useres = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_luck_useres, "field 'lv_luck_useres'"), R.id.lv_luck_useres, "field 'lv_luck_useres'");
    }

    @Override
    public void reset(T target) {
        // The fragment's async callbacks check lv_luck_useres for null, so clearing it here is
        // what stops them touching a torn-down view.
        target.luckv_jiugong = null;
        target.tv_active_rule = null;
        target.tv_luck_rule_1 = null;
        target.tv_luck_rule_2 = null;
        target.lv_luck_useres = null;
    }
}
