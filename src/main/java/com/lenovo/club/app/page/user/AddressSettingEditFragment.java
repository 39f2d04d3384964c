/*
 * Runs a form where the user adds a delivery address or, when the "key" argument is 1, edits or
 * deletes an existing one. In edit mode it asks the detail presenter for the stored address, and
 * showSettlementAddressDetail copies it into fields and views. Text watchers and the checkbox
 * listener set the shared isNeedUpdate flag, which decides whether leaving asks for confirmation
 * and whether Save sends anything. Save runs checkParams, which validates the form, rebuilds the
 * params map and calls the manage presenter to add or update. Success callbacks show a toast and
 * finish the host activity. Region codes come from showAddress or the area dialog's
 * onAddressChanged, and the real phone number is kept in mobile because the field may show a
 * masked form.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallSettlementAddressDetailContract;
import com.lenovo.club.app.core.mall.MallSettlementAddressManageContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressDetailPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressManagePresenterImpl;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.settlement.SettlementAddressDeleteDialog;
import com.lenovo.club.app.page.mall.settlement.SettlementAddressEditDialog;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementAddressDetail;
import com.lenovo.club.mall.beans.settlement.SettlementResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

/**
 * Acts as the view for both the manage and the detail presenter and listens to the area dialog, so
 * every result and region pick comes back into this one fragment.
 */
public class AddressSettingEditFragment extends BaseFragment implements MallSettlementAddressManageContract.View, MallSettlementAddressDetailContract.View, SettlementAddressEditDialog.OnAddressChangedListener {

    @BindView(R.id.edit_settlement_address_name)
    EditText nameEt;
    @BindView(R.id.edit_settlement_address_phone)
    EditText phoneEt;
    @BindView(R.id.tv_settlement_address_area)
    TextView areaTv;
    @BindView(R.id.edit_settlement_address_detail)
    EditText detailEt;
    @BindView(R.id.settlement_address_default_checkbox)
    CheckBox defaultCb;

    @BindView(R.id.settlement_address_area_layout)
    RelativeLayout areaLayout;
    @BindView(R.id.settlement_address_save)
    TextView tvSave;
    @BindView(R.id.settlement_address_default_layout)
    View mDefaultLayout;
    /**
     * Request body for add and update, created in initData; resetParams empties and reseeds it at
     * the start of each save attempt.
     */
    private HashMap<String, String> params;

    private MallSettlementAddressManageContract.Presenter managePresenter;
    private MallSettlementAddressDetailContract.Presenter detailPresenter;

    /**
     * Address type from the arguments, "SH" when absent; "SP" hides the default-address row once
     * details load.
     */
    private String type;
    private String id;
    /**
     * 1 means edit mode and enables detail loading and delete; -1 when the argument is absent.
     */
    private int key;

    /**
     * Address the area dialog opens with; in edit mode it is the loaded one, in add mode it is
     * created on the first area pick.
     */
    private Consignee addressInfo;
    /**
     * Area label built when the address loads, compared with each new pick to see whether the
     * region changed.
     */
    private String oldAreaAddress;
    /**
     * Dirty flag set by any field change; it is never reset to false.
     */
    private boolean isNeedUpdate = false;
    /**
     * Becomes true once the user edits the phone, after which the focus listener stops swapping
     * between full and masked text.
     */
    private boolean isChangePhone = false;
    private Consignee consignee;


    private String name;
    /**
     * Phone number used for validation and upload, kept apart from the field text because the
     * field may show a masked number.
     */
    private String mobile = "";
    private String provinceCode;
    private String provinceNo;

    private String cityCode;
    private String cityNo;
    private String countyCode;
    private String countyNo;
    private String townshipCode;
    private String townshipNo;
    private String address;

    /**
     * 1 when the address is the default, else 0; compared with the checkbox to detect changes.
     */
    private int isdefault;
    /**
     * Id from the loaded detail, sent as "id" on update; separate from the id argument used for
     * loading and deleting.
     */
    private String addressId;
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement_address_edit_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id is read only in edit mode, since add mode has no existing address to load.
            key = bundle.getInt("key", -1);
            type = bundle.getString("type", "SH");
            if (key == 1) {
                id = bundle.getString("id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before initView and initData because both use the bound fields.
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        // The focus listener is removed while phoneEt is still bound; unbind below sets the view
        // fields to null.
        if (phoneEt != null) {
            phoneEt.setOnFocusChangeListener(null);
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (managePresenter != null) {
            managePresenter.detachView();
        }
        if (detailPresenter != null) {
            detailPresenter.detachView();
        }
    }

    @Override
    public void initView(View rootView) {
        // Null checks keep one presenter of each kind if the view is created again.
        if (managePresenter == null) {
            managePresenter = new MallSettlementAddressManagePresenterImpl();
            managePresenter.attachView(this);
        }
        if (detailPresenter == null) {
            detailPresenter = new MallSettlementAddressDetailPresenterImpl();
            detailPresenter.attachView(this);
        }
        // The host must be a SimpleBackActivity, otherwise this cast throws.
        TitleBar titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        if (key == 1) {
            titleBar.setTitleText(getString(R.string.settlement_editaddress_title));
            titleBar.setRightTitleText(getString(R.string.settlement_address_delete), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete only needs type and id; the request below passes them directly.
                    consignee = new Consignee();
                    consignee.setType(type);
                    consignee.setId(id);
                    final SettlementAddressDeleteDialog deleteDialog = new SettlementAddressDeleteDialog(getContext());
                    deleteDialog.setOnDeleteClickListener(new SettlementAddressDeleteDialog.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            if (managePresenter != null) {
                                // "1" is the same fixed shop id used by resetParams and the detail
                                // request.
                                managePresenter.deleteAddress("1", type, id);
                                deleteDialog.dismiss();
                            }
                        }
                    });
                    deleteDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            titleBar.setTitleText(getString(R.string.settlement_addaddress_title));
            titleBar.getTv_titleBarRightTitleView().setVisibility(View.GONE);
        }
        titleBar.getIv_titleBarLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unsaved changes a confirmation dialog is shown; its right button closes
                // without saving and its left button only dismisses.
                if (isNeedUpdate) {
                    View layout = LayoutInflater.from(getContext()).inflate(R.layout.settlement_customdialog_layout, null);
                    int width = getResources().getDimensionPixelOffset(R.dimen.space_270);
                    final MyDialog dialog = new MyDialog(getContext(), width, 0, layout, R.style.my_dialog);
                    dialog.setCancelable(true);
                    TextView msgTv = layout.findViewById(R.id.tv_settlement_customdialog_msg);
                    msgTv.setText("修改的信息尚未保存，确认现在返回吗？");
                    TextView leftTv = layout.findViewById(R.id.tv_settlement_customdialog_left);
                    TextView rightTv = layout.findViewById(R.id.tv_settlement_customdialog_right);
                    leftTv.setText(R.string.settlement_address_cancel);
                    rightTv.setText(R.string.settlement_commit_tv);
                    leftTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    rightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getActivity().finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    dialog.show();
                } else {
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        params = new HashMap<>();
        // Edit mode loads the stored address asynchronously; the form fills in later in
        // showSettlementAddressDetail.
        if (key == 1) {
            if (detailPresenter != null) {
                detailPresenter.getAddressDetail("1", type, id);
            }
        }
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode addressInfo is null until the first area pick.
                SettlementAddressEditDialog dialog = new SettlementAddressEditDialog(getContext(), addressInfo);
                dialog.setOnAddressChangedListener(AddressSettingEditFragment.this);
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new address is always validated; in edit mode Save with no changes just closes
                // the page.
                if (key == 0) {
                    checkParams();
                } else if (key == 1) {
                    if (isNeedUpdate) {
                        checkParams();
                        Logger.debug(TAG, "checkParams");
                    } else {
                        getActivity().finish();
                        Logger.debug(TAG, "back");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text that differs from the loaded name counts as a change.
                if (!TextUtils.isEmpty(editable) && !editable.toString().equals(name)) {
                    isNeedUpdate = true;
                }
            }
        });
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps mobile in step with typed text; clearing a field that held a number
                // empties mobile and also marks a change.
                if (!TextUtils.isEmpty(editable) && !editable.toString().equals(mobile)) {
                    // masked numbers are display only and do not count as an edit
                    if (!editable.toString().contains("****")) {
                        isNeedUpdate = true;
                        mobile = editable.toString().trim();
                        isChangePhone = true;
                    }

                } else if (TextUtils.isEmpty(editable) && !TextUtils.isEmpty(mobile)) {
                    isNeedUpdate = true;
                    mobile = "";
                    isChangePhone = true;
                }
            }
        });
        detailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable) && !editable.toString().equals(address)) {
                    isNeedUpdate = true;
                }
            }
        });
        defaultCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Marks a change only when the new state differs from the loaded one, e.g. loaded
                // isdefault 1 and unchecked gives false != true; checking it again does not clear
                // the flag.
                if (b != (isdefault == 1)) {
                    isNeedUpdate = true;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
        // Until the user edits the phone, the field shows the full number while focused and a
        // masked form after leaving, when the number passes RexUtils.isMobile.
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (isChangePhone) {
                    return;
                }
                if (b) {
                    //获得焦点
                    phoneEt.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
                } else {
                    //失去焦点
                    phoneEt.setText(RexUtils.isMobile(mobile) ? LoginUtils.getInstance().proguardMobile(mobile) : mobile);
                }
            }
        });
    }

    private void checkParams() {
        // Checks run in order and the first failure shows a toast and returns, leaving the map
        // partly filled until the next attempt resets it.
        resetParams();
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noname_tips), 0, Gravity.CENTER);
            return;
        }
        name = nameEt.getText().toString().trim();
        params.put("name", name);
        // Validates the stored mobile, not the field text, since the text may be the masked form.
        if (TextUtils.isEmpty(mobile)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nophone_tips), 0, Gravity.CENTER);
            return;
        } else if (!RexUtils.isMobile(mobile)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_errorphone_tips), 0, Gravity.CENTER);
            return;
        } else {
            params.put("mobile", mobile);
        }
        // The area is judged by its label; the eight codes are then added as they stand, even when
        // some are null.
        if (TextUtils.isEmpty(areaTv.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noarea_tips), 0, Gravity.CENTER);
            return;
        } else {
            params.put("provinceCode", provinceCode);
            params.put("provinceNo", provinceNo);
            params.put("cityCode", cityCode);
            params.put("cityNo", cityNo);
            params.put("countyCode", countyCode);
            params.put("countyNo", countyNo);
            params.put("townshipCode", townshipCode);
            params.put("townshipNo", townshipNo);
        }
        if (TextUtils.isEmpty(detailEt.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nodetailaddress_tips), 0, Gravity.CENTER);
            return;
        } else if (detailEt.getText().toString().trim().length() < 5) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_lessdetailaddress_tips), 0, Gravity.CENTER);
            return;
        } else {
            address = detailEt.getText().toString().trim();
            params.put("address", address);
        }
        // Read from the checkbox even when the row is hidden for type "SP".
        isdefault = defaultCb.isChecked() ? 1 : 0;
        params.put("isdefault", String.valueOf(isdefault));
        // Copies the validated values into consignee; the request itself is built from params.
        buildConsignee();
        Logger.debug(TAG, "上传的地址信息：：name=" + name
                + "\n mobile=" + mobile
                + "\n provinceCode=" + provinceCode
                + "\n provinceNo=" + provinceNo
                + "\n cityCode=" + cityCode
                + "\n cityNo=" + cityNo
                + "\n countyCode=" + countyCode
                + "\n countyNo=" + countyNo
                + "\n townshipCode=" + townshipCode
                + "\n townshipNo=" + townshipNo
                + "\n address=" + address
                + "\n isdefault=" + isdefault);
        // Add sends the map as is; update adds the loaded addressId under "id".
        if (key == 0) {
            managePresenter.addAddress(params);
        } else if (key == 1) {
            params.put("id", addressId);
            managePresenter.updateAddress(params);
        }
    }


    private void buildConsignee() {
        consignee = new Consignee();
        consignee.setType(type);
        consignee.setId(id);
        consignee.setName(name);
        consignee.setMobile(mobile);
        consignee.setProvinceCode(provinceCode);
        consignee.setProvinceNo(provinceNo);
        consignee.setCityCode(cityCode);
        consignee.setCityNo(cityNo);
        consignee.setCountyCode(countyCode);
        consignee.setCountyNo(countyNo);
        consignee.setTownshipCode(townshipCode);
        consignee.setTownshipNo(townshipNo);
        consignee.setAddress(address);
        consignee.setIsdefault(isdefault);
    }

    private void resetParams() {
        params.clear();
        // Every request carries the fixed shop id "1" and the current type.
        params.put("shopId", "1");
        params.put("type", type);
    }

    @Override
    public void showSettlementAddressDetail(SettlementAddressDetail data) {
        // A null result leaves the form as it is.
        if (data != null) {
            Logger.debug(TAG, "showSettlementAddressDetail==>" + data.toString());
            showAddress(data);
        }
    }

    private void showAddress(SettlementAddressDetail data) {
        // When the detail has no address info, nothing is filled in.
        addressInfo = data.getAddressInfo();
        if (addressInfo != null) {
            name = addressInfo.getName();
            mobile = addressInfo.getMobile();
            addressId = addressInfo.getId();
            provinceCode = addressInfo.getProvinceCode();
            provinceNo = addressInfo.getProvinceNo();
            cityCode = addressInfo.getCityCode();
            cityNo = addressInfo.getCityNo();
            countyCode = addressInfo.getCountyCode();
            countyNo = addressInfo.getCountyNo();
            townshipCode = addressInfo.getTownshipCode();
            townshipNo = addressInfo.getTownshipNo();
            address = addressInfo.getAddress();
            isdefault = addressInfo.getIsdefault();
            // Fields are assigned before setText, so the watchers see text equal to the stored
            // values and do not mark a change.
            if (!TextUtils.isEmpty(name)) {
                nameEt.setText(name);
            }
            if (!TextUtils.isEmpty(mobile)) {
                phoneEt.setText(LoginUtils.getInstance().proguardMobile(mobile));
            }
            StringBuilder areaBuilder = new StringBuilder();
            // Empty parts are skipped, e.g. "A", "B", "", "D" gives "ABD".
            areaBuilder.append(TextUtils.isEmpty(provinceCode) ? "" : provinceCode).append(TextUtils.isEmpty(cityCode) ? "" : cityCode).append(TextUtils.isEmpty(countyCode) ? "" : countyCode).append(TextUtils.isEmpty(townshipCode) ? "" : townshipCode);
            oldAreaAddress = areaBuilder.toString();
            if (!TextUtils.isEmpty(oldAreaAddress)) {
                areaTv.setText(oldAreaAddress);
            }
            if (!TextUtils.isEmpty(address)) {
                detailEt.setText(address);
            }
            // "SP" hides the whole default row; other types show the checkbox.
            if ("SP".equals(type)) {
                mDefaultLayout.setVisibility(View.GONE);
            } else {
                defaultCb.setVisibility(View.VISIBLE);
            }
            defaultCb.setChecked(isdefault == 1);
        }
    }


    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void addressAddSuccess(SettlementResult data) {
        // Each success callback closes the page, so the list behind it sees the result.
        AppContext.showToast(getView(), getString(R.string.settlement_addaddress_success));
        getActivity().finish();
    }

    @Override
    public void addressDeleteSuccess(SettlementResult data) {
        AppContext.showToast(getView(), getString(R.string.settlement_deleteaddress_success));
        getActivity().finish();
    }

    @Override
    public void addressUpdateSuccess(SettlementResult data) {
        AppContext.showToast(getView(), getString(R.string.settlement_updateaddress_success));
        getActivity().finish();
    }

    @Override
    public void setAddressDefaultSuccess(SettlementResult data) {

    }

    @Override
    public void showError(ClubError error, int errorCode) {
        // On error only the message is shown; the form and its state stay for a retry.
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    @Override
    public void onAddressChanged(String provinceCode, String provinceNo, String cityCode, String cityNo, String countyCode, String countyNo, String townshipCode, String townshipNo) {
        this.provinceCode = provinceCode;
        this.provinceNo = provinceNo;
        this.cityCode = cityCode;
        this.cityNo = cityNo;
        this.countyCode = countyCode;
        this.countyNo = countyNo;
        this.townshipCode = townshipCode;
        this.townshipNo = townshipNo;
        // Add mode creates an address here so the dialog reopens with the last pick.
        if (addressInfo == null) {
            addressInfo = new Consignee();
        }
        addressInfo.setProvinceCode(this.provinceCode);
        addressInfo.setProvinceNo(provinceNo);
        addressInfo.setCityCode(this.cityCode);
        addressInfo.setCityNo(cityNo);
        addressInfo.setCountyCode(this.countyCode);
        addressInfo.setCountyNo(countyNo);
        addressInfo.setTownshipCode(this.townshipCode);
        addressInfo.setTownshipNo(this.townshipNo);
        Logger.debug(TAG, "更新的地址信息：：provinceCode=" + this.provinceCode
                + "\n provinceNo=" + provinceNo
                + "\n cityCode=" + this.cityCode
                + "\n cityNo=" + cityNo
                + "\n countyCode=" + this.countyCode
                + "\n countyNo=" + countyNo
                + "\n townshipCode=" + this.townshipCode
                + "\n townshipNo=" + this.townshipNo);
        // Only a label different from the loaded one marks a change and replaces the shown area.
        String newArea = provinceCode + cityCode + countyCode + townshipCode;
        if (!TextUtils.equals(oldAreaAddress, newArea)) {
            isNeedUpdate = true;
            areaTv.setText(newArea);
        }

    }
}
