/*
 * Shows, as a three-column grid, the gift list that the presenter's getMyGiftList returns for one
 * user, and opens a detail popup for a tapped gift. onCreate reads the user id from the
 * "KEY_VALUE" argument and attaches the presenter, and showGifts or showError handle each answer.
 * A first page clears the adapter and posts the whole Gifts result on the default EventBus before
 * the new items are added. One popup window is built on the first tap, reused for later taps, and
 * dismissed when the fragment is destroyed.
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
import com.lenovo.club.app.core.gift.GiftsContract;
import com.lenovo.club.app.core.gift.impl.GiftsPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.gift.CostGift;
import com.lenovo.club.gift.Gifts;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserReceivedGiftsFragment extends LenovoBaseRecyclerFragment<CostGift> implements GiftsContract.View {

    protected static final String TAG = UserReceivedGiftsFragment.class.getSimpleName();
    private GiftsContract.Presenter presenter;
    private Gifts gifts;
    private long mUserId;
    private ReceivedGiftDetailedPopWindow mReceivedGiftDetailedPopWindow;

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
        // The error layout starts hidden so nothing covers the grid before the first result.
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
        // The presenter is made in onCreate, before the view exists, so it is ready for any
        // request.
        presenter = new GiftsPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is closed here so it does not outlive the fragment; the presenter is then
        // detached from this view.
        if (mReceivedGiftDetailedPopWindow != null) mReceivedGiftDetailedPopWindow.dismiss();
        presenter.detachView();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    protected void execSendQuestTask(boolean isRefresh) {
        // The isRefresh flag does not change the call: every request passes the user id with -1 as
        // the second argument.
        presenter.getMyGiftList(mUserId,-1);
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

    private void openGiftDetailedWindow(CostGift gift) {
        // The first tap builds the window with the gift and user id; later taps only reload it
        // through initData before it is shown centred over the fragment's root view.
        if (mReceivedGiftDetailedPopWindow == null) mReceivedGiftDetailedPopWindow = new ReceivedGiftDetailedPopWindow(getActivity(), gift,mUserId);
        else mReceivedGiftDetailedPopWindow.initData(gift,mUserId);
        mReceivedGiftDetailedPopWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void showGifts(Gifts data, int currentpage) {
        gifts = data;
        List<CostGift> costGiftList = data.getGifts();
        // A detached fragment drops the result without touching the views or ending the load
        // state; a null list is treated as empty.
        if (!isAdded()) {
            return;
        }
        if (mState == 1) onRefreshNetworkSuccess();
        executeOnLoadForumDataSuccess(costGiftList);
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError error, int currentPage) {
        // Loading ends before the network error layout is shown, the error is logged with its code
        // and message, and the message is toasted.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.info(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }


    private void executeOnLoadForumDataSuccess(List<CostGift> costGiftList) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A max_id of zero or less marks a first page: the old items are cleared and the full
        // Gifts result is posted before the new items go in.
        if (max_id <= 0) {
            mAdapter.clear();
            EventBus.getDefault().post(gifts);
        }
        if (null == costGiftList) {
            costGiftList = new ArrayList<CostGift>();
        }
        mAdapter.addData(costGiftList);
        mAdapter.setState(4);
        // When the adapter holds no items after adding, needShowEmptyNoData decides between the
        // no-data layout and adapter state 0.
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

        // Half the root view's screen top is taken by integer division and negated, so a top of
        // 301 px gives -(301/2) = -150; with no root view the location stays 0 and nothing is
        // shifted.
        float top = -(outLocation[1] / 2);
        mErrorLayout.offsetExceptionView(0f, top, 0f, 0f);
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // Swaps in the gift-specific empty text and icon after the default no-data setup.
        mErrorLayout.setNoDataContent(R.string.error_gift_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_gift);
    }

}
