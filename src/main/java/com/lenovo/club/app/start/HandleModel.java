/*
 * Chooses which start-up scene to run from the activity's launch intent, after first notifying its
 * callback. Share intents go to one Scene, the mini-program action to another and the lclubapp or
 * lenovoclub URI schemes to a third; everything else goes to AdScene. Every scene gets the same
 * first-agree flag. A null intent also falls back to the ad scene.
 */
package com.lenovo.club.app.start;

import android.app.Activity;
import android.content.Intent;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.handle.AdScene;
import com.lenovo.club.app.start.handle.MINIMainPageScene;
import com.lenovo.club.app.start.handle.Scene;
import com.lenovo.club.app.start.handle.SendImgMainPageScene;
import com.lenovo.club.app.start.handle.WapMainPageScene;

public class HandleModel extends Command {

    private static final String TAG = "HandleModel";

    private boolean mFirstAgree;

    private Callback mCallback;

    public HandleModel(boolean firstAgree, Callback callback) {
        mFirstAgree = firstAgree;
        this.mCallback = callback;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");
        // onCompleted fires before the isStop check, so the callback is notified even when the
        // model was stopped and no scene runs.
        if (mCallback != null) {
            mCallback.onCompleted();
        }

        Scene scene;
        if (isStop) {
            return;
        }
        Intent intent = activity.getIntent();
        if(intent == null) {
            scene = new AdScene(mFirstAgree);
            scene.execute(activity);
            return;
        }

        // The action checks come before the scheme check, so a share intent that also carries one
        // of the schemes goes to the share scene.
        if (Intent.ACTION_SEND.equals(intent.getAction()) || Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            scene = new SendImgMainPageScene(mFirstAgree);
            scene.execute(activity);
        }else if ("BUNDLE_KEY_MINIPROGRAM_TYPE".equals(intent.getAction())) {
            scene = new MINIMainPageScene(mFirstAgree);
            scene.execute(activity);
        }else if ("lclubapp".equals(intent.getScheme()) || "lenovoclub".equals(intent.getScheme())) {
            scene = new WapMainPageScene(mFirstAgree);
            scene.execute(activity);
        }else {
            scene = new AdScene(mFirstAgree);
            scene.execute(activity);
        }
    }

    @Override
    public void stop() {
        super.stop();
    }

    public interface Callback {
        void onCompleted();
    }
}
