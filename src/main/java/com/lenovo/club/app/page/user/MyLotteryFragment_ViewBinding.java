/*
 * Fills the view fields of MyLotteryFragment from an inflated layout root and nulls them again on
 * unbind. Every lookup is required, so the constructor fails if any id is missing, and unbind
 * throws if called a second time.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

/**
 * Holds the fragment from construction until unbind, which sets target to null.
 */
public class MyLotteryFragment_ViewBinding implements Unbinder {
  private MyLotteryFragment target;

  /**
   * Each typed lookup fails if the view at that id is not of the stated class. The five fields
   * filled with findRequiredView (rl_content, fl_ring, fl_lottery_yao, rl_content_bg, ll_btn)
   * accept any view type.
   */
  public MyLotteryFragment_ViewBinding(MyLotteryFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_left_title = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tv_left_title'", TextView.class);
    target.iv_lottry_title = Utils.findRequiredViewAsType(source, R.id.iv_lottry_title, "field 'iv_lottry_title'", ImageView.class);
    target.rl_content = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.iv_lottry_about = Utils.findRequiredViewAsType(source, R.id.iv_lottry_about, "field 'iv_lottry_about'", ImageView.class);
    target.fl_ring = Utils.findRequiredView(source, R.id.fl_ring, "field 'fl_ring'");
    target.iv_lottery_light = Utils.findRequiredViewAsType(source, R.id.iv_lottery_light, "field 'iv_lottery_light'", ImageView.class);
    target.fl_lottery_yao = Utils.findRequiredView(source, R.id.fl_lottery_yao, "field 'fl_lottery_yao'");
    target.iv_lottery_yao = Utils.findRequiredViewAsType(source, R.id.iv_lottery_yao, "field 'iv_lottery_yao'", ImageView.class);
    target.rl_content_bg = Utils.findRequiredView(source, R.id.rl_content_bg, "field 'rl_content_bg'");
    target.iv_content_bg = Utils.findRequiredViewAsType(source, R.id.iv_content_bg, "field 'iv_content_bg'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_god_coin = Utils.findRequiredViewAsType(source, R.id.iv_god_coin, "field 'iv_god_coin'", ImageView.class);
    target.ll_btn = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLotteryFragment target = this.target;
    // Checked before anything is cleared, so the binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One null per field set in the constructor; a new binding needs an entry in both places.
    target.iv_back = null;
    target.tv_left_title = null;
    target.iv_lottry_title = null;
    target.rl_content = null;
    target.iv_lottry_about = null;
    target.fl_ring = null;
    target.iv_lottery_light = null;
    target.fl_lottery_yao = null;
    target.iv_lottery_yao = null;
    target.rl_content_bg = null;
    target.iv_content_bg = null;
    target.tv_content = null;
    target.iv_god_coin = null;
    target.ll_btn = null;
    target.tv_guize = null;
    target.tv_result = null;
  }
}
