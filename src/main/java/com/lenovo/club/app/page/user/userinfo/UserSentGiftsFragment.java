/*
 * Shows, as a three-column grid, the gift list that the presenter's getSentGifts returns for one
 * user, with a reusable detail popup for a tapped gift. onCreate reads the user id from
 * "KEY_VALUE" and attaches the presenter; each load asks getSentGifts for that id, and
 * showSentGiftsResult or showError handle the answer. On a first page the adapter is cleared and
 * the SentGifts result is posted on the default EventBus before the new items are added.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.gift.SentGiftsContract;
import com.lenovo.club.app.core.gift.impl.SentGiftsPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.gift.CostGift;
import com.lenovo.club.gift.SentGifts;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserSentGiftsFragment extends LenovoBaseRecyclerFragment<CostGift> implements SentGiftsContract.View {

    protected static final String TAG = UserSentGiftsFragment.class.getSimpleName();
    private SentGiftsContract.Presenter presenter;
    /**
     * Kept so executeOnLoadForumDataSuccess can post the last result.
     */
    private SentGifts gifts;
    private long mUserId;
    private SentGiftDetailedPopWindow mSentGiftDetailedPopWindow;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(),3);
    }

    @Override
    protected UserGiftAdapter getListAdapter() {
        return new UserGiftAdapter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        execSendQuestTask(isRefresh);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Hidden at start so the grid is not covered before the first answer.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            mUserId = bundle.getLong("KEY_VALUE");
        }
        // Attached in onCreate, ahead of the view and any request.
        presenter = new SentGiftsPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is closed so it does not stay on screen after the fragment; the presenter is
        // detached last.
        if (mSentGiftDetailedPopWindow != null) mSentGiftDetailedPopWindow.dismiss();
        presenter.detachView();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    protected void execSendQuestTask(boolean isRefresh) {
        // Only the user id is sent; isRefresh is not used.
        presenter.getSentGifts(mUserId);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onItemClick(View view, int position, CostGift item) {
        super.onItemClick(view, position, item);
        openGiftDetailedWindow(item);
    }

    private void openGiftDetailedWindow(CostGift gift){
        // The window is built once with the gift and user id, then refilled through initData on
        // later taps and shown centred on the root view.
        if (mSentGiftDetailedPopWindow == null) mSentGiftDetailedPopWindow = new SentGiftDetailedPopWindow(getActivity(), gift,mUserId);
        else mSentGiftDetailedPopWindow.initData(gift,mUserId);
        mSentGiftDetailedPopWindow.showAtLocation(getView(),Gravity.CENTER,0,0);
    }

    @Override
    public void showSentGiftsResult(SentGifts gifts) {
        this.gifts = gifts;
        // A null list is turned into an empty one later, in executeOnLoadForumDataSuccess.
        List<CostGift> costGiftList = gifts.getList();
        // A detached fragment drops the result without touching the views or ending the load state.
        if (!isAdded()) {
            return;
        }
        if (mState == 1) onRefreshNetworkSuccess();
        executeOnLoadForumDataSuccess(costGiftList);
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError error, int currentPage) {
        // Loading is finished first, then the network error layout, log line and toast follow.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.info(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }


    private void executeOnLoadForumDataSuccess(List<CostGift> costGiftList) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A max_id of 0 or less is a first page: old items are cleared and the result is
        // broadcast.
        if (max_id <= 0) {
            mAdapter.clear();
            EventBus.getDefault().post(gifts);
        }
        if (null == costGiftList) {
            costGiftList = new ArrayList<CostGift>();
        }
        mAdapter.addData(costGiftList);
        // After adding, the adapter is set to state 4; an adapter left with no items shows the
        // no-data layout or falls back to state 0, as needShowEmptyNoData chooses.
        mAdapter.setState(4);
        if (mAdapter.getRealItemCount() == 0) {
            if (needShowEmptyNoData())
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            else mAdapter.setState(0);
        }
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] outLocation = new int[2];
        View rootView = getView();
        if (rootView != null) {
            rootView.getLocationOnScreen(outLocation);
        }

        // The root view's screen top is halved by integer division and negated, e.g. y 181 gives
        // -90; without a root view the offset is 0.
        float top = -(outLocation[1] / 2);
        mErrorLayout.offsetExceptionView(0f, top, 0f, 0f);
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // Gift-specific empty text and icon follow the default no-data setup.
        mErrorLayout.setNoDataContent(R.string.error_gift_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_gift);
    }
}
