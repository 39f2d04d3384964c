/*
 * Sends the privacy-agreement version the user accepted to the server, through one presenter held
 * by a shared instance. Its view callbacks do nothing, so neither the result nor any error reaches
 * the caller.
 */
package com.lenovo.club.app.util;

import com.lenovo.club.app.core.record.RecordPrivacyAgreeContract;
import com.lenovo.club.app.core.record.impl.RecordPrivacyAgreePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.record.RecordValue;

public class RecordPrivacyAgreeHelper {
    private static final String TAG = "RecordPrivacyAgreeHelper";
    private RecordPrivacyAgreeContract.Presenter mPresenter;
    private static RecordPrivacyAgreeHelper mInstance;

    private RecordPrivacyAgreeHelper() {
        init();
    }

    public static synchronized RecordPrivacyAgreeHelper getInstance() {
        if (mInstance == null) mInstance = new RecordPrivacyAgreeHelper();
        return mInstance;
    }

    private void init() {
        mPresenter = new RecordPrivacyAgreePresenterImpl();
        // Attached once at construction; every agree call reuses this presenter.
        mPresenter.attachView(new RecordPrivacyAgreeContract.View() {
            @Override
            public void recordResult(RecordValue result) {

            }

            @Override
            public void showError(ClubError e, int errorCode) {

            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }
        });
    }

    /**
     * Returns at once, and no callback reports the outcome.
     */
    public void agree(String agreeVersion) {
        Logger.debug(TAG, "----agree----");
        mPresenter.recordPrivacyAgree(agreeVersion);
    }
}
