/*
 * Declares the presenter, view and failure-callback interfaces that the feature contracts extend.
 * Each presenter is typed by its view, and errors reach views with an integer code.
 */
package com.lenovo.club.app.core;

import android.content.Context;

import com.lenovo.club.app.service.ClubError;

public interface BaseContract {

    interface BasePresenter<T>{
        int DEFAULT_ERROR_CODE = 0;
        void attachView(T view);
        void attachViewWithContext(T view, Context context);
        void detachView();
        void resultCallback(Callback callback);
    }

    interface BaseView {
        void showWaitDailog();
        void hideWaitDailog();
        public void showError(ClubError error, int errorCode);
    }

    interface Callback{
        void onFailture(ClubError error);
    }
}
