/*
 * Requests a key and IV for the device, stores them in app-wide settings and reports the outcome
 * to one caller. One shared instance owns a presenter whose attached view receives results: pre()
 * records the callback, reads the device serial and asks the presenter. The view then saves spkey
 * and siv and calls onSuccess, or shows a toast and calls onError.
 */
package com.lenovo.club.app.util;

import android.content.Context;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.pre.PreContract;
import com.lenovo.club.app.core.pre.impl.PreImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.common.NeedResult;
import com.lenovo.sncode.SnCode;

import java.lang.ref.SoftReference;

public class PreJSNeedHelper {
    private static final String TAG = "PreJSNeedHelper";

    /**
     * Held softly, so the caller may be collected; results are then still stored, but no one is
     * notified.
     */
    private SoftReference<Callback> mCallback;
    private static PreJSNeedHelper mInstance;
    private PreContract.Presenter mPresenter;

    public interface Callback{
        void onSuccess();
        void onError();
    }

    private PreJSNeedHelper(){
        init();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and so only one
     * presenter.
     */
    public static synchronized PreJSNeedHelper getInstance(){
        if(mInstance == null){
            mInstance = new PreJSNeedHelper();
        }
        return mInstance;
    }

    private void init(){
        mPresenter = new PreImpl();
        mPresenter.attachView(new PreContract.View() {

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showResult(NeedResult bean) {

                try {
                    String spkey = bean.getSpkey();
                    String siv = bean.getSiv();

                    // Any exception here is only printed, and onSuccess below still runs.
                    AppContext.set("KEY_SECRET_JSKEY", spkey);
                    AppContext.set("KEY_SECRET_JSIV", siv);
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // Each pre() call replaces the callback, so when requests overlap the latest
                // caller receives every result.
                if(mCallback != null && mCallback.get() != null){
                    mCallback.get().onSuccess();
                }

            }

            @Override
            public void showError(ClubError apiError, int retryCount) {

                AppContext.showToast(apiError.getErrorMessage());

                if(mCallback != null && mCallback.get() != null){
                    mCallback.get().onError();
                }
            }
        });
    }

    public void pre(Context context, Callback callback){
        Logger.debug(TAG, "----pre JS----");
        mCallback = new SoftReference<>(callback);

        String sn = SnCode.getSn(context);
        mPresenter.getNeed(sn, "1", RsaOaepCiper.getPublicKey());
    }
}
