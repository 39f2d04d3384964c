/*
 * Shows a list of delivery addresses, loads them through a MallSettlementAddressListContract
 * presenter and reports the choice to an OnDispatchAddressSelectListener. newInstance stores an
 * address id in the arguments and onViewCreated reads it back. initView attaches the presenter and
 * wires the add button and item clicks, while initData and sendRequestData both call
 * requestAddressList. The presenter answers through showSettlementAddressList, which sends an
 * empty result to the empty view and anything else to showData, or through showError. showData
 * marks the entry matching the stored id, moves the default address to the top and sets the
 * adapter's page state.
 */
package com.lenovo.club.app.page.shopcart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallSettlementAddressListContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressListPresenterImpl;
import com.lenovo.club.app.page.shopcart.adapter.MallDispatchAddressListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class DistributionAddressListFragment extends
        LenovoBaseRecyclerFragment<Consignee> implements MallSettlementAddressListContract.View {

    private MallSettlementAddressListContract.Presenter presenter;

    private SettlementAddress address;

    private OnDispatchAddressSelectListener listener;

    private RelativeLayout addressLayout;

    private RelativeLayout emptyLayout;

    /**
     * Id of the address to mark as selected; it is null when no arguments were given, and then no
     * entry is marked.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static DistributionAddressListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        DistributionAddressListFragment fragment = new DistributionAddressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
    }

    @Override
    protected BaseRecyclerAdapter<Consignee> getListAdapter() {
        return new MallDispatchAddressListAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is only created in initView, so it can still be null here.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        requestAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.warehouse_address_list_page;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        TextView tvAdd = (TextView) view.findViewById(R.id.warehouse_address_add);
        addressLayout = view.findViewById(R.id.warehouse_address_rl);
        emptyLayout = view.findViewById(R.id.warehouse_address_empty);
        // Pull-to-refresh is disabled, so loading happens only through initData and
        // sendRequestData.
        mSwipeRefreshLayout.setEnabled(false);
        // The presenter is created once per fragment instance and attached to each new view, as
        // onDestroyView detaches it.
        if (presenter == null) {
            presenter = new MallSettlementAddressListPresenterImpl();
        }
        presenter.attachView(this);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug(TAG, "tvAdd.setOnClickListener-->");
                // The listener is optional; without one, the add button does nothing beyond click
                // tracking.
                if (listener != null){
                    listener.goNext();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Consignee>() {
            @Override
            public void onItemClick(View view, int position, Consignee item) {
                if (item == null)
                    return;
                // Tapping the already selected address only closes the dialog. Any other address
                // is reported with its id and its township, county, city and province codes and
                // numbers.
                if (item.isSelect()){
                    if (listener != null){
                        listener.dismissDialog();
                    }
                }else {
                    if (listener != null){
                        listener.onDispatchAddressSelect(item.getId(),item.getTownshipCode(),item.getTownshipNo(),item.getCountyCode(),item.getCountyNo(),item.getCityCode(),item.getCityNo(),item.getProvinceCode(),item.getProvinceNo());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        requestAddressList();
    }

    @Override
    public void showWaitDailog() {
        //不需要
    }

    @Override
    public void hideWaitDailog() {
        //不需要
    }

    private void requestAddressList() {
        if (presenter != null) {
            // Skipped entirely while presenter is null, so no loading state appears. The 20
            // matches the count showData compares against when it works out the page state.
            presenter.queryAddressList("1","SH",1L,20);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void showSettlementAddressList(SettlementAddress address, int pageControlType) {
        this.address = address;
        // The loading layout is hidden first so both the empty view and the data appear without
        // it.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Any missing link in this chain, or an empty list, counts as no addresses.
        if (address == null || address.getAddressInfo() == null || address.getAddressInfo().getAddress() == null || address.getAddressInfo().getAddress().size() <= 0) {
            showEmptyView();
            return;
        }
        showData(address.getAddressInfo().getAddress());
    }

    private void showEmptyView(){
        // Only reveals the empty layout; addressLayout and the adapter's current items are left as
        // they are.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showData(List<Consignee> addresses){
        addressLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        int pageState = 0;
        mState = 0;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (mAdapter != null) {
            mAdapter.clear();
        }

        // Guard only, since showSettlementAddressList never passes a null or empty list here.
        if (addresses == null) {
            addresses = new ArrayList<>();
        }

        // The page state comes from currentPage, totalPage and the item count. Page 1 with 8 items
        // gives 4, page 2 of 2 gives 2, and page 1 of 3 with 20 items gives 1. An empty page 1, or
        // a page past the total, gives 0.
        if (address.getAddressInfo().getCurrentPage() == 1 && addresses.size() == 0) {
            pageState = 0;
        } else if (address.getAddressInfo().getCurrentPage() == 1 && addresses.size() < 20) {
            pageState = 4;
        } else if (address.getAddressInfo().getCurrentPage() == address.getAddressInfo().getTotalPage()) {
            pageState = 2;
        } else if (address.getAddressInfo().getCurrentPage() < address.getAddressInfo().getTotalPage()) {
            pageState = 1;
        } else {
            pageState = 0;
        }

        Consignee object = null;
        for (int i = 0; i < addresses.size(); i++) {
            Consignee address = addresses.get(i);
            // Entries are only set selected here, never cleared.
            if (address != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(address.getId()) && id.equals(address.getId())){
                address.setSelect(true);
            }
            if (address != null) {
                // object is overwritten on each match, so if several entries have isdefault 1, the
                // last one is moved to the top.
                if (address.getIsdefault() == 1) {
                    object = address;
                }
            }
        }

        // 默认地址排在第一位
        if (object != null){
            addresses.remove(object);
            addresses.add(0, object);
        }

        // The adapter was cleared above, so this replaces the list rather than appending to it.
        mAdapter.addData(addresses);
        mAdapter.setState(pageState);
    }

    @Override
    public void showError(ClubError error, int status) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // Toasts the error's message against the fragment's view alongside the error layout.
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        Logger.debug(TAG, "onAttachFragment-->");
    }

    public void setOnDispatchAddressSelectListener(OnDispatchAddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean needShowEmptyNoData() {
        return true;
    }
}
