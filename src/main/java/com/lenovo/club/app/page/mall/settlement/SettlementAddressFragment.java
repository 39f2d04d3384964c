/*
 * Shows the user's settlement consignee addresses in a list, marks the current one, and reports a
 * new choice to other screens through a local broadcast before closing the host activity. The list
 * presenter loads one page of addresses into showSettlementAddressList, and showData orders and
 * marks the rows. Back presses and row taps both go through onBackPressed, which compares the
 * chosen consignee with the id passed in. When the isXiaoShiDa flag, type "SH" and a non-empty
 * lecooCode all hold, an address check presenter runs before the broadcast, and its result or
 * error callback finishes the flow. Broadcasts from the edit pages reload the list or close this
 * page.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallSettlementAddressCheckContract;
import com.lenovo.club.app.core.mall.MallSettlementAddressListContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressCheckPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressListPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.adapter.MallSettlementAddressListAdapter;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.SettlementAddressCheckResult;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:收货地址选择
 */
public class SettlementAddressFragment extends LenovoBaseRecyclerFragment<Consignee>
        implements MallSettlementAddressListContract.View, MallSettlementAddressListAdapter.OnEditClickListener, MallSettlementAddressCheckContract.View {
    /**
     * Last non-empty list result; showData reads the paging fields from it, so it must be set
     * before showData runs, as showSettlementAddressList does.
     */
    private SettlementAddress address;
    private MallSettlementAddressListContract.Presenter presenter;
    /**
     * Defaults to "SH" when the argument is absent; it picks the title, goes into the list query
     * and is passed on to the add and edit pages.
     */
    private String type;
    /**
     * Id of the consignee that was selected when the page opened; onBackPressed and showData
     * compare rows against it to decide whether a change needs reporting.
     */
    private String id;
    private String orderCode;
    private RelativeLayout addressLayout;
    private RelativeLayout emptyLayout;
    /**
     * Set by a row tap, and cleared again by showError and by the dialog's left button, so a later
     * back press can fall through to the topConsignee branch.
     */
    private Consignee clickConsignee = null;
    /**
     * Reset to null before each list query and set again in showData to the row matching id, or
     * else to the first row.
     */
    private Consignee topConsignee = null;
    private View loadingLayout;
    private OrderCommonDialog addressCommonDialog;

    private String lecooCode;
    private String goodsNum;
    private MallSettlementAddressCheckContract.Presenter mAddressCheckPresenter;
    /**
     * Built in onBackPressed and kept in a field so the asynchronous check callbacks can send the
     * same broadcast later.
     */
    private Intent intent;
    private boolean isXiaoShiDa;

    private static final String KEY_CHECK_CHANGE = "change";   //收货地址更换检测

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, type stays null, and the title falls to the second string because
        // TextUtils.equals(null, "SH") is false.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("key", "SH");
            id = args.getString("id");
            orderCode = args.getString("orderCode");
            lecooCode = args.getString("lecooCode","");
            goodsNum = args.getString("goodsNum","");
            isXiaoShiDa = args.getBoolean("isXiaoshidaDeliveryType",false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The receiver listens for three actions; it is registered here and unregistered in
        // onDestroyView, so it only lives as long as the view.
        IntentFilter intentFilter = new IntentFilter("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED");
        intentFilter.addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE");
        intentFilter.addAction("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver,intentFilter);
    }

    @Override
    protected BaseRecyclerAdapter<Consignee> getListAdapter() {
        MallSettlementAddressListAdapter adapter = new MallSettlementAddressListAdapter();
        adapter.setOnEditClickListener(this);
        return adapter;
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
        if (mAddressCheckPresenter !=null){
            mAddressCheckPresenter.detachView();
        }
        // Dismissing the dialog here keeps it from staying attached to a view that is being torn
        // down.
        if(addressCommonDialog!=null&&addressCommonDialog.isShowing()){
            addressCommonDialog.dismiss();
        }
        if(getContext()!=null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void sendRequestData(boolean isCache) {
        requestAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement_address_page;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        TextView btn_addAddress = view.findViewById(R.id.settlement_address_add);

        addressLayout = view.findViewById(R.id.settlement_address_rl);
        emptyLayout = view.findViewById(R.id.settlement_address_empty);
        TextView addressEmptyTv = view.findViewById(R.id.settlement_address_empty_tv);
        loadingLayout = view.findViewById(R.id.loading_layout);
        // Pull-to-refresh is turned off; the list reloads only in initData or when an address
        // change or delete broadcast arrives.
        mSwipeRefreshLayout.setEnabled(false);
        ((SimpleBackActivity) getActivity()).getTitleBar().setTitleText( TextUtils.equals(type,"SH")?
                getContext().getResources().getString(R.string.settlement_page_sh_address_title):getContext().getResources().getString(R.string.settlement_page_sp_address_title));

        // The presenter is created and attached only once, so a rebuilt view reuses it.
        if (presenter == null) {
            presenter = new MallSettlementAddressListPresenterImpl();
            presenter.attachView(this);
        }

        btn_addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAddressListPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A tap records the row and goes straight through the back-press logic, so choosing an
        // address also closes the page.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Consignee>() {
            @Override
            public void onItemClick(View view, int position, Consignee data) {
                clickConsignee = data;
                onBackPressed();
            }
        });

        ((SimpleBackActivity) getActivity()).getTitleBar().getIv_titleBarLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addressEmptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAddressListPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        Logger.debug(TAG, "onBackPressed-->");
        // While an address check is pending, back presses are swallowed, so a second check or an
        // early finish cannot overlap it.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            return true;
        }

        // Example: the page was opened with id "A" and the user tapped row "B", so the change is
        // reported; tapping "A" again skips this branch and just finishes.
        if (clickConsignee != null && !TextUtils.equals(id, clickConsignee.getId())) {
            //点选新地址
            Logger.debug(TAG, "选择地址更新。。。。点选新地址");
            intent = new Intent("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED");
            if(!TextUtils.isEmpty(orderCode)){
                intent.putExtra("orderCode", orderCode);
            }
            intent.putExtra("consignee", clickConsignee);
            // The store check runs only when all three conditions hold; otherwise the selection is
            // broadcast and the activity finishes at once.
            if (TextUtils.equals(type,"SH")&&isXiaoShiDa&&!TextUtils.isEmpty(lecooCode)){
                if (mAddressCheckPresenter==null){
                    mAddressCheckPresenter = new MallSettlementAddressCheckPresenterImpl();
                    mAddressCheckPresenter.attachViewWithContext(this, getContext());
                }
                // Request code 1122 marks a check for a tapped row, so that showError can tell it
                // apart from the 1123 check below.
                mAddressCheckPresenter.getSettlementAddressCheck(lecooCode, clickConsignee.getTownshipNo(), goodsNum,KEY_CHECK_CHANGE, 1122);
                loadingLayout.setVisibility(View.VISIBLE);
            }else{
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                getActivity().finish();
            }

        } else if (clickConsignee == null && topConsignee != null && !TextUtils.equals(topConsignee.getId(), id)) {
            //选中的地址id与传递的id不一致
            Logger.debug(TAG, "选择地址更新。。。。选中地址和传入地址不一致");
            intent = new Intent("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED");
            if(!TextUtils.isEmpty(orderCode)){
                intent.putExtra("orderCode", orderCode);
            }
            intent.putExtra("consignee", topConsignee);
            if (TextUtils.equals(type,"SH")&&isXiaoShiDa&&!TextUtils.isEmpty(lecooCode)){
                if (mAddressCheckPresenter==null){
                    mAddressCheckPresenter = new MallSettlementAddressCheckPresenterImpl();
                    mAddressCheckPresenter.attachViewWithContext(this, getContext());
                }
                mAddressCheckPresenter.getSettlementAddressCheck(lecooCode, topConsignee.getTownshipNo(), goodsNum,KEY_CHECK_CHANGE, 1123);
                loadingLayout.setVisibility(View.VISIBLE);
            }else{
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                getActivity().finish();
            }

        } else {
            // Nothing changed, so the page closes without a broadcast.
            getActivity().finish();
        }

        return true;
    }

    /**
     * Opens the add page with key 0; the isXiaoShiDa flag decides which edit page is shown, and
     * the check parameters are passed through.
     */
    private void goAddressListPage() {
        Bundle b = new Bundle();
        if(!TextUtils.isEmpty(orderCode)){
            b.putString("orderCode", orderCode);
        }
        b.putInt("key", 0);//添加地址
        b.putString("type",type);
        b.putString("lecooCode",lecooCode);//地址校验参数
        b.putString("goodsNum",goodsNum);  //地址校验参数
        b.putBoolean("isXiaoshidaDeliveryType",isXiaoShiDa);  //地址校验参数
        if (isXiaoShiDa){
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SETTLEMENT_ADDRESS_EDIT_PAGE, b);
        }else{
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE, b);
        }
    }

    @Override
    public void initData() {
        super.initData();
        requestAddressList();
    }

    /**
     * The request is skipped if the presenter is not attached yet. Clearing topConsignee first
     * lets showData pick the selection afresh; the 20 here matches the size threshold that
     * showData uses to compute the state.
     */
    private void requestAddressList() {
        if (presenter != null) {
            topConsignee = null;
            presenter.queryAddressList("1", type, 1L, 20);
            // Puts the error layout into type 2 while the request runs; showSettlementAddressList
            // and showData set it back to 4.
            mErrorLayout.setErrorType(2);
        }
    }

    @Override
    public void showSettlementAddressList(SettlementAddress result, int requestCode) {
        mErrorLayout.setErrorType(4);

        // A null result, null nested info or an empty address list all lead to the empty view, and
        // address is cleared with it.
        if (result != null && result.getAddressInfo() != null && result.getAddressInfo().getAddress() != null && result.getAddressInfo().getAddress().size() > 0) {
            address = result;
            showData(result.getAddressInfo().getAddress());
        } else {
            address = null;
            showEmptyView();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // An edit or delete on another page means the list here is stale, so it is queried
            // again.
            if (action.equals("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED") || action.equals("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE")) {
                requestAddressList();
            }
            // Another page has already reported a selection change, so this page closes.
            if (action.equals("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED")) {   //更换地址成功，结束页面
                getActivity().finish();
            }
        }
    };

    private void showEmptyView() {
        addressLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showData(List<Consignee> consigneeList) {
        addressLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // mState is reset to 0 first, while the adapter state computed below is passed to setState
        // at the end.
        int state = 0;
        mState = state;
        mErrorLayout.setErrorType(4);
        if (mAdapter != null)
            mAdapter.clear();

        if (consigneeList == null) {
            consigneeList = new ArrayList<>();
        }

        // Examples: page 1 with 5 rows gives 4; page 3 of 3 gives 2; page 1 of 3 with 20 rows
        // gives 1; page 1 of 1 with 20 rows gives 2.
        if (address.getAddressInfo().getCurrentPage() == 1 && consigneeList.size() == 0) {
            state = 0;
        } else if (address.getAddressInfo().getCurrentPage() == 1 && consigneeList.size() < 20) {
            state = 4;
        } else if (address.getAddressInfo().getCurrentPage() == address.getAddressInfo().getTotalPage() || address.getAddressInfo().getCurrentPage() >= address.getAddressInfo().getTotalPage()) {
            state = 2;
        } else {
            state = 1;
        }
        //状态判断结束

        Consignee defaultConsignee = null;
        // Marks the row whose id equals the incoming id and makes it topConsignee; the last row
        // with isdefault equal to 1 becomes the default.
        for (int i = 0; i < consigneeList.size(); i++) {
            Consignee consignee = consigneeList.get(i);
            if (consignee != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(consignee.getId()) && id.equals(consignee.getId())) {
                consignee.setSelect(true);
                topConsignee = consignee;
            }

            if (consignee != null && consignee.getIsdefault() == 1) {
                defaultConsignee = consignee;
            }
        }

        // Moves the default row to the top of the list so that it appears first.
        if (defaultConsignee != null) {
            consigneeList.remove(defaultConsignee);
            consigneeList.add(0, defaultConsignee);
        }
        // If no row matched id, the first row, which is the default when there is one, becomes the
        // selected topConsignee.
        if (topConsignee == null && consigneeList.size() > 0) {
            topConsignee = consigneeList.get(0);
            if (topConsignee != null) {
                topConsignee.setSelect(true);
            }
        }
        mAdapter.addData(consigneeList);
        mAdapter.setState(state);
    }

    @Override
    public void showError(ClubError itemError, int requestCode) {
        // Any failure clears the tapped row and hides the loading view; for the two check codes
        // the error layout is left as it is, so the list stays visible.
        clickConsignee = null;
        loadingLayout.setVisibility(View.GONE);
        if (requestCode != 1122 && requestCode != 1123) {
            mErrorLayout.setErrorType(1);
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A failed 1123 check still sends the selection and finishes; a failed 1122 check or list
        // request shows the error message and stays on the page.
        if (requestCode == 1123){
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            getActivity().finish();
        }else{
            AppContext.showToast(getView(), itemError.getErrorMessage());
        }
    }

    /**
     * Opens the edit page with key 1 and the consignee's own type and id.
     */
    @Override
    public void onConsigneeEdit(Consignee consignee) {
        Bundle b = new Bundle();
        b.putInt("key", 1);//编辑地址
        b.putString("type", consignee.getType());
        b.putString("id", consignee.getId());
        if(!TextUtils.isEmpty(orderCode)){
            b.putString("orderCode", orderCode);
        }
        // isSelected is only sent when topConsignee has an id and id is non-empty; it is true when
        // the edited row is the one the page was opened with.
        if (topConsignee != null && !TextUtils.isEmpty(topConsignee.getId()) && !TextUtils.isEmpty(id)) {
            b.putBoolean("isSelected", id.equals(consignee.getId()));
        }
        b.putString("lecooCode",lecooCode);//地址校验参数
        b.putString("goodsNum",goodsNum);  //地址校验参数
        b.putBoolean("isXiaoshidaDeliveryType",isXiaoShiDa);  //地址校验参数
        if (isXiaoShiDa){
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SETTLEMENT_ADDRESS_EDIT_PAGE, b);
        }else{
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE, b);
        }
    }


    @Override
    public void showAddressCheckResult(SettlementAddressCheckResult settlementAddressCheckResult) {
        // The loading view is hidden first, so back presses work again whatever the outcome.
        loadingLayout.setVisibility(View.GONE);
        if(getContext() == null){
            return;
        }else if (settlementAddressCheckResult!=null&&settlementAddressCheckResult.isHasStore()){
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            getActivity().finish();
        }else{
            addressCommonDialog= new OrderCommonDialog.Builder(getContext())
                    .setMsgTextColor(getContext().getResources().getColor(R.color.c252525))
                    .setMsgTextSize(13)
                    .addMsgText("您更换的收货地址不支持小时达速配，将调整为普通快递配送，是否继续更换收货地址？")
                    .create();
            addressCommonDialog.setMsgMaxLines(3);
            // The dialog cannot be cancelled, so the user must choose a button: the left one
            // clears the tapped row and stays, and the right one sends the broadcast and finishes.
            addressCommonDialog.setCancelable(false);
            addressCommonDialog.show();
            addressCommonDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                @Override
                public void onLeftClick() {
                    clickConsignee = null;
                    addressCommonDialog.dismiss();
                }
            });
            addressCommonDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                @Override
                public void onRightClick() {
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    addressCommonDialog.dismiss();
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Left empty; the fragment's own loadingLayout covers the wait state during the address check.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    protected boolean needShowEmptyNoData() {
        return true;
    }

}
