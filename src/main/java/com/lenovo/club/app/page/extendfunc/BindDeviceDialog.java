/*
 * Shows a dialog where the user picks a device category from tabs and types its identifier, then
 * hands the category code and the trimmed text to a BindDeviceActionEvent callback on confirm.
 * Selecting a tab sets device_type, relabels the field and clears it. The caller can push a
 * message back through setErrorTips, and the next edit hides it again through the isInput flag.
 * The help link resolves a fixed id through IdMappingActionImpl, with this dialog as the IdMapView
 * receiving the result: a mapped article opens as a post detail, and a failure opens a browser
 * page instead.
 */
package com.lenovo.club.app.page.extendfunc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.core.idmap.impl.IdMappingActionImpl;
import com.lenovo.club.app.core.idmap.view.IdMapView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.idmapping.IdMap;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class BindDeviceDialog extends Dialog implements View.OnClickListener, TextWatcher,IdMapView {

    /**
     * Public category codes passed to doBindDevice; the third tab sends DEVICE_PAD's value 2,
     * which has no public constant.
     */
    public static final int DEVICE_TYPE_PC = 0;
    public static final int DEVICE_TYPE_PHONE = 1;
    private final int DEVICE_PC = 0;
    private final int DEVICE_PHONE = 1;
    private final int DEVICE_PAD = 2;
    private Context mContext;
    private CommonTabLayout mTabLayout;
    private TextView mTvIdType;
    private EditText mEtIdNumber;
    private TextView mTvErrorTips;
    private TextView mBtnCancle;
    private TextView mBtnConfirm;
    private TextView mTvIdSeach;

    /**
     * Starts at the PC code, so confirming before any tab selection sends 0.
     */
    private int device_type = DEVICE_TYPE_PC;

    private BindDeviceActionEvent mActionEvent;

    /**
     * False until the first text change after a confirm or cancel; that change hides the error tip
     * and sets it true, so later keystrokes skip the visibility call.
     */
    private boolean isInput;

    public BindDeviceDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BindDeviceDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    /**
     * Only this constructor sets mActionEvent; dialogs built with the others do nothing on confirm
     * besides the tracking calls.
     */
    public BindDeviceDialog(Context context, int themeResId,BindDeviceActionEvent mActionEvent) {
        super(context, themeResId);
        mContext = context;
        this.mActionEvent = mActionEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView, because findViewById on the dialog searches this
        // layout.
        setContentView(R.layout.dialog_bind_device_yanbao);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView(){
        mTabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        mTvIdType =  (TextView)findViewById(R.id.tv_id_type);
        mTvErrorTips = (TextView) findViewById(R.id.tv_error_tips);
        mTvIdSeach = (TextView) findViewById(R.id.tv_id_seach);
        mBtnCancle = (TextView) findViewById(R.id.btn_cancle);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mEtIdNumber = (EditText) findViewById(R.id.et_id_number);

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // One tab per entry of the device-options array, in array order; onTabSelect relies on
        // positions 0, 1 and 2 matching PC, phone and pad.
        String[] stringArray = this.getContext().getResources().getStringArray(R.array.array_device_options);
        for (int i = 0; i < stringArray.length; i++) {
            mTabEntities.add(new TabEntity(stringArray[i], 0,0));
        }
        mTabLayout.setTabData(mTabEntities);

        initEvent();
    }


    private void initEvent(){
        mBtnCancle.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mEtIdNumber.addTextChangedListener(this);
        mTvIdSeach.setOnClickListener(this);


        // Each branch empties the input before changing its hint, so an identifier typed for one
        // category is not submitted under another; that setText("") also fires onTextChanged,
        // which hides an old error tip while isInput is false.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    device_type = DEVICE_TYPE_PC;
                    mTvIdType.setText(Html.fromHtml("SN号"));
                    mEtIdNumber.setText("");
                    mEtIdNumber.setHint(R.string.device_id_hint_sn);
                }else if(position == 1){
                    device_type = DEVICE_TYPE_PHONE;
                    mTvIdType.setText(Html.fromHtml("IMEI/MEID号"));
                    mEtIdNumber.setText("");
                    mEtIdNumber.setHint(R.string.device_id_hint_imei);
                }else if(position == 2){
                    mTvIdType.setText(Html.fromHtml("SN号"));
                    device_type = DEVICE_PAD;
                    mEtIdNumber.setText("");
                    mEtIdNumber.setHint(R.string.device_id_hint_sn);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mEtIdNumber.clearFocus();
    }

    private void openArticleDetail() {
        // This dialog is passed as the IdMapView, so the result arrives later in showSwapMap or
        // showLoadFailMsg, which look up the same fixed id string.
        IdMappingActionImpl actionImpl = new IdMappingActionImpl(this);
        String tid = "1802750";
        int mFrom = 0;
        actionImpl.idConvert(tid, mFrom, 1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                ClubMonitor.getMonitorInstance().eventAction("doBindDevice", EventType.Click);
                // Resetting isInput lets the next keystroke after a rejected bind hide the error
                // tip the caller set.
                isInput = false;
                String idNumber = mEtIdNumber.getText().toString().trim();
                if (mActionEvent != null){
                    // The trimmed text may be empty; no validation or dismissal happens here, so
                    // both are left to the callback, which can report problems through
                    // setErrorTips.
                    mActionEvent.doBindDevice(device_type,idNumber);
                }
                break;
            case R.id.tv_id_seach:
                openArticleDetail();
                break;
            case R.id.btn_cancle:
                // Clearing before dismiss leaves an empty field if this instance is shown again;
                // the clear also triggers onTextChanged.
                mEtIdNumber.setText("");
                isInput = false;
                dismiss();
                break;
        }
        // Runs after the switch for every click, including ids with no matching case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!isInput){
            mTvErrorTips.setVisibility(View.INVISIBLE);
            isInput = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns this so calls can chain; it reads mTvErrorTips, so onCreate must have run first or
     * the field is still null.
     */
    public BindDeviceDialog setErrorTips(String msg) {
        mTvErrorTips.setText(msg);
        mTvErrorTips.setVisibility(View.VISIBLE);
        return this;
    }

    public interface BindDeviceActionEvent{
        void doBindDevice(int deviceType, String idNumber);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A failed id lookup falls back to opening a fixed page in the browser; msg is not shown.
        UIHelper.openBrowser(mContext,"https://forum.example/thread-1802750-1-1.html");
    }

    @Override
    public void showSwapMap(IdMap map) {
        // The article opens only when the map holds a non-empty value for the key that parses to a
        // positive id; Long.parseLong throws NumberFormatException on non-numeric text, and
        // nothing here catches it.
        if (map != null) {
            String value = map.idMap.get("1802750");
            if (!TextUtils.isEmpty(value)) {
                long aid = Long.parseLong(value);
                if (aid > 0) {
                    Article article = new Article();
                    article.setId(aid);
                    article.setSubject("帖子详情");
                    UIHelper.showPostDetail(mContext, article);
                }
            }
        }
    }

}
