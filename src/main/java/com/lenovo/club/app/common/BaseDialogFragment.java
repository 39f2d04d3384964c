/*
 * Base DialogFragment that records page begin and end events, APM timing and analytics tracking
 * across the lifecycle. Wait dialogs are delegated to the host activity when it implements
 * DialogControl; otherwise the show helpers return null. show drops calls made within
 * CURRENT_DIALOG_GAP_TIME of the last accepted call, forces two private DialogFragment flags by
 * reflection, and commits allowing state loss. A subclass can opt into a dialog that reports
 * touches outside it to onTouchOutSide.
 */
package com.lenovo.club.app.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.dialog.DialogControl;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.reflect.Field;

public class BaseDialogFragment extends DialogFragment implements View.OnClickListener, BaseFragmentInterface, DialogWithTouchOutsideListener.OnTouchOutsideListener {

    /**
     * Holds one of the STATE_ constants below; this class never reads or changes it.
     */
    public int mState = STATE_NONE;

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;
    public String TAG = this.getClass().getSimpleName();
    /**
     * Time in milliseconds of the last show call that was let through; starting at 0 lets the
     * first call pass.
     */
    private long mLastTryShowTime = 0L;
    public static final long CURRENT_DIALOG_GAP_TIME = 300L;

    protected LayoutInflater mInflater;

    public AppContext getApplication() {
        return AppContext.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opens an APM node that recordNodeEnd in onResume closes with the same leading arguments;
        // the numbers are passed as they are.
        ApmNodeManager.INSTANCE.recordNodeStart(1002, -997, 200, "com/lenovo/club/app/common/BaseDialogFragment", "onCreate", "(Landroid/os/Bundle;)V", this);
        super.onCreate(savedInstanceState);
        startClubMonitor();
    }

    protected void startClubMonitor() {
        // Keyed by the runtime class's simple name, so each subclass reports under its own name;
        // endClubMonitor uses the same key.
        ClubMonitor.getMonitorInstance().pageAction(this.getClass().getSimpleName(), EventType.Begin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved for inflateView; calling inflateView before onCreateView throws a
        // NullPointerException.
        mInflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    /**
     * Defaults to 0 and is not used in this class.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1002, -997, "com/lenovo/club/app/common/BaseDialogFragment", "onResume", "()V", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        endClubMonitor();
    }

    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(this.getClass().getSimpleName(), EventType.End);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected View inflateView(int resId) {
        return this.mInflater.inflate(resId, null);
    }

    protected void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            ((DialogControl) activity).hideWaitDialog();
        }
    }

    protected ProgressDialog showWaitDialog() {
        // Like the overloads below, this returns null when the host is not a DialogControl, so
        // callers must check for null.
        return showWaitDialog(R.string.loading);
    }

    protected ProgressDialog showWaitDialog(int resid) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(resid);
        }
        return null;
    }

    protected ProgressDialog showWaitDialog(String str) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(str);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean onBackPressed() {
        return false;
    }

    public String getChacheKey(String key) {
        // For a subclass named MyDialog and key "list", this gives "MyDialog_list".
        return this.getClass().getSimpleName() + "_" + key;
    }

    @Override
    public void onTouchOutSide() {
        Logger.debug(TAG, "onTouchOutSide.");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Defaults to false; subclasses opt in by overriding enableDialogTouchOutsideListener.
        if (enableDialogTouchOutsideListener()) {
            // Passing getTheme keeps any style set through setStyle.
            DialogWithTouchOutsideListener dialog = new DialogWithTouchOutsideListener(requireContext(), getTheme());
            dialog.setOnTouchOutsideListener(this);
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @SuppressLint("SoonBlockedPrivateApi")
    @Override
    public void show(FragmentManager manager, String tag) {
        long curTime = System.currentTimeMillis();
        // Example: if the last accepted call was at 1000 ms, a call at 1250 is dropped because 250
        // < 300, and a call at 1300 goes through. A dropped call does not move the timestamp.
        if (curTime - mLastTryShowTime < CURRENT_DIALOG_GAP_TIME) {
            return;
        } else {
            mLastTryShowTime = curTime;
        }
        // 使用反射重置DialogFragment#mDismissed和mShownByMe

        try {
            // If the field can't be found or set, the error is only printed and the show still
            // goes ahead.
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing allowing state loss avoids an exception when shown after the state is saved,
        // but the add may be lost if the state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // A fragment that is not added ignores dismiss; otherwise it dismisses allowing state
        // loss, matching show.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    protected boolean enableDialogTouchOutsideListener() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports hidden-state changes to the analytics helper after the default handling.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility hints to the analytics helper after the default handling.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
