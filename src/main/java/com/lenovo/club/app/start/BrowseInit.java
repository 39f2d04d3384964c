/*
 * Startup step that initializes AppContext's shared configuration and then hands the same activity
 * to the BrowseHandleModel supplied at construction.
 */
package com.lenovo.club.app.start;

import android.app.Activity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.oaid.Step;

public class BrowseInit implements Step {
    private static final String TAG = "BrowseInit";
    /**
     * Set once by the constructor and never replaced; if it is null, execute throws only after
     * initConfigure has already run.
     */
    private BrowseHandleModel mBrowseHandleModel;

    public BrowseInit(BrowseHandleModel browseHandleModel) {
        this.mBrowseHandleModel = browseHandleModel;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");
        //初始化appContext 公共配置
        AppContext.getInstance().initConfigure();
        mBrowseHandleModel.execute(activity);
    }
}
