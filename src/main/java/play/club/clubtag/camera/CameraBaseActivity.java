/*
 * Base activity for the camera screens: it adds each instance to the CameraActivityManager
 * singleton in onCreate, after the superclass runs, and removes it in onDestroy.
 */
package play.club.clubtag.camera;

import android.os.Bundle;

import play.club.clubtag.base.BaseActivity;

public class CameraBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraActivityManager.getInstance().removeActivity(this);
    }
}
