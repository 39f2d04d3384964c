/*
 * Second OAID attempt, using the cert supplied by UpdateOAIDCert. Both callbacks lead to
 * PrivacyModel, so the chain reaches the privacy step either way unless it is stopped or the
 * activity is gone.
 */
package com.lenovo.club.app.start.oaid;

import android.app.Activity;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.PrivacyModel;
import com.lenovo.club.app.util.UniqueKeyUtils;

public class InitOAIDSecond extends Step {

    private static final String TAG = "InitOAIDSecond";

    private String mCert;
    private PrivacyModel mPrivacyModel;

    public InitOAIDSecond(PrivacyModel privacyModel) {
        mPrivacyModel = privacyModel;
    }

    /**
     * Returns this so it can be chained with execute. It must be set before execute, because the
     * cert is read when readyOAID is called.
     */
    public InitOAIDSecond setCert(String cert){
        mCert = cert;
        return this;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");
        if (isStop) {
            return;
        }
        UniqueKeyUtils.readyOAID(activity, new UniqueKeyUtils.Callback() {
            @Override
            public void certValid() {
                Logger.debug(TAG, "---execute--certValid-->");
                // Rechecks the lifecycle and isStop because the callback arrives after the
                // asynchronous OAID work.
                if(activity.isFinishing() || activity.isDestroyed() || isStop){
                    return;
                }
                mPrivacyModel.execute(activity);
            }

            @Override
            public void callbackOAID(String oaid) {
                Logger.debug(TAG, "---execute--callbackOAID--oaid-->"+oaid);
                if(activity.isFinishing() || activity.isDestroyed() || isStop){
                    return;
                }
                mPrivacyModel.execute(activity);
            }
        }, mCert, false, false);
    }

    @Override
    public void stop() {
        super.stop();
        mPrivacyModel.stop();
    }
}
