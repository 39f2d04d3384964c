/*
 * Fragment-activity counterpart of CameraBaseActivity: it adds the instance to the
 * CameraActivityManager singleton after super.onCreate and removes it after super.onDestroy.
 */
package play.club.clubtag.camera;

import android.os.Bundle;

import play.club.clubtag.base.BaseFragmentActivity;

public class CameraBaseFragmentActivity extends BaseFragmentActivity {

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
