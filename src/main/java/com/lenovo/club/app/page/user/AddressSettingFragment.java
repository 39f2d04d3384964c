/*
 * Lists the user's shipping addresses and opens an edit page for adding or changing one. initView
 * attaches a presenter, then initData and sendRequestData both call requestAddressList to query
 * "SH" addresses. The answer returns through showSettlementAddressList, which either fills the
 * adapter with the default address first or switches to the empty layout, while failures go to
 * showError. The add buttons and the adapter's edit callback open the same edit page, told apart
 * by the bundle's "key" value. The presenter field is shared state: once onDestroyView detaches
 * and clears it, further requests are skipped.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallSettlementAddressListContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressListPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.adapter.MallSettlementAddressListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressSettingFragment extends LenovoBaseRecyclerFragment<Consignee> implements MallSettlementAddressListContract.View, MallSettlementAddressListAdapter.OnEditClickListener {

    /**
     * Toggled as a pair on each successful response, so exactly one of the list and empty layouts
     * is visible afterwards.
     */
    private RelativeLayout addressLayout,emptyLayout;
    private View loadingLayout;
    private MallSettlementAddressListContract.Presenter presenter;

    @Override
    protected BaseRecyclerAdapter<Consignee> getListAdapter() {
        // Registering this fragment routes each row's edit click back to onConsigneeEdit.
        MallSettlementAddressListAdapter adapter = new MallSettlementAddressListAdapter();
        adapter.setOnEditClickListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return  new LinearLayoutManager(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter!=null){
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement_address_page;
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        requestAddressList();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        TextView addTextView = view.findViewById(R.id.settlement_address_add);
        addressLayout = view.findViewById(R.id.settlement_address_rl);
        emptyLayout = view.findViewById(R.id.settlement_address_empty);
        TextView emptyTextView = view.findViewById(R.id.settlement_address_empty_tv);
        loadingLayout = view.findViewById(R.id.loading_layout);
        mSwipeRefreshLayout.setEnabled(false);
        ((SimpleBackActivity) getActivity()).getTitleBar().setTitleText(getContext().getResources().getString(R.string.settlement_page_sh_address_title));
        // The presenter is created and attached with each view; onDestroyView detaches and clears it.
        if(presenter==null){
            presenter = new MallSettlementAddressListPresenterImpl();
            presenter.attachView(this);
        }

        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goAddressListPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        emptyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goAddressListPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Add-mode bundle: key 0 and type "SH" with no id, unlike onConsigneeEdit, which sends key 1
     * with the row's type and id.
     */
    private void goAddressListPage(){
        Bundle bundle = new Bundle();
        bundle.putInt("key",0);
        bundle.putString("type", "SH");
        UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SETTLEMENT_ADDRESS_EDIT_PAGE,bundle);
    }

    @Override
    public void initData() {
        super.initData();
        requestAddressList();
    }

    private void requestAddressList() {
        // With the presenter cleared by onDestroyView this is a no-op, so late calls never reach a
        // detached view.
        if(presenter!=null) {
            presenter.queryAddressList("1", "SH", 1L, 20);
            // Set only when a request is actually sent; showSettlementAddressList later replaces
            // it with 4, or showError with 1.
            mErrorLayout.setErrorType(2);
        }
    }



    @Override
    protected boolean needShowEmptyNoData() {
        return true;
    }

    @Override
    public void showSettlementAddressList(SettlementAddress settlementAddress, int showType) {
        mErrorLayout.setErrorType(4);
        // Each link of the chain is null-checked, so a missing response, address info or address
        // list, or an empty list, all lead to the empty view.
        if(settlementAddress!=null && settlementAddress.getAddressInfo()!=null && settlementAddress.getAddressInfo().getAddress()!=null && settlementAddress.getAddressInfo().getAddress().size()>0){
            showData(settlementAddress.getAddressInfo().getAddress());
        }else{
            showEmptyView();
        }
    }

    private void showEmptyView() {
        addressLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showData(List<Consignee> data) {
        addressLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // The adapter is cleared before adding, so a repeated response replaces the shown rows
        // instead of appending to them.
        mState = 0;
        mErrorLayout.setErrorType(4);
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if(data==null){
            data = new ArrayList<>();
        }
        // Move the default address to the top of the list
        Consignee defaultAddress=null;
        // The loop does not stop at the first match, so if several entries have isdefault 1 the
        // last one is moved to the top.
        for (int i = 0; i < data.size(); i++) {
            Consignee consignee = data.get(i);
            if (consignee != null && consignee.getIsdefault() == 1) {
                defaultAddress=consignee;
            }
        }
        if(defaultAddress!=null){
            // Removing and reinserting at index 0 keeps the other entries in their order, e.g. [A,
            // B(default), C] becomes [B, A, C].
            data.remove(defaultAddress);
            data.add(0,defaultAddress);
        }
        mAdapter.addData(data);
        mAdapter.setState(2);
    }

    @Override
    public void showError(ClubError clubError, int showType) {
        // A response arriving while the activity is gone or finishing shows no toast and changes
        // no views.
        if(getActivity()!=null && !getActivity().isFinishing()) {
            loadingLayout.setVisibility(View.GONE);
            mErrorLayout.setErrorType(1);
            AppContext.showToast(getView(), clubError.getErrorMessage());
        }
    }

    /**
     * Left empty, so the presenter's wait-dialog calls have no visible effect on this screen.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Opens the same page as goAddressListPage but passes key 1 and the tapped consignee's own
     * type and id instead of the fixed "SH" type.
     */
    @Override
    public void onConsigneeEdit(Consignee consignee) {
        Bundle bundle = new Bundle();
        bundle.putInt("key",1);
        bundle.putString("type", consignee.getType());
        bundle.putString("id", consignee.getId());
        UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SETTLEMENT_ADDRESS_EDIT_PAGE,bundle);
    }
}
