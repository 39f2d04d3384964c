/*
 * Shows a paged list of system notifications. A presenter is created and attached in onCreate and
 * detached in onDestroy. It fetches pages from next_start, twenty at a time, and calls back either
 * showPcNotifications or showError. The first load runs only after onViewCreated and then
 * onResume, and isLoadData keeps it from running twice; later resumes refresh the list unless a
 * network error is showing. Each successful page goes through executeOnLoadSysMsgsSuccess, which
 * clears the adapter on a first page, moves the paging cursor to the offset from the last
 * response, and sets the list's load state.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.sysmsg.SysNotificationContract;
import com.lenovo.club.app.core.sysmsg.impl.PcNotificationPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.adapter.SysMsgAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.system.PcNotification;
import com.lenovo.club.system.PcNotifications;

import java.util.ArrayList;
import java.util.List;

public class MySysMsgFragment extends BaseMsgListFragment<PcNotification> implements OnTabReselectListener,SysNotificationContract.View {

    protected static final String TAG = MySysMsgFragment.class.getSimpleName();

    /**
     * Created in onCreate; sendRequestData uses it without a null check, so requests must not be
     * sent before onCreate.
     */
    private SysNotificationContract.Presenter mSysPresenter;

    /**
     * Latest response; it is stored before processing so executeOnLoadSysMsgsSuccess can read the
     * next start offset from it.
     */
    private PcNotifications sysMsgs;

    /**
     * Set by loadData so the initial request runs once; after that, onResume refreshes instead.
     */
    private boolean isLoadData = false;

    /**
     * loadData returns early until onViewCreated has set this.
     */
    private boolean isViewCreated = false;

    /**
     * Offset of the next page. A refresh sets it back to 0, and it then takes the server's next
     * start after each non-null page. A value of 0 or below marks a first page.
     */
    private int next_start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSysPresenter = new PcNotificationPresenterImpl();
        mSysPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        if (mSysPresenter != null) {
            mSysPresenter.detachView();
        }
        super.onDestroy();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The cast requires the host to be a SimpleBackActivity; any other host throws
            // ClassCastException.
            TitleBar titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
            titleBar.setBackgroundColor(getResources().getColor( R.color.white));
            StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
            StatusBarUtil.fitView(getActivity(), titleBar);
        }
        if (!isLoadData) {
            loadData();
        } else {
            // A shown network error is left in place rather than replaced by an automatic refresh.
            if (mErrorLayout.getErrorState() != EmptyLayout.NETWORK_ERROR) {
                onRefresh();
            }
        }
    }

    @Override
    protected SysMsgAdapter getListAdapter() {
        return new SysMsgAdapter();
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Resetting to 0 makes the next request fetch from the beginning and makes
        // executeOnLoadSysMsgsSuccess treat the reply as a first page.
        next_start = 0;
    }

    @Override
    protected void sendRequestData(boolean showDialog) {
        // The page size of 20 here matches the fixed step added to since_id in
        // executeOnLoadSysMsgsSuccess.
        mSysPresenter.getPcNotificationList(next_start, 20);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        // Returning false leaves the first request to loadData, which onResume calls.
        return false;
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            PcNotification msg = mAdapter.getItem(position);
            // Only notifications with a positive article id open a post; a click on any other item
            // does nothing.
            if (msg != null && msg.getArticleId() > 0) {
                // An Article carrying only the id is enough to pass to showPostDetail.
                Article article = new Article();
                article.setId(msg.getArticleId());
                UIHelper.showPostDetail(getActivity(), article);
            }

    }

    /**
     * 将加载到的系统消息填充到列表并更新列表状态
     *
     * @param result
     */
    private void executeOnLoadSysMsgsSuccess(List<PcNotification> result) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // On a first page, old items are dropped and refreshTabMsg(3, 0) is sent to the tab
        // listener if one is set.
        if (next_start <= 0) {
            mAdapter.clear();
            if (mOnChangeTabMsg != null) {
                mOnChangeTabMsg.refreshTabMsg(3, 0); }
        }
        // A null page counts as empty, and it advances neither since_id nor next_start.
        if (result == null) {
            result = new ArrayList<PcNotification>();
        }else{
            since_id = since_id + 20;
            next_start = sysMsgs.getNextStart();
        }
        // 0: 空列表, 1: 可加载更多, 2: 没有更多
        int state;
        // With a page size of 20: an empty adapter and 0 results give state 0, 12 results give 2,
        // and 20 results give 1 (more may follow).
        if (mAdapter.getCount() + result.size() == 0) {
            state = 0;
        } else if (result.size() == 0 || result.size() < getPageSize()) {
            state = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(result);
        // When the adapter counts exactly one entry after adding, it shows the no-data layout if
        // needShowEmptyNoData allows it; otherwise it forces state 0 and redraws.
        if (mAdapter.getCount() == (1)) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showPcNotifications(PcNotifications sysMsgs) {
        // Stored before the checks so the cursor update can read getNextStart.
        this.sysMsgs = sysMsgs;
        List<PcNotification> sysMsgList = sysMsgs.getPcNotifications();
            // If the list is null or the fragment is detached, the method returns without touching
            // the UI.
            if (sysMsgList == null || !isAdded()) {
                return;
            }
            // A pull-to-refresh is finished before the new page is merged.
            if (mState == STATE_REFRESH) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadSysMsgsSuccess(sysMsgList);
            executeOnLoadFinish();

    }

    @Override
    public void showError(ClubError error, int id) {
        // The load is finished first, then the network error layout and the server's message are
        // shown.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToastShort(error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    private void loadData() {
        if (!isViewCreated || isLoadData) {
            return;
        }
        isLoadData = true;
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // STATE_NONE keeps showPcNotifications from treating this first load as a refresh.
        mState = STATE_NONE;
        requestData(false);
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        final int[] location = new int[2];
        final View view = getView();
        if (null != view) {
            view.getLocationOnScreen(location);
            // Integer division happens before the value becomes a float. For example, a view top
            // at 401 px gives -200, which shifts the error view up by half the view's top offset.
            float y = -location[1] / 2;
            mErrorLayout.offsetExceptionView(0, y, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // The empty state gets its own message, grey background and icon.
        mErrorLayout.setNoDataContent(R.string.error_center_club_msg_center);
        mErrorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.lenovo_grey_100));
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_msg);
    }
}
