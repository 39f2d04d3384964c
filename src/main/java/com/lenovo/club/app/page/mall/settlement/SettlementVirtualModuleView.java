/*
 * Renders the recharge-phone section of the settlement page for a virtual product and keeps the
 * entered number in the order parameters. refreshChildView drills into the order for one SKU,
 * shows the section only for rechargeable material types, and fills in the hint, whether the field
 * is editable, and any queried phone number. Each text edit is written to the shared callback
 * under "rechargedGoodInfo". The keyboard Go action instead asks the callback to refresh the order
 * with that value. setCallBack has to run before a refresh, because hiding the section removes
 * that key from the callback's params without a null check.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.dialog.ManualNewDialog;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.cart.FuluTelephoneResult;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.NewSortedItemSettlement;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;
import com.lenovo.club.mall.beans.settlement.NewCartSettlement;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SettlementVirtualModuleView extends LinearLayout implements SettlementViewInterface, View.OnClickListener {

    private static final String TAG = "SettlementVirtualModuleView";

    /**
     * Edit icon, visible only while the phone field holds text; tapping it focuses the field and
     * opens the keyboard.
     */
    private ImageView mIvEdit;
    /**
     * Info icon that opens the recharge explanation dialog.
     */
    private ImageView mIvChargeDesc;
    private AppCompatEditText mChargePhoneEt;
    /**
     * Owner of the order params; null until setCallBack, and several paths skip their work while
     * it is null.
     */
    private SettlementViewCallBack mCallback;
    /**
     * Flag passed to the most recent refreshChildView.
     */
    private int mRefreshTag;

    public SettlementVirtualModuleView(Context context) {
        this(context, null, 0);
    }

    public SettlementVirtualModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettlementVirtualModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Runs from the constructor, so every child view and listener exists before any refresh or
     * click.
     */
    private void initView(Context mContext) {
        inflate(mContext, R.layout.layout_module_virtual, this);
        setOrientation(VERTICAL);
        mIvEdit = findViewById(R.id.iv_edit);
        mIvEdit.setOnClickListener(this);
        mIvChargeDesc = findViewById(R.id.iv_charge_desc);
        mIvChargeDesc.setOnClickListener(this);
        mChargePhoneEt = findViewById(R.id.et_charge_phone);
        mChargePhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the programmatic setText in handlePhone, so a
                // prefilled phone is saved twice; an emptied field saves an empty string rather
                // than removing the key.
                if (null != SettlementVirtualModuleView.this.mCallback) {
                    SettlementVirtualModuleView.this.mCallback.saveOrderInfo("rechargedGoodInfo", s.toString());
                }
                // The edit icon disappears once the field is empty, for example after the user
                // clears it.
                mIvEdit.setVisibility(StringUtils.isEmpty(s.toString()) ? GONE : VISIBLE);
            }
        });
        mChargePhoneEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action is consumed; any other action returns false, so default
                // handling proceeds.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                        TDevice.hideSoftKeyboard(v);
                        if (mCallback != null) {
                            Logger.debug(TAG, "SettlementNewPageFragment---onEditorAction--- ");
                            // Uses refreshOrderInfo rather than saveOrderInfo, handing the
                            // finished number to the page once the user submits it.
                            mCallback.refreshOrderInfo("rechargedGoodInfo", v.getText().toString());
                        }
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void refreshChildView(NewSettlementOrder settlementOrder, int flag) {
        // Stored only; the section's content depends solely on the order info.
        mRefreshTag = flag;
        // settlementOrder itself is dereferenced here; a null order info is handled in
        // handlePhone.
        NewOrderInfo mOrderInfo = settlementOrder.getOrderInfo();
        handlePhone(mOrderInfo);
    }

    /**
     * Only index 0 is inspected at each level, so with several vendors or items, the first
     * vendor's first sorted item's first SKU alone decides visibility, hint, editability and the
     * saved phone.
     */
    private void handlePhone(NewOrderInfo orderInfo) {
        NewGoodsSettlement goods = null;
        if (orderInfo != null) {
            NewCartSettlement newCartSettlement = orderInfo.getCheckOutCart();
            if (newCartSettlement != null) {
                List<NewVendorsSettlement> mVendors = newCartSettlement.getVendors();
                if (mVendors != null && !mVendors.isEmpty()) {
                    List<NewSortedItemSettlement> mSorted = mVendors.get(0).getSorted();
                    if (mSorted != null && !mSorted.isEmpty()) {
                        NewItemSettlement mItem = mSorted.get(0).getItem();
                        if (mItem != null) {
                            List<NewGoodsSettlement> skus = mItem.getSkus();
                            if (skus != null && !skus.isEmpty()) {
                                goods = skus.get(0);
                            }
                        }
                    }
                }

            }
        }

        // No SKU found: hide the section and drop any earlier phone from the params so a previous
        // value doesn't linger.
        if (goods == null) {
            setVisibility(GONE);
            mCallback.getParams().remove("rechargedGoodInfo");
            return;
        }

        int materialType = goods.getMaterialType();
        // Example: type 5 shows an editable field, type 4 or 6 shows it read-only, and type 3
        // hides the section.
        if (isRechargeable(materialType)) {
            setVisibility(VISIBLE);
            // The SKU's material brief becomes the input hint.
            mChargePhoneEt.setHint(goods.getMaterialBrief());
            if (materialType == 4 || materialType == 6) {
                // The user cannot type here for these types, so the field shows only the queried
                // phone set below, if any.
                mChargePhoneEt.setEnabled(false);
            } else {
                mChargePhoneEt.setEnabled(true);
            }
            if (mCallback != null) {
                // Records the material type as text, for example 5 becomes "5".
                mCallback.saveOrderInfo("goods_type", String.valueOf(materialType));

            }
            FuluTelephoneResult fuluTelephoneResult = goods.getFuluTelephoneResult();
            // With no query result, the field and the saved value stay as they were.
            if (fuluTelephoneResult == null) {
                return;
            }
            // An empty queried number is ignored, keeping whatever the user typed.
            if (!StringUtils.isEmpty(fuluTelephoneResult.getQueryPhoneNumber())) {
                String phone = fuluTelephoneResult.getQueryPhoneNumber();
                if (mCallback != null) {
                    mCallback.saveOrderInfo("rechargedGoodInfo", phone);
                }
                // setText also fires the watcher, which saves the same value again and shows the
                // edit icon.
                mChargePhoneEt.setText(phone);
            }
        } else {
            // Non-rechargeable type: same cleanup as when no SKU exists.
            setVisibility(GONE);
            mCallback.getParams().remove("rechargedGoodInfo");
        }
    }

    /**
     * Every path reports the click to Sensors Data auto-tracking, including the early return when
     * no callback is set.
     */
    @Override
    public void onClick(View v) {
        if (mCallback == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        SettlementNewPageFragment settlementFragment = null;
        // Opening the dialog uses the fragment's child FragmentManager, so the info icon relies on
        // the callback being a SettlementNewPageFragment.
        if (mCallback instanceof SettlementNewPageFragment){
            settlementFragment = (SettlementNewPageFragment) mCallback;
        }
        switch (v.getId()) {
            case R.id.iv_charge_desc:
                // "recharge" selects the dialog's content and also serves as its fragment tag.
                ManualNewDialog dialog = ManualNewDialog.newInstance("recharge");
                dialog.show(settlementFragment.getChildFragmentManager(), "recharge");
                break;
            case R.id.iv_edit:
                mChargePhoneEt.requestFocus();
                TDevice.showSoftKeyboard(mChargePhoneEt);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setCallBack(SettlementViewCallBack callback) {
        mCallback = callback;
    }

    /**
     * Errors are ignored by this section.
     */
    @Override
    public void onError(String key, String err) {
    }

    // 可充值的虚拟商品类型
    private boolean isRechargeable(int type) {
        // Types 4, 5 and 6 qualify; any other value hides the section.
        return 4 == type || 5 == type || 6 == type;
    }
}
