/*
 * Base fragment that hooks lifecycle callbacks into the app's monitoring and analytics.
 * ClubMonitor gets a Begin event in onCreate and an End event in onDestroy, keyed by the runtime
 * class's simple name. An APM node opened in onCreate is closed in onResume. Page-time tracking
 * through PageTimeHelper, TimePageManager and DownPageTimeEventManager starts and ends as a trio:
 * in onResume/onPause when getUserVisibleHint() is true, and in setUserVisibleHint once attached.
 * Wait dialogs are delegated to a host activity that implements DialogControl.
 */
package com.lenovo.club.app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.PageTimeHelper;
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownPageTimeEventManager;
import com.lenovo.club.app.pageinfo.chuda.time.TimePageManager;
import com.lenovo.club.app.util.PageTrackingViewHelper;
import com.lenovo.club.app.widget.dialog.DialogControl;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment implements BaseFragmentInterface, View.OnClickListener, ScreenAutoTracker {
    /**
     * Per-instance, so it carries the runtime subclass's simple name rather than BaseFragment.
     */
    public String TAG = getClass().getSimpleName();

    public final static int STATE_NONE = 0;
    public final static int STATE_REFRESH = 1;
    public final static int STATE_LOADMORE = 2;
    public final static int STATE_NOMORE = 3;
    public final static int STATE_PRESSNONE = 4;

    /**
     * Public load state taking the STATE_ constants; this class only sets it to STATE_NONE and
     * leaves every transition to subclasses.
     */
    public int mState = STATE_NONE;

    protected LayoutInflater mInflater;
    private long mStartTime;

    public AppContext getApplication() {
        return AppContext.getInstance();
    }

    @Override
    public void onAttach(Context context) {
        mStartTime = System.currentTimeMillis();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The identifiers match the recordNodeEnd call in onResume, so the APM node spans creation
        // to resume.
        ApmNodeManager.INSTANCE.recordNodeStart(1002, -997, 200, "com/lenovo/club/app/common/BaseFragment", "onCreate", "(Landroid/os/Bundle;)V", this);
        super.onCreate(savedInstanceState);
        startClubMonitor();
    }

    protected void startClubMonitor() {
        // Keyed by simple class name, so every instance of one subclass reports under the same
        // name; onDestroy sends the matching End through endClubMonitor.
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.Begin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mInflater is set only here, so inflateView works only after onCreateView has run.
        mInflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onNewIntent(Bundle bundle) {

    }

    public void onStartedTime() {

    }

    @Override
    public void onStart() {
        super.onStart();
        PageTrackingViewHelper.getInstance().push(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only fragments whose user-visible hint is true are timed here; others start timing later
        // through setUserVisibleHint.
        if (getUserVisibleHint()) {
            PageTimeHelper.getInstance().startFragment(this);
            TimePageManager.getInstance().startFragment(this);
            DownPageTimeEventManager.getInstance().startFragment(this);
        }
        FragmentTrackHelper.trackFragmentResume(this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1002, -997, "com/lenovo/club/app/common/BaseFragment", "onResume", "()V", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            PageTimeHelper.getInstance().endFragment(this);
            TimePageManager.getInstance().endFragment(this);
            DownPageTimeEventManager.getInstance().endFragment(this);
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before attachment the hint is only reported to Sensors tracking. The timers are left
        // alone, and onResume starts them later if the hint is still true.
        if (getActivity() == null) {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        // All three timers start or end together, so their page intervals stay aligned.
        if (isVisibleToUser) {
            PageTimeHelper.getInstance().startFragment(this);
            TimePageManager.getInstance().startFragment(this);
            DownPageTimeEventManager.getInstance().startFragment(this);
        } else {
            PageTimeHelper.getInstance().endFragment(this);
            TimePageManager.getInstance().endFragment(this);
            DownPageTimeEventManager.getInstance().endFragment(this);
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        endClubMonitor();
    }

    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.End);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected View inflateView(int resId) {
        // The null parent means the layout root's LayoutParams are not applied; calling this
        // before onCreateView throws NullPointerException.
        return this.mInflater.inflate(resId, null);
    }

    public void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        // Does nothing when detached or when the host activity is not a DialogControl.
        if (activity != null && activity instanceof DialogControl) {
            ((DialogControl) activity).hideWaitDialog();
        }
    }

    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    /**
     * Returns null when detached or when the host is not a DialogControl, so callers must check
     * the result.
     */
    protected ProgressDialog showWaitDialog(int resid) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(resid);
        }
        return null;
    }

    public ProgressDialog showWaitDialog(String text) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(text);
        }
        return null;
    }

    /**
     * an convenience method for subclass to define it's contentView. For example, you can do like bellow:
     * <pre>
     *     @Override
     *     protected int getLayoutId() {
     *         return R.layout.fragment_about;
     *     }
     * </pre>
     *
     * @return the layout id for the fragment
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Default click handling: records the click for analytics. Subclasses override this to handle their own views.
     *
     * @param view the event view
     */
    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Example: in a subclass named NewsFragment, getChacheKey("list") returns "NewsFragment_list",
     * which keeps keys of different subclasses apart.
     */
    public String getChacheKey(String subKey) {
        return getClass().getSimpleName() + "_" + subKey;
    }


    /**
     * 获取界面的Url
     */
    @Override
    public String getScreenUrl() {
        // Returning null reports no custom screen URL to Sensors screen tracking.
        return null;
    }

    /**
     * 获取界面的属性
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // The passport property comes from KEY_LENOVO_ID, read through AppContext.get with "" as
        // the default when the key is absent.
        JSONObject properties = new JSONObject();
        properties.put("passport", AppContext.get("KEY_LENOVO_ID", ""));
        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes view creation to Sensors tracking; subclasses that override this need the super
        // call to keep it.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // to init data
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports hide and show only to Sensors; the page-time trio is neither started nor ended
        // here.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    /**
     * 处理返回键事件
     *
     * @return true if has consumed the event, false otherwise
     */
    public boolean onBackPressed() {
        return false;
    }
}
