/*
 * Sends the push registration id stored in AppContext to a JiguangBindContract presenter for
 * binding. Every callback of the attached view is empty, so this helper ignores both the outcome
 * and any error.
 */
package com.lenovo.club.app.util;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.user.JiguangBindContract;
import com.lenovo.club.app.core.user.impl.JiguangBindPresenterImpl;
import com.lenovo.club.app.service.ClubError;

public class JiguangBindIDHelper {

    private JiguangBindContract.Presenter mPresenter;

    public JiguangBindIDHelper() {
        init();
    }

    private void init() {
        mPresenter = new JiguangBindPresenterImpl();
        mPresenter.attachView(new JiguangBindContract.View() {
            @Override
            public void showResult(boolean result) {
            }

            @Override
            public void showError(ClubError error, int code) {
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showWaitDailog() {
            }
        });
    }

    public void bindJiguangID() {
        // The empty-string default treats a missing id and an empty id alike, and no bind call is
        // made for either.
        String regId = AppContext.get("cn.jpush.android.REGISTRATION_ID", "");
        if (!StringUtils.isEmpty(regId)) {
            mPresenter.bindJiguangID(regId);
        }
    }
}
