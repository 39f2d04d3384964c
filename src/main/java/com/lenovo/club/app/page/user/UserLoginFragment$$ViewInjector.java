/*
 * Wires the login fragment's views after its layout is inflated. inject looks up the username
 * field, password field and register link by id and stores them on the target. It sends clicks on
 * the register link, login button and find-password link to the target's single onClick handler
 * through debouncing listeners. reset clears the three stored fields so the fragment keeps no
 * views once its view is gone.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lenovo.club.app.R;

public class UserLoginFragment$$ViewInjector<T extends UserLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEtUserName = finder.castView(finder.findRequiredView(source, R.id.et_username, "field 'mEtUserName'"), R.id.et_username, "field 'mEtUserName'");
    target.mEtPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'"), R.id.et_password, "field 'mEtPassword'");
    // The register link is looked up once and then used twice: as the mTvRegister field and as a
    // click source.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);

      }
    });
    // The login button and find-password link are click sources only, so no field keeps them.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.tv_findPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);

      }
    });
  }

  @Override public void reset(T target) {
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mTvRegister = null;
  }
}
