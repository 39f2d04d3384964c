/*
 * A bottom-anchored dialog where the user picks a device kind from tabs and types its serial or
 * IMEI number to bind it. The selected kind is held in device_type, which tab clicks, the label
 * and hint text, and every analytics call all read. On confirm, the trimmed input goes either to a
 * caller-supplied BindDeviceActionEvent or, in service mode, straight to a membership-device
 * presenter whose result shows a toast or an error state. Text edits, tab clicks, confirm and
 * close each send a tracking event through doPoint. A help link resolves a post id through
 * IdMapView callbacks before opening it.
 */
package com.lenovo.club.app.page.extendfunc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.core.general.MemberShipDeviceContract;
import com.lenovo.club.app.core.general.impl.MemberShipDevicePresenterImpl;
import com.lenovo.club.app.core.idmap.impl.IdMappingActionImpl;
import com.lenovo.club.app.core.idmap.view.IdMapView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.general.MemberShipDeviceResult;
import com.lenovo.club.idmapping.IdMap;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBindDeviceDialog extends Dialog implements View.OnClickListener, TextWatcher,IdMapView {

    /**
     * Set to false once a non-empty confirm is sent, so the next edit returns the field and button
     * to normal styling once, clearing any error look from setErrorTips.
     */
    private boolean isInput;
    /**
     * When set, confirm hands the input to this callback and the service path is skipped, even if
     * isService is true.
     */
    private BindDeviceActionEvent mActionEvent;//接口

    private Context mContext;
    private CommonTabLayout mTabLayout;
    private TextView mTvErrorTips;
    private TextView mBtnConfirm;
    private TextView mTvIdType;
    private EditText mEtIdNumber;
    private TextView mTvIdSeach;
    private ImageView closeDialog;
    private LinearLayout linearLayout;
    private RelativeLayout mRelativeBg;
    /**
     * Assigned only in show(), so error toasts from setErrorTips anchor to the content view
     * captured at the last show.
     */
    private ViewGroup viewToast;

    /**
     * Same codes as the private DEVICE_* constants: 0 is PC, 1 is pad and 2 is phone, unlike the
     * tab order.
     */
    public static final int DEVICE_TYPE_PC = 0;
    public static final int DEVICE_TYPE_PAD = 1;
    public static final int DEVICE_TYPE_PHONE = 2;
    private final int DEVICE_PC = 0;
    private final int DEVICE_PAD = 1;
    private final int DEVICE_PHONE = 2;
    /**
     * Used only as the click_position value sent for the "more devices" tab, never stored in
     * device_type.
     */
    private final int DEVICE_MORE = 3;
    /**
     * Mapped to its tab index for setCurrentTab in initView, and passed straight to it after the
     * "more devices" tab.
     */
    private int device_type = DEVICE_PC;

    /**
     * Receives the device_type code (0, 1 or 2) and the trimmed, non-empty id text typed by the
     * user.
     */
    public interface BindDeviceActionEvent {
        void doBindDevice(int position, String idNumber);
    }

    /**
     * Only read on confirm, and only when no BindDeviceActionEvent was given.
     */
    private boolean isService = false;

    public MyBindDeviceDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyBindDeviceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext =context;
    }

    /**
     * Caller-callback mode: confirm delegates binding to actionEvent and also records a confirm
     * tracking event.
     */
    public MyBindDeviceDialog(Context context, int themeResId, BindDeviceActionEvent actionEvent, int device_type) {
        super(context, themeResId);
        this.mContext =context;
        this.device_type = device_type;
        this.mActionEvent = actionEvent;
    }

    /**
     * Service mode has no callback, so confirm binds through MemberShipDevicePresenterImpl and
     * reports the result itself.
     */
    public MyBindDeviceDialog(Context context, int themeResId, boolean isService,int device_type) {
        super(context, themeResId);
        this.mContext =context;
        this.device_type = device_type;
        this.isService = isService;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views from this layout, so it must run after setContentView.
        setContentView(R.layout.dialog_bind_mydevice_yanbao);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mTvIdType = findViewById(R.id.tv_id_type);
        mTvErrorTips = findViewById(R.id.tv_error_tips);
        mTvIdSeach = findViewById(R.id.tv_id_seach);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mEtIdNumber = findViewById(R.id.et_id_number);
        linearLayout = findViewById(R.id.layout_confirm);
        closeDialog = findViewById(R.id.img_close_dialog);
        mRelativeBg = findViewById(R.id.relative_bg);
        // One tab per entry of the string array, built in array order; a fourth entry is needed
        // for the "more devices" branch in the listener.
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        String[] titles = getContext().getResources().getStringArray(R.array.array_device_siot);
        for (int i = 0; i < titles.length; i++) {
            customTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        mTabLayout.setTabData(customTabEntities);
        // Tab order is PC, phone, pad, so device_type 2 (phone) selects tab 1 and 1 (pad) selects
        // tab 2, while 0 passes through as tab 0.
        mTabLayout.setCurrentTab(device_type == DEVICE_PHONE ? 1 : device_type == DEVICE_PAD ? 2 : device_type);
        initDeviceType();
        initEvent();
    }

    /**
     * PC and pad share the SN label and hint; only phone uses IMEI/MEID. Any other device_type
     * leaves the label and hint unchanged.
     */
    private void initDeviceType() {
        if (device_type == DEVICE_PC) {
            mTvIdType.setText(Html.fromHtml("SN"));
            mEtIdNumber.setText("");
            mEtIdNumber.setHint(R.string.bind_device_pc);
        } else if (device_type == DEVICE_PAD) {
            mTvIdType.setText(Html.fromHtml("SN"));
            mEtIdNumber.setText("");
            mEtIdNumber.setHint(R.string.bind_device_pc);
        } else if (device_type == DEVICE_PHONE) {
            mTvIdType.setText(Html.fromHtml("IMEI/MEID"));
            mEtIdNumber.setText("");
            mEtIdNumber.setHint(R.string.bind_device_phone);
        }
    }


    @Override
    public void show() {
        // super.show() runs first because the first show triggers onCreate, and mEtIdNumber is
        // null until initView runs there.
        super.show();
        // Clears text left from an earlier showing; the clear also fires the text watcher and
        // sends an input tracking event.
        if (mEtIdNumber.getText().length() > 0) {
            mEtIdNumber.setText("");
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        viewToast = getWindow().getDecorView().findViewById(android.R.id.content);
        // Anchors the window to the screen bottom, full width, with height following the content.
        params.gravity = Gravity.BOTTOM;
        //设置窗口宽度为充满全屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }

    private void initEvent() {
        mBtnConfirm.setOnClickListener(this);
        mEtIdNumber.addTextChangedListener(this);
        mTvIdSeach.setOnClickListener(this);

        closeDialog.setOnClickListener(this);
        // Each tab sets device_type, label and hint, clears the input, and fills the index, device
        // and click names for the tracking call that ends the method.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                String index = "";
                String deviceType = "";
                String clickName = "";
                if (position == 0) {
                    device_type = DEVICE_PC;
                    mTvIdType.setText(Html.fromHtml("SN"));
                    mEtIdNumber.setText("");
                    mEtIdNumber.setHint(R.string.bind_device_pc);
                    index = String.valueOf(0);
                    deviceType = PropertyID.VALUE_DEVICE_TYPE.PC.name();
                    clickName = PropertyID.VALUE_CLICK_NAME.tab_电脑.name();
                    // Every tab reaches the doPoint call at the end.
                } else if (position == 1) {
                    device_type = DEVICE_PHONE;
                    mTvIdType.setText(Html.fromHtml("IMEI/MEID"));
                    mEtIdNumber.setText("");
                    mEtIdNumber.setHint(R.string.bind_device_phone);
                    index = String.valueOf(1);
                    deviceType = PropertyID.VALUE_DEVICE_TYPE.手机.name();
                    clickName = PropertyID.VALUE_CLICK_NAME.tab_手机.name();
                } else if (position == 2) {
                    mTvIdType.setText(Html.fromHtml("SN"));
                    device_type = DEVICE_PAD;
                    mEtIdNumber.setText("");
                    mEtIdNumber.setHint(R.string.bind_device_pc);
                    index = String.valueOf(2);
                    deviceType = PropertyID.VALUE_DEVICE_TYPE.PAD.name();
                    clickName = PropertyID.VALUE_CLICK_NAME.tab_平板.name();
                } else if (position ==3){
                    // The "more devices" tab opens the separate device-sort page, resets the
                    // dialog to the PC tab and state so a later show starts there, then closes the
                    // dialog.
                    ClubMonitor.getMonitorInstance().eventAction("clickMoreDevices", EventType.Click);
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.SIOT_SORT);
                    device_type = DEVICE_PC;
                    mTabLayout.setCurrentTab(device_type);
                    initDeviceType();
                    index = String.valueOf(DEVICE_MORE);
                    deviceType = PropertyID.VALUE_DEVICE_TYPE.SIOT设备.name();
                    clickName = PropertyID.VALUE_CLICK_NAME.tab_更多设备.name();
                    MyBindDeviceDialog.this.dismiss();
                }
                doPoint("",index,deviceType,clickName);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mEtIdNumber.clearFocus();
    }


    /**
     * The lookup result arrives later through showSwapMap or showLoadFailMsg, which this dialog
     * implements as its IdMapView.
     */
    private void openArticleDetail() {
        IdMappingActionImpl idMappingAction = new IdMappingActionImpl(this);
        idMappingAction.idConvert("1802750", 0, 1);
    }

    @Override
    public void onClick(View v) {
        String type = "";
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Surrounding spaces are trimmed, so input of only spaces counts as empty and
                // shows the prompt toast instead of binding.
                String useIdNumber = mEtIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(useIdNumber)) {
                    AppContext.showToast(getWindow().getDecorView(), "请输入正确的SN号");
                } else {
                    ClubMonitor.getMonitorInstance().eventAction("doBindDevice", EventType.Click);
                    isInput = false;
                    // Callback mode wins: with mActionEvent set, the service branch never runs.
                    // With neither set, confirm only records the monitor event.
                    if (mActionEvent != null) {
                            mActionEvent.doBindDevice(device_type, useIdNumber);
                        if (device_type == DEVICE_PC) {
                            type =PropertyID.VALUE_DEVICE_TYPE.PC.name();
                        } else if (device_type == DEVICE_PAD) {
                            type =PropertyID.VALUE_DEVICE_TYPE.PAD.name();
                        } else if (device_type == DEVICE_PHONE) {
                            type =PropertyID.VALUE_DEVICE_TYPE.手机.name();
                        }
                        doPoint(useIdNumber,String.valueOf(0),type,PropertyID.VALUE_CLICK_NAME.确定.name());

                    } else if (isService){
                        // A new presenter and view are made on each confirm; only
                        // bindMemberShipDeviceSuccess reacts, and the other callbacks do nothing.
                        MemberShipDevicePresenterImpl memberShipDevicePresenter = new MemberShipDevicePresenterImpl();
                        memberShipDevicePresenter.attachView(new MemberShipDeviceContract.View() {
                            @Override
                            public void queryMemberShipDeviceSuccess(MemberShipDeviceResult memberShipDeviceResult) {

                            }

                            @Override
                            public void bindMemberShipDeviceSuccess(MemberShipDeviceResult memberShipDeviceResult, int resultnotify) {
                                // Success needs a non-null result, a resultnotify code of 2221 and
                                // isResult() true; anything else falls into the error branch.
                                if (memberShipDeviceResult!=null && resultnotify== 2221 &&memberShipDeviceResult.isResult()){
                                    AppContext.showToast(R.string.tv_user_device_item_swipe_bind_success);
                                    // Tells listeners in this app to refresh their service data
                                    // after a successful bind.
                                    Intent intent = new Intent("intent_action_service_refresh");
                                    intent.setPackage("com.lenovo.club.app");
                                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                                    dismiss();
                                }else {
                                    // Shows the server message, or an empty toast text when there
                                    // is no result or its message is empty.
                                    setErrorTips(memberShipDeviceResult!=null && !TextUtils.isEmpty(memberShipDeviceResult.getMessage()) ? memberShipDeviceResult.getMessage():"");
                                }
                            }

                            @Override
                            public void delMemberShipDeviceSuccess(MemberShipDeviceResult memberShipDeviceResult) {

                            }

                            @Override
                            public void showWaitDailog() {

                            }

                            @Override
                            public void showError(ClubError error, int msgwhat) {

                            }

                            @Override
                            public void hideWaitDailog() {

                            }
                        });
                            // Sends the trimmed id, a fixed "1" argument, and device_type as a
                            // decimal string.
                            memberShipDevicePresenter.bindMemberShipDevice(useIdNumber, "1", String.valueOf(device_type));
                    }
                }
                break;
            case R.id.img_close_dialog:
                // The close button reports the trimmed input, or an empty string, and the current
                // device kind before dismissing.
                String number = "";

                if (!TextUtils.isEmpty(mEtIdNumber.getText().toString().trim())) {

                    number = mEtIdNumber.getText().toString().trim();
                }
                int deviceType = device_type;
                String device = "";
                if (deviceType == 0) {

                    device = PropertyID.VALUE_DEVICE_TYPE.PC.name();
                } else if (deviceType == 1) {
                    device = PropertyID.VALUE_DEVICE_TYPE.PAD.name();

                } else if (deviceType == 2) {

                    device = PropertyID.VALUE_DEVICE_TYPE.手机.name();
                }
                doPoint(number, String.valueOf(0), device, PropertyID.VALUE_CLICK_NAME.浮层关闭按钮.name());

                dismiss();
                break;
            case R.id.tv_id_seach:
                openArticleDetail();
                break;
        }
        // Runs after the switch for every click, including ones matching no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Restores normal colours and backgrounds on the first edit after a confirm or after
     * construction; isInput keeps later keystrokes from redoing it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //编辑时状态转换
        if (!isInput) {
            mTvErrorTips.setVisibility(View.INVISIBLE);
            mEtIdNumber.setTextColor(getContext().getResources().getColor(R.color.personal_tv_deliver_title));
            mRelativeBg.setBackground(getContext().getResources().getDrawable(R.drawable.ext_bg_txt));
            linearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.binddevice_btn_shape));
            isInput = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button turns to its selected look whenever the field is non-empty, and back when it
        // is emptied.
        if (s.length() > 0) linearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.binddevice_btn_shape_select));
        else linearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.binddevice_btn_shape));

        int deviceType = device_type;
        String device = "";
        if (deviceType == 0) {
            device = PropertyID.VALUE_DEVICE_TYPE.PC.name();
        } else if (deviceType == 1) {
            device = PropertyID.VALUE_DEVICE_TYPE.PAD.name();
        } else if (deviceType == 2) {
            device = PropertyID.VALUE_DEVICE_TYPE.手机.name();
        }
        // Sends the whole current text on every change, including the clears done by show() and
        // tab switches.
        doPoint(s.toString(), String.valueOf(0), device, PropertyID.VALUE_CLICK_NAME.输入SN.name());
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // When the id lookup fails, the post opens in a browser instead of the in-app detail page.
        UIHelper.openBrowser(mContext, "https://forum.example/thread-1802750-1-1.html");
    }

    /**
     * Reads the mapped id under the same key passed to idConvert; the post opens only for a
     * non-empty id above zero, otherwise nothing happens.
     */
    @Override
    public void showSwapMap(IdMap idMap) {
        Article article = null;
        if (idMap != null) {
            String TypeId = "1802750";
            String strId = idMap.idMap.get(TypeId);
            if (!TextUtils.isEmpty(strId)) {
                long id = Long.parseLong(strId);
                if (id > 0) {
                    article = new Article();
                    article.setId(id);
                    article.setSubject("帖子详情");
                    UIHelper.showPostDetail(mContext, article);
                }
            }
        }
    }

    /**
     * Marks the input field and its background with the error colours and toasts the message;
     * returns this so calls can chain.
     */
    public MyBindDeviceDialog setErrorTips(String errorTips) {
        mEtIdNumber.setTextColor(getContext().getResources().getColor(R.color.bind_ext_txt_chage));
        mRelativeBg.setBackground(getContext().getResources().getDrawable(R.drawable.ext_bg_txt_chage));
        AppContext.showToast(viewToast, errorTips);
        return this;
    }



    /**
     * Every tracking event from this dialog goes out under one event name, with the page name
     * fixed and the other four values given by the caller.
     */
    private void doPoint(String text,String clickPosition,String deviceType,String clickName) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.我的.name());
        properties.put("bind_info",text);
        properties.put("click_position",clickPosition);
        properties.put("device_type",deviceType);
        properties.put("click_name",clickName);
        ShenCeHelper.track("MyEquipmentClick",properties);
    }
}
