/*
 * Shares errors across the app through one instance of a simple observer list. processException
 * writes the code and message into a ClubError, stores them in the instance, and notifies every
 * registered observer. The stored code and message are kept between calls, so the getters return
 * the last values reported.
 */
package com.lenovo.club.app.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 异常处理统一单例，实现控制统一处理
 */

public class ErrorListener {

    public interface Observer {

        void notifyDataSetChanged(String errorCode, String errorMsg);

    }

    private String errorCode;
    private String errorMsg;
    /**
     * A copy-on-write list lets an observer register or unregister during notifyDataSetChanged
     * without breaking the loop.
     */
    private List<Observer> observers;

    private static ErrorListener mErrorListener;

    private ErrorListener() {
        observers = new CopyOnWriteArrayList<>();
    }

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public synchronized static ErrorListener getInstance() {
        if (mErrorListener == null) {
            mErrorListener = new ErrorListener();
        }

        return mErrorListener;
    }

    /**
     * 处理一些公共异常
     *
     * @param errorCode
     * @param errorMsg
     */
    public static void processException(ClubError error, String errorCode, String errorMsg) {
        if (error == null) {
            // A ClubError created here is not returned, so a caller passing null only gets the
            // observer notification.
            error = new ClubError();
        }
        error.setErrorCode(errorCode);
        error.setErrorMessage(errorMsg);
        // errorCode must not be null. For code "10050", only the ClubError gets the fixed re-login
        // message; observers still receive the errorMsg that was passed in.
        if (errorCode.equals("10050")) {
            error.setErrorMessage("登录信息超时，请重新登录");
        }

        ErrorListener.getInstance().setErrorCode(errorCode).setErrorMsg(errorMsg).notifyDataSetChanged();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ErrorListener setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ErrorListener setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public void registerListener(Observer observer) {
        // Duplicates are skipped, so an observer registered twice is still called once per
        // notification.
        if (observers.contains(observer)) {
            return;
        }

        observers.add(observer);
    }

    public void unRegisterListener(Observer observer) {
        if (observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    /**
     * 通知所有已注册的观察者
     */
    public void notifyDataSetChanged() {
        for (Observer observer : observers) {
            observer.notifyDataSetChanged(errorCode, errorMsg);
        }
    }

}
