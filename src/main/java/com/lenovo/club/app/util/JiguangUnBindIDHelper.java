/*
 * Asks a JiguangUnBindContract presenter to unbind; the attached view ignores every callback, so
 * results and errors go nowhere.
 */
package com.lenovo.club.app.util;

import com.lenovo.club.app.core.user.JiguangUnBindContract;
import com.lenovo.club.app.core.user.impl.JiguangUnBindPresenterImpl;
import com.lenovo.club.app.service.ClubError;

public class JiguangUnBindIDHelper {

    private JiguangUnBindContract.Presenter mPresenter;

    public JiguangUnBindIDHelper() {
        init();
    }

    private void init() {
        mPresenter = new JiguangUnBindPresenterImpl();
        mPresenter.attachView(new JiguangUnBindContract.View() {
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

    public void unBindJiguangID() {
        // Unlike the bind helper, this passes no id and always runs.
        mPresenter.unBindJiguangID();
    }
}
