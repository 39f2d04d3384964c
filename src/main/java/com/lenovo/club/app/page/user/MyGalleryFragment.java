/*
 * Shows a three-column grid of users returned by a user search, paged by max_id. The fragment is
 * the view of a SearchUsersPresenterImpl, attached in onCreate and detached in onDestroy.
 * sendRequestData moves the cursor from the last response and asks the presenter for the next 21
 * users. showUsers or showError then reports back. hotTypes holds the last response; onRefresh
 * clears it so the cursor is not copied forward.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.user.SearchUsersContract;
import com.lenovo.club.app.core.user.impl.SearchUsersPresenterImpl;
import com.lenovo.club.app.page.user.adapter.MyGalleryRecylerAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.User;
import com.lenovo.club.user.Users;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyGalleryFragment extends LenovoBaseRecyclerFragment<User> implements SearchUsersContract.View {
    public static final String KEY_TAG = "KEY_TAG";

    public final static int VALUE_TAG_0 = 0;

    public final static int VALUE_TAG_1 = 1;

    public final static int VALUE_TAG_2 = 2;

    public static final String TAG = "MyGalleryFragment";


    /**
     * Created in onCreate and used in every request; onDestroy detaches it.
     */
    private SearchUsersContract.Presenter presenter;

    /**
     * 用户列表
     */
    private Users hotTypes;

    private int mCurrentTag = VALUE_TAG_0;

    @Override
    protected MyGalleryRecylerAdapter getListAdapter() {
        return new MyGalleryRecylerAdapter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing KEY_TAG or missing arguments both leave the tab value at VALUE_TAG_0.
            mCurrentTag = arguments.getInt(KEY_TAG, VALUE_TAG_0);
        }
        presenter = new SearchUsersPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public void onRefresh() {
        // With hotTypes null, sendRequestData keeps max_id as it is instead of taking the old
        // response's max id.
        hotTypes = null;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean init) {
        if (hotTypes != null) {
            // Each request after the first uses the max id of the last page received.
            max_id = hotTypes.getMaxId();
        }
        execSendQuestTask(init);
    }

    @Override
    public void initView(final View view) {
        super.initView(view);

        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.space_1_5);
        mRecyclerView.setPadding(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected void execSendQuestTask(final boolean status) {
        // The keyword is fixed and the status flag is unused. 21 users fill exactly 7 rows of the
        // 3-column grid.
        presenter.searchUsers("登录", since_id, max_id, 21);
    }

    @Override
    public void showUsers(Users users) {
        // The response is stored before the isAdded check, so the cursor moves on even when the
        // fragment is detached.
        this.hotTypes = users;

        List<User> data = users.getUsers();
        // A detached fragment stops here, before any view is touched.
        if (!isAdded()) {
            return;
        }
        // State 1 makes the base class's network-refresh success hook run first.
        if (mState == 1) {
            onRefreshNetworkSuccess();
        }
        executeOnLoadForumDataSuccess(data);
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError error, int what) {
        // The load is finished before the error is shown, and the message is also logged and shown
        // as a toast.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.info(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * 填充用户数据到界面
     */
    private void executeOnLoadForumDataSuccess(List<User> data) {

        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // max_id of 0 or less marks a first page and clears the grid. max_id is updated in
        // sendRequestData, before the request, not here.
        if (max_id <= 0) {
            mAdapter.clear();
        }
        if (data == null) {
            data = new ArrayList<User>();
        }
        mAdapter.addData(data);
        // The base class picks the footer or empty state from the number of new items, which is 0
        // when data was null.
        adapterState(data.size());
    }


    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] location = new int[2];
        View view = getView();
        if (view != null) {
            view.getLocationOnScreen(location);
            // Integer division comes before the float conversion. A view top at y=301 gives -150.
            float translationY = -location[1] / 2;
            mErrorLayout.offsetExceptionView(0, translationY, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        mErrorLayout.setNoDataContent(R.string.error_center_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_camera);
    }
}
