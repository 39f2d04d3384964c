/*
 * Shows a paged list of the user's devices and handles the actions on its rows: unbind, bind,
 * delete and claiming warranty rights. The list is either bound devices (type 1, the default) or
 * pre-bound devices (type 0), chosen by the "key" argument. sendRequestData raises pageNum and
 * asks the membership presenter for that page. queryMemberShipDeviceSuccess stores the returned
 * offset and hands the rows to showData, which fills the adapter. Row actions arrive in
 * onClickToRequest, which records the device and calls one of three presenters. Their success
 * callbacks show toasts or dialogs and post UserDeviceEvent, which this fragment receives itself
 * to reload from page one. Presenters and the EventBus registration are set up in initView and
 * released in onDestroyView.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.general.BindGrantContract;
import com.lenovo.club.app.core.general.MemberShipDeviceContract;
import com.lenovo.club.app.core.general.RegisterGrantContract;
import com.lenovo.club.app.core.general.impl.BindGrantPresenterImpl;
import com.lenovo.club.app.core.general.impl.MemberShipDevicePresenterImpl;
import com.lenovo.club.app.core.general.impl.RegisterGrantPresenterImpl;
import com.lenovo.club.app.page.extendfunc.MyBindDeviceDialog;
import com.lenovo.club.app.page.mall.order.dialog.BindDeviceDialog;
import com.lenovo.club.app.page.user.adapter.UserDeviceAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ReceiveWarrantyChooseDialog;
import com.lenovo.club.app.widget.dialog.ReceiveWarrantyDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.general.MemberShipDevice;
import com.lenovo.club.general.MemberShipDeviceResult;
import com.lenovo.club.mall.beans.order.GrantDTO;
import com.lenovo.club.mall.beans.order.OrderWarrantyResponse;
import com.lenovo.club.mall.beans.order.PopModel;
import com.lenovo.club.mall.beans.order.WarrantyBody;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class UserDeviceListFragment extends LenovoBaseRecyclerFragment<MemberShipDevice>
        implements UserDeviceAdapter.OnClickToRequestListener, MemberShipDeviceContract.View,
                   MyBindDeviceDialog.BindDeviceActionEvent,
                   RegisterGrantContract.View,
                   BindGrantContract.View{

    private MemberShipDeviceContract.Presenter presenter;
    private RelativeLayout loading;
    private Dialog dialog;
    private MyBindDeviceDialog mDeviceDialog;
    /**
     * Device type the cached mDeviceDialog was built for, compared in showBindDialog.
     */
    private int mDeviceDialogType;
    /**
     * 1 picks the bound-list empty text; 0 adds the header row, drops rows without a serial number
     * and posts UnbindEvent with the total.
     */
    private int type = 1;
    /**
     * Number of the last page requested. 0 means the next sendRequestData asks for page 1, because
     * it pre-increments.
     */
    private int pageNum = 0;
    /**
     * Header row for the type 0 list, created at most once per fragment so repeated first pages do
     * not stack headers.
     */
    private TextView textView;
    private RegisterGrantContract.Presenter  registerGrantPresenter;
    private BindGrantContract.Presenter  bindGrantPresenter;
    /**
     * Row most recently passed to onClickToRequest. The type 3 chooser callback in grantSuccess
     * reads it, so it must still be the row that started the grant.
     */
    private MemberShipDevice device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // Falls back to 1 (bound list) when the argument is missing.
            type = bundle.getInt("key", 1);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_device_recyclerview;
    }

    @Override
    public void initView(View view) {
        loading = view.findViewById(R.id.device_loading);
        presenter = new MemberShipDevicePresenterImpl();
        presenter.attachView(this);
        super.initView(view);
        mRecyclerView.addItemDecoration(new SimplePaddingDecoration(getContext(), getResources().getDimensionPixelOffset(R.dimen.space_7)));
        ((UserDeviceAdapter)mAdapter).setOnClickToRequestListener(this);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_device);
        mErrorLayout.setNoDataContent(type == 1 ? R.string.tv_user_device_empty_bind : R.string.tv_user_device_empty_prebind);
        registerGrantPresenter = new RegisterGrantPresenterImpl();
        registerGrantPresenter.attachView(this);
        bindGrantPresenter = new BindGrantPresenterImpl();
        bindGrantPresenter.attachView(this);
        // Registered with each view, since onDestroyView unregisters. EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    /**
     * EventBus calls this on the main thread for every UserDeviceEvent, including the ones this
     * fragment posts after a bind, delete or grant. It resets pageNum to 0 and offset to -1, so
     * the reload starts again at page 1.
     */
    public void onEventMainThread(UserDeviceEvent ude){
        Logger.debug(TAG, "-----------onEventMainThread----------");
        if(ude == null) return;
        pageNum = 0;
        offset = -1;
        sendRequestData(true);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the ++pageNum in sendRequestData ask for page 1.
        pageNum = 0;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        super.sendRequestData(isRefresh);
        if(presenter != null){
            String lenovoId = AppContext.get("KEY_LENOVO_ID", "");
            // Pre-increment: with pageNum 0 this requests page 1, then page 2 on the next
            // load-more. offset is the value kept from the last response, or -1 after a reset.
            presenter.queryMemberShipDevice(type, ++pageNum, getPageSize(), offset, false, lenovoId);
        }
    }

    /**
     * Merges one page into the adapter. The first page replaces the contents, later pages append.
     * The adapter state tells the base list whether more pages exist.
     */
    private void showData(List<MemberShipDevice> devices, int total){
        mState = 0;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(devices == null) devices = new ArrayList<>();
        // Only page 1 clears, so refreshes replace rows while load-more appends.
        if(pageNum == 1) mAdapter.clear();
        if(type == 0) {
            // Posted before the empty-serial filter below, so the total includes rows that are
            // then hidden.
            EventBus.getDefault().post(new UnbindEvent(total));
        }
        // 2 means everything is loaded, 1 means more pages exist. If getPageSize() returned 10
        // with total 15: page 1 gives 10 < 15, so 1; page 2 gives 20 >= 15, so 2.
        int state = pageNum * getPageSize() >= total ? 2 : 1;
        if(type == 0){
            // 插入列表头部
            if(pageNum == 1 && devices.size() > 0 && textView == null){
                textView = new TextView(getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.space_25)));
                textView.setText(R.string.tv_user_device_prebind_header_tv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.space_14));
                textView.setTextColor(getContext().getResources().getColor(R.color.user_device_prebind_header_tv_color));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.space_18), 0, 0, 0);
                textView.setBackgroundResource(R.color.user_device_prebind_header_bg_color);
                mAdapter.addHeaderView(textView);
            }
            // devicesn为空则不显示
            for(int i=0; i < devices.size(); i++){
                MemberShipDevice device = devices.get(i);
                if(device != null && TextUtils.isEmpty(device.getDeviceSn())){
                    devices.remove(device);
                    i--;
                }
            }
        }
        // An empty first page shows the clickable no-data layout. pageNum returns to 0 so a retry
        // asks for page 1 again; the computed state is not applied in this case.
        if(devices.size() == 0 && pageNum == 1){
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            pageNum = 0;
        }else {
            mAdapter.addData(devices);
            mAdapter.setState(state);
        }
    }

    @Override
    protected BaseRecyclerAdapter<MemberShipDevice> getListAdapter() {
        Logger.debug(TAG, "type=" + type);
        return new UserDeviceAdapter(getContext(), type);
    }

    @Override
    public void onClickToRequest(int requestCode, MemberShipDevice device) {
        if(device == null) return;
        this.device = device;
        switch (requestCode){
            case 1001: // 解绑
                if(presenter != null){
                    loading.setVisibility(View.VISIBLE);
                    presenter.bindMemberShipDevice(device.getDeviceSn(), "0", String.valueOf(device.getDeviceType()));
                    ClubMonitor.getMonitorInstance().eventAction("clickUnbindDeviceBtn", EventType.Click, true);
                }
                break;
            case 1002: // 绑定
                ClubMonitor.getMonitorInstance().eventAction("clickBindDeviceBtn", EventType.Click, true);
                // Without a serial number the user must type one in MyBindDeviceDialog; its
                // confirm comes back through doBindDevice.
                if(TextUtils.isEmpty(device.getDeviceSn())){
                    showBindDialog(device.getDeviceType());
                    break;
                }
                // Devices that can claim a warranty bind through the grant presenter, whose answer
                // arrives in bindSuccess rather than bindMemberShipDeviceSuccess.
                if (device.isCanRetrieveWarranty()) {// 领取权益
                    loading.setVisibility(View.VISIBLE);
                    bindGrantPresenter.bindGrant(device.getDeviceSn(),
                            null,
                            String.valueOf(device.getDeviceType()),
                            null);
                } else {
                    if(presenter != null){
                        loading.setVisibility(View.VISIBLE);
                        presenter.bindMemberShipDevice(device.getDeviceSn(), "1", String.valueOf(device.getDeviceType()));
                    }
                }
                break;
            case 1003:
                ClubMonitor.getMonitorInstance().eventAction("clickDeleteDeviceBtn", EventType.Click, true);
                if(presenter != null){
                    loading.setVisibility(View.VISIBLE);
                    presenter.delMemberShipDevice(device.getDeviceSn());
                }
                break;
            case 1004:
                loading.setVisibility(View.VISIBLE);
                // Answer arrives in grantSuccess.
                registerGrantPresenter.registerGrant(device.getDeviceSn(), "", null);
                break;
        }
    }

    @Override
    public void onItemClick(int position, MemberShipDevice device) {
        Logger.debug(TAG, "onItemClick---->" + position);
        if(device == null || TextUtils.isEmpty(device.getDetailUrl()))return;
        if (device.getDeviceType() == 3) {//siot
            Bundle bundle = new Bundle();
            bundle.putString("buyUrl", device.getBuyUrl());
            bundle.putString("appUrl", device.getDetailUrl());
            bundle.putString("logUrl", device.getLogUrl());
            bundle.putString("goodsName", device.getProductName());
            bundle.putString("imgGoods", device.getProductPic());
            bundle.putString("downloadurl", device.getDownUrl());
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.SIOT_MY_DEVICES, bundle);
            doPoint(device.getProductName(), String.valueOf(position), PropertyID.VALUE_DEVICE_TYPE.SIOT设备.name(), PropertyID.VALUE_CLICK_NAME.已绑定设备.name());
        } else {
            UIHelper.openMallWeb(getContext(), device.getDetailUrl());
            ClubMonitor.getMonitorInstance().eventAction("openDeviceDetailFromListPage", EventType.COLLECTION, device.getProductNo(), true);
            String device_type = "";//any类型设备为空
            if(device.getDeviceType() == 0){
                device_type = PropertyID.VALUE_DEVICE_TYPE.PC.name();
            } else if(device.getDeviceType() == 1){
                device_type = PropertyID.VALUE_DEVICE_TYPE.PAD.name();
            } else if(device.getDeviceType() == 2){
                device_type = PropertyID.VALUE_DEVICE_TYPE.手机.name();
            }
            doPoint(device.getProductName(), String.valueOf(position),device_type, PropertyID.VALUE_CLICK_NAME.已绑定设备.name());
        }
    }
    /**
     * 神策点位记录
     * @param bind_info 商品名称
     * @param click_position 点击的位置
     * @param deviceType 设备类型
     * @param clickName 点击事件名称
     */
    public void doPoint(String bind_info, String click_position,String deviceType, String clickName){
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("page_name",  PropertyID.VALUE_PAGE_NAME.我的设备.name());
        properties.put("bind_info", bind_info);
        properties.put("click_position", click_position);
        properties.put("device_type", deviceType);
        properties.put("click_name", clickName);
        ShenCeHelper.track("MyEquipmentClick",properties);
    }

    private void showBindDialog(int deviceType){
        // Built again when the deviceType changes; otherwise later calls reuse it as it is.
        if(mDeviceDialog == null || mDeviceDialogType != deviceType){
            mDeviceDialogType = deviceType;
            mDeviceDialog = new MyBindDeviceDialog(getActivity(), R.style.AwakenBindDialog, this, deviceType);
            mDeviceDialog.setCanceledOnTouchOutside(false);
        }
        mDeviceDialog.show();
    }
    /**
     * Closes the bind-success dialog about 1.5 s after it is shown; the 300 ms ticks do nothing.
     */
    private CountDownTimer cdTimer = new CountDownTimer(1500, 300) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            cdTimer.cancel();
        }
    };
    /**
     * Builds the bind-success dialog on first use and reuses it afterwards. When the fragment has
     * no context, the method returns silently and nothing is shown.
     */
    public void showDialog() {
        if (dialog == null) {
            if(getContext() == null) {
                return;
            }
            dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_device_bind_success_layout, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) window.setGravity(Gravity.CENTER);
            // If the dialog is dismissed by hand, the countdown is cancelled so onFinish does not
            // run for a dialog already gone.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(cdTimer != null){
                        cdTimer.cancel();
                    }
                }
            });
        }
        dialog.show();
        if(cdTimer != null){
            // start() restarts the 1.5 s countdown each time the dialog is shown.
            cdTimer.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Open dialogs are closed before the view goes, matching the presenter attach and EventBus
        // register done in initView.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        if(mDeviceDialog != null && mDeviceDialog.isShowing()){
            mDeviceDialog.dismiss();
        }
        super.onDestroyView();
        if(presenter != null){
            presenter.detachView();
        }
        if (registerGrantPresenter != null){//解除 绑定mvp
            registerGrantPresenter.detachView();
        }
        if (bindGrantPresenter != null){//解除 绑定mvp
            bindGrantPresenter.detachView();
        }
        if(cdTimer != null){
            cdTimer.cancel();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showError(ClubError error, int requestCode) {
        if(requestCode == 111){
            if(pageNum == 1){
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                pageNum = 0;
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        AppContext.showToast(error.getErrorMessage());
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void queryMemberShipDeviceSuccess(MemberShipDeviceResult memberShipDeviceResult) {
        Logger.debug(TAG, "queryMemberShipDeviceSuccess::::: ");
        if(memberShipDeviceResult != null && TextUtils.equals("0", memberShipDeviceResult.getCode())){
            if(memberShipDeviceResult.getOffset() == 0){
                offset = -1;
            } else {
                offset = memberShipDeviceResult.getOffset();
            }
            showData(memberShipDeviceResult.getData(), memberShipDeviceResult.getTotal());
        } else {
            String message = (memberShipDeviceResult != null && !TextUtils.isEmpty(memberShipDeviceResult.getMessage())) ? memberShipDeviceResult.getMessage() : "";
            AppContext.showToast(message);
            if(pageNum == 1){
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                mAdapter.setState(5);
            }
        }
        executeOnLoadFinish();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void bindMemberShipDeviceSuccess(MemberShipDeviceResult memberShipDeviceResult, int requestCode) {
        Logger.debug(TAG, "bindMemberShipDeviceSuccess::::: ");
        if (memberShipDeviceResult != null && memberShipDeviceResult.isResult()) {
            offset = -1;
            if(requestCode == 2221){
                if(mDeviceDialog != null && mDeviceDialog.isShowing()){
                    AppContext.showToast(R.string.tv_user_device_item_swipe_bind_success);
                    mDeviceDialog.dismiss();
                } else {
                    showDialog();
                }
            } else {
                AppContext.showToast(R.string.tv_user_device_item_swipe_unbind_success);
            }
            EventBus.getDefault().post(new UserDeviceEvent());
        } else {
            String errMsg = "";
            if (requestCode == 2221) {
                if (mDeviceDialog != null && mDeviceDialog.isShowing()) {
                    mDeviceDialog.setErrorTips(memberShipDeviceResult != null && !TextUtils.isEmpty(memberShipDeviceResult.getMessage())
                            ? memberShipDeviceResult.getMessage() : errMsg);
                } else {
                    AppContext.showToast(memberShipDeviceResult != null && !TextUtils.isEmpty(memberShipDeviceResult.getMessage())
                            ? memberShipDeviceResult.getMessage() : errMsg);
                }
            } else {
                AppContext.showToast(memberShipDeviceResult != null && !TextUtils.isEmpty(memberShipDeviceResult.getMessage())
                        ? memberShipDeviceResult.getMessage() : errMsg);
            }
        }
        loading.setVisibility(View.GONE);
        // Sent after every result, success or not, as a local broadcast with the package set to
        // "com.lenovo.club.app".
        Intent intent = new Intent("intent_action_service_refresh");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void delMemberShipDeviceSuccess(MemberShipDeviceResult memberShipDeviceResult) {
        Logger.debug(TAG, "delMemberShipDeviceSuccess::::: ");
        if(memberShipDeviceResult != null && memberShipDeviceResult.isResult()){
            offset = -1;
            AppContext.showToast(R.string.tv_user_device_item_swipe_delete_success);
            EventBus.getDefault().post(new UserDeviceEvent());
        } else {
            AppContext.showToast(memberShipDeviceResult != null && !TextUtils.isEmpty(memberShipDeviceResult.getMessage()) ? memberShipDeviceResult.getMessage() : "");
        }
        loading.setVisibility(View.GONE);
    }

    @Override
    public void doBindDevice(int deviceType, String deviceSN) {
        if (presenter != null) {
            loading.setVisibility(View.VISIBLE);
            presenter.bindMemberShipDevice(deviceSN, "1",String.valueOf(deviceType));
        }
    }

    @Override
    public void bindSuccess(GrantDTO result) {
        grantSuccess(result);
    }

    @Override
    public void grantSuccess(GrantDTO result) {
        loading.setVisibility(View.GONE);
        if (result.getStatus().getValue() == 0) {//成功
            handleSuccess(result);
            EventBus.getDefault().post(new UserDeviceEvent());
        } else if (result.getStatus().getValue() == 2) {//多机型
            OrderWarrantyResponse response = result.getWarrantyResponse();
            List<WarrantyBody> disList = response.getWarrantyList();
            // With no warranty entries there is nothing to choose from, so only the message is
            // shown.
            if (disList == null || disList.isEmpty()) {
               AppContext.showToast(result.getMsg());
                return;
            }
            switch (response.warrantyType) {
                case 2:
                    String proText = response.getWarrantyActivityDesc();
                    BindDeviceDialog dialog = new BindDeviceDialog(requireContext());
                    dialog.setData(proText,disList);
                    dialog.show();
                    break;
                case 3:
                    // Only the first warranty entry's popup and sub-order are used.
                    PopModel pop = disList.get(0).getSelectServicePop();
                    String  subOrder = disList.get(0).getSubOrder();
                    ReceiveWarrantyChooseDialog.show(requireContext(), pop, new Function2<Integer, String, Unit>() {
                        @Override
                        public Unit invoke(Integer buttonType, String bindMat) {
                            Logger.debug(TAG,"buttonType="+buttonType+", bindMat="+bindMat);
                            // MULTI_CONFIRM registers the grant and MULTI_BIND binds it, both with
                            // the chosen value and the sub-order. Either answer comes back into
                            // grantSuccess or bindSuccess. Any other button does nothing.
                            if (buttonType ==  PopModel.PopButton.MULTI_CONFIRM.getType()) {
                                registerGrantPresenter.registerGrant(device.getDeviceSn(), subOrder, bindMat);
                            } else if (buttonType ==  PopModel.PopButton.MULTI_BIND.getType()) {
                                bindGrantPresenter.bindGrant(device.getDeviceSn(), subOrder, String.valueOf(device.getDeviceType()), bindMat);
                            }
                            return null;
                        }
                    });
                    break;
                default:
                    AppContext.showToast(result.getMsg());
                    break;
            }
        } else {//弹窗
            PopModel pop = result.getSingleDevicePop();
            // A popup with fewer than two buttons falls back to a toast, which keeps the get(1)
            // below in range.
            if (pop != null && pop.getButtons() != null && pop.getButtons().size() > 1) {
                List<PopModel.PopButton> buttons = pop.getButtons();
                String title = pop.getTitle();
                String content = pop.getContent();
                // The first button's text goes to the left button and the second to the right,
                // whatever the local names say.
                String rightTitle = buttons.get(0).getDesc();
                String leftTitle = buttons.get(1).getDesc();
                ReceiveWarrantyDialog.Builder builder = new ReceiveWarrantyDialog.Builder(getActivity())
                        .setTitle(title)
                        .setContent(content)
                        .setLeftText(rightTitle)
                        .setRightText(leftTitle)
                        .setListener(new ReceiveWarrantyDialog.OnListener() {
                            @Override
                            public void onLeftClick(View v) {
                                //取消
                            }

                            @Override
                            public void onRightClick(View v) {
                                // The right button opens the result URL in the mall web view only
                                // if it is non-empty.
                                String url = result.getUrl();
                                if (!StringUtils.isEmpty(url)) {
                                    UIHelper.openMallWeb(getActivity(), url);
                                }
                            }
                        });
                builder.build().show();
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

    }

    //领取成功
    private void handleSuccess(GrantDTO result) {
        // With no popup data, only the message is shown. Missing title or content, or fewer than
        // two buttons, fall back to the built-in strings: with one button, both button texts use
        // the defaults. The left button only closes the dialog; the right one opens the result URL
        // if there is one.
        PopModel pop = result.getSingleDevicePop();
        if (pop == null) {
            AppContext.showToast(result.getMsg());
            return;
        }
        String title = pop.getTitle();
        String content = pop.getContent();
        List<PopModel.PopButton> buttons = pop.getButtons();
        String rightTitle = "";
        String leftTitle = "";
        if(buttons != null && buttons.size() >= 2){ // 两个按钮
            rightTitle = buttons.get(0).getDesc();
            leftTitle = buttons.get(1).getDesc();
        }
        ReceiveWarrantyDialog.Builder builder = new ReceiveWarrantyDialog.Builder(getActivity())
                .setTitle(StringUtils.isEmpty(title) ? getResources().getString(R.string.dialog_receive_success_title): title)
                .setContent(StringUtils.isEmpty(content) ? getResources().getString(R.string.dialog_receive_success_content): content)
                .setLeftText(StringUtils.isEmpty(rightTitle) ? getResources().getString(R.string.dialog_kown_cancle): rightTitle)
                .setRightText(StringUtils.isEmpty(leftTitle) ? getResources().getString(R.string.dialog_go_look): leftTitle)
                .setListener(new ReceiveWarrantyDialog.OnListener() {
                    @Override
                    public void onLeftClick(View v) {
                    }

                    @Override
                    public void onRightClick(View v) {
                        String url = result.getUrl();
                        if (!StringUtils.isEmpty(url)) {
                            UIHelper.openMallWeb(getActivity(), url);
                        }
                    }
                });
        builder.build().show();

    }
}
