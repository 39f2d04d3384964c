/*
 * Builds and starts a three-step chain: InitOAIDFirst is given UpdateOAIDCert, which is given
 * InitOAIDSecond, and each step also holds the shared PrivacyModel. stop() cascades to the
 * PrivacyModel and, if the chain was built, to its first step.
 */
package com.lenovo.club.app.start;

import android.app.Activity;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.oaid.InitOAIDFirst;
import com.lenovo.club.app.start.oaid.InitOAIDSecond;
import com.lenovo.club.app.start.oaid.UpdateOAIDCert;

public class OAIDModel extends Command {

    private static final String TAG = "OAIDModel";
    private PrivacyModel mPrivacyModel;
    private InitOAIDFirst first;

    public OAIDModel(PrivacyModel privacyModel) {
        this.mPrivacyModel = privacyModel;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");

        if (isStop) {
            return;
        }
        InitOAIDSecond second = new InitOAIDSecond(mPrivacyModel);
        UpdateOAIDCert updateOAIDCert = new UpdateOAIDCert(second, mPrivacyModel);
        first = new InitOAIDFirst(updateOAIDCert, mPrivacyModel);
        first.execute(activity);

    }

    @Override
    public void stop() {
        super.stop();
        mPrivacyModel.stop();

        // first stays null when execute never ran or returned early on isStop.
        if (first != null) {
            first.stop();
        }
    }
}
