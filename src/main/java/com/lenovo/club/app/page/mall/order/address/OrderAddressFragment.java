/*
 * Lets the user edit the delivery address of an existing order and send the change through the
 * update-address presenter. onCreate reads the order code, the wareHouse flag and a
 * DeliveryAddress from the arguments. initView then copies that address into plain fields
 * (setParams), mirrors them into a Consignee (buildConsignee) and fills the views. Later edits
 * arrive from the text watchers, from the area dialog through onAddressChanged, and from local
 * broadcasts carrying a Consignee picked in the address list, and each of them raises
 * isNeedUpdate. On confirm, checkParams validates the form and calls the presenter only when
 * isNeedUpdate is set, otherwise it just finishes the activity.
 */
package com.lenovo.club.app.page.mall.order.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallOrderUpdateAddrContract;
import com.lenovo.club.app.core.mall.impl.MallOrderUpdateAddrPresenterImpl;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.mall.beans.order.DeliveryAddress;
import com.lenovo.club.mall.beans.order.OrderOperateResult;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class OrderAddressFragment extends BaseFragment implements MallOrderUpdateAddrContract.View,
        OrderAddressEditDialog.OnAddressChangedListener,
        LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener {
    /**
     * Preference key holding the time the tip banner was closed; written in onClick and read by
     * checkTipsVisible.
     */
    private static final String ORDER_ADDRESS_TIPS_TAG = "order_address_tips_tag";//暂存地址填写弹窗展示时间
    /**
     * Computed in long arithmetic because of 1000L, giving 86,400,000 ms.
     */
    private static final long DAY = 1000L * 60 * 60 * 24;//地址填写一天内提示一次

    /**
     * Argument keys; onCreate reads ORDER_CODE, ORDER_ADDRESS and TYPE_ORDER_ADDRESS.
     */
    public static final String ORDER_CODE = "orderCode";
    public static final String ORDER_ADDRESS = "orderAddress";
    public static final String ADDRESS_ID = "addressId";
    public static final String TYPE_ORDER_ADDRESS = "type_order_address";
    @BindView(R.id.order_address_tips_text)
    TextView mTopTv;
    @BindView(R.id.order_address_tips_close)
    ImageView mTopCloseImg;
    @BindView(R.id.order_address_tips_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.order_address_chose_tv)
    TextView mAddressChoseTv;
    @BindView(R.id.order_address_chose_iv)
    ImageView mAddressChoseImg;
    @BindView(R.id.edit_order_address_name)
    EditText mAddressNameEt;
    @BindView(R.id.edit_order_address_phone)
    EditText mAddressPhoneEt;
    @BindView(R.id.edit_order_address_area_text)
    TextView mAddressAreaTv;
    @BindView(R.id.edit_order_address_area_arrow)
    ImageView mAddressAreaImg;
    @BindView(R.id.edit_order_address_detail)
    EditText mAddressDetailEt;
    @BindView(R.id.order_address_confirm)
    TextView mAddressConfirmTv;

    /**
     * Order code from the arguments, passed to the presenter on update.
     */
    private String orderId;
    private String addressId;//选择的收货地址id
    private String name;//收货人
    private String mobile;//收货手机
    private String province;//省名称
    private String city;//市名称
    private String county;//区名称
    private String area;//镇名称
    private String post;//邮编
    private String address;//详细地址

    /**
     * Ids that run parallel to the name fields above; they are sent as the *No parameters of the
     * update call.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String areaId;

    /**
     * When true, the address chooser is hidden, and the flag is passed to the area formatting and
     * to both dialogs.
     */
    private boolean wareHouse = false;//SH/WH
    private TitleBar titleBar;
    /**
     * Raised by the watchers, the area dialog and a broadcast address; checkParams uses it to
     * decide whether the server is called at all.
     */
    private boolean isNeedUpdate = false;
    /**
     * Once the user has typed a new phone number, the focus listener stops swapping between the
     * masked and raw forms.
     */
    private boolean isChangePhone = false;
    private DeliveryAddress deliveryAddress;//订单页传过来的地址（用来展示信息）
    /**
     * Also built from deliveryAddress by buildConsignee, and handed to the area dialog as its
     * starting value.
     */
    private Consignee consignee;//地址选择页刷新地址后的实体（用来保存更新地址）
    private MallOrderUpdateAddrContract.Presenter mPresenter;
    private Unbinder unbinder;
    private LenovoSoftKeyboardStateHelper helper;
    /**
     * Set when the area dialog opens or the keyboard first opens; after that the address list
     * opens without the current id.
     */
    private boolean isModify;//是否编辑过地址

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, deliveryAddress stays null and initView returns before filling
        // anything.
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString(ORDER_CODE);
            wareHouse = args.getBoolean(TYPE_ORDER_ADDRESS, false);
            // A failed cast is caught, which leaves deliveryAddress null.
            try {
                deliveryAddress = (DeliveryAddress) args.getSerializable(ORDER_ADDRESS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView and initData touch them.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_order_address_changed");
        filter.addAction("intent_action_order_address_new");
        // Registered here and unregistered in onDestroyView, so address broadcasts are handled
        // only while the view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Cleared before unbind nulls the field, so a focus change during teardown cannot reach a
        // listener that uses the field.
        if (mAddressPhoneEt != null)
            mAddressPhoneEt.setOnFocusChangeListener(null);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // getContext is null once the fragment has detached, and the unregister is then skipped.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_address_layout;
    }

    @Override
    public void initView(View root) {
        // Assumes the host activity is a SimpleBackActivity; any other host throws
        // ClassCastException here.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        if (titleBar != null) {
            titleBar.getIv_titleBarLeftImageButton().setImageDrawable(getResources().getDrawable(R.drawable.ic_club_arrow_left_gray_v2));
            titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // A true result means the banner was closed less than a day ago, so it stays hidden. For
        // example, closed 3 hours ago gives 10,800,000 < 86,400,000, so the layout is GONE.
        mTopLayout.setVisibility(checkTipsVisible() ? View.GONE : View.VISIBLE);
        // Without an address, no fields are filled, no keyboard helper is attached and the chooser
        // keeps its layout visibility.
        if (deliveryAddress == null) {
            return;
        }
        setParams();
        // Watches the decor view for the soft keyboard; onSoftKeyboardOpened removes the listener
        // after the first opening.
        helper = new LenovoSoftKeyboardStateHelper(getActivity().getWindow().getDecorView());
        helper.addLenovoSoftKeyboardStateListener(this);
        mAddressChoseTv.setVisibility(wareHouse ? View.GONE : View.VISIBLE);
        mAddressChoseImg.setVisibility(wareHouse ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitViewWithStatusBar(getActivity(), titleBar);
    }

    private void setAreaAddress() {
        // The displayed area string is built from the four area names and the wareHouse flag.
        String areaStr = StringUtils.convertOrderAddressAreaStr(province, city, county, area, wareHouse);
        mAddressAreaTv.setText(areaStr);
    }

    /**
     * Note the mapping: province comes from getDeliverAreaName and areaId from getDeliverArea.
     * buildConsignee must run after all fields are set because it copies them.
     */
    private void setParams() {
        addressId = deliveryAddress.getInnerAddressId();
        province = deliveryAddress.getDeliverAreaName();
        city = deliveryAddress.getShipCity();
        county = deliveryAddress.getDeliverCounty();
        area = deliveryAddress.getShipArea();

        provinceId = deliveryAddress.getProvinceId();
        cityId = deliveryAddress.getCityId();
        countyId = deliveryAddress.getCountyId();
        areaId = deliveryAddress.getDeliverArea();

        post = deliveryAddress.getShipZip();
        address = deliveryAddress.getShipAddr();
        mobile = deliveryAddress.getShipMobile();
        name = deliveryAddress.getShipName();

        buildConsignee();
        setAddressInfo();
    }

    /**
     * The field mobile keeps the raw number, and only the view shows the masked form when the
     * number matches the mobile pattern. If that masked text contains "****", the phone watcher
     * ignores it, so mobile is not overwritten.
     */
    private void setAddressInfo() {
        mAddressNameEt.setText(name);
        String phone = mobile;
        if (RexUtils.isMobile(mobile)) {
            phone = LoginUtils.getInstance().proguardMobile(mobile);
        }
        mAddressPhoneEt.setText(phone);
        setAreaAddress();
        mAddressDetailEt.setText(address);
    }

    /**
     * Replaces the stored consignee and every field with the chosen address. The getters ending in
     * Code fill the name fields and those ending in No fill the ids, the reverse of
     * buildConsignee.
     */
    private void setAddressInfo(Consignee consignee) {
        this.consignee = consignee;
        isNeedUpdate = true;
        addressId = consignee.getId();
        province = consignee.getProvinceCode();
        city = consignee.getCityCode();
        county = consignee.getCountyCode();
        area = consignee.getTownshipCode();

        provinceId = consignee.getProvinceNo();
        cityId = consignee.getCityNo();
        countyId = consignee.getCountyNo();
        areaId = consignee.getTownshipNo();

        post = consignee.getZip();
        address = consignee.getAddress();
        mobile = consignee.getMobile();
        name = consignee.getName();

        setAddressInfo();
    }

    @Override
    public void initData() {
        // The fragment handles all six clicks itself; onClick dispatches them by view id.
        mTopCloseImg.setOnClickListener(this);
        mAddressChoseTv.setOnClickListener(this);
        mAddressChoseImg.setOnClickListener(this);
        mAddressAreaTv.setOnClickListener(this);
        mAddressAreaImg.setOnClickListener(this);
        mAddressConfirmTv.setOnClickListener(this);

        // The presenter is created only when none exists yet, and it is detached in onDestroyView.
        if (mPresenter == null) {
            mPresenter = new MallOrderUpdateAddrPresenterImpl();
            mPresenter.attachViewWithContext(this, getContext());
        }

        mAddressNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored so that clearing a field does not count as a change;
                // checkParams rejects empty fields anyway.
                if (TextUtils.isEmpty(s)) return;
                // name itself is not updated here; checkParams reads the current text on confirm.
                if (!s.toString().equals(name)) {
                    isNeedUpdate = true;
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
                // Text that differs from mobile becomes the new mobile, unless it contains "****".
                // Focusing the field writes mobile back unchanged, which does not trigger this.
                if (TextUtils.isEmpty(s)) return;
                if (!s.toString().equals(mobile)) {
                    if (s.toString().contains("****")) {
                        return;
                    }
                    isNeedUpdate = true;
                    mobile = s.toString().trim();
                    isChangePhone = true;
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
                if (TextUtils.isEmpty(s)) return;
                // As with the name, the new text is read from the view only when confirming.
                if (!s.toString().equals(address)) {
                    isNeedUpdate = true;
                }
            }
        });

        // On focus, the raw number is shown for editing, and on losing focus it is masked again.
        // Both are skipped after the user has changed the number, so their typed text is kept.
        mAddressPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isChangePhone) return;
                if (hasFocus) {
                    mAddressPhoneEt.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
                } else {
                    String fixPhone = mobile;
                    if (RexUtils.isMobile(mobile)) {
                        fixPhone = LoginUtils.getInstance().proguardMobile(fixPhone);
                    }
                    mAddressPhoneEt.setText(fixPhone);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_address_tips_close:
                // The close time stored here hides the banner for the next day through
                // checkTipsVisible.
                SharePrefUtil.saveLong(getContext(), ORDER_ADDRESS_TIPS_TAG, System.currentTimeMillis());
                mTopLayout.setVisibility(View.GONE);
                break;
            case R.id.order_address_chose_iv:
            case R.id.order_address_chose_tv:
                openSHAddressListDialog();
                break;
            case R.id.edit_order_address_area_arrow:
            case R.id.edit_order_address_area_text:
                // The dialog starts from the current consignee and reports back through
                // onAddressChanged. isModify is set even if the dialog is dismissed without a
                // choice.
                OrderAddressEditDialog dialog = new OrderAddressEditDialog(getContext(), consignee, wareHouse);
                dialog.setOnAddressChangedListener(this);
                dialog.show();
                isModify = true;
                break;
            case R.id.order_address_confirm:
                checkParams();
                break;
        }
        // Every click, handled or not, is passed to the analytics click tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openSHAddressListDialog() {
        // Once the address has been edited, null is passed instead of the current id.
        OrderAddressListFragment orderAddressListFragment = OrderAddressListFragment.newInstance(isModify ? null : addressId, wareHouse);
        orderAddressListFragment.show(getChildFragmentManager(), "order_address_list");
        Logger.debug(TAG, "openSHAddressListDialog::addressId=>" + addressId);
    }

    /**
     * The checks run in order (name, empty phone, phone pattern, area text, empty detail, trimmed
     * detail shorter than 5), and the first failure shows a toast and returns. For example, a
     * detail of " abcd " trims to 4 characters and is rejected.
     */
    private void checkParams() {
        if (TextUtils.isEmpty(mAddressNameEt.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noname_tips), 0, Gravity.CENTER);
            return;
        }
        this.name = mAddressNameEt.getText().toString().trim();
        // The mobile field is checked, not the view text, because the view may be showing the
        // masked number.
        if (TextUtils.isEmpty(mobile)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nophone_tips), 0, Gravity.CENTER);
            return;
        }
        if (!RexUtils.isMobile(mobile)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_errorphone_tips), 0, Gravity.CENTER);
            return;
        }
        if (TextUtils.isEmpty(mAddressAreaTv.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noarea_tips), 0, Gravity.CENTER);
            return;
        }
        if (TextUtils.isEmpty(mAddressDetailEt.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nodetailaddress_tips), 0, Gravity.CENTER);
            return;
        }
        if (mAddressDetailEt.getText().toString().trim().length() < 5) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_lessdetailaddress_tips), 0, Gravity.CENTER);
            return;
        }
        // The detail is stored untrimmed, although the length check above used the trimmed text.
        this.address = mAddressDetailEt.getText().toString();
        // With nothing changed, the success toast is shown and the screen closes without any
        // request.
        if (isNeedUpdate) {
            updateAddress(area, address, city, mobile, county, cityId, provinceId, areaId, post, province, countyId, name);
        } else {
            AppContext.showToast(getView(), getString(R.string.settlement_updateaddress_success));
            getActivity().finish();
        }
    }

    private void updateAddress(String area, String address, String city, String deliverMobile, String deliverCounty,
                               String cityNo, String provinceNo, String areaNo, String post, String deliverProvince,
                               String deliverCountyNo, String userName) {
        mPresenter.toUpdateAddress(area, address, orderId, city, deliverMobile, deliverCounty, deliverMobile, cityNo, provinceNo,
                areaNo, post, deliverProvince, deliverCountyNo, userName);
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void updateAddrSuccess(OrderOperateResult data) {
        // A null result is ignored and the screen stays open.
        if (data == null) return;
        if (data.isSuccess()) {
            AppContext.showToast(getView(), getString(R.string.settlement_updateaddress_success));
            // Tells listeners of this action that the operation finished, with buttonType 15,
            // before the screen closes.
            Intent intent = new Intent("intent_action_button_clicked_result");
            intent.putExtra("buttonType", 15);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            getActivity().finish();
        } else {
            AppContext.showToast(getView(), data.getResultMsg());
        }
    }

    @Override
    public void showError(ClubError error, int actionType) {
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    /**
     * The dialog's codes go to the id fields and its names to the name fields. The consignee is
     * then rebuilt so a reopened dialog starts from the new area, and the area text is refreshed.
     */
    @Override
    public void onAddressChanged(String provinceName, String provinceCode, String cityName, String cityCode, String countyName, String countyCode, String townshipName, String townshipCode) {
        this.area = townshipName;
        this.city = cityName;
        this.county = countyName;

        this.cityId = cityCode;
        this.provinceId = provinceCode;
        this.areaId = townshipCode;

        this.province = provinceName;
        this.countyId = countyCode;

        isNeedUpdate = true;
        buildConsignee();
        setAreaAddress();
    }

    /**
     * Reuses the existing consignee or creates one, then copies the current fields into it; the
     * type is always set to "SH", whatever wareHouse holds.
     */
    private void buildConsignee() {
        if (consignee == null) {
            consignee = new Consignee();
        }
        consignee.setType("SH");
        consignee.setName(name);
        consignee.setMobile(mobile);

        consignee.setProvinceCode(province);
        consignee.setProvinceNo(provinceId);

        consignee.setCityCode(city);
        consignee.setCityNo(cityId);

        consignee.setCountyCode(county);
        consignee.setCountyNo(countyId);

        consignee.setTownshipCode(area);
        consignee.setTownshipNo(areaId);

        consignee.setAddress(address);
        consignee.setZip(post);
    }

    /**
     * Both actions are handled the same way: the address is read from the "order_address_new"
     * extra, and a missing extra is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if ("intent_action_order_address_changed".equals(action) ||
                    "intent_action_order_address_new".equals(action)) {
                Consignee consignee = (Consignee) intent.getSerializableExtra("order_address_new");
                Logger.debug(TAG, "consignee-->" + consignee);
                if (consignee == null) return;
                setAddressInfo(consignee);
            }
        }
    };

    private boolean checkTipsVisible() {
        // With no stored time, lastTime is 0, so the difference far exceeds DAY and the banner is
        // shown.
        long lastTime = SharePrefUtil.getLong(getContext(), ORDER_ADDRESS_TIPS_TAG, 0);
        long currTime = System.currentTimeMillis();
        long minus = currTime - lastTime;
        return minus < DAY;
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        Logger.debug(TAG, "onSoftKeyboardOpened--->");
        // Opening the keyboard counts as an edit; the listener is removed so only the first
        // opening is seen.
        isModify = true;
        helper.removeLenovoSoftKeyboardStateListener(this);
    }

    @Override
    public void onSoftKeyboardClosed() {
    }
}
