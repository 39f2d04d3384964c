/*
 * Shows a list of extra service buttons fetched through a presenter, with an EmptyLayout that
 * covers the list while loading, when results are empty and as a retry target. onViewCreated binds
 * the views and builds the adapter, then creates the presenter and sends the request, so the
 * presenter exists only once the view is created. Results come back through showUserCenterMoreBtns
 * or showError, which replace the loading state and either fill the adapter or show the message as
 * a toast. onDestroyView detaches the presenter and releases the view bindings.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.idbanner.UserConterMoreBtnsContract;
import com.lenovo.club.app.core.idbanner.impl.UserCenterMorePresenetrImpl;
import com.lenovo.club.app.page.user.adapter.MoreServiceAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.common.UserCenterMoreBtns;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MoreServiceFragment extends BaseFragment implements UserConterMoreBtnsContract.View {
    @BindView(R.id.ls_more_service)
    protected ListView       mLsMoreService;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;

    private MoreServiceAdapter mAdapter;

    private UserConterMoreBtnsContract.Presenter mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the returned view is added to the
        // container by the fragment framework.
        return inflater.inflate(R.layout.fragment_more_service,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initView and initData, because both use the bound ListView
        // and EmptyLayout.
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on initData having run from onViewCreated, because mPresenter is first assigned
        // there.
        mPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mLsMoreService.setDividerHeight(0);
        mAdapter = new MoreServiceAdapter();
        mLsMoreService.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Tapping the empty or error layout switches it back to loading and repeats the request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestLoadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mPresenter = new UserCenterMorePresenetrImpl();
        // The view is attached before requestLoadData so that results can be delivered back to
        // this fragment.
        mPresenter.attachView(this);
        requestLoadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestLoadData() {
        // The loading state stays until a success or error callback replaces it with HIDE_LAYOUT
        // or NODATA.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mPresenter.getUserCenterBtns();
    }

    private void loadSearchResultfailed(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
        // After a failure the layout is hidden rather than left as an error screen, so any rows
        // already in the list stay visible and the message appears only as a toast.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }


    private void executeOnLoadForumDataSuccess(List<IdxBanner> btnList) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null list is swapped for an empty one, so the adapter always receives a list.
        if (btnList == null) {
            btnList = new ArrayList<>();
        }
        mAdapter.updateAdapterList(btnList);
    }


    @Override
    public void showWaitDailog() {
    }


    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showUserCenterMoreBtns(UserCenterMoreBtns btns) {
        executeOnLoadForumDataSuccess(btns.getBtnList());
        // the empty state is set after the list update so it is not hidden again
        if(btns.getBtnList() == null || btns.getBtnList().size() == 0){
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void showError(ClubError error, int code) {
        // The code argument is ignored, and every error takes the same path.
        loadSearchResultfailed(error);
    }
}
