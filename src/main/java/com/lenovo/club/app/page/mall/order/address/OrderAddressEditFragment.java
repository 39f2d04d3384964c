/*
 * Collects a new delivery address on the order confirmation flow and submits it. The name, mobile
 * and detail fields each feed a stored string through a text watcher, and the area comes back from
 * OrderAddressEditDialog through onAddressChanged. Every change rechecks whether the confirm
 * button may be enabled. Confirm then validates the fields in order, fills the shared params map
 * and asks a lazily created presenter to add the address. When addressAddSuccess is called, it
 * puts the returned id on the built Consignee, broadcasts it locally and finishes the activity.
 */
package com.lenovo.club.app.page.mall.order.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallSettlementAddressManageContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressManagePresenterImpl;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

// 确认订单页面的地址编辑
public class OrderAddressEditFragment extends BaseFragment implements OrderAddressEditDialog.OnAddressChangedListener, MallSettlementAddressManageContract.View {
    /**
     * Extra key under which the new Consignee is put on the "intent_action_order_address_new"
     * local broadcast, so receivers must read the same key.
     */
    public static final String ORDER_ADDRESS_NEW = "order_address_new";
    private TitleBar titleBar;
    private TextView mAreaTv;
    private EditText mAddressNameEt;
    private EditText mAddressPhoneEt;
    private EditText mAddressDetailEt;
    private ImageView mNameReImg;
    private ImageView mPhoneReImg;
    private ImageView mDetailReImg;
    private TextView mConfirmTv;
    /**
     * Request body for adding the address. initData puts shopId and type, onAddressChanged puts
     * the eight area keys, and checkParams puts name, mobile, address and isdefault only once each
     * check passes. Values stay in the map between attempts.
     */
    private HashMap<String, String> params;
    /**
     * Created and attached on the first submit in addSHAddress, then reused for later submits.
     */
    private MallSettlementAddressManageContract.Presenter managePresenter;

    /**
     * The input fields below are null while their field is empty, so the TextUtils.isEmpty checks
     * cover both null and "".
     */
    private String name;
    private String mobile;
    /**
     * The area fields are set only by onAddressChanged and stay null until the dialog reports an
     * area.
     */
    private String province;
    private String provinceNo;
    private String city;
    private String cityNo;
    private String county;
    private String countyNo;
    private String town;
    private String townNo;
    private String address;

    /**
     * Created lazily by buildConsignee. It is handed to the dialog on each open, so the first open
     * gets null. It is broadcast after a successful add.
     */
    private Consignee consignee;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs here before the view is returned, so params exists before any click can
        // reach onAddressChanged or checkParams, both of which write to it.
        View view = inflater.inflate(this.getLayoutId(), container, false);
        this.initView(view);
        this.initData();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_address_edit_layout;
    }

    @Override
    public void initView(View view) {
        // The host activity must be a SimpleBackActivity, or this cast throws ClassCastException.
        // A null title bar only skips the styling.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        if (titleBar != null) {
            titleBar.getIv_titleBarLeftImageButton().setImageDrawable(getResources().getDrawable(R.drawable.img_order_address_black_back));
            titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        mAreaTv = view.findViewById(R.id.edit_order_address_area_text);
        mAddressNameEt = view.findViewById(R.id.edit_order_address_name_text);
        mAddressPhoneEt = view.findViewById(R.id.edit_order_address_phone_text);
        mAddressDetailEt = view.findViewById(R.id.edit_order_address_detail_text);

        mNameReImg = view.findViewById(R.id.edit_order_address_name_remove);
        mPhoneReImg = view.findViewById(R.id.edit_order_address_phone_remove);
        mDetailReImg = view.findViewById(R.id.edit_order_address_detail_remove);

        mConfirmTv = view.findViewById(R.id.edit_order_address_confirm);

        mAreaTv.setOnClickListener(this);
        mNameReImg.setOnClickListener(this);
        mPhoneReImg.setOnClickListener(this);
        mDetailReImg.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);

        // The arrow next to the area text shares the area text's case in onClick and opens the
        // same dialog.
        view.findViewById(R.id.edit_order_address_area_arrow).setOnClickListener(this);

        // The button starts disabled because all four inputs are empty. checkConfirmStatus enables
        // it later.
        mConfirmTv.setEnabled(false);

        mAddressNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Non-empty text updates the stored name and shows the remove icon. An empty field
            // clears the stored name and hides the icon. Both recheck the button.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    name = s.toString();
                    checkConfirmStatus();
                    if (mNameReImg.getVisibility() == View.GONE) {
                        mNameReImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    name = null;
                    checkConfirmStatus();
                    mNameReImg.setVisibility(View.GONE);
                }
            }
        });

        mAddressPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Unlike name and address, mobile is trimmed. A field holding only "  " passes
                    // the isEmpty test above but stores "", which checkConfirmStatus and
                    // checkParams treat as empty.
                    mobile = s.toString().trim();
                    checkConfirmStatus();
                    if (mPhoneReImg.getVisibility() == View.GONE) {
                        mPhoneReImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    mobile = null;
                    checkConfirmStatus();
                    mPhoneReImg.setVisibility(View.GONE);
                }
            }
        });

        mAddressDetailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The detail text is stored untrimmed, so spaces count toward the
                    // five-character minimum in checkParams.
                    address = s.toString();
                    checkConfirmStatus();
                    if (mDetailReImg.getVisibility() == View.GONE) {
                        mDetailReImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    address = null;
                    checkConfirmStatus();
                    mDetailReImg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Enables the button only when name, mobile, the trimmed area text and address are all
     * non-empty. It does not check the mobile format or the address length; checkParams checks
     * those on submit. The isEnabled guards only skip redundant setEnabled calls.
     */
    private void checkConfirmStatus() {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(mAreaTv.getText().toString().trim()) || TextUtils.isEmpty(address)) {
            if (mConfirmTv.isEnabled()) {
                mConfirmTv.setEnabled(false);
            }
        } else {
            if (!mConfirmTv.isEnabled()) {
                mConfirmTv.setEnabled(true);
            }
        }
    }

    @Override
    public void initData() {
        // A capacity of 14 matches the keys this class puts: shopId, type, the eight area keys,
        // name, mobile, address and isdefault.
        params = new HashMap<>(14);
        params.put("shopId", "1");
        params.put("type", "SH");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It applies a transparent status bar and pads the title bar to sit
        // below it.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitViewWithStatusBar(getActivity(), titleBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_order_address_area_arrow:
            case R.id.edit_order_address_area_text:
                // The dialog gets the current consignee and reports the picked area back through
                // onAddressChanged on this fragment.
                OrderAddressEditDialog addressDialog = new OrderAddressEditDialog(getContext(), consignee, false);
                addressDialog.setOnAddressChangedListener(this);
                addressDialog.show();
                break;
            case R.id.edit_order_address_name_remove:
                // Clearing the field runs its watcher, which resets the stored value and rechecks
                // the button.
                mAddressNameEt.setText("");
                break;
            case R.id.edit_order_address_phone_remove:
                mAddressPhoneEt.setText("");
                break;
            case R.id.edit_order_address_detail_remove:
                mAddressDetailEt.setText("");
                break;
            case R.id.edit_order_address_confirm:
                checkParams();
                break;
        }
        // Every click is tracked, including clicks that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks run in this order: name, mobile present, mobile format via RexUtils.isMobile, area
     * text, address present, then address length. The first failure shows a centered toast and
     * returns without sending a request. For example, an address of "Room" has length 4, which is
     * below 5 and shows the short-address tip, while "Room 1" has length 6 and passes.
     */
    private void checkParams() {
        if (TextUtils.isEmpty(name)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noname_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        } else {
            params.put("name", name);
        }
        if (TextUtils.isEmpty(mobile)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nophone_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        } else {
            if (!RexUtils.isMobile(mobile)) {
                AppContext.showToast(getView(), getString(R.string.settlement_address_errorphone_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
                return;
            }
            params.put("mobile", mobile);
        }
        if (TextUtils.isEmpty(mAreaTv.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noarea_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nodetailaddress_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        } else if (address.length() < 5) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_lessdetailaddress_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        } else {
            params.put("address", address);
        }
        // A new address is always sent as non-default, matching setIsdefault(0) in buildConsignee.
        params.put("isdefault", "0");

        addSHAddress();

    }

    @Override
    public void onAddressChanged(String province, String provinceNo, String city, String cityNo, String county, String countyNo, String town, String townNo) {
        this.province = province;
        this.provinceNo = provinceNo;
        this.city = city;
        this.cityNo = cityNo;
        this.county = county;
        this.countyNo = countyNo;
        this.town = town;
        this.townNo = townNo;

        // The area names go under the Code keys and the numbers under the No keys. Picking an area
        // again overwrites all eight.
        params.put("provinceCode", province);
        params.put("provinceNo", provinceNo);
        params.put("cityCode", city);
        params.put("cityNo", cityNo);
        params.put("countyCode", county);
        params.put("countyNo", countyNo);
        params.put("townshipCode", town);
        params.put("townshipNo", townNo);

        // Building the consignee here lets the next dialog open receive the chosen area. It also
        // copies the current name, mobile and address.
        buildConsignee();
        // The confirm button is rechecked after the area text is set.
        mAreaTv.setText(getResources().getString(R.string.order_address_area_text, province, city, county, town));
        mAreaTv.setTextColor(getResources().getColor(R.color.c252525));
        checkConfirmStatus();
    }

    /**
     * Left empty, so nothing is shown while the request is pending.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void addressAddSuccess(SettlementResult settlementResult) {
        AppContext.showToast(getView(), getString(R.string.settlement_addaddress_success));
        Intent intent = new Intent("intent_action_order_address_new");
        // buildConsignee runs in addSHAddress before the request, so consignee is set on this
        // path. The null check only guards other call orders.
        if (consignee != null) {
            consignee.setId(settlementResult.getAddressId());
        }
        // The consignee, now carrying the server's address id, is broadcast locally before the
        // host activity closes.
        intent.putExtra(ORDER_ADDRESS_NEW, consignee);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().finish();
    }

    /**
     * The delete, update and set-default callbacks are left empty; this screen only calls
     * addAddress.
     */
    @Override
    public void addressDeleteSuccess(SettlementResult settlementResult) {

    }

    @Override
    public void addressUpdateSuccess(SettlementResult settlementResult) {

    }

    @Override
    public void setAddressDefaultSuccess(SettlementResult settlementResult) {

    }

    @Override
    public void showError(ClubError error, int address) {
        // Only the error message is shown; the int argument is not used.
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    private void addSHAddress() {
        if (managePresenter == null) {
            managePresenter = new MallSettlementAddressManagePresenterImpl();
            managePresenter.attachViewWithContext(this, getContext());
        }
        Logger.debug(TAG, "上传的地址信息：：params=" + params.toString());

        // Rebuilds the consignee from the values checkParams just validated. addressAddSuccess
        // broadcasts this same object.
        buildConsignee();

        managePresenter.addAddress(params);
    }

    /**
     * Reuses one instance and overwrites every field on each call. The type is "SH" to match the
     * type in params, isdefault is 0, and zip is cleared to null.
     */
    private void buildConsignee() {
        if (consignee == null) {
            consignee = new Consignee();
        }
        consignee.setType("SH");
        consignee.setName(name);
        consignee.setMobile(mobile);
        consignee.setProvinceCode(province);
        consignee.setProvinceNo(provinceNo);
        consignee.setCityCode(city);
        consignee.setCityNo(cityNo);
        consignee.setCountyCode(county);
        consignee.setCountyNo(countyNo);
        consignee.setTownshipCode(town);
        consignee.setTownshipNo(townNo);
        consignee.setAddress(address);
        consignee.setIsdefault(0);
        consignee.setZip(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
