/*
 * Runs configuration init and then hands control to BrowseHandleModel whether init succeeds or
 * fails. stop() marks this step and passes the stop on to the model.
 */
package com.lenovo.club.app.start.oaid;

import android.app.Activity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.BrowseHandleModel;

public class BrowseInit extends Step {

    private static final String TAG = "BrowseInit";

    private BrowseHandleModel mBrowseHandleModel;

    public BrowseInit(BrowseHandleModel browseHandleModel) {
        mBrowseHandleModel = browseHandleModel;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");
        // A stopped step skips init entirely, so the model is never reached from here.
        if (isStop) {
            return;
        }
        AppContext.getInstance().initConfigure(new AppContext.InitDataCallback() {
            @Override
            public void onSuccess() {
                mBrowseHandleModel.execute(activity);
            }
            @Override
            public void onError() {
                mBrowseHandleModel.execute(activity);
            }
        });
    }

    @Override
    public void stop() {
        super.stop();
        mBrowseHandleModel.stop();
    }
}
