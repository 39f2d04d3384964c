/*
 * First step of the OAID chain. It asks UniqueKeyUtils to ready the OAID, and either callback runs
 * configuration init before moving on. certValid leads to UpdateOAIDCert, while a delivered OAID
 * goes straight to PrivacyModel, in both cases whatever the init outcome. stop() cascades to both
 * possible next steps so a halted chain does not continue.
 */
package com.lenovo.club.app.start.oaid;

import android.app.Activity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.PrivacyModel;
import com.lenovo.club.app.util.UniqueKeyUtils;

public class InitOAIDFirst extends Step {

    private static final String TAG = "InitOAIDFirst";

    private UpdateOAIDCert mUpdateOAIDCert;
    private PrivacyModel mPrivacyModel;

    public InitOAIDFirst(UpdateOAIDCert updateOAIDCert, PrivacyModel privacyModel) {
        mUpdateOAIDCert = updateOAIDCert;
        mPrivacyModel = privacyModel;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");
        if (isStop) {
            return;
        }
        // Passes true for both trailing flags, where InitOAIDSecond passes false along with the
        // cert set by UpdateOAIDCert.
        UniqueKeyUtils.readyOAID(activity, new UniqueKeyUtils.Callback() {
            @Override
            public void certValid() {
                Logger.debug(TAG, "---execute--certValid-->");
                // stop() may have been called while the OAID lookup was pending, so both callbacks
                // recheck isStop along with the activity's lifecycle.
                if(activity.isFinishing() || activity.isDestroyed() || isStop){
                    return;
                }
                //初始化
                AppContext.getInstance().initConfigure(new AppContext.InitDataCallback() {
                    @Override
                    public void onSuccess() {
                        //然后更新证书
                        mUpdateOAIDCert.execute(activity);
                    }
                    @Override
                    public void onError() {
                        //然后更新证书
                        mUpdateOAIDCert.execute(activity);
                    }
                });
            }

            @Override
            public void callbackOAID(String oaid) {
                Logger.debug(TAG, "---execute--callbackOAID--oaid-->"+oaid);
                if(activity.isFinishing() || activity.isDestroyed() || isStop){
                    return;
                }
                //初始化
                AppContext.getInstance().initConfigure(new AppContext.InitDataCallback() {
                    @Override
                    public void onSuccess() {
                        //然后直接进行下一步
                        mPrivacyModel.execute(activity);
                    }
                    @Override
                    public void onError() {
                        //然后直接进行下一步
                        mPrivacyModel.execute(activity);
                    }
                });
            }

        }, "", true,true);
    }

    /**
     * Both successors are stopped because either one may be the next to run.
     */
    @Override
    public void stop() {
        super.stop();
        mUpdateOAIDCert.stop();
        mPrivacyModel.stop();
    }
}
