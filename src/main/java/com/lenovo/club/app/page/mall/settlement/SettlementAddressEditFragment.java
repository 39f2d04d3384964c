/*
 * Runs the screen for adding or editing one settlement shipping address: the key argument picks
 * the mode, and in edit mode the detail presenter loads the stored address and showAddress copies
 * it into the cached fields and the views. Text watchers, the default checkbox and the area dialog
 * callback set isNeedUpdate, which decides whether Back asks for confirmation and whether Save
 * submits anything. checkParams validates the input and rebuilds params and consignee, then calls
 * the manage presenter directly or first runs an address check whose result may open a delete
 * dialog or a confirm dialog. Each success callback sends a local broadcast carrying consignee and
 * finishes the activity.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Intent;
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
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallSettlementAddressCheckContract;
import com.lenovo.club.app.core.mall.MallSettlementAddressDetailContract;
import com.lenovo.club.app.core.mall.MallSettlementAddressManageContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressCheckPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressDetailPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressManagePresenterImpl;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.mall.settlement.dialog.XiaoshidaAddressDeleteDialog;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.mall.beans.SettlementAddressCheckResult;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementAddressDetail;
import com.lenovo.club.mall.beans.settlement.SettlementResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class SettlementAddressEditFragment extends BaseFragment implements MallSettlementAddressManageContract.View, MallSettlementAddressDetailContract.View, SettlementAddressEditDialog.OnAddressChangedListener, MallSettlementAddressCheckContract.View, XiaoshidaAddressDeleteDialog.OnDeleteListener {
    /**
     * When the argument is missing, key becomes -1; with -1 the Save button does nothing and the
     * title bar is set up as in add mode.
     */
    private int key;//0,新增，1：修改
    /**
     * type comes from the arguments with "SH" as the default. It goes into every request and onto
     * each Consignee built here, and "SP" hides the default-address row.
     */
    private String type;
    private String id;
    private SettlementAddressDetail detail;
    private MallSettlementAddressDetailContract.Presenter detailPresenter;
    private MallSettlementAddressManageContract.Presenter managePresenter;
    /**
     * addressInfo is the selection passed into the area dialog. It is filled from the location
     * arguments in add mode and from the loaded detail in edit mode, or created empty in
     * onAddressChanged.
     */
    private Consignee addressInfo;
    /**
     * isNeedUpdate is only ever set to true in this class, so undoing an edit does not clear it.
     */
    private boolean isNeedUpdate = false;
    /**
     * Becomes true once a full phone number is typed. After that the focus listener stops swapping
     * between the masked and unmasked number.
     */
    private boolean isChangePhone = false;
    /**
     * params is created in initData and rebuilt by resetParams on every checkParams call. The
     * retry paths in showAddressCheckResult and onDelete reuse whatever the last checkParams left
     * in it.
     */
    private HashMap<String, String> params;
    //收件人信息
    private String name, mobile = "", provinceCode, provinceNo, cityCode, cityNo, countyCode, countyNo, townshipCode, townshipNo, address, lecooCode, goodsNum;
    /**
     * 1 marks the default address and 0 marks any other. It is the baseline the checkbox listener
     * compares against.
     */
    private int isdefault;
    /**
     * consignee is the object put into every broadcast. buildConsignee fills it fully on save,
     * while the delete click builds it with only type and id.
     */
    private Consignee consignee;
    /**
     * addressId is taken from the loaded detail and sent as "id" in update requests. It stays null
     * in add mode.
     */
    private String addressId;

    @BindView(R.id.ll_item_settlement_address_first)
    RelativeLayout areaLayout;
    @BindView(R.id.tv_item_settlement_address_area)
    TextView areaTv;
    @BindView(R.id.et_item_settlement_address_name)
    EditText nameEt;
    @BindView(R.id.et_item_settlement_address_phone)
    EditText phoneEt;
    @BindView(R.id.et_item_settlement_address_detailaddress)
    EditText detailEt;
    @BindView(R.id.cb_settlement_editaddress_default)
    CheckBox defaultCb;
    @BindView(R.id.ll_settlement_editaddress_default)
    View mDefaultLayout;
    @BindView(R.id.tv_settlement_editaddress_save)
    TextView tvSave;
    private Unbinder unbinder;
    private String lbsRegion;//lbs定位地址
    /**
     * A dash-separated code string that is split in step with lbsRegion.
     */
    private String lbsCode;
    private String lbsAddr;//详细地址
    /**
     * oldAreaAddress holds the joined region text of the loaded address. It stays null in add
     * mode, so any area picked there counts as a change.
     */
    private String oldAreaAddress;
    /**
     * isSelected only affects edit mode, where it is one of the conditions for running the address
     * check before an update.
     */
    private boolean isSelected = false;
    private OrderCommonDialog addressCommonDialog;
    private boolean isXiaoShiDa = false;
    private XiaoshidaAddressDeleteDialog xiaoshidaAddressDeleteDialog;
    private boolean hasDelete = false;//之前是否删除过地址 如果hasDelete为true时，新增成功，需要提示：`您选择地址已删除，新地址保存成功`
    /**
     * KEY_CHECK_CREATE and KEY_CHECK_CHANGE are passed to the check presenter to say whether the
     * check is for a new address or an edited one.
     */
    private static final String KEY_CHECK_CREATE = "create";
    private static final String KEY_CHECK_CHANGE = "change";
    private MallSettlementAddressCheckContract.Presenter mAddressCheckPresenter;

    /**
     * Reads the mode and the prefill values from the arguments. If there is no bundle at all, key
     * keeps its field default of 0, so the screen behaves as add mode. id is read only when key is
     * 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getInt("key", -1);
            type = bundle.getString("type", "SH");
            isSelected = bundle.getBoolean("isSelected", false);
            lecooCode = bundle.getString("lecooCode", "");
            goodsNum = bundle.getString("goodsNum", "");
            isXiaoShiDa = bundle.getBoolean("isXiaoshidaDeliveryType", false);

            lbsAddr = bundle.getString("lbsAddr", "");
            lbsCode = bundle.getString("lbsCode", "");
            lbsRegion = bundle.getString("lbsRegion", "");
            if (key == 1) {
                id = bundle.getString("id");
            }
        }
    }

    /**
     * ButterKnife has to bind before initView and initData run, because both use the bound views
     * directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    /**
     * Removes the focus listener first, so a focus change during teardown cannot call setText on
     * phoneEt. It then unbinds the views, detaches all three presenters so late callbacks stop
     * reaching this view, and dismisses any dialog still showing.
     */
    @Override
    public void onDestroyView() {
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
        if (mAddressCheckPresenter != null) {
            mAddressCheckPresenter.detachView();
        }
        if (xiaoshidaAddressDeleteDialog != null) {
            if (xiaoshidaAddressDeleteDialog.isShowing()) {
                xiaoshidaAddressDeleteDialog.dismiss();
            }
        }
        if (addressCommonDialog != null) {
            if (addressCommonDialog.isShowing()) {
                addressCommonDialog.dismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement_address_edit_page;
    }

    /**
     * Each presenter is created and attached only if it is still null. The title bar comes from
     * the host activity, which this cast requires to be a SimpleBackActivity.
     */
    @Override
    public void initView(View view) {
        if (managePresenter == null) {
            managePresenter = new MallSettlementAddressManagePresenterImpl();
            managePresenter.attachView(this);
        }

        if (detailPresenter == null) {
            detailPresenter = new MallSettlementAddressDetailPresenterImpl();
            detailPresenter.attachView(this);
        }

        TitleBar mTitleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        if (key == 1) {
            mTitleBar.setTitleText(getString(R.string.settlement_editaddress_title));
            // The Delete action appears only in edit mode. It fills consignee with type and id so
            // that addressDeleteSuccess can broadcast which address was removed, and it passes "1"
            // as the shop id, matching the shopId that resetParams puts in.
            mTitleBar.setRightTitleText(getString(R.string.settlement_address_delete), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    consignee = new Consignee();
                    consignee.setType(type);
                    consignee.setId(id);
                    final SettlementAddressDeleteDialog deleteDialog = new SettlementAddressDeleteDialog(getContext());
                    deleteDialog.setOnDeleteClickListener(new SettlementAddressDeleteDialog.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            if (managePresenter != null) {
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
            mTitleBar.setTitleText(getString(R.string.settlement_addaddress_title));
            mTitleBar.getTv_titleBarRightTitleView().setVisibility(View.GONE);

            // Location prefill of the area runs only in add mode, and only for isXiaoShiDa with
            // type "SH".
            if (isXiaoShiDa && "SH".equals(type)) {
                addressInfo = new Consignee();
                if (!TextUtils.isEmpty(lbsCode) && !TextUtils.isEmpty(lbsRegion)) {
                    //code与region均以"-"分隔为省、市、区、街道四级
                    String[] codes = lbsCode.split("-");
                    String[] regions = lbsRegion.split("-");
                    // Both strings must split into exactly four parts, or nothing is prefilled and
                    // areaTv stays empty, which later blocks Save. For example, lbsCode
                    // "11-22-33-44" with lbsRegion "A-B-C-D" gives provinceNo "11" and
                    // provinceCode "A", and so on down to townshipNo "44" and townshipCode "D". So
                    // the *Code fields hold region text and the *No fields hold codes.
                    if (codes.length == 4 && regions.length == 4) {
                        provinceCode = regions[0];
                        provinceNo = codes[0];
                        cityCode = regions[1];
                        cityNo = codes[1];
                        countyCode = regions[2];
                        countyNo = codes[2];
                        townshipCode = regions[3];
                        townshipNo = codes[3];

                        addressInfo.setProvinceCode(provinceCode);
                        addressInfo.setProvinceNo(provinceNo);
                        addressInfo.setCityCode(cityCode);
                        addressInfo.setCityNo(cityNo);
                        addressInfo.setCountyCode(countyCode);
                        addressInfo.setCountyNo(countyNo);
                        addressInfo.setTownshipCode(townshipCode);
                        addressInfo.setTownshipNo(townshipNo);
                        // The parts are joined with no separator, so the example above shows
                        // "ABCD".
                        String areaAddress = new StringBuilder().append(TextUtils.isEmpty(provinceCode) ? "" : provinceCode)
                                .append(TextUtils.isEmpty(cityCode) ? "" : cityCode)
                                .append(TextUtils.isEmpty(countyCode) ? "" : countyCode)
                                .append(TextUtils.isEmpty(townshipCode) ? "" : townshipCode).toString();
                        if (!TextUtils.isEmpty(areaAddress)) {
                            areaTv.setText(areaAddress);
                        }
                    }
                }
            }
            // The detail address from the location arguments is applied in any add mode.
            // addressInfo receives it only if it was created in the branch above. The watchers are
            // registered later in initData, so this setText does not mark the form as changed.
            if (!TextUtils.isEmpty(lbsAddr)) {
                address = lbsAddr;
                detailEt.setText(address);
                if (addressInfo != null) {
                    addressInfo.setAddress(lbsAddr);
                }
            }

        }
        // Back finishes at once when nothing has changed. Otherwise it first asks for confirmation
        // in a dialog: the left button keeps editing and the right button finishes.
        mTitleBar.getIv_titleBarLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNeedUpdate) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.settlement_customdialog_layout, null);
                    int width = getResources().getDimensionPixelOffset(R.dimen.space_270);
                    final MyDialog myDialog = new MyDialog(getContext(), width, 0, view, R.style.my_dialog);
                    myDialog.setCancelable(true);
                    TextView tvMsg = (TextView) view.findViewById(R.id.tv_settlement_customdialog_msg);
                    tvMsg.setText("修改的信息尚未保存，确认现在返回吗？");
                    TextView tvLeft = (TextView) view.findViewById(R.id.tv_settlement_customdialog_left);
                    TextView tvRight = (TextView) view.findViewById(R.id.tv_settlement_customdialog_right);
                    tvLeft.setText(R.string.settlement_address_cancel);
                    tvRight.setText(R.string.settlement_commit_tv);
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();

                            getActivity().finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    myDialog.show();

                } else {
                    getActivity().finish();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Starts the asynchronous detail load in edit mode and then wires up the listeners. When the
     * detail arrives later, showAddress writes back values equal to the cached fields, so the
     * watchers below do not flag a change.
     */
    @Override
    public void initData() {
        params = new HashMap<>();
        if (key == 1) {
            if (detailPresenter != null) {
                detailPresenter.getAddressDetail("1", type, id);
            }
        }
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettlementAddressEditDialog dialog = new SettlementAddressEditDialog(getContext(), addressInfo);
                dialog.setOnAddressChangedListener(SettlementAddressEditFragment.this);
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode every tap validates and submits. In edit mode the form is submitted
                // only if something changed, and otherwise the screen just closes.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, or text equal to the loaded name, does not count as a change.
                if (!TextUtils.isEmpty(s) && !s.toString().equals(name)) {
                    isNeedUpdate = true;
                }
            }
        });
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text containing **** is ignored, so only a number typed in full marks a change.
                // That text replaces mobile, which is the value checkParams actually validates,
                // not the text shown in phoneEt.
                if (!TextUtils.isEmpty(s) && !s.toString().equals(mobile) && !s.toString().contains("****")) {
                    isNeedUpdate = true;
                    mobile = s.toString().trim();
                    isChangePhone = true;
                }
            }
        });
        detailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !s.toString().equals(address)) {
                    isNeedUpdate = true;
                }
            }
        });
        defaultCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compares against the loaded isdefault. The setChecked in showAddress therefore
                // does not count, but any toggle away from the loaded value does.
                if (isChecked != (isdefault == 1)) {
                    isNeedUpdate = true;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // On focus the field shows the full mobile so it can be edited. On blur it shows the
        // masked form when mobile is a valid number. This swapping stops once isChangePhone is
        // set.
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isChangePhone) {
                    return;
                }
                if (hasFocus) {
                    phoneEt.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
                } else {
                    phoneEt.setText(RexUtils.isMobile(mobile) ? LoginUtils.getInstance().proguardMobile(mobile) : mobile);
                }
            }
        });
    }

    /**
     * Validates the fields in a fixed order: name, phone, area, detail length. The first failure
     * shows a toast and returns, leaving params partly filled until the next call rebuilds it. On
     * success it either sends params directly or starts the address check first.
     */
    private void checkParams() {
        resetParams();
        // hasDelete is cleared at the start of every save attempt, so the flag does not survive
        // into the next save.
        hasDelete = false;
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noname_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        name = nameEt.getText().toString().trim();
        params.put("name", name);
        // Checks the cached mobile rather than the field text, since the field may be showing the
        // masked number.
        if (TextUtils.isEmpty(mobile)) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nophone_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (RexUtils.isMobile(mobile)) {
            params.put("mobile", mobile);
        } else {
            AppContext.showToast(getView(), getString(R.string.settlement_address_errorphone_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        // The area is checked through the displayed text. If it is non-empty, the region fields
        // are assumed to have been set by the prefill, the loaded detail or onAddressChanged.
        if (TextUtils.isEmpty(areaTv.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_noarea_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        params.put("provinceCode", provinceCode);
        params.put("provinceNo", provinceNo);
        params.put("cityCode", cityCode);
        params.put("cityNo", cityNo);
        params.put("countyCode", countyCode);
        params.put("countyNo", countyNo);
        params.put("townshipCode", townshipCode);
        params.put("townshipNo", townshipNo);
        if (TextUtils.isEmpty(detailEt.getText().toString().trim())) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_nodetailaddress_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        // The trimmed detail address must have at least 5 characters, so "abcd" is rejected while
        // "abcde" passes.
        if (detailEt.getText().toString().trim().length() < 5) {
            AppContext.showToast(getView(), getString(R.string.settlement_address_lessdetailaddress_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        address = detailEt.getText().toString().trim();
        params.put("address", address);
        // This overwrites the baseline that the checkbox listener compares against, so it then
        // measures changes from the last submitted state.
        isdefault = defaultCb.isChecked() ? 1 : 0;
        params.put("isdefault", String.valueOf(isdefault));
        // consignee is built before any request goes out, so the success callbacks can broadcast
        // it.
        buildConsignee();
        Logger.debug(TAG, "上传的地址信息：：name=" + name + "\n mobile=" + mobile
                + "\n provinceCode=" + provinceCode + "\n provinceNo=" + provinceNo
                + "\n cityCode=" + cityCode + "\n cityNo=" + cityNo
                + "\n countyCode=" + countyCode + "\n countyNo=" + countyNo
                + "\n townshipCode=" + townshipCode + "\n townshipNo=" + townshipNo
                + "\n address=" + address + "\n isdefault=" + isdefault);
        if (key == 0) {
            //新增
            if (isXiaoShiDa && !TextUtils.isEmpty(lecooCode) && "SH".equals(type)) {
                // The check presenter is created lazily, on the first check. Its request carries
                // lecooCode, the township code, goodsNum, the create key and 1122, and the answer
                // arrives in showAddressCheckResult rather than here.
                if (mAddressCheckPresenter == null) {
                    mAddressCheckPresenter = new MallSettlementAddressCheckPresenterImpl();
                    mAddressCheckPresenter.attachViewWithContext(this, getContext());
                }
                mAddressCheckPresenter.getSettlementAddressCheck(lecooCode, townshipNo, goodsNum, KEY_CHECK_CREATE, 1122);

            } else {
                managePresenter.addAddress(params);
            }
        } else if (key == 1) {
            //编辑
            params.put("id", addressId);
            // An edit goes through the check only when isSelected is also true; every other edit
            // is sent straight to updateAddress with the id included.
            if (isXiaoShiDa && !TextUtils.isEmpty(lecooCode) && "SH".equals(type) && isSelected) {
                if (mAddressCheckPresenter == null) {
                    mAddressCheckPresenter = new MallSettlementAddressCheckPresenterImpl();
                    mAddressCheckPresenter.attachViewWithContext(this, getContext());
                }
                mAddressCheckPresenter.getSettlementAddressCheck(lecooCode, townshipNo, goodsNum, KEY_CHECK_CHANGE, 1122);

            } else {
                managePresenter.updateAddress(params);
            }
        }


    }

    /**
     * The Consignee gets the id from the arguments, which is null in add mode until
     * addressAddSuccess sets the returned id.
     */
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

    /**
     * Clearing params drops any keys left over from an earlier attempt, such as "id", before the
     * fixed shopId "1" and type are added back.
     */
    private void resetParams() {
        params.clear();
        params.put("shopId", "1");
        params.put("type", type);
    }

    /**
     * A null detail is ignored, which leaves the form empty.
     */
    @Override
    public void showSettlementAddressDetail(SettlementAddressDetail addressDetail) {
        if (addressDetail != null) {
            detail = addressDetail;
            Logger.debug(TAG, "showSettlementAddressDetail==>" + detail.toString());
            showAddress(addressDetail);
        }
    }

    /**
     * Copies every field of the loaded address into the cache, so a save without touching the area
     * still sends the loaded region codes. The joined region text is kept as oldAreaAddress, the
     * baseline for onAddressChanged.
     */
    private void showAddress(SettlementAddressDetail detail) {
        addressInfo = detail.getAddressInfo();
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
            if (!TextUtils.isEmpty(name)) {
                nameEt.setText(name);
            }
            if (!TextUtils.isEmpty(mobile)) {
                phoneEt.setText(LoginUtils.getInstance().proguardMobile(mobile));
            }
            String areaAddress = new StringBuilder().append(TextUtils.isEmpty(provinceCode) ? "" : provinceCode)
                    .append(TextUtils.isEmpty(cityCode) ? "" : cityCode)
                    .append(TextUtils.isEmpty(countyCode) ? "" : countyCode)
                    .append(TextUtils.isEmpty(townshipCode) ? "" : townshipCode).toString();
            oldAreaAddress = areaAddress;
            if (!TextUtils.isEmpty(areaAddress)) {
                areaTv.setText(areaAddress);
            }
            if (!TextUtils.isEmpty(address)) {
                detailEt.setText(address);
            }
            // "SP" hides the whole default row. Any other type only makes the checkbox itself
            // visible.
            if ("SP".equals(type)) {
                mDefaultLayout.setVisibility(View.GONE);
            } else {
                defaultCb.setVisibility(View.VISIBLE);
            }
            defaultCb.setChecked(isdefault == 1);
        }
    }

    /**
     * The toast depends on hasDelete, which onDelete sets. The id returned by the server is set on
     * consignee before the select-changed broadcast goes out, and then the screen closes.
     */
    @Override
    public void addressAddSuccess(SettlementResult result) {
        if (hasDelete) {
            AppContext.showToast(getView(), "您选择地址已删除，新地址保存成功");
            hasDelete = false;
        } else {
            AppContext.showToast(getView(), getString(R.string.settlement_addaddress_success));

        }
        Intent intent = new Intent("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED");
        if (consignee != null) {
            consignee.setId(result.getAddressId());
        }
        intent.putExtra("consignee", consignee);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().finish();
    }

    /**
     * Broadcasts the consignee built by the Delete click, which has only type and id set, and then
     * closes the screen.
     */
    @Override
    public void addressDeleteSuccess(SettlementResult result) {
        AppContext.showToast(getView(), getString(R.string.settlement_deleteaddress_success));
        Intent intent = new Intent("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE");
        intent.putExtra("consignee", consignee);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().finish();
    }

    /**
     * Broadcasts the consignee that buildConsignee filled on save, using a different action from
     * the add case, and then closes the screen.
     */
    @Override
    public void addressUpdateSuccess(SettlementResult result) {
        //修改成功
        AppContext.showToast(getView(), getString(R.string.settlement_updateaddress_success));
        if (hasDelete) {
            hasDelete = false;
        }
        //关闭--把当前编辑的地址广播出去
        Intent intent = new Intent("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED");
        intent.putExtra("consignee", consignee);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().finish();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Shows the server message and clears hasDelete, so a later successful add does not show the
     * deleted-address message. requestQueueType is not used.
     */
    @Override
    public void showError(ClubError error, int requestQueueType) {
        AppContext.showToast(getView(), error.getErrorMessage());
        if (hasDelete) {
            hasDelete = false;
        }
    }

    @Override
    public void setAddressDefaultSuccess(SettlementResult result) {
    }

    /**
     * Called by the area dialog with the region text and codes for all four levels. It updates the
     * cache and addressInfo, so reopening the dialog starts from this selection.
     */
    @Override
    public void onAddressChanged(String provinceCodeTxt, String provinceNoTxt, String cityCodeTxt, String cityNoTxt,
                                 String countyCodeTxt, String countyNoTxt, String townCode, String townNo) {
        provinceCode = provinceCodeTxt;
        provinceNo = provinceNoTxt;
        cityCode = cityCodeTxt;
        cityNo = cityNoTxt;
        countyCode = countyCodeTxt;
        countyNo = countyNoTxt;
        townshipCode = townCode;
        townshipNo = townNo;
        if (addressInfo == null) {
            addressInfo = new Consignee();
        }
        addressInfo.setProvinceCode(provinceCode);
        addressInfo.setProvinceNo(provinceNo);
        addressInfo.setCityCode(cityCode);
        addressInfo.setCityNo(cityNo);
        addressInfo.setCountyCode(countyCode);
        addressInfo.setCountyNo(countyNo);
        addressInfo.setTownshipCode(townshipCode);
        addressInfo.setTownshipNo(townshipNo);
        Logger.debug(TAG, "更新的地址信息：：" + "provinceCode=" + provinceCode + "\n provinceNo=" + provinceNo
                + "\n cityCode=" + cityCode + "\n cityNo=" + cityNo + "\n countyCode=" + countyCode + "\n countyNo=" + countyNo
                + "\n townshipCode=" + townshipCode + "\n townshipNo=" + townshipNo);
        String areaAddress = provinceCodeTxt + cityCodeTxt + countyCodeTxt + townCode;
        // If an address loaded as "ABCD" is picked again as the same four parts, the joined text
        // matches oldAreaAddress and no change is flagged.
        if (!TextUtils.equals(oldAreaAddress, areaAddress)) {
            isNeedUpdate = true;
        }
        areaTv.setText(areaAddress);
    }

    /**
     * A null result does nothing. Result code 1005 opens the delete dialog. Otherwise, if there is
     * no store, a confirm dialog asks before saving, and if there is a store the current params
     * are submitted straight away.
     */
    @Override
    public void showAddressCheckResult(SettlementAddressCheckResult checkResult) {
        if (checkResult == null) {
            return;
        }
        if (checkResult.getResultCode() == 1005) {
            showAddressListDialog();
        } else {
            if (!checkResult.isHasStore()) {

                if (getContext() != null) {
                    // The dialog cannot be cancelled. The left button dismisses it without saving;
                    // the right button submits the params already built by checkParams, as an add
                    // or an update depending on key.
                    addressCommonDialog = new OrderCommonDialog.Builder(getContext())
                            .setMsgTextColor(getContext().getResources().getColor(R.color.c252525))
                            .setMsgTextSize(13)
                            .addMsgText("您新添加的收货地址不支持小时达速配，将调整为普通快递配送，是否继续保存收货地址？")
                            .create();
                    addressCommonDialog.show();
                    addressCommonDialog.setCancelable(false);
                    addressCommonDialog.setMsgMaxLines(3);
                    addressCommonDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                        @Override
                        public void onLeftClick() {
                            addressCommonDialog.dismiss();
                        }
                    });
                    addressCommonDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            //重新保存上传
                            if (key == 0) {
                                //新增
                                managePresenter.addAddress(params);
                            } else if (key == 1) {
                                // Puts the id again before the update. checkParams has already set
                                // it, so the value is the same.
                                params.put("id", addressId);
                                managePresenter.updateAddress(params);
                            }
                        }
                    });
                }

            } else {
                if (key == 0) {
                    //新增
                    managePresenter.addAddress(params);
                } else if (key == 1) {
                    managePresenter.updateAddress(params);
                }
            }
        }

    }

    /**
     * Creates the delete dialog once and reuses it afterwards. Its listener is this fragment, so
     * choosing to continue leads to onDelete.
     */
    private void showAddressListDialog() {
        if (getContext() != null) {
            if (xiaoshidaAddressDeleteDialog == null) {
                xiaoshidaAddressDeleteDialog = new XiaoshidaAddressDeleteDialog(getContext());
                xiaoshidaAddressDeleteDialog.setOnDeleteListener(this);
            }
            xiaoshidaAddressDeleteDialog.show();
        }
    }

    /**
     * Sets hasDelete so the add-success toast changes. In add mode it runs the create check again
     * when the same conditions hold, and the result may come back as 1005 a second time. In edit
     * mode it sends params straight to updateAddress with no check.
     */
    @Override
    public void onDelete() {
        //继续保存
        hasDelete = true;
        if (key == 0) {
            //新增
            if (isXiaoShiDa && !TextUtils.isEmpty(lecooCode) && "SH".equals(type)) {
                if (mAddressCheckPresenter == null) {
                    mAddressCheckPresenter = new MallSettlementAddressCheckPresenterImpl();
                    mAddressCheckPresenter.attachViewWithContext(this, getContext());
                }
                mAddressCheckPresenter.getSettlementAddressCheck(lecooCode, townshipNo, goodsNum, KEY_CHECK_CREATE, 1122);

            } else {
                managePresenter.addAddress(params);
            }
        } else if (key == 1) {
            //编辑
            managePresenter.updateAddress(params);

        }
    }
}
