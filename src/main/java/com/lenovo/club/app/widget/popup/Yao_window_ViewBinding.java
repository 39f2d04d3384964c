/*
 * Copies views from an inflated popup layout into the fields of a Yao_window, and later clears
 * them again. The constructor looks up each view by its resource id in source and assigns it to
 * the matching field, and unbind releases all of those references. Construction must come before
 * unbind, and unbind may run only once per instance, because the binding keeps its target only
 * until then.
 */
package com.lenovo.club.app.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class Yao_window_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null here marks the bindings as cleared, which is
   * what unbind checks on a repeat call.
   */
  private Yao_window target;

  /**
   * Every lookup is required. If an id is missing from source, the Butterknife helper throws and
   * names the field from the quoted description, so a layout change that drops or renames one of
   * these views fails at bind time.
   */
  public Yao_window_ViewBinding(Yao_window target, View source) {
    this.target = target;

    // The AsType variant also casts the found view, and it fails with the same field description
    // if the layout element is not the requested TextView or ImageView.
    target.tv_reward_result = Utils.findRequiredViewAsType(source, R.id.tv_reward_result, "field 'tv_reward_result'", TextView.class);
    // Container fields such as this one are bound as plain View with no cast, so the layout may
    // use any view type for them.
    target.rl_content = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.iv_package_bg = Utils.findRequiredViewAsType(source, R.id.iv_package_bg, "field 'iv_package_bg'", ImageView.class);
    target.iv_package_light = Utils.findRequiredViewAsType(source, R.id.iv_package_light, "field 'iv_package_light'", ImageView.class);
    target.iv_small_money = Utils.findRequiredViewAsType(source, R.id.iv_small_money, "field 'iv_small_money'", ImageView.class);
    target.iv_small_decorate = Utils.findRequiredViewAsType(source, R.id.iv_small_decorate, "field 'iv_small_decorate'", ImageView.class);
    target.iv_small_decorate2 = Utils.findRequiredViewAsType(source, R.id.iv_small_decorate2, "field 'iv_small_decorate2'", ImageView.class);
    target.iv_small_decorate3 = Utils.findRequiredViewAsType(source, R.id.iv_small_decorate3, "field 'iv_small_decorate3'", ImageView.class);
    target.iv_small_decorate4 = Utils.findRequiredViewAsType(source, R.id.iv_small_decorate4, "field 'iv_small_decorate4'", ImageView.class);
    target.iv_small_decorate5 = Utils.findRequiredViewAsType(source, R.id.iv_small_decorate5, "field 'iv_small_decorate5'", ImageView.class);
    target.iv_small_decorate6 = Utils.findRequiredViewAsType(source, R.id.iv_small_decorate6, "field 'iv_small_decorate6'", ImageView.class);
    target.iv_small_grod = Utils.findRequiredViewAsType(source, R.id.iv_small_grod, "field 'iv_small_grod'", ImageView.class);
    target.iv_grod_ticket = Utils.findRequiredViewAsType(source, R.id.iv_grod_ticket, "field 'iv_grod_ticket'", ImageView.class);
    target.iv_large_grod = Utils.findRequiredViewAsType(source, R.id.iv_large_grod, "field 'iv_large_grod'", ImageView.class);
    target.iv_yanbo_ticket = Utils.findRequiredViewAsType(source, R.id.iv_yanbo_ticket, "field 'iv_yanbo_ticket'", ImageView.class);
    target.iv_large_money = Utils.findRequiredViewAsType(source, R.id.iv_large_money, "field 'iv_large_money'", ImageView.class);
    target.iv_login_ticket = Utils.findRequiredViewAsType(source, R.id.iv_login_ticket, "field 'iv_login_ticket'", ImageView.class);
    target.fl_reward = Utils.findRequiredView(source, R.id.fl_reward, "field 'fl_reward'");
    target.rl_reward_letter = Utils.findRequiredView(source, R.id.rl_reward_letter, "field 'rl_reward_letter'");
    target.iv_reward_letter = Utils.findRequiredViewAsType(source, R.id.iv_reward_letter, "field 'iv_reward_letter'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_btn = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.iv_lottery_close = Utils.findRequiredViewAsType(source, R.id.iv_lottery_close, "field 'iv_lottery_close'", ImageView.class);
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the popup.
    Yao_window target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the popup no longer holds the views; a
    // field added to one list must be added to the other.
    target.tv_reward_result = null;
    target.rl_content = null;
    target.iv_package_bg = null;
    target.iv_package_light = null;
    target.iv_small_money = null;
    target.iv_small_decorate = null;
    target.iv_small_decorate2 = null;
    target.iv_small_decorate3 = null;
    target.iv_small_decorate4 = null;
    target.iv_small_decorate5 = null;
    target.iv_small_decorate6 = null;
    target.iv_small_grod = null;
    target.iv_grod_ticket = null;
    target.iv_large_grod = null;
    target.iv_yanbo_ticket = null;
    target.iv_large_money = null;
    target.iv_login_ticket = null;
    target.fl_reward = null;
    target.rl_reward_letter = null;
    target.iv_reward_letter = null;
    target.tv_content = null;
    target.ll_btn = null;
    target.iv_lottery_close = null;
    target.tv_again = null;
    target.tv_share = null;
  }
}
