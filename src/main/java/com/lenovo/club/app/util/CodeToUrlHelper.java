/*
 * Converts a code into a page URL through the presenter and opens that URL with
 * UIHelper.openMallWeb for the activity given at construction. transform sends the request. Errors
 * and wait states are ignored, so nothing visible happens on failure.
 */
package com.lenovo.club.app.util;

import android.app.Activity;

import com.lenovo.club.app.core.mall.MallCodeToUrlContract;
import com.lenovo.club.app.core.mall.impl.MallCodeToUrlPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.mall.beans.CodeTransform;

/**
 * Function:一码搜转换帮助类
 *
 */
public class CodeToUrlHelper {

    private MallCodeToUrlContract.Presenter mPresenter;


    public CodeToUrlHelper(final Activity activity) {
        mPresenter = new MallCodeToUrlPresenterImpl();
        mPresenter.attachView(new MallCodeToUrlContract.View() {
            @Override
            public void showWaitDailog() {
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showError(ClubError error, int errorCode) {
            }

            @Override
            public void showResult(CodeTransform codeTransform) {
                // Opens whatever URL the reply carries, using the activity captured by the
                // constructor.
                UIHelper.openMallWeb(activity, codeTransform.getUrl());
            }
        });

    }

    public void transform(String code) {
        mPresenter.codeToDetailUrl(code);
    }

}
