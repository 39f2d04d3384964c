/*
 * Shows the page after a successful cancellation, built from the LogoutText passed in the
 * arguments. initData reads the fourth LogoutTextInfo entry and fills a title plus one
 * NullifyAccountItemView for each non-null sub-entry. Views are bound and filled in onCreateView,
 * and onViewCreated then reports a cancellationSuccess event to ClubMonitor. The single button
 * finishes the hosting activity.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.user.LogoutText;
import com.lenovo.club.user.LogoutTextInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.List;

public class CancellationResultFragment extends BaseFragment {
    private Unbinder unbinder;
    private TextView mTitle;
    private LinearLayout mLayout;
    private View mBtn;
    private LogoutText result;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An argument that is not a LogoutText leaves result null, and initData then fills
            // nothing.
            Serializable data = bundle.getSerializable("KEY_LOGOUT_TEXT");
            if (data instanceof LogoutText) {
                result = (LogoutText) data;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView and initData run here, before onViewCreated, so the content is already in place
        // when the monitor event is sent.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注销成功通知状态订阅
        ClubMonitor.getMonitorInstance().eventAction("cancellationSuccess", EventType.Click, true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.cancellation_result_layout;
    }

    @Override
    public void initView(View view) {
        mLayout = view.findViewById(R.id.nullify_account_rights_layout);
        mTitle = view.findViewById(R.id.nullify_account_rights_title);
        mBtn = view.findViewById(R.id.nullify_account_btn);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips finish when the fragment has no activity or the activity is already
                // finishing; the analytics call runs either way.
                if ((null != getActivity()) && (!getActivity().isFinishing())) {
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public void initData() {
        if (result != null) {
            List<LogoutTextInfo> data = result.getList();
            // At least four entries are needed. With three or fewer, or with a null entry at index
            // 3, the title and rights list keep their laid-out state.
            if (data != null && data.size() > 3) {
                LogoutTextInfo info = data.get(3);
                if (info != null) {
                    showInfo(info);
                }
            }
        }

    }

    private void showInfo(LogoutTextInfo info) {
        mTitle.setText(info.getTitle());
        List<LogoutTextInfo> list = info.getList();
        // Clearing first keeps rows from stacking up if showInfo runs again. Null sub-entries are
        // skipped, and each row wraps its content in both directions.
        mLayout.removeAllViews();
        for (LogoutTextInfo item : list) {
            if (item != null) {
                NullifyAccountItemView view = new NullifyAccountItemView(getContext());
                view.setData(item);
                mLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

}
