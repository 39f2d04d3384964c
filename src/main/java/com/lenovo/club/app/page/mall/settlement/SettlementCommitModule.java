/*
 * Settlement-page view with an order remark field and a customer manager code field that offers
 * code suggestions. The constructors inflate the layout, attach the listeners and then ask a
 * notice presenter for the settlement notice. retrieveNotice splits the returned comma-separated
 * codes into cmList and loads them into the dropdown adapter. Edits in both fields go to the host
 * through the SettlementViewCallBack under the keys "orderremark" and "cmanagercode", so
 * setCallBack has to come before edits are stored. refreshChildView shows or hides the fields from
 * the order's discount info, and checkVisibility tells an outside onCsCodeListener whether to show
 * its suggestion list and how many codes match.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallSettlementNoticeNewContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementNoticeNewPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.settlement.DiscountsViewInfo;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 主要功能：订单提交模块
 */


public class SettlementCommitModule extends RelativeLayout implements SettlementViewInterface, View.OnClickListener, MallSettlementNoticeNewContract.View{
    private final String TAG = getClass().getSimpleName();
    private SettlementViewCallBack mCallback;
    private Context mContext;
    private View mCommitDivider;
    private View mNoteCodeView;
    private EditText mNoteEt;
    private AutoCompleteTextView mCsCodeEt;
    private MallSettlementNoticeNewPresenterImpl mallSettlementNoticeNewPresenter;
    /**
     * Codes from the last non-empty notice, split on commas; while this is null, checkVisibility
     * reports nothing to the listener.
     */
    private String[] cmList;
    private ArrayAdapter<String> stringArrayAdapter;
    private String customerManagerCode;
    private onCsCodeListener listener;
    /**
     * Last focus state of the code field, written by its focus listener and read by
     * checkVisibility to choose between showing and hiding suggestions.
     */
    private boolean mCsCodeEtFocus;

    public SettlementCommitModule(Context context) {
        this(context, null);
    }

    public SettlementCommitModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views exist before initData attaches listeners,
     * and each construction starts one notice request.
     */
    public SettlementCommitModule(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initData();
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_module_commit, this);
        mCommitDivider = findViewById(R.id.view_commit_divider);
        mNoteCodeView = findViewById(R.id.order_note_cs_code_layout);
        mNoteEt = (EditText) findViewById(R.id.et_order_note_content);
        mCsCodeEt = (AutoCompleteTextView) findViewById(R.id.et_cs_code);
    }

    private void initData() {
        mNoteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the remark at 100 characters: pasting 120 characters hides the keyboard,
                // shows a toast and deletes characters 100 to 120. That delete re-enters this
                // watcher with length 100, which saves the trimmed text, and the outer call then
                // saves it again.
                int length = s.length();
                if (length > 100) {
                    TDevice.hideSoftKeyboard(getRootView());
                    AppContext.showToast(getContext().getString(R.string.settlement_text_limit));
                    s.delete(100, length);
                }
                // Text typed before setCallBack is not stored anywhere.
                if (mCallback != null) {
                    mCallback.saveOrderInfo("orderremark", s.toString());
                }
            }
        });

        mCsCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecked on every change so the reported match count follows the typed text.
                checkVisibility();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCallback != null) {
                    mCallback.saveOrderInfo("cmanagercode", s.toString());
                }
            }
        });
        mCsCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is stored first because checkVisibility reads it.
                mCsCodeEtFocus = hasFocus;
                checkVisibility();
            }
        });
        mCsCodeEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVisibility();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The presenter is attached to this view, so its result comes back through retrieveNotice;
        // it is detached again in onDetachedFromWindow.
        if (mallSettlementNoticeNewPresenter == null) {
            mallSettlementNoticeNewPresenter = new MallSettlementNoticeNewPresenterImpl();
            mallSettlementNoticeNewPresenter.attachViewWithContext(this, getContext());
        }
        mallSettlementNoticeNewPresenter.getSettlementNotice();

    }

    @Override
    public void refreshChildView(NewSettlementOrder order, int position) {
        // The order and its order info are used without null checks, so both must be present.
        NewOrderInfo orderInfo = order.getOrderInfo();
        orderInfo.getCheckOutCart().getVendors();

        handleNoteAndManagerCode(orderInfo);
    }

    private void handleNoteAndManagerCode(NewOrderInfo orderInfo) {
        final DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
        // The divider is hidden when neither field is shown, and visible otherwise, like the
        // container.
        if (discountsViewInfo.getShowOrderMark() == 0
                && discountsViewInfo.getShowCustomerManager() == 0) {
            mCommitDivider.setVisibility(GONE);
            mNoteCodeView.setVisibility(GONE);
        } else {
            mCommitDivider.setVisibility(VISIBLE);
            // Only the value 1 shows a field. With showOrderMark 2 and showCustomerManager 0 the
            // container is visible, while both fields become GONE.
            mNoteCodeView.setVisibility(VISIBLE);
            mNoteEt.setVisibility(discountsViewInfo.getShowOrderMark() == 1 ? View.VISIBLE: GONE);
            mCsCodeEt.setVisibility(discountsViewInfo.getShowCustomerManager() == 1 ? View.VISIBLE: GONE);
        }
    }

    @Override
    public void setCallBack(SettlementViewCallBack callBack) {
        this.mCallback = callBack;
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void onError(String key, String msg) {
    }

    @Override
    public void showError(ClubError error, int checkOutState) {
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter's link to this view once the view leaves the window.
        if (mallSettlementNoticeNewPresenter != null) {
            mallSettlementNoticeNewPresenter.detachView();
        }
    }

    @Override
    public void retrieveNotice(NoticesWrapper noticesWrapper) {
        // A null wrapper, null content or empty code string leaves the earlier list and adapter
        // contents as they were.
        if (noticesWrapper != null && noticesWrapper.getNoticeContent() != null) {
            customerManagerCode = noticesWrapper.getNoticeContent().getCustomerManagerCode();
            if (!TextUtils.isEmpty(customerManagerCode)) {
                // For example "A01,B02" gives the two codes "A01" and "B02".
                cmList = customerManagerCode.split(",");
                // The adapter and its item listener are created on the first non-empty notice
                // only; later notices just replace the adapter contents.
                if (stringArrayAdapter == null) {
                    stringArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.array_cscode_item);
                    mCsCodeEt.setAdapter(stringArrayAdapter);
                    mCsCodeEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String s = parent.getItemAtPosition(position).toString();
                            if (!TextUtils.isEmpty(s)) {
                                // setText fires the code field's watcher, which saves the picked
                                // code and recounts matches; the cursor is then moved to the end.
                                mCsCodeEt.setText(s);
                                mCsCodeEt.setSelection(s.length());
                            }
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        }

                    });
                }
                stringArrayAdapter.clear();
                stringArrayAdapter.addAll(cmList);
                stringArrayAdapter.notifyDataSetChanged();

                checkVisibility();
            }
        }
    }

    private void checkVisibility() {
        // Nothing is reported until both a listener is set and codes have been loaded.
        if (listener == null || cmList == null || cmList.length == 0) {
            return;
        }
        if (mCsCodeEtFocus) {
            String s = mCsCodeEt.getText().toString();
            if (TextUtils.isEmpty(s)) {
                listener.showCsCodeRv(true, cmList.length, mCsCodeEt);
            } else {
                ArrayList<String> filterList = new ArrayList<>();
                for (String item : cmList) {
                    // Case-sensitive substring match: typing "A0" against "A01", "B02", "A03"
                    // reports a count of 2. Only the count reaches the listener, not the filtered
                    // list.
                    if (item.contains(s)) {
                        filterList.add(item);
                    }
                }
                listener.showCsCodeRv(true, filterList.size(), mCsCodeEt);
            }
        } else {
            // On focus loss the listener is told to hide its list, with a count of 0.
            listener.showCsCodeRv(false, 0, mCsCodeEt);
        }
    }

    public void setCsCodeListener(onCsCodeListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to show or hide its own list of codes next to the given field.
     */
    public interface onCsCodeListener {
        void showCsCodeRv(boolean visibility, int count, AutoCompleteTextView matchingParent);
    }
}
