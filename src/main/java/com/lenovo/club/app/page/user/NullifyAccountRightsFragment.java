/*
 * Second step of the account cancellation flow. It reads the LogoutText, a TGT string and the
 * login name from its arguments and shows the second LogoutText entry. The button forwards all
 * three to the LOGOUT_REASON page. When the entry asks for a check, the button stays disabled
 * until the agreement checkbox is ticked, and tapping the agreement text opens the entry's url in
 * the mall web page. A local CANCELLATION broadcast finishes the host activity while the view
 * exists.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.user.LogoutText;
import com.lenovo.club.user.LogoutTextInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.Serializable;

public class NullifyAccountRightsFragment extends BaseFragment {

    private Unbinder unbinder;
    private LinearLayout mLayout;
    private TextView mTitle;
    private LogoutText result;
    /**
     * Taken from the shown entry. It stays null if nothing is shown, and the agreement click is
     * then ignored.
     */
    private String url;
    /**
     * Received and forwarded unchanged; this class never reads it itself.
     */
    private String tgtData;
    private View mBtn;
    private View mCheckedLayout;
    /**
     * Received and forwarded unchanged, like tgtData.
     */
    private String loginName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, before onCreateView calls initData, so result is ready
        // to display. The string keys must match the ones the sender and the LOGOUT_REASON page
        // use.
        Bundle bundle = getArguments();
        if(bundle != null){
            Serializable data = bundle.getSerializable(NullifyAccountRemindFragment.KEY_LOGOUT_TEXT);
            tgtData = bundle.getString("KEY_LOGOUT_TGT");
            loginName = bundle.getString("KEY_LOGOUT_ACCOUNT");
            // The instanceof test also covers a missing or null value, which leaves result null.
            if(data instanceof LogoutText){
                result = (LogoutText) data;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.CANCELLATION");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nullify_account_rights_layout;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // No presenter exists here, so only the receiver needs releasing.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        mLayout = view.findViewById(R.id.nullify_account_rights_layout);
        mTitle = view.findViewById(R.id.nullify_account_rights_title);
        mCheckedLayout = view.findViewById(R.id.nullify_account_agreement_layout);
        mBtn = view.findViewById(R.id.nullify_account_btn);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putString("KEY_LOGOUT_TGT", tgtData);
                data.putString("KEY_LOGOUT_ACCOUNT", loginName);
                data.putSerializable(NullifyAccountRemindFragment.KEY_LOGOUT_TEXT,result);
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.LOGOUT_REASON,data);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        CheckBox cb = view.findViewById(R.id.nullify_account_agreement_cb);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The button's enabled state follows the checkbox on every change.
                mBtn.setEnabled(b);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
        TextView text = view.findViewById(R.id.nullify_account_agreement_tv);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(url)){
                    UIHelper.openMallWeb(getContext(),url);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void initData() {
        // Index 1 needs at least two entries. Otherwise nothing is filled in, and the title, list
        // and button stay as inflated.
        if(result != null && result.getList() != null && result.getList().size() > 1){
            LogoutTextInfo info = result.getList().get(1);
            if(info != null){
                showInfo(info);
            }
        }
    }

    private void showInfo(LogoutTextInfo info){
        mTitle.setText(info.getTitle());
        this.url = info.getUrl();
        mLayout.removeAllViews();
        // If a check is required, the agreement row appears and the button is disabled until the
        // checkbox enables it. Otherwise the row is hidden and the button is enabled at once.
        if(info.isShowCheck()){
            mCheckedLayout.setVisibility(View.VISIBLE);
            mBtn.setEnabled(false);
        }else{
            mCheckedLayout.setVisibility(View.GONE);
            mBtn.setEnabled(true);
        }
        // One item view is added per non-null child, after the list is cleared, the same way as on
        // the remind page.
        for(LogoutTextInfo i : info.getList()){
            if(i != null){
                NullifyAccountItemView view = new NullifyAccountItemView(getContext());
                view.setData(i);
                mLayout.addView(view,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver()  {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            // Any cancellation broadcast closes this page's activity if it is still attached.
            if ("com.lenovo.club.action.CANCELLATION".equals(action)) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    };
}
