/*
 * Shows one system notification: onCreate reads it from the host activity's intent, and
 * onCreateView injects the text views and fills them with its subject, time and content.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.system.SystemNotification;

/**
 * 站内消息详情的显示
 */
public class MySysMsgDetailFragment extends BaseFragment {


    /**
     * Key under which the notification is stored inside the intent's BUNDLE_KEY_ARGS bundle; it is
     * static but not final, so it can be reassigned.
     */
    public static String PARAMS_KEY_OBJECT = "PARAMS_KEY_OBJECT_";

    @InjectView(R.id.tv_sys_msg_title)
    TextView sysMsgTitle;
    @InjectView(R.id.tv_sys_msg_time)
    TextView sysMsgTime;
    @InjectView(R.id.tv_sys_msg_content)
    TextView sysMsgContent;
    private SystemNotification sysMsg;

    public MySysMsgDetailFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the activity intent to carry a BUNDLE_KEY_ARGS bundle holding a
        // SystemNotification under PARAMS_KEY_OBJECT; a missing bundle throws here.
        sysMsg = (SystemNotification) getActivity().getIntent().getBundleExtra("BUNDLE_KEY_ARGS").getSerializable(PARAMS_KEY_OBJECT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my_sys_msg_detail, container, false);
        // Injection must come before initView, which writes to the injected views; sysMsg is
        // already set because onCreate runs before onCreateView.
        ButterKnife.inject(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void initView(View view) {
        // Only the subject is HTML-unescaped; the creation time is formatted by getDateString3 and
        // the content is shown as stored.
        sysMsgTitle.setText(HTMLUtil.htmlUnEscapeOnceWithoutDBC(sysMsg.getSubject()));
        sysMsgTime.setText(StringUtils.getDateString3(sysMsg.getCreateAt()));
        sysMsgContent.setText(sysMsg.getContent());
    }
}
