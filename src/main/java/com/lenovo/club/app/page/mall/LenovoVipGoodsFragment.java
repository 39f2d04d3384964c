/*
 * Shows VIP mall items in a two-column grid, loading them in pages of 20 through a presenter
 * attached in onCreate and detached in onDestroy. sendRequestData picks the page cursor from the
 * last result, and showVipItems or showError receive the answer. Refresh clears the saved result,
 * so the next request starts again from the first page.
 */
package com.lenovo.club.app.page.mall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.common.baseloadmore.ItemDivider;
import com.lenovo.club.app.core.mall.MallVipItemsContract;
import com.lenovo.club.app.core.mall.impl.MallVipItemsPresenterImpl;
import com.lenovo.club.app.page.mall.adapter.VipGoodsRvAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public class LenovoVipGoodsFragment extends LenovoBaseRecyclerFragment<MallItem> implements MallVipItemsContract.View{

    private MallVipItemsContract.Presenter mPresenter;

    /**
     * Last page received; its next_max_id is the cursor for the next request, and null means
     * starting over.
     */
    private MallItemsResult mItemsResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MallVipItemsPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Error layout starts hidden and stays so until a result or error changes it.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mRecyclerView.addItemDecoration(new ItemDivider());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        mItemsResult = null;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // Example: the first load or one after refresh sends max_id 0; later loads send the
        // previous result's next_max_id.
        if(mItemsResult == null){
            max_id = 0;
        }else{
            max_id = mItemsResult.getNext_max_id();
        }
        mPresenter.getVipItems(max_id, 20);
    }

    @Override
    protected BaseRecyclerAdapter<MallItem> getListAdapter() {
        VipGoodsRvAdapter adapter = new VipGoodsRvAdapter();
        // Placeholders are requested, six of them.
        adapter.setNeedPlaceHolder(true);
        adapter.setPlaceHoderCount(6);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void onItemClick(View view, int position, MallItem item) {
        super.onItemClick(view, position, item);
        // Opens the item's wap detail URL in the mall web page.
        UIHelper.openMallWeb(getActivity(), item.getWapDetailUrl());
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showVipItems(MallItemsResult itemsResult) {
        mItemsResult = itemsResult;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A max_id of 0 or less marks the first page: old items are cleared and an empty first
        // page shows the no-data layout; later pages are only appended.
        if (this.max_id <= 0L) {
            mAdapter.clear();
            if (itemsResult.getItems() == null || itemsResult.getItems().size() == 0){
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
        this.mAdapter.addData(itemsResult.getItems());

        adapterState(itemsResult.getTotalNum());

        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError error, int what) {
        executeOnLoadFinish();

        // The network error layout replaces the list only on the first page; a failed later page
        // keeps the items shown and only raises the toast.
        if (this.max_id <= 0L) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        Logger.info(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onDestroy() {
        // Paired with attachView in onCreate.
        mPresenter.detachView();
        super.onDestroy();
    }
}
