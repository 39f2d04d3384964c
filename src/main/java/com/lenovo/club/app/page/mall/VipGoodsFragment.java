/*
 * Shows a paged two-column grid of VIP goods and opens an item's link in the mall web view when it
 * is tapped. The presenter created in onCreate fetches each page and calls back showVipItems or
 * showError. The last response is kept so that sendRequestData can ask for the page after it. A
 * refresh drops that response, so the next request starts again from cursor 0. On that first page
 * the list is cleared, and the empty or network-error state is shown through the error layout.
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
import com.lenovo.club.app.core.mall.MallVipItemLimitContract;
import com.lenovo.club.app.core.mall.impl.MallVipItemLimitPresenterImpl;
import com.lenovo.club.app.page.mall.adapter.VipGoodsListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.vip.VipItem;
import com.lenovo.club.mall.beans.vip.VipItems;

public class VipGoodsFragment extends LenovoBaseRecyclerFragment<VipItem> implements MallVipItemLimitContract.View {
    private MallVipItemLimitContract.Presenter mPresenter;
    private VipItems mVipItems;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached here and detached in onDestroy before super runs, so its
        // callbacks stop reaching this view once it is destroyed.
        mPresenter = new MallVipItemLimitPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    protected BaseRecyclerAdapter<VipItem> getListAdapter() {
        VipGoodsListAdapter vipGoodsListAdapter = new VipGoodsListAdapter();
        vipGoodsListAdapter.setNeedPlaceHolder(true);
        // Six placeholder cells fill the grid until the first page arrives.
        vipGoodsListAdapter.setPlaceHoderCount(6);
        return vipGoodsListAdapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mRecyclerView.addItemDecoration(new ItemDivider());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        // Clearing the stored response makes sendRequestData compute max_id as 0, so the refresh
        // asks for the first page again.
        mVipItems = null;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean clean) {
        // The cursor comes from the last response: 0 when there is none, otherwise its next max
        // id. The clean flag is ignored, and each page asks for 20 items.
        max_id = mVipItems == null ? 0 : mVipItems.getNextMaxId();
        mPresenter.getVipItems(max_id, 20);
    }
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }
    @Override
    public void onItemClick(View v, int position, VipItem entity) {
        super.onItemClick(v, position, entity);
        UIHelper.openMallWeb(getActivity(), entity.getLinkurl());
    }
    @Override
    public void showVipItems(VipItems vipItems) {
        this.mVipItems = vipItems;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A max_id of 0 or less means this is the first page, so old rows are cleared and NODATA
        // is shown for a null or empty list; later pages are only appended.
        if (max_id <= 0) {
            mAdapter.clear();
            if (vipItems.getDatalist() == null || vipItems.getDatalist().size() == 0) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
        mAdapter.addData(vipItems.getDatalist());
        adapterState(vipItems.getTotalNum());
        executeOnLoadFinish();
    }
    @Override
    public void showError(ClubError clubError, int requestCode) {
        executeOnLoadFinish();
        // The network-error layout covers the list only when the first page fails; a failed later
        // page keeps the loaded rows and just shows the toast.
        if (max_id <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        Logger.debug(TAG, "错误码为：" + clubError.getErrorCode() + "; 错误消息：" + clubError.getErrorMessage());
        AppContext.showToast(clubError.getErrorMessage());
    }
    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
    @Override
    public void showWaitDailog() {
    }
    @Override
    public void hideWaitDailog() {
    }
}
