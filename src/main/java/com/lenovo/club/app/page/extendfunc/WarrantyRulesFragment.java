/*
 * Loads the warranty rules text and shows it as formatted HTML. onViewCreated finds the text view
 * and the EmptyLayout, then calls initData. initData installs a retry click on the EmptyLayout,
 * attaches WarrantyRulesPresenterImpl and requests the rules behind a loading overlay. The
 * presenter replies through showRules or showError, and onDestroyView detaches it.
 */
package com.lenovo.club.app.page.extendfunc;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.general.WarrantyRulesContract;
import com.lenovo.club.app.core.general.impl.WarrantyRulesPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.general.WarrantyRules;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 延保规则
 */
public class WarrantyRulesFragment extends BaseFragment implements WarrantyRulesContract.View{
    private TextView mRulesTv;
    private WarrantyRulesPresenterImpl mRulesPresenter;
    private EmptyLayout mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warranty_rules;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, which the fragment manager
        // does itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRulesTv = view.findViewById(R.id.tv_warranty_rules);
        mEmptyLayout = view.findViewById(R.id.error_layout);
        initData();
    }

    @Override
    public void initData() {
        // The retry listener checks the presenter because it is installed before the presenter is
        // created. Tapping the overlay after an error shows loading again and repeats the same
        // request.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRulesPresenter != null) {
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    mRulesPresenter.getWarrantyRules(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRulesPresenter = new WarrantyRulesPresenterImpl();
        mRulesPresenter.attachView(this);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRulesPresenter.getWarrantyRules(1);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showRules(WarrantyRules rules) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null or empty rule leaves the text view unchanged, although the overlay is still
        // hidden. Otherwise the HTML markup is converted to styled text.
        if(!TextUtils.isEmpty(rules.getRule())) mRulesTv.setText(Html.fromHtml(rules.getRule()));
    }

    @Override
    public void showError(ClubError error, int code) {
        // The error overlay stays until it is tapped, which runs the retry listener set in
        // initData.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRulesPresenter != null){
            mRulesPresenter.detachView();
        }
    }
}
