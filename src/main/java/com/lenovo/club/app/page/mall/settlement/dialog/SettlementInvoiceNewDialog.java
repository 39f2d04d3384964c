/*
 * Runs a bottom-sheet dialog where the shopper picks an invoice type (personal digital, company
 * digital, or company VAT special), fills in title, tax code and delivery contacts, and hands the
 * result back through a ReductionModuleCallback. The factory fills fields before the view exists,
 * then onViewCreated builds the views, starts the invoice and notice requests, and works out which
 * types the order allows from the usable-invoice list. The two radio groups share one listener
 * that sets mType and swaps the visible layouts, so the order of check() calls decides the final
 * type. Confirming either passes VAT data straight to the callback or saves/updates a common
 * invoice through a presenter, whose result callback then reports back and dismisses.
 * Soft-keyboard callbacks resize the scroll area and slide a history list of earlier company
 * titles in or out.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallSettlementInvoiceContract;
import com.lenovo.club.app.core.mall.MallSettlementNoticeNewContract;
import com.lenovo.club.app.core.mall.MallSettlementSaveInvoiceContract;
import com.lenovo.club.app.core.mall.MallSettlementUpdateInvoiceContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementComInvoicePresentImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementInvoicePresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementNoticeNewPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementSaveInvoicePresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementUpdateInvoicePresenterImpl;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.mall.settlement.InvoiceHistoryView;
import com.lenovo.club.app.page.mall.settlement.ReductionModuleCallback;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;
import com.lenovo.club.mall.beans.SettlementInvoice;
import com.lenovo.club.mall.beans.settlement.CommonInvoice;
import com.lenovo.club.mall.beans.settlement.NoticeContent;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.lenovo.club.mall.beans.settlement.Type;
import com.lenovo.club.mall.beans.settlement.UsableInvoices;
import com.lenovo.club.mall.beans.settlement.VatInvoice;
import com.lenovo.club.mall.beans.settlement.VatInvoiceByUser;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Acts as the view for four presenters (invoice list, notices, save, update) and as the listener
 * for clicks, radio changes, keyboard state and history picks, so all of these callbacks write
 * into the same fields below.
 */
public class SettlementInvoiceNewDialog extends DialogFragment implements View.OnClickListener,
        LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener, RadioGroup.OnCheckedChangeListener,
        InvoiceHistoryView.OnPickListener, MallSettlementInvoiceContract.View, MallSettlementNoticeNewContract.View , MallSettlementSaveInvoiceContract.View,MallSettlementUpdateInvoiceContract.View{
    private static final String TAG = "SettlementInvoiceDialog";
    /**
     * Customer type sent to the save and update presenters as "0" or "1"; it is chosen in
     * confirmInvoiceInfo from mType.
     */
    public static final int CUSTOM_TYPE_PERSON = 0;
    private static final int CUSTOM_TYPE_COMPANY = 1;

    public static final int INVOICE_TYPE_DIGITAL_PARAM = 1;
    /**
     * Values for mType and keys for mSupportType and mSupportTypeName; 0 is not a key and means no
     * type is chosen yet.
     */
    public static final int INVOICE_TYPE_DIGITAL_PERSON = 1;
    public static final int INVOICE_TYPE_DIGITAL_COMPANY = 2;
    public static final int INVOICE_TYPE_VAT_COMPANY = 3;

    /**
     * Watches the activity decor view for the soft keyboard and reports to onSoftKeyboardOpened
     * and onSoftKeyboardClosed; removed again in onDestroyView.
     */
    private LenovoSoftKeyboardStateHelper helper;
    private Window dialogWindow;
    /**
     * Pixel gap between the screen top and the dialog, set in setDialogParams; it stays 0 until
     * that runs and is also subtracted from the keyboard height when padding the scroll view.
     */
    private int dimensionPixelOffset;
    private ViewGroup mRootView;
    /**
     * Screen Y of the history list after the first layout pass; the base for both the keyboard
     * height and the list offset.
     */
    private int mHistoryInitLocationY;
    /**
     * Keyboard height as worked out by getKeyboardHeight, not the value the keyboard helper passes
     * in.
     */
    private int mKeyboardHeightInPx;
    private InvoiceHistoryView mHistoryView;
    private ScrollView mContentSv;
    private EditText mCustomerNamePersonEt;
    private EditText mCustomerNameCDigitalEt;
    private EditText mCompanyTaxCodeEt;
    private RadioGroup mInvoiceTypeRg;
    private RadioGroup mInvoiceHeadRg;
    private View mInvoiceHeadLayout;
    private TextView mTopNoticeTv;
    private View mTopTipsLayout;
    private ImageView mCloseIv;
    private TextView mConfirmInvoiceTv;
    private TextView mTvNeedKnow;
    private View mDigitalLayout;
    private View mVATLayout;
    private RadioButton mPersonHeadRb;
    private RadioButton mCompanyHeadRb;
    private RadioButton mPersonDigitalRb;
    private RadioButton mVATRb;
    private EditText mEtInvoicePhone;
    private EditText mEtInvoiceEmail;
    private EditText mEtInvoiceNotes;
    private MallSettlementInvoiceContract.Presenter mallSettlementInvoicePresenter;
    private MallSettlementNoticeNewContract.Presenter mNoticePresentImpl;
    /**
     * Invoice kinds the order allows, as given to newInstance; read once by getSupportTypeByApi.
     */
    private List<UsableInvoices> mUsableInvoices;
    /**
     发票类型 0: 未指定
     1: 个人数电普票
     2: 单位数电普票
     3: 专票
     */
    private int mType;
    /**
     * CUSTOM_TYPE_PERSON or CUSTOM_TYPE_COMPANY; must be set before checkDigitalInvoiceParams,
     * which reads it to decide whether a tax code is read at all.
     */
    private int custType;
    private EditText mReceivePheEt;
    private EditText mReceiveEmailEt;
    private TextView mTvReceiveNotesTitle;
    private EditText mEtReceiveNotes;
    /**
     * Chosen VAT title, filled from the passed invoice, the server's saved VAT record or a history
     * pick; when null a VAT confirm needs a deferred invoice time.
     */
    private VatInvoice mVatInvoice;
    private MallSettlementComInvoicePresentImpl comInvoicePresent;
    // 最顶部提示
    private String mInvoiceNoticeTop;
    private View mInvoiceValidLayout;
    private View mInvoiceInvalidLayout;
    private MallSettlementSaveInvoiceContract.Presenter mSaveInvoicePresentImpl;

    private String customerName;
    private String taxno;
    private String faType;
    private String faid;
    private TextView mInvoiceTime;
    private TextView mDelayInvoiceTips;
    private TextView mInvoiceTips;
    private View mDelayInvoiceContainer;
    private View mInvoiceTimeSelectView;
    private View mInvoiceTimeCancelView;

    private List<VatInvoiceByUser> mVatInvoiceByUserList;
    private List<CommonInvoice> mCommInvoiceByUserList;
    private String createby;
    private String phoneNo;
    /**
     * Digital-invoice contacts: start as the values passed in, are overwritten from the edit
     * fields on confirm, and are passed back through the callback.
     */
    private String mReceivePhone;
    private String mReceiveEmail;
    /**
     * VAT contacts as passed in, unmasked; the phone field may show a masked form of
     * mVatReceivePhone, and the unmasked value is sent back when the field still holds that masked
     * text.
     */
    private String mVatReceivePhone;
    private String mVatReceiveEmail;
    private MallSettlementUpdateInvoiceContract.Presenter mUpdatePresenter;
    private View mLoadingLayout;

    /**
     * Server id of the company digital title being edited; -1 means none, so confirm saves a new
     * record instead of updating one.
     */
    private long companyInvoiceId = -1;
    /**
     * Offset last passed to the history list when shown; reused when hiding it so the list slides
     * back along the same path.
     */
    private int translationY;

    /**
     * True while the company digital title field has focus in company digital mode; lets a
     * keyboard that opens later still bring up the history list.
     */
    private boolean mCustomerNameDigitalFocus;
    private boolean mCustomerNameVatFocus;
    /**
     * Tracks keyboard and history-list state so focus and keyboard callbacks, which can arrive in
     * either order, show or hide the list only once.
     */
    private boolean mKeyboardShow;
    private boolean mDigitalHistoryShown;
    private boolean mVatHistoryShown;

    private ReductionModuleCallback mCallback;

    /**
     * Maps each invoice type to 1 when the order allows it, else 0; initData puts 0 for all three
     * keys first, because get() on a missing key returns null and the == 1 checks would then fail
     * on unboxing.
     */
    private SparseArray<Integer> mSupportType = new SparseArray<>();
    /**
     * Server display name for each allowed type, used as the radio button label when not empty.
     */
    private SparseArray<String> mSupportTypeName = new SparseArray<>();
    /**
     * Window for a deferred VAT invoice; the delay row only shows, and the date picker only opens,
     * when both ends are set.
     */
    private String deferredStartTime;
    private String deferredEndTime;
    private String deferredInvoiceHint;
    private String invoiceMobilePlaceholder;
    private String invoiceEmailPlaceholder;
    private String mVatInvoiceRemarks;
    private String mReceiveNotes;
    private String mCDigitalCustomerName;
    private String accountNo;
    private String address;
    private String bankName;
    private String ordinaryInvoiceHint;
    private String vatSpecialInvoiceHint;
    /**
     * Selected deferred invoice time; empty or null means none chosen, and showType keeps it in
     * sync with what the time row displays.
     */
    private String nowTime;
    private View decorView;
    private TextView mVATTaxCodeTv;
    private TextView mVATTltleTv;

    /**
     * Stores every argument in a field before the fragment is shown; setType must run before
     * setVatInvoiceRemarks because that setter routes the remarks by mType.
     */
    public static SettlementInvoiceNewDialog newInstance(ReductionModuleCallback callback, String invoiceNoticeTop,
                                                      String faid, int faType,int invoiceType,
                                                      Object invoiceObj, List<UsableInvoices> usableInvoices, String receivePhone,String receiveEmail,String nowTime,String vatReceivePhone,String vatReceiveEmail,String vatInvoiceRemarks) {
        SettlementInvoiceNewDialog dialog = new SettlementInvoiceNewDialog();
        dialog.setCallback(callback);
        dialog.setInvoiceNoticeTop(invoiceNoticeTop);
        dialog.setFaid(faid);
        dialog.setFaType(String.valueOf(faType));
        // invoiceObj is read later as a CommonInvoice for the digital types or as a VatInvoice for
        // the VAT type; any other object is ignored.
        dialog.setType(invoiceType);
        dialog.setInvoiceObject(invoiceObj);
        dialog.setUsableInvoices(usableInvoices);
        dialog.setReceiveEmail(receiveEmail);
        dialog.setReceivePhone(receivePhone);

        dialog.setNowTime(nowTime);

        dialog.setVatReceivePhone(vatReceivePhone);
        dialog.setVatReceiveEmail(vatReceiveEmail);
        dialog.setVatInvoiceRemarks(vatInvoiceRemarks);

        return dialog;
    }

    private void setUsableInvoices(List<UsableInvoices> usableInvoices) {
        this.mUsableInvoices = usableInvoices;
    }

    private void setReceivePhone(String receivePhone) {
        this.mReceivePhone = receivePhone;
    }

    private void setReceiveEmail(String receiveEmail) {
        this.mReceiveEmail = receiveEmail;
    }


    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setVatReceivePhone(String vatReceivePhone) {
        this.mVatReceivePhone = vatReceivePhone;
    }

    public void setVatReceiveEmail(String vatReceiveEmail) {
        this.mVatReceiveEmail = vatReceiveEmail;
    }

    /**
     * Remarks go to the company digital notes for type 2 or to the VAT notes for type 3; for any
     * other mType, including 0, they are dropped.
     */
    public void setVatInvoiceRemarks(String vatInvoiceRemarks) {

        Logger.debug(TAG, "mType----> "+mType);
        if(mType ==INVOICE_TYPE_DIGITAL_COMPANY) {
            this.mReceiveNotes = vatInvoiceRemarks;
            Logger.debug(TAG, "mReceiveNotes----> "+mReceiveNotes);
        }else if(mType ==INVOICE_TYPE_VAT_COMPANY) {
            this.mVatInvoiceRemarks = vatInvoiceRemarks;
            Logger.debug(TAG, "mVatInvoiceRemarks----> "+mVatInvoiceRemarks);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into the dialog container; onViewCreated then binds and fills these views.
        return inflater.inflate(R.layout.dialog_settlement_invoice, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, as initData and the presenter callbacks it triggers write into
        // the views found there.
        initView(view);
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    private void initView(View view) {
        // The keyboard helper watches the host activity's decor view rather than the dialog's own
        // window.
        decorView = getActivity().getWindow().getDecorView();
        helper = new LenovoSoftKeyboardStateHelper(decorView);//panel为DecorView
        helper.addLenovoSoftKeyboardStateListener(this);
        mTvNeedKnow = view.findViewById(R.id.tv_need_know);
        mHistoryView = view.findViewById(R.id.ihv_history_view);
        mContentSv = view.findViewById(R.id.sv_invoice_container);
        mCustomerNamePersonEt = view.findViewById(R.id.et_invoice_head_name_person);
        mCustomerNameCDigitalEt = view.findViewById(R.id.et_invoice_head_name_company_digital);
        mVATLayout = view.findViewById(R.id.ly_invoice_company_vat);
        mDigitalLayout = view.findViewById(R.id.ly_invoice_company_digital);
        mPersonHeadRb = view.findViewById(R.id.rb_invoice_head_person);
        mCompanyHeadRb = view.findViewById(R.id.rb_invoice_head_company);
        mPersonDigitalRb = view.findViewById(R.id.rb_invoice_type_person_digital);
        mVATRb = view.findViewById(R.id.rb_invoice_type_vat);
        mInvoiceHeadLayout = view.findViewById(R.id.invoice_head_layout);
        mTopNoticeTv = view.findViewById(R.id.tv_invoice_notice);
        mCloseIv = view.findViewById(R.id.iv_close_btn);
        mConfirmInvoiceTv = view.findViewById(R.id.tv_confirm_invoice);
        mInvoiceHeadRg = view.findViewById(R.id.rg_invoice_head);
        mInvoiceTypeRg = view.findViewById(R.id.rg_invoice_type);
        receiveInvoiceLayout = view.findViewById(R.id.ly_person_receive_invoice_info);

        mCompanyTaxCodeEt = view.findViewById(R.id.et_invoice_tax_code);
        mVATTaxCodeTv = view.findViewById(R.id.et_invoice_vat_tax_code);
        mVATTltleTv = view.findViewById(R.id.et_invoice_vat_title_code);

        mEtInvoicePhone = view.findViewById(R.id.et_invoice_phone);
        // A masked phone number cannot be edited a character at a time, so the first delete press
        // on text containing "*" clears the whole field and consumes the key.
        mEtInvoicePhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    if (mEtInvoicePhone.getText().toString().contains("*")){
                        mEtInvoicePhone.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        mEtInvoiceEmail = view.findViewById(R.id.et_invoice_email);
        mEtInvoiceNotes = view.findViewById(R.id.et_invoice_notes);

        mLoadingLayout = view.findViewById(R.id.rl_loading);

        mReceivePheEt = view.findViewById(R.id.et_receive_phone);
        mReceiveEmailEt = view.findViewById(R.id.et_receive_email);
        mTvReceiveNotesTitle = view.findViewById(R.id.tv_receive_notes_title);
        mEtReceiveNotes = view.findViewById(R.id.et_receive_notes);

        mTopTipsLayout = view.findViewById(R.id.tv_invoice_notice_layout);
        mInvoiceValidLayout = view.findViewById(R.id.vat_invoice_valid_layout);
        mInvoiceInvalidLayout = view.findViewById(R.id.vat_invoice_invalid_text);
        mDelayInvoiceTips = view.findViewById(R.id.tv_delay_invoice_tips);
        mDelayInvoiceContainer = view.findViewById(R.id.delay_invoice_container);
        View delayInvoiceLayout = view.findViewById(R.id.delay_invoice_layout);
        // Tapping the delayed-invoice row opens the date picker through onClick.
        delayInvoiceLayout.setOnClickListener(this);

        mInvoiceTimeSelectView = view.findViewById(R.id.arrow_delay_invoice_time);
        mInvoiceTimeCancelView = view.findViewById(R.id.invoice_time_cancel_iv);
        mInvoiceTimeCancelView.setOnClickListener(this);

        mInvoiceTime = view.findViewById(R.id.et_delay_invoice_time);
        mInvoiceTips = view.findViewById(R.id.invoice_tips);

        // Swallows taps while the loading overlay is visible so they do not reach the form
        // beneath; the only action is click tracking.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mInvoiceTypeRg.setOnCheckedChangeListener(this);
        mInvoiceHeadRg.setOnCheckedChangeListener(this);
        mHistoryView.setOnPickListener(this);
        mTvNeedKnow.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mConfirmInvoiceTv.setOnClickListener(this);
        // The history list of earlier company titles is tied to focus on the company digital title
        // field.
        mCustomerNameCDigitalEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // In any other mode focus never shows the list; a list still open from company
                // mode is hidden.
                if (mType != INVOICE_TYPE_DIGITAL_COMPANY) {
                    mCustomerNameDigitalFocus = false;
                    if (mDigitalHistoryShown) {
                        disappearHistoryView();
                    }
                    return;
                }
                // Shows the list only when the keyboard is already open; if focus comes first,
                // onSoftKeyboardOpened shows it using this flag.
                mCustomerNameDigitalFocus = hasFocus;
                if (hasFocus && mKeyboardShow) {
                    showHistoryView();
                }
                if (!hasFocus && mDigitalHistoryShown) {
                    disappearHistoryView();
                }
            }
        });
        RelativeLayout dialogContainer = view.findViewById(R.id.dialog_container);
        // An invisible child view whose only job is to hear configuration changes (such as
        // rotation) and size the dialog window again for the new screen.
        View rootView = new View(getContext()) {
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams(dialogWindow);
            }
        };
        dialogContainer.addView(rootView);
    }


    private void initData() {
        // Pan mode keeps the activity window from resizing when the keyboard opens; the scroll
        // view padding in onSoftKeyboardOpened makes room instead.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Posted so the position is read after layout; before that the list's screen Y would not
        // be final.
        mHistoryView.post(new Runnable() {
            @Override
            public void run() {
                int[] ints = new int[2];
                mHistoryView.getLocationOnScreen(ints);
                mHistoryInitLocationY = ints[1];
            }
        });

        // Each presenter is created and attached once and then asked to load; results come back in
        // showSettlementInvoice and retrieveNotice.
        if (mallSettlementInvoicePresenter == null) {
            mallSettlementInvoicePresenter = new MallSettlementInvoicePresenterImpl();
            mallSettlementInvoicePresenter.attachViewWithContext(this, this.getContext());
        }
        mallSettlementInvoicePresenter.getSettlementInvoice();

        if (mNoticePresentImpl == null) {
            mNoticePresentImpl = new MallSettlementNoticeNewPresenterImpl();
            mNoticePresentImpl.attachViewWithContext(this, this.getContext());
        }
        mNoticePresentImpl.getSettlementNotice();

        // Seeds every type as unsupported before the usable-invoice list marks the allowed ones.
        mSupportType.put(INVOICE_TYPE_DIGITAL_PERSON,0);
        mSupportType.put(INVOICE_TYPE_DIGITAL_COMPANY,0);
        mSupportType.put(INVOICE_TYPE_VAT_COMPANY,0);
        // Support flags must be known before initCustomerType decides which buttons to show and
        // which type to preselect.
        getSupportTypeByApi();
        initCustomerType();

        requestInvoiceHistoryData();
    }


    private void getSupportTypeByApi() {

        // With no usable-invoice list every type stays at 0, no type button is shown and no type
        // is preselected.
        if(mUsableInvoices == null) {
            return;
        }

        for(int i = 0; i < mUsableInvoices.size(); i++) {
            UsableInvoices usableInvoices = mUsableInvoices.get(i);
            if(usableInvoices == null) {
                continue;
            }
            // Group id 0 holds personal invoice kinds; kind id 0 there means the personal digital
            // invoice.
            if(usableInvoices.getId() == 0) { // 个人
                List<Type> types = usableInvoices.getType();
                if (types == null) {
                    continue;
                }
                for(int j = 0; j < types.size(); j++) {
                    Type typePerson = types.get(j);
                    if(typePerson == null) {
                        continue;
                    }
                    if (typePerson.getId() == 0) {  // 个人 非专票
                        mSupportType.put(INVOICE_TYPE_DIGITAL_PERSON, 1);
                        mSupportTypeName.put(INVOICE_TYPE_DIGITAL_PERSON, typePerson.getName());
                    }
                }
            }
            // Group id 1 holds company kinds: kind id 0 is the company digital invoice, kind id 2
            // the VAT special invoice.
            if(usableInvoices.getId() == 1) {  // 公司
                List<Type> typeCompany = usableInvoices.getType();
                if (typeCompany == null) {
                    continue;
                }
                for (int k = 0; k < typeCompany.size(); k++) {
                    Type type = typeCompany.get(k);
                    if(type == null) {
                        continue;
                    }
                    if (type.getId() == 0) { // 单位  非专票
                        mSupportType.put(INVOICE_TYPE_DIGITAL_COMPANY, 1);
                        mSupportTypeName.put(INVOICE_TYPE_DIGITAL_COMPANY, type.getName());
                    }
                    if (type.getId() == 2) {
                        mSupportType.put(INVOICE_TYPE_VAT_COMPANY, 1);
                        mSupportTypeName.put(INVOICE_TYPE_VAT_COMPANY, type.getName());

                        deferredStartTime = type.getDeferredStartTime();
                        deferredEndTime = type.getDeferredEndTime();
                        // 控制延期开票提示语显示
                        if (!TextUtils.isEmpty(deferredStartTime) && !TextUtils.isEmpty(deferredEndTime)) {
                            // Shows the deferred-invoice row only when the VAT kind carries both a
                            // start and an end time.
                            mDelayInvoiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            mDelayInvoiceContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }


    }





    private void initCustomerType() {

        // Shows a button for each allowed type and uses the server name as its label when one is
        // given.
        if(mSupportType.get(INVOICE_TYPE_DIGITAL_PERSON) == 1) {
            mPersonDigitalRb.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mSupportTypeName.get(INVOICE_TYPE_DIGITAL_PERSON))) {
                mPersonDigitalRb.setText(mSupportTypeName.get(INVOICE_TYPE_DIGITAL_PERSON));
            }
            mPersonHeadRb.setVisibility(View.VISIBLE);
        }
        if(mSupportType.get(INVOICE_TYPE_DIGITAL_COMPANY) == 1) {
            mPersonDigitalRb.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mSupportTypeName.get(INVOICE_TYPE_DIGITAL_COMPANY))) {
                mPersonDigitalRb.setText(mSupportTypeName.get(INVOICE_TYPE_DIGITAL_COMPANY));
            }
            mCompanyHeadRb.setVisibility(View.VISIBLE);
        }

        if(mSupportType.get(INVOICE_TYPE_VAT_COMPANY) == 1) {
            mVATRb.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mSupportTypeName.get(INVOICE_TYPE_VAT_COMPANY))) {
                mVATRb.setText(mSupportTypeName.get(INVOICE_TYPE_VAT_COMPANY));
            }
        }


        // When no type was passed in, selects the first allowed one in the order personal digital,
        // company digital, VAT; checking the buttons fires onCheckedChanged, which sets mType.
        if(mType == 0) {

            if(mSupportType.get(INVOICE_TYPE_DIGITAL_PERSON) == 1) {
                mInvoiceHeadRg.clearCheck();
                mInvoiceHeadRg.check(R.id.rb_invoice_head_person);
                mInvoiceTypeRg.check(R.id.rb_invoice_type_person_digital);
            } else if(mSupportType.get(INVOICE_TYPE_DIGITAL_COMPANY) == 1) {
                mInvoiceHeadRg.clearCheck();
                // Type first, then head: checking the digital type resets the head to person, so
                // checking company afterwards leaves mType at 2.
                mInvoiceTypeRg.check(R.id.rb_invoice_type_person_digital);
                mInvoiceHeadRg.check(R.id.rb_invoice_head_company);
            } else if(mSupportType.get(INVOICE_TYPE_VAT_COMPANY) == 1) {
                mInvoiceHeadRg.clearCheck();
                // Head first, then type: checking VAT last leaves mType at 3; the reverse order
                // would end with the company head setting mType to 2.
                mInvoiceHeadRg.check(R.id.rb_invoice_head_company);
                mInvoiceTypeRg.check(R.id.rb_invoice_type_vat);
            }
        }

        // Fills the form from the passed invoice object for the now-set mType; does nothing while
        // mType is still 0.
        showInvoiceDetail();

        // If the login account is a mobile number or an email address it becomes the default
        // digital-invoice phone or email, used only when no value was passed in.
        String accountNo = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        String phoneNo= "";
        String defultEmail = "";
        if (!TextUtils.isEmpty(accountNo)) {
            if (StringUtils.isMobile(accountNo)) {
                phoneNo = accountNo;
            }else if(StringUtils.isEmail(accountNo)){
                defultEmail = accountNo;
            }
        }

        // Passed values win over the account defaults; with neither, the field is set to empty
        // text.
        mReceiveEmailEt.setText(TextUtils.isEmpty(mReceiveEmail)?(TextUtils.isEmpty(defultEmail)?"":defultEmail):mReceiveEmail);

        mReceivePheEt.setText(TextUtils.isEmpty(mReceivePhone)?(TextUtils.isEmpty(phoneNo)?"":phoneNo):mReceivePhone);
        mEtReceiveNotes.setText(TextUtils.isEmpty(mReceiveNotes)?"":mReceiveNotes);
    }

    /**
     * Selects the buttons for mType and copies the passed invoice into the form; clearCheck before
     * each head check makes the next check a real change so the listener runs even when that
     * button was already selected.
     */
    private void showInvoiceDetail() {
        switch (mType) {
            case INVOICE_TYPE_DIGITAL_PERSON:
                mInvoiceHeadRg.clearCheck();
                mInvoiceHeadRg.check(R.id.rb_invoice_head_person);
                mInvoiceTypeRg.check(R.id.rb_invoice_type_person_digital);
                // A passed object of the wrong class for this type leaves the fields empty rather
                // than failing.
                Object invoiceObj = mInvoiceObject;
                if(invoiceObj instanceof CommonInvoice) {
                    CommonInvoice invoice = (CommonInvoice) mInvoiceObject;
                    setPersonInvoiceData(invoice);
                }
                break;
            case INVOICE_TYPE_DIGITAL_COMPANY:
                mInvoiceHeadRg.clearCheck();
                mInvoiceTypeRg.check(R.id.rb_invoice_type_person_digital);
                mInvoiceHeadRg.check(R.id.rb_invoice_head_company);
                Object invoiceObject = mInvoiceObject;
                if(invoiceObject instanceof CommonInvoice) {
                    CommonInvoice commonInvoice = (CommonInvoice) invoiceObject;
                    setCompanyDigitalData(commonInvoice);
                }

                break;
            case INVOICE_TYPE_VAT_COMPANY:

                mInvoiceHeadRg.clearCheck();
                mInvoiceHeadRg.check(R.id.rb_invoice_head_company);
                mInvoiceTypeRg.check(R.id.rb_invoice_type_vat);
                Object invoiceObj1 = mInvoiceObject;
                if(invoiceObj1 instanceof VatInvoice) {
                    setVatInvoiceData((VatInvoice) invoiceObj1);
                }
                // VAT contacts and the deferred time are shown for the VAT type even when no VAT
                // title was passed.
                setVatInvoiceInfo();
                showType(nowTime);
                break;
        }
    }

    /**
     * Shows only the VAT block and hides both title fields and the digital receiver block.
     */
    private void initCompanyVatView() {
        mVATLayout.setVisibility(View.VISIBLE);
        mCustomerNamePersonEt.setVisibility(View.GONE);
        mCustomerNameCDigitalEt.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        mDigitalLayout.setVisibility(View.GONE);
    }

    private View receiveInvoiceLayout;

    /**
     * Company digital shows the title field, the tax code block and the receiver block including
     * its notes row.
     */
    private void initCompanyDigitalView() {
        mCustomerNameCDigitalEt.setVisibility(View.VISIBLE);
        mDigitalLayout.setVisibility(View.VISIBLE);
        mCustomerNamePersonEt.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        mTvReceiveNotesTitle.setVisibility(View.VISIBLE);
        mEtReceiveNotes.setVisibility(View.VISIBLE);
        mVATLayout.setVisibility(View.GONE);
    }

    /**
     * Personal digital shows the personal title and the receiver block without the notes row.
     */
    private void initPersonDigitalView() {
        mCustomerNamePersonEt.setVisibility(View.VISIBLE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        mTvReceiveNotesTitle.setVisibility(View.GONE);
        mEtReceiveNotes.setVisibility(View.GONE);
        mPersonDigitalRb.setVisibility(View.VISIBLE);
        mCustomerNameCDigitalEt.setVisibility(View.GONE);
        mVATLayout.setVisibility(View.GONE);
        mDigitalLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getDialog is read before super, and the window is sized here because it exists only once
        // the dialog has been created.
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        dialogWindow = dialog.getWindow();
        setDialogParams(dialogWindow);
    }

    /**
     * Sizes the window as a full-width sheet pinned to the bottom with a transparent background;
     * also caches the content view used as the anchor for every toast.
     */
    private void setDialogParams(Window dialogWindow) {
        if (dialogWindow != null) {
            dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.space_133);
            mRootView = (ViewGroup) dialogWindow.getDecorView().findViewById(android.R.id.content);
            dialogWindow.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setWindowAnimations(R.style.dialog_animation);//添加动画，过场效果
            // Leaves the space_133 gap at the top; for example a 2400 px screen with a 400 px gap
            // gives a 2000 px dialog.
            layoutParams.height = (int) (TDevice.getScreenHeight(getContext()) - dimensionPixelOffset);//对话框高度
            layoutParams.width = (int) TDevice.getScreenWidth(getContext());//对话框宽度
            dialogWindow.setAttributes(layoutParams);//设置layoutParams参数与dialog关联

        }
    }

    @Override
    public void onClick(View view) {
        // Every click, whatever the branch, ends with analytics tracking.
        switch (view.getId()) {
            case R.id.delay_invoice_layout:
                showDataPickerDialog();
                break;
            case R.id.tv_need_know:
                ManualNewDialog manualNewDialog = ManualNewDialog.newInstance("invoice");
                manualNewDialog.show(getChildFragmentManager(), "needKnow");
                break;
            case R.id.iv_close_btn:
                dismiss();
                break;
            // Clearing the time sets nowTime to null, so a VAT confirm then needs a VAT title.
            case R.id.invoice_time_cancel_iv:
                showType(null);
                break;
            case R.id.tv_confirm_invoice:
                confirmInvoiceInfo();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showDataPickerDialog() {
        // With no full deferred window there is nothing to pick, so the tap does nothing.
        if (TextUtils.isEmpty(deferredStartTime) || TextUtils.isEmpty(deferredEndTime)) {
            return;
        }

        DelayInvoiceDatePickerDialog datePickerDialog = new DelayInvoiceDatePickerDialog(getContext());
        datePickerDialog.setData(deferredStartTime, this.deferredEndTime, nowTime);
        // The picked time goes through showType, which stores it in nowTime and updates the row.
        datePickerDialog.setOnTimeSelectedListener(time -> {
            showType(time);
        });
        datePickerDialog.show();
    }

    /**
     * Stores the deferred time and switches the row between its empty state (grey hint, arrow
     * shown, cancel hidden) and its chosen state (dark time text, cancel shown).
     */
    private void showType(String time) {
        this.nowTime = time;
        mInvoiceTime.setText(TextUtils.isEmpty(time)?getResources().getString(R.string.invoice_delay_time_tips):time);
        mInvoiceTime.setTextColor(getResources().getColor(TextUtils.isEmpty(time)?R.color.c979797:R.color.c252525));
        mInvoiceTimeSelectView.setVisibility(TextUtils.isEmpty(time)?View.VISIBLE:View.GONE);
        mInvoiceTimeCancelView.setVisibility(TextUtils.isEmpty(time)?View.GONE:View.VISIBLE);
    }

    /**
     * custType is set before each save path because checkDigitalInvoiceParams reads it; with mType
     * 0 nothing is saved.
     */
    private void confirmInvoiceInfo() {
        createby = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        switch (mType) {
            case INVOICE_TYPE_DIGITAL_PERSON:
                custType = CUSTOM_TYPE_PERSON;
                toSaveDigitalInvoice(true);
                break;
            case INVOICE_TYPE_DIGITAL_COMPANY:
                custType = CUSTOM_TYPE_COMPANY;
                toSaveDigitalInvoice(false);
                break;
            case INVOICE_TYPE_VAT_COMPANY:
                custType = CUSTOM_TYPE_COMPANY;
                toSaveVATInvoice();
                break;
        }
    }

    private void toSaveVATInvoice() {

        // VAT confirm needs no server call: after checks the values go straight to the callback.
        String vatContactNo = mEtInvoicePhone.getText().toString();
        String invoiceEmail = mEtInvoiceEmail.getText().toString();
        String invoiceRemarks = mEtInvoiceNotes.getText().toString();

        // The VAT contact phone is required, while the email is optional.
        if (TextUtils.isEmpty(vatContactNo)) {
            AppContext.showToast(mRootView, getContext().getString(R.string.settlement_error_receiver_phoneno_null));
            return;
        }
        String trim = vatContactNo.trim();
        // A masked number of 11 characters is taken as the untouched prefilled value and swapped
        // for the unmasked mVatReceivePhone; any other masked text is rejected.
        if (trim.contains("*")){
            if (trim.length()!=11){
                AppContext.showToast(mRootView, getContext().getString(R.string.settlement_error_receiver_phoneno));
                return;
            }
            vatContactNo = mVatReceivePhone;
        }else {
            if (!RexUtils.isMobile(vatContactNo.trim())) {
                AppContext.showToast(mRootView, getContext().getString(R.string.settlement_error_receiver_phoneno));
                return;
            }
        }

        // The email is checked only when one was entered.
        if (!TextUtils.isEmpty(invoiceEmail)) {
            if (!StringUtils.isEmail(invoiceEmail.trim())){
                AppContext.showToast(mRootView, getContext().getString(R.string.settlement_error_receiver_email));
                return;
            }
        }

        // A VAT invoice needs either a chosen VAT title or a deferred invoice time.
        if(mVatInvoice == null && TextUtils.isEmpty(nowTime)) {
            AppContext.showToast(mRootView, getContext().getString(R.string.settlement_invoice_invalid_vat_toast), Gravity.CENTER);
            return;
        }

        // The dialog closes only when a callback is set; without one the confirm has no effect.
        if(mCallback != null) {
            mCallback.syncInvoice(mType,mVatInvoice,mReceivePhone,mReceiveEmail,nowTime,vatContactNo,invoiceEmail,invoiceRemarks);
            dismiss();
        }
    }

    /**
     * Reads the title for the current digital type and, for companies, the tax code; shows a toast
     * and returns false at the first failed rule.
     */
    private boolean checkDigitalInvoiceParams() {
        if (mType == INVOICE_TYPE_DIGITAL_PERSON) {
            customerName = mCustomerNamePersonEt.getText().toString();
        }
        if (mType == INVOICE_TYPE_DIGITAL_COMPANY) {
            customerName = mCustomerNameCDigitalEt.getText().toString();
        }

        if (TextUtils.isEmpty(customerName)) {
            AppContext.showToast(mRootView, getContext().getString(R.string.settlement_missing_customername));
            return false;
        }
        // Titles with ASCII parentheses are rejected; the check does not look at other bracket
        // characters.
        if (customerName.contains("(") || customerName.contains(")")) {
            AppContext.showToast(mRootView, getContext().getString(R.string.settlement_missing_customername_error));
            return false;
        }

        // A company tax code may be left empty; if given it must pass StringTools.isTax and be 15,
        // 18 or 20 characters long, so a 16-character code is rejected.
        if (custType == CUSTOM_TYPE_COMPANY) {
            taxno = mCompanyTaxCodeEt.getText().toString();
            if (!TextUtils.isEmpty(taxno)) {
                if (!StringTools.isTax(taxno) || (taxno.length() != 15 && taxno.length() != 18 && taxno.length() != 20)) {
                    AppContext.showToast(mRootView, getContext().getString(R.string.settlement_missing_credit_code_incorrect_count));
                    return false;
                }

            }
        }else{
            // Persons never send a tax code; it is reset so a value from an earlier company
            // attempt is not reused.
            taxno = "";
        }

        return true;
    }

    /**
     * Saves or updates a digital invoice title on the server; the dialog closes only in
     * saveInvoiceResult or updateInvoiceResult once the server returns the record.
     */
    private void toSaveDigitalInvoice(boolean isHost) {
        mReceivePhone = mReceivePheEt.getText().toString();
        mReceiveEmail = mReceiveEmailEt.getText().toString();
        mReceiveNotes = mEtReceiveNotes.getText().toString();


        // Phone and email are optional but must be valid when present; they are stored in the
        // fields first so the result callbacks can pass them on.
        if (!TextUtils.isEmpty(mReceivePhone)) {
            if (!RexUtils.isMobile(mReceivePhone.trim())) {
                AppContext.showToast(mRootView, getContext().getString(R.string.settlement_error_receiver_phoneno));
                return;
            }
        }

        if (!TextUtils.isEmpty(mReceiveEmail)) {
            if (!StringUtils.isEmail(mReceiveEmail.trim())){
                AppContext.showToast(mRootView, getContext().getString(R.string.settlement_error_receiver_email));
                return;
            }
        }

        // Fills customerName and taxno, which the presenter calls below send.
        if(!checkDigitalInvoiceParams()) {
            return;
        }

        // A company title loaded from the passed invoice or a history pick has an id, so it is
        // updated in place; personal titles and new company titles are always saved as new
        // records.
        if(companyInvoiceId != -1 && !isHost) {
            if (mUpdatePresenter == null) {
                mUpdatePresenter = new MallSettlementUpdateInvoicePresenterImpl();
                mUpdatePresenter.attachViewWithContext(this, this.getContext());
            }
            mUpdatePresenter.updateSettlementInvoice(String.valueOf(companyInvoiceId),String.valueOf(custType),String.valueOf(1),taxno, customerName);
        }else{
            if (mSaveInvoicePresentImpl == null) {
                mSaveInvoicePresentImpl = new MallSettlementSaveInvoicePresenterImpl();
                mSaveInvoicePresentImpl.attachViewWithContext(this, this.getContext());
            }
            mSaveInvoicePresentImpl.saveSettlementInvoice(String.valueOf(custType),String.valueOf(1),taxno, customerName);
        }




    }


    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // The list height uses getKeyboardHeight, while the scroll padding uses the height the
        // helper reports.
        mKeyboardShow = true;
        // Recomputed on every opening so the list offset follows the current keyboard size.
        mKeyboardHeightInPx = getKeyboardHeight();
        if(mCustomerNameDigitalFocus){
            showHistoryView();
        }
        if (mContentSv != null) {
            // Pads the bottom by the part of the keyboard the top gap does not already cover,
            // never below 0; for example 800 px of keyboard with a 400 px gap gives 400 px, then
            // scrolls to the end to bring the focused field into view.
            mContentSv.setPadding(0, 0, 0, Math.max(0, keyboardHeightInPx - dimensionPixelOffset));
            mContentSv.scrollTo(0, mContentSv.getHeight());
        }
    }

    /**
     * Estimates the keyboard height as how far the visible window bottom sits above a point
     * space_40 below the list's first position; for example 1500 + 120 - 1100 = 520 px.
     */
    private int getKeyboardHeight() {
        int keyboardHeight = mHistoryInitLocationY + getContext().getResources().getDimensionPixelOffset(R.dimen.space_40);
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        // r.bottom is the lowest visible pixel of the decor view, which moves up while the
        // keyboard is open.
        keyboardHeight -= r.bottom;
        return keyboardHeight;
    }

    @Override
    public void onSoftKeyboardClosed() {
        mKeyboardShow = false;
        // Closing the keyboard always hides an open history list and removes the extra padding.
        if (mVatHistoryShown || mDigitalHistoryShown) {
            disappearHistoryView();
        }
        if (mContentSv != null) {
            mContentSv.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Waits 200 ms so the keyboard and layout settle before the list position is read.
     */
    private void showHistoryView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mType == INVOICE_TYPE_DIGITAL_COMPANY) {
                    mDigitalHistoryShown = true;
                }
                if (mType == INVOICE_TYPE_VAT_COMPANY) {
                    mVatHistoryShown = true;
                }
                int[] ints = new int[2];
                mHistoryView.getLocationOnScreen(ints);
                // Adds how far the list has moved since its first layout to the keyboard height;
                // for example 520 - 1500 + 1400 gives 420.
                translationY = mKeyboardHeightInPx - mHistoryInitLocationY + ints[1];
                mHistoryView.show(translationY, true,mType);
                mContentSv.smoothScrollBy(0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_40));
            }
        }, 200L);
    }

    /**
     * Clears both shown flags, hides the list with the last offset, and undoes the space_40 scroll
     * made when it was shown.
     */
    private void disappearHistoryView() {
        mVatHistoryShown = false;
        mDigitalHistoryShown = false;
        mHistoryView.show(translationY, false,mType);
        int space_40 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_40);
        mContentSv.smoothScrollBy(0, -space_40);
    }

    public void setCallback(ReductionModuleCallback callback) {
        this.mCallback = callback;
    }

    public void setInvoiceNoticeTop(String invoiceNoticeTop) {
        this.mInvoiceNoticeTop = invoiceNoticeTop;
    }

    public void setFaid(String faid) {
        this.faid = faid;
    }

    public void setFaType(String faType) {
        this.faType = faType;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int rid) {
        // Switches on the group's checked id rather than the passed id; clearCheck calls arrive
        // with no checked button and match no branch.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_invoice_head_company:
                initDigitalCompany();
                break;
            case R.id.rb_invoice_head_person:
                initDigitalPersonal();
                break;
            case R.id.rb_invoice_type_person_digital:
                initDigitalView();
                break;
            case R.id.rb_invoice_type_vat:
                initVatCompany();
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, rid);
    }

    /**
     * Choosing the digital type shows the head row and resets the head to person, which through
     * this listener sets mType to 1.
     */
    public void initDigitalView() {
        mInvoiceHeadLayout.setVisibility(View.VISIBLE);
        // clearCheck is needed so checking person still fires the listener when person was already
        // selected.
        mInvoiceHeadRg.clearCheck();
        mInvoiceHeadRg.check(R.id.rb_invoice_head_person);
        setInvoiceHint();
    }

    /**
     * VAT is company-only, so the head row is hidden, and the hint and prefilled VAT contacts are
     * refreshed for this type.
     */
    public void initVatCompany() {
        mInvoiceHeadLayout.setVisibility(View.GONE);
        mType = INVOICE_TYPE_VAT_COMPANY;
        initCompanyVatView();
        setInvoiceHint();
        setVatInvoiceInfo();
    }

    /**
     * Head changes only set mType and swap layouts; the invoice type button is left as it is.
     */
    public void initDigitalPersonal() {
        mType = INVOICE_TYPE_DIGITAL_PERSON;
        initPersonDigitalView();
    }

    public void initDigitalCompany() {
        mType = INVOICE_TYPE_DIGITAL_COMPANY;
        initCompanyDigitalView();
    }

    @Override
    public void onDestroyView() {
        // Removes the keyboard listener and detaches every presenter that was created, so no
        // callbacks reach the destroyed views.
        super.onDestroyView();
        if (helper != null) {
            helper.removeLenovoSoftKeyboardStateListener(this);
        }
        if (comInvoicePresent != null) {
            comInvoicePresent.detachView();
        }

        if (mallSettlementInvoicePresenter != null) {
            mallSettlementInvoicePresenter.detachView();
        }
        if (mNoticePresentImpl != null) {
            mNoticePresentImpl.detachView();
        }
        if (mSaveInvoicePresentImpl != null) {
            mSaveInvoicePresentImpl.detachView();
        }
        if (mUpdatePresenter != null) {
            mUpdatePresenter.detachView();
        }
    }

    /**
     * Keeps the record id so the next confirm updates this title instead of saving a new one.
     */
    private void setCompanyDigitalData( CommonInvoice invoiceObj) {
        this.companyInvoiceId = invoiceObj.getId();
        this.mCDigitalCustomerName = invoiceObj.getCustomername();
        mCustomerNameCDigitalEt.setText(mCDigitalCustomerName);
        mCompanyTaxCodeEt.setText(invoiceObj.getTaxno());
    }


    /**
     * Switches to the personal layout before filling the name; no id is kept, since personal
     * titles are always saved as new.
     */
    private void setPersonInvoiceData(CommonInvoice invoiceObj) {
        initPersonDigitalView();
        String customername = invoiceObj.getCustomername();
        mCustomerNamePersonEt.setText(customername);
    }

    @Override
    public void showWaitDailog() {
        // Shown and hidden by the presenters around their requests; the overlay's click listener
        // blocks the form meanwhile.
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitDailog() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Every presenter error is shown as a toast with the server message; the dialog stays open.
     */
    @Override
    public void showError(ClubError e, int requestCode) {
        AppContext.showToast(mRootView, e.getErrorMessage());
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setInvoiceObject(Object invoiceObject) {
        this.mInvoiceObject = invoiceObject;
    }

    private Object mInvoiceObject;


    /**
     * Keeps the VAT record for confirm and shows its title and tax number in read-only text views.
     */
    private void setVatInvoiceData(VatInvoice vatInvoice) {
        this.mVatInvoice = vatInvoice;
        mVATTltleTv.setText(vatInvoice.getCustomerName());
        mVATTaxCodeTv.setText(vatInvoice.getTaxNo());

    }


    /**
     * Fills the VAT contact fields only with non-empty values; a valid mobile number is shown in
     * masked form, which toSaveVATInvoice and the delete-key handler expect.
     */
    private void setVatInvoiceInfo() {
        if (!StringUtils.isEmpty(mVatReceivePhone)) {

            String vatReceivePhone = mVatReceivePhone;
            if (RexUtils.isMobile(mVatReceivePhone)) {
                vatReceivePhone = LoginUtils.getInstance().proguardMobile(mVatReceivePhone);
            }
            mEtInvoicePhone.setText(vatReceivePhone);
        }

        if (!StringUtils.isEmpty(mVatReceiveEmail)) {
            mEtInvoiceEmail.setText(mVatReceiveEmail);
        }

        if (!StringUtils.isEmpty(mVatInvoiceRemarks)) {
            mEtInvoiceNotes.setText(mVatInvoiceRemarks);
        }

    }


    /**
     * Called when an earlier VAT title is picked from the history list; null picks are ignored.
     */
    @Override
    public void pickVatComplete(VatInvoice vatInvoice) {
        if (vatInvoice != null) {
            setVatInvoiceData(vatInvoice);
            TDevice.hideSoftKeyboard(getView());
        }
    }

    /**
     * A picked company title also brings its id, so a later confirm updates that record.
     */
    @Override
    public void pickCommComplete(CommonInvoice commonInvoice) {
        if (commonInvoice != null) {
            setCompanyDigitalData(commonInvoice);
            TDevice.hideSoftKeyboard(getView());
        }
    }

    @Override
    public void showSettlementInvoice(SettlementInvoice  settlementInvoice) {

        // Feeds saved company titles to the history list and shows either the saved VAT record or
        // the no-VAT notice.
        if (settlementInvoice != null) {
            List<CommonInvoice> company = settlementInvoice.getCompany();
            if (company != null && company .size()>0) {
                mHistoryView.setInvoiceList(company);
            }

            VatInvoiceByUser expertVat = settlementInvoice.getExpertVat();
            // The saved VAT record, converted by the history view, replaces any VAT title that was
            // passed in.
            if(expertVat != null) {
                mInvoiceValidLayout.setVisibility(View.VISIBLE);
                mInvoiceInvalidLayout.setVisibility(View.GONE);
                // 转换为VatInvoice
                VatInvoice convertVatInvoice = mHistoryView.convertToVat(expertVat);
                setVatInvoiceData(convertVatInvoice);
            }else {
                mInvoiceValidLayout.setVisibility(View.GONE);
                mInvoiceInvalidLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void retrieveNotice(NoticesWrapper noticesWrapper) {
        // noticesWrapper itself is not null-checked; only its content is.
        NoticeContent settlementNoticeContent = noticesWrapper.getNoticeContent();
        if (settlementNoticeContent != null) {
            // 初始化最顶部提示
            String vatSpecialInvoiceAlert = settlementNoticeContent.getVatSpecialInvoiceAlert();
            if(TextUtils.isEmpty(vatSpecialInvoiceAlert)) {
                mTopTipsLayout.setVisibility(View.GONE);
            }else {
                mTopTipsLayout.setVisibility(View.VISIBLE);
                mTopNoticeTv.setText(vatSpecialInvoiceAlert);
            }

            // Hints are stored so setInvoiceHint can show them again whenever the type changes,
            // whether the notice arrives before or after the user picks a type.
            ordinaryInvoiceHint = settlementNoticeContent.getOrdinaryInvoiceHint();
            vatSpecialInvoiceHint = settlementNoticeContent.getVatSpecialInvoiceHint();
            deferredInvoiceHint = settlementNoticeContent.getDeferredInvoiceHint();
            invoiceMobilePlaceholder = settlementNoticeContent.getInvoiceMobilePlaceholder();
            invoiceEmailPlaceholder = settlementNoticeContent.getInvoiceEmailPlaceholder();
            setInvoiceHint();

        }

    }

    /**
     * Shows the VAT hint for the VAT type and the ordinary hint for all other types, hiding the
     * tip when its text is empty; placeholders replace the layout hints only when given.
     */
    private void setInvoiceHint() {
        if (mType == INVOICE_TYPE_VAT_COMPANY) {
            if(TextUtils.isEmpty(vatSpecialInvoiceHint)) {
                mInvoiceTips.setVisibility(View.GONE);
            }else{
                mInvoiceTips.setVisibility(View.VISIBLE);
                mInvoiceTips.setText(vatSpecialInvoiceHint);
            }
        } else {
            if(TextUtils.isEmpty(ordinaryInvoiceHint)) {
                mInvoiceTips.setVisibility(View.GONE);
            }else{
                mInvoiceTips.setVisibility(View.VISIBLE);
                mInvoiceTips.setText(ordinaryInvoiceHint);
            }
        }

        if(TextUtils.isEmpty(deferredInvoiceHint)) {
            mDelayInvoiceTips.setVisibility(View.GONE);
        }else{
            mDelayInvoiceTips.setVisibility(View.VISIBLE);
            mDelayInvoiceTips.setText(deferredInvoiceHint);
        }

        if(!TextUtils.isEmpty(invoiceMobilePlaceholder) && mReceivePheEt != null) {
            mReceivePheEt.setHint(invoiceMobilePlaceholder);
        }

        if(!TextUtils.isEmpty(invoiceEmailPlaceholder) && mReceiveEmailEt != null) {
            mReceiveEmailEt.setHint(invoiceEmailPlaceholder);
        }
    }


    /**
     * Runs after a successful save; a result with no data leaves the dialog open.
     */
    @Override
    public void saveInvoiceResult(SaveSettlementInvoiceResult saveSettlementInvoiceResult) {
        CommonInvoice commonInvoic = saveSettlementInvoiceResult.getData();

        // The digital path passes no VAT contacts or deferred time; only the receiver phone, email
        // and notes go back with the saved title.
        if(mCallback != null && commonInvoic != null) {
            mCallback.syncInvoice(mType,commonInvoic,mReceivePhone,mReceiveEmail,null,null,null,mReceiveNotes);
            dismiss();
        }

    }

    /**
     * Same hand-back as after a save, for an updated company title.
     */
    @Override
    public void updateInvoiceResult(SaveSettlementInvoiceResult saveSettlementInvoiceResult) {
        CommonInvoice commonInvoic = saveSettlementInvoiceResult.getData();

        if(mCallback != null && commonInvoic != null) {
            mCallback.syncInvoice(mType,commonInvoic,mReceivePhone,mReceiveEmail,null,null,null,mReceiveNotes);
            dismiss();
        }
    }

    private void requestInvoiceHistoryData() {

    }

    /**
     * Starts a timing node for this dialog that onResume ends; the numeric arguments are passed as
     * they stand.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ApmNodeManager.INSTANCE.recordNodeStart(1002,-997,200,"com/lenovo/club/app/page/mall/settlement/dialog/SettlementInvoiceNewDialog","onCreate","(Landroid/os/Bundle;)V",this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1002,-997,"com/lenovo/club/app/page/mall/settlement/dialog/SettlementInvoiceNewDialog","onResume","()V",this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
