/*
 * First step of the account cancellation flow. When the view is created it asks a presenter for
 * the cancellation text and shows the first LogoutText entry: its title and one item view per
 * child. The button passes the whole LogoutText to the LOGOUT_ACCOUNT page. The empty layout acts
 * as the loading indicator, the error screen and a retry target. While the view exists, a local
 * CANCELLATION broadcast finishes the host activity.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.NullifyAccountContract;
import com.lenovo.club.app.core.user.impl.NullifyAccountPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.LogoutText;
import com.lenovo.club.user.LogoutTextInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NullifyAccountRemindFragment extends BaseFragment implements NullifyAccountContract.View{
    /**
     * Bundle key for the LogoutText; NullifyAccountRightsFragment reads it with the same key.
     */
    public static final String KEY_LOGOUT_TEXT = "KEY_LOGOUT_TEXT";
    private Unbinder unbinder;
    private LinearLayout mLayout;
    private EmptyLayout mEmpty;
    private TextView mTitle;
    private NullifyAccountContract.Presenter presenter;
    /**
     * Last response, null until showResult runs. The button forwards it as it is, so the next page
     * may receive null.
     */
    private LogoutText result;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // initData sends the request while the view is being created, before the receiver is
        // registered.
        initData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.CANCELLATION");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nullify_account_remind_layout;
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
        // Unregistering here matches the registration in onCreateView. Nulling the presenter makes
        // requestData create and attach a new one for the next view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if(presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        mLayout = view.findViewById(R.id.nullify_account_remind_layout);
        mEmpty = view.findViewById(R.id.nullify_account_empty);
        mTitle = view.findViewById(R.id.nullify_account_remind_title);
        view.findViewById(R.id.nullify_account_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putSerializable(KEY_LOGOUT_TEXT,result);
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.LOGOUT_ACCOUNT, data);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mEmpty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error layout sends the request again.
                requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    private void requestData(){
        // The presenter is created lazily and attached with a context on the first request.
        if(presenter == null){
            presenter = new NullifyAccountPresenterImpl();
            presenter.attachViewWithContext(this,getContext());
        }
        presenter.nullifyAccount();
        // The loading state shows until showResult or showError replaces it.
        mEmpty.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void showError(ClubError error, int id) {
        AppContext.showToast(error.getErrorMessage());
        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showResult(LogoutText result) {
        this.result = result;
        // Only the first entry is shown here; the rights page shows the second. A null, empty or
        // null-first response shows NETWORK_ERROR, which the user can tap to retry.
        if(result != null && result.getList() != null && result.getList().size() > 0){
            LogoutTextInfo info = result.getList().get(0);
            if(info != null){
                showInfo(info);
                mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }else{
                mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }else{
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void showInfo(LogoutTextInfo info){
        mTitle.setText(info.getTitle());
        // Clearing first keeps a retry from adding the items twice.
        mLayout.removeAllViews();
        for(LogoutTextInfo i : info.getList()){
            // Null children are skipped; each other child gets its own item view.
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
            // The action is checked again even though the filter registers only this action.
            if ("com.lenovo.club.action.CANCELLATION".equals(action)) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    };
}
