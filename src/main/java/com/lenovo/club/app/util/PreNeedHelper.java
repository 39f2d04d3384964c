/*
 * Fetches encryption parameters for SDK requests from the server, keyed by the device serial, and
 * keeps them in app storage so later starts can reuse them. One shared instance owns a single
 * presenter whose attached view handles every response. On success that view stores five values,
 * passes key, IV and version to SDKRequestConfig, notifies the caller and then starts the SDK. pre
 * always asks the server, while preOrCache asks only when any stored value is empty.
 */
package com.lenovo.club.app.util;

import android.content.Context;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.pre.PreContract;
import com.lenovo.club.app.core.pre.impl.PreImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.common.NeedResult;
import com.lenovo.sncode.SnCode;

import java.lang.ref.SoftReference;

public class PreNeedHelper {
    private static final String TAG = "PreNeedHelper";
    /**
     * Created once in init and reused for every request, so all responses arrive at the same
     * anonymous view.
     */
    private PreContract.Presenter mPresenter;
    private static PreNeedHelper mInstance;
    /**
     * Holds only the latest caller's callback, because each request replaces it. Since the
     * reference is soft, the callback may already be cleared when the response arrives, and then
     * no notification is sent.
     */
    private SoftReference<Callback> mCallback;

    private PreNeedHelper() {
        init();
    }

    public static synchronized PreNeedHelper getInstance() {
        if (mInstance == null) mInstance = new PreNeedHelper();
        return mInstance;
    }

    private void init() {
        mPresenter = new PreImpl();
        mPresenter.attachView(new PreContract.View() {
            @Override
            public void showResult(NeedResult result) {
                // Any exception while reading or storing the values is only printed, so the
                // success callback and the SDK start below still run.
                try {
                    String pKey = result.getPkey();
                    String IV = result.getIv();
                    String sVersion = result.getSversion();
                    String jsKey = result.getSpkey();
                    String jsIv = result.getSiv();
                    //储存sdk加密相关数据
                    AppContext.set("KEY_SECRET_KEY", pKey);
                    AppContext.set("KEY_SECRET_IV", IV);
                    AppContext.set("KEY_SECRET_VERSION", sVersion);
                    AppContext.set("KEY_SECRET_JSKEY", jsKey);
                    AppContext.set("KEY_SECRET_JSIV", jsIv);

                    // Only key, IV and version configure request encryption; the two JS values are
                    // stored but not passed here.
                    SDKRequestConfig.getInstance().setEncryptInfo(pKey,IV,sVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Success is reported to the caller before initSDK runs.
                if(mCallback != null && mCallback.get() != null) mCallback.get().onSuccess();
                Logger.debug(TAG, "initSDK: PreNeedHelper pre");
                AppContext.getInstance().initSDK();
            }

            @Override
            public void showError(ClubError e, int errorCode) {
                // On failure nothing is stored and initSDK is not called.
                AppContext.showToast(e.getErrorMessage());

                if(mCallback != null && mCallback.get() != null) mCallback.get().onError();
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }
        });
    }

    public void pre(Context context, Callback callback) {
        Logger.debug(TAG, "----pre----");
        // Set before the request starts so the response handler sees this caller's callback.
        mCallback = new SoftReference<>(callback);
        String sn = SnCode.getSn(context);
        mPresenter.getNeed(sn, "1", RsaOaepCiper.getPublicKey());
    }

    public void preOrCache(Context context, Callback callback) {
        Logger.debug(TAG, "----pre----");
        String pKey = AppContext.get("KEY_SECRET_KEY", "");
        String IV = AppContext.get("KEY_SECRET_IV", "");
        String sVersion = AppContext.get("KEY_SECRET_VERSION", "");
        String jsKey = AppContext.get("KEY_SECRET_JSKEY", "");
        String jsIv = AppContext.get("KEY_SECRET_JSIV", "");
        // only log whether the cached secrets are present, never their values
        Logger.debug(TAG, "----pre----pKey---> " + !StringUtils.isEmpty(pKey));
        Logger.debug(TAG, "----pre----IV---> " + !StringUtils.isEmpty(IV));
        Logger.debug(TAG, "----pre----sVersion---> " + sVersion);
        // All five values must be non-empty to use the cache. For example, a stored key, IV and
        // version with an empty JS IV still triggers a server request.
        if (StringUtils.isEmpty(pKey)
                || StringUtils.isEmpty(IV)
                || StringUtils.isEmpty(sVersion)
                || StringUtils.isEmpty(jsKey)
                || StringUtils.isEmpty(jsIv)
        ) {
            mCallback = new SoftReference<>(callback);
            String sn = SnCode.getSn(context);
            mPresenter.getNeed(sn, "1", RsaOaepCiper.getPublicKey());
        } else {
            // On the cache path encryption is configured at once and the callback runs
            // immediately. Unlike the server path, initSDK is not called here and the callback is
            // not stored.
            SDKRequestConfig.getInstance().setEncryptInfo(pKey, IV, sVersion);
            if(callback != null) {
                Logger.debug(TAG, "----pre----");
                callback.onSuccess();
            }
        }
    }

    public interface Callback {
        void onSuccess();
        void onError();
    }
}
