/*
 * Lighter base activity with no window styling or dialog helpers: once the layout is set, it gives
 * the title bar's back button a listener that finishes the activity and reports the click.
 */
package play.club.clubtag.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.weiget.CommonTitleBar;

public class BaseFragmentActivity extends FragmentActivity {

    protected CommonTitleBar titleBar;
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This class never looks titleBar up itself, so only a value a subclass assigned
        // beforehand is used.
        if (titleBar != null) {
            titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
