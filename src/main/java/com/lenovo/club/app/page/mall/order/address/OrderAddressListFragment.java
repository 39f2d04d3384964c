/*
 * Shows a bottom dialog that lists the user's shipping addresses for an order, marks the one whose
 * id was passed in, and moves the default address to the top. newInstance packs the id and a flag
 * into the arguments, and onViewCreated reads them back. initView creates the presenter and wires
 * the clicks, and initData asks it for page 1 of 20 addresses. The presenter answers through
 * showSettlementAddressList or showError. Tapping an address sends it in a local broadcast and
 * closes the dialog, and a local "intent_action_order_address_new" broadcast also closes it; that
 * receiver is registered in onActivityCreated and unregistered in onDestroyView.
 */
package com.lenovo.club.app.page.mall.order.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerDialogFragment;
import com.lenovo.club.app.core.mall.MallSettlementAddressListContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressListPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderAddressListFragment extends LenovoBaseRecyclerDialogFragment<Consignee> implements MallSettlementAddressListContract.View {
    /**
     * Id of the address to show as selected; showData compares it with each consignee's id.
     */
    private String id;
    private MallSettlementAddressListContract.Presenter presenter;
    /**
     * Most recent response, set in showSettlementAddressList and read again by showData for its
     * paging fields.
     */
    private SettlementAddress address;
    /**
     * Fixed type code sent with every address query.
     */
    private String type = "SH";
    private boolean wareHouse = false;

    /**
     * The argument keys must match the ones onViewCreated reads.
     */
    public static OrderAddressListFragment newInstance(String id,boolean wareHouse) {
        OrderAddressListFragment orderAddressListFragment = new OrderAddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("addressId", id);
        bundle.putBoolean("type_order_address", wareHouse);
        orderAddressListFragment.setArguments(bundle);
        return orderAddressListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_address_list_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments(); 
        if (bundle != null) {
            id = bundle.getString("addressId");
            Logger.debug(TAG, "id==>" + id);
            wareHouse = bundle.getBoolean("type_order_address",false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setFragParams();
        // Registered here and unregistered in onDestroyView, so the receiver lives only while the
        // view exists.
        IntentFilter filter = new IntentFilter("intent_action_order_address_new");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }


    /**
     * Anchors the dialog window to the bottom at full screen width and getPeekHeight height, with
     * a transparent background and the dialog animation. It returns early if the window is null.
     * Because it is called again on configuration changes, the size follows new screen dimensions
     * after a rotation.
     */
    private void setFragParams() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        // 设置背景透明
        window.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = getPeekHeight();
        params.width = (int) TDevice.getScreenWidth(getContext());
        // 设置窗口动画
        window.setWindowAnimations(R.style.dialog_animation);
        window.setAttributes(params);
    }

    /**
     * Four fifths of the screen height; for example, 2000 px gives 2000 - 2000 / 5 = 1600 px.
     */
    protected int getPeekHeight() {
        float screenHeight = TDevice.getScreenHeight(getContext());
        float height = screenHeight - screenHeight / 5;
        return (int) height;
    }

    @Override
    protected BaseRecyclerAdapter<Consignee> getListAdapter() {
        return new OrderAddressListAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (getContext() != null && mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void sendRequestData(boolean refresh) {
        requestAddressList();
    }

    @Override
    protected boolean needShowEmptyNoData() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.order_address_list_add).setOnClickListener(this);
        view.findViewById(R.id.warehouse_address_edit_close).setOnClickListener(this);
        // Pull-to-refresh is turned off, so the list only loads through initData or
        // sendRequestData.
        mSwipeRefreshLayout.setEnabled(false);
        // The guard keeps a single presenter if initView runs more than once.
        if (presenter == null) {
            presenter = new MallSettlementAddressListPresenterImpl();
            presenter.attachViewWithContext(this,getContext());
        }
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Consignee>() {
            @Override
            public void onItemClick(View view, int position, Consignee item) {
                // Hands the chosen Consignee to local listeners of
                // "intent_action_order_address_changed", then closes the dialog.
                Intent intent = new Intent("intent_action_order_address_changed");
                intent.putExtra("order_address_new", item);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                dismiss();
            }
        });
        RelativeLayout listTitle = view.findViewById(R.id.order_address_list_title);
        // 用于监听屏幕配置变化，重新设置窗口参数
        listTitle.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setFragParams();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        requestAddressList();
    }

    private void requestAddressList() {
        if (presenter != null) {
            // Always page 1 with page size 20; showData's state logic compares the list length
            // against the same 20. The loading layout is shown only when a presenter exists.
            presenter.queryAddressList("1",type,1,20);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void showSettlementAddressList(SettlementAddress addressList, int current) {
        address = addressList;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (address != null && address.getAddressInfo() != null && address.getAddressInfo().getAddress() != null && address.getAddressInfo().getAddress().size() > 0) {
            showData(address.getAddressInfo().getAddress());
        } else {
            showEmptyView();
        }

    }

    private void showEmptyView() {
    }

    /**
     * This needs address to have been set first, because the paging checks read
     * address.getAddressInfo(). The adapter is cleared before adding, so each response replaces
     * the list rather than appending to it.
     */
    private void showData(List<Consignee> addressList) {
        mState = 0;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (addressList == null) {
            addressList = new ArrayList();
        }
        // Chooses the adapter state: on page 1 an empty list gives 0 and fewer than 20 items gives
        // 4; otherwise current page >= total pages gives 2, and anything else gives 1. For
        // example, page 1 with 12 items gives 4, and page 1 of 3 with 20 items gives 1.
        int state = 4;
        if (address.getAddressInfo().getCurrentPage() == 1 && addressList.size() == 0) {
            state = 0;
        } else if (address.getAddressInfo().getCurrentPage() == 1 && addressList.size() < 20) {
            state = 4;
        } else if (address.getAddressInfo().getCurrentPage() == address.getAddressInfo().getTotalPage() || address.getAddressInfo().getCurrentPage() >= address.getAddressInfo().getTotalPage()) {
            state = 2;
        } else {
            state = 1;
        }
        // 选中当前地址，并将默认地址移到首位
        Consignee tmp = null;
        // Marks every consignee whose id equals id as selected. tmp keeps the last address flagged
        // as default, so if several are flagged, the last one wins.
        for (int i = 0; i < addressList.size(); i++) {
            Consignee consignee = addressList.get(i);
            if (consignee != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(consignee.getId()) && id.equals(consignee.getId())) {
                consignee.setSelect(true);
            }
            if (consignee != null && consignee.getIsdefault() == 1) {
                tmp = consignee;
            }
        }
        // Removes and re-inserts in the response's own list, so [A, B(default), C] becomes [B, A,
        // C].
        if (tmp != null) {
            addressList.remove(tmp);
            addressList.add(0, tmp);
        }
        mAdapter.addData(addressList);
        mAdapter.setState(state);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int code) {
        // Shows the network-error layout and a toast with the server message.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(getView(),error.getErrorMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_address_list_add:
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.ORDER_ADDRESS_EDIT_FRAGMENT);
                break;
            case R.id.warehouse_address_edit_close:
                dismiss();
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is tracked, including ids not handled here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("intent_action_order_address_new".equals(action)) {
                // Closes the dialog when a new address is announced. dismissAllowingStateLoss
                // avoids the exception a plain dismiss throws if the broadcast arrives after the
                // state is saved.
                dismissAllowingStateLoss();
            }
        }
    };

}
