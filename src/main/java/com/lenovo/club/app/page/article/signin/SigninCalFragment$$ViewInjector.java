/*
 * Binds the sixteen view fields of a SigninCalFragment to views in an inflated layout and later
 * clears them. ButterKnife.inject, called from the fragment's onCreateView, reaches inject: it
 * looks up each resource id in the given source, casts the view to the field's type and stores it
 * on the target. ButterKnife.reset, called from onDestroyView, reaches reset, which nulls the same
 * fields. Both lists must match the fragment's @InjectView declarations, or a field is either
 * never bound or never released.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

/**
 * The type parameter lets one injector serve SigninCalFragment or any subclass, since it writes
 * only fields declared on SigninCalFragment.
 */
public class SigninCalFragment$$ViewInjector<T extends SigninCalFragment> implements ButterKnife.Injector<T> {
    public SigninCalFragment$$ViewInjector() {
        // touches the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Every line takes the same two steps. findRequiredView fails with an error naming the quoted
     * field if the id is missing from source. castView then checks the found view against the
     * field's type. A layout that lacks one of these ids, or has the wrong widget class at one,
     * fails here rather than with a later null or cast error.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvDateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date_title, "field 'mTvDateTitle'"), R.id.tv_date_title, "field 'mTvDateTitle'");
        target.mIvCalHelp = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cal_help, "field 'mIvCalHelp'"), R.id.iv_cal_help, "field 'mIvCalHelp'");
        // MyGridView and ToggleButton are the app's own widget classes, so the layout must use
        // those exact classes at these ids for the cast to pass.
        target.mGvCal = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_cal, "field 'mGvCal'"), R.id.gv_cal, "field 'mGvCal'");
        target.mSwitchTb = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.switch_tb, "field 'mSwitchTb'"), R.id.switch_tb, "field 'mSwitchTb'");
        target.mIvPriceLowPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_price_low_pic, "field 'mIvPriceLowPic'"), R.id.iv_price_low_pic, "field 'mIvPriceLowPic'");
        target.mTvPriceLow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_low, "field 'mTvPriceLow'"), R.id.tv_price_low, "field 'mTvPriceLow'");
        target.mTvGetGoodsLow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_getGoods_low, "field 'mTvGetGoodsLow'"), R.id.tv_getGoods_low, "field 'mTvGetGoodsLow'");
        target.mIvPriceMidPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_price_mid_pic, "field 'mIvPriceMidPic'"), R.id.iv_price_mid_pic, "field 'mIvPriceMidPic'");
        target.mTvPriceMid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_mid, "field 'mTvPriceMid'"), R.id.tv_price_mid, "field 'mTvPriceMid'");
        target.mTvGetGoodsMid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_getGoods_mid, "field 'mTvGetGoodsMid'"), R.id.tv_getGoods_mid, "field 'mTvGetGoodsMid'");
        target.mIvPriceHightPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_price_hight_pic, "field 'mIvPriceHightPic'"), R.id.iv_price_hight_pic, "field 'mIvPriceHightPic'");
        target.mTvPriceHight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_hight, "field 'mTvPriceHight'"), R.id.tv_price_hight, "field 'mTvPriceHight'");
        target.mTvGetGoodsHight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_getGoods_hight, "field 'mTvGetGoodsHight'"), R.id.tv_getGoods_hight, "field 'mTvGetGoodsHight'");
        target.mTvUserConsideCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_conside_count, "field 'mTvUserConsideCount'"), R.id.tv_user_conside_count, "field 'mTvUserConsideCount'");
        target.mTvGetConsiNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_getConsi_now, "field 'mTvGetConsiNow'"), R.id.tv_getConsi_now, "field 'mTvGetConsiNow'");
        target.mTvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    }

    /**
     * Clears exactly the fields bound in inject, so the fragment stops referencing the destroyed
     * view tree. Reading any of these fields after this gives null until the next inject.
     */
    @Override
    public void reset(T target) {
        target.mTvDateTitle = null;
        target.mIvCalHelp = null;
        target.mGvCal = null;
        target.mSwitchTb = null;
        target.mIvPriceLowPic = null;
        target.mTvPriceLow = null;
        target.mTvGetGoodsLow = null;
        target.mIvPriceMidPic = null;
        target.mTvPriceMid = null;
        target.mTvGetGoodsMid = null;
        target.mIvPriceHightPic = null;
        target.mTvPriceHight = null;
        target.mTvGetGoodsHight = null;
        target.mTvUserConsideCount = null;
        target.mTvGetConsiNow = null;
        target.mTvReload = null;
    }
}
