/*
 * Binds the account label, captcha field and new-password field to a
 * UserFindPasswordConfirmFragment and wires the confirm button to its onClick. Every view is
 * required, so a missing id fails inside the finder during inject. reset nulls only the three
 * fields; the click listener stays on the button.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lenovo.club.app.R;

public class UserFindPasswordConfirmFragment$$ViewInjector<T extends UserFindPasswordConfirmFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_findpwd_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_findpwd_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.et_findpwd_capt, "field 'mEtFindPwdCapt'");
    target.mEtFindPwdCapt = finder.castView(view, R.id.et_findpwd_capt, "field 'mEtFindPwdCapt'");
    view = finder.findRequiredView(source, R.id.et_findpwd_new_password, "field 'mEtFindPwdNewPassword'");
    target.mEtFindPwdNewPassword = finder.castView(view, R.id.et_findpwd_new_password, "field 'mEtFindPwdNewPassword'");
    view = finder.findRequiredView(source, R.id.btn_findpwd_confirm, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked );
      }
    });
  }

  @Override public void reset(T target) {
    target.mTvAccount = null;
    target.mEtFindPwdCapt = null;
    target.mEtFindPwdNewPassword = null;
  }
}
