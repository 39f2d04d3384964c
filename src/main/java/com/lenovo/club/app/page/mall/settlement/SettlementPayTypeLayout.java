/*
 * Shows the chosen payment method of a settlement order and lets the user change it.
 * refreshChildView takes the first SKU of the order's first vendor. For material types 4, 5 and 6
 * it saves a fixed pay type of type "0" under key "paytype" and hides the view; otherwise
 * showPaytype picks the name to show and saves the selection through the callback. Tapping the row
 * opens SettlementPayTypeDialog only when there is more than one usable pay type and Params is
 * clickable, and the pick is saved and followed by refreshOrderInfo. setCallBack must run first,
 * because refreshChildView does nothing while the callback is null.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.NewSortedItemSettlement;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;
import com.lenovo.club.mall.beans.settlement.CorporatePayment;
import com.lenovo.club.mall.beans.settlement.NewCartSettlement;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.UsablePayTypes;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 支付方式模块
 */
public class SettlementPayTypeLayout extends FrameLayout implements SettlementViewInterface {

    private TextView payTypeTv;
    private ImageView nextIv;
    /**
     * Kept for showPayTypeDialog, which casts it to FragmentActivity to reach the fragment
     * manager, so this view must be built from a FragmentActivity context.
     */
    private Context context;

    /**
     * Supplies Params and receives saved values; it stays null until setCallBack, and
     * refreshChildView returns early while it is null.
     */
    private SettlementViewCallBack callback;

    public SettlementPayTypeLayout(Context context) {
        super(context);
        initView(context);
    }

    public SettlementPayTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettlementPayTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){
        this.context = context;
        // Inflates into this FrameLayout itself, so the two views looked up next are children of
        // this view.
        inflate(context, R.layout.settlement_paytype_layout,this);
        payTypeTv = findViewById(R.id.settlement_paytype_tv);
        nextIv = findViewById(R.id.img_settlement_paytype_next);
    }

    @Override
    public void refreshChildView(NewSettlementOrder data, int position) {
        // Both branches below read Params or save through the callback, so nothing is drawn until
        // setCallBack has run.
        if (callback == null){
            return;
        }
        Logger.debug("refreshChildView");
        // data must be non-null here, since getNewGoodsSettlement dereferences it before
        // showPaytype's own null check.
        NewGoodsSettlement goodsSettlement = getNewGoodsSettlement(data);
        if (goodsSettlement != null) {
            if (!isRechargeable(goodsSettlement.getMaterialType())) {
                showPaytype(data);
            } else {
                // For these material types no choice is offered: a pay type with the literal name,
                // type "0" and isdefault 1 is saved so the order still carries one, and the row is
                // hidden.
                UsablePayTypes payType = new UsablePayTypes();
                payType.setName("在线支付");
                payType.setType(String.valueOf(0));
                payType.setIsdefault(1);
                callback.saveOrderInfo("paytype",payType);
                setVisibility(GONE);
            }
        }else {
            // With no SKU found the normal pay type display is used.
            showPaytype(data);
        }

    }

    /**
     * Walks order info, checkout cart, first vendor, first sorted entry, its item and its first
     * SKU. Each assignment in the condition runs only if the previous test passed, so any null or
     * empty level yields null instead of throwing.
     */
    private static NewGoodsSettlement getNewGoodsSettlement(NewSettlementOrder settlementOrder) {
        NewOrderInfo orderInfo;
        NewCartSettlement checkOutCart;
        List<NewVendorsSettlement> vendors;
        List<NewSortedItemSettlement> sorted;
        NewItemSettlement item;
        List<NewGoodsSettlement> skus;
        if ((orderInfo = settlementOrder.getOrderInfo()) != null &&
                (checkOutCart = orderInfo.getCheckOutCart()) != null &&
                (vendors = checkOutCart.getVendors()) != null && !vendors.isEmpty() &&
                (sorted = vendors.get(0).getSorted()) != null && !sorted.isEmpty() &&
                (item = sorted.get(0).getItem()) != null &&
                (skus = item.getSkus()) != null && !skus.isEmpty()
        ) {
            return skus.get(0);
        }
        return null;
    }

    private void showPaytype(NewSettlementOrder data) {
        // Without usable pay types there is nothing to show or choose, so the final else hides the
        // row.
        if (data != null && data.getOrderInfo() != null && data.getOrderInfo().getUsablePayTypes() != null && !data.getOrderInfo().getUsablePayTypes().isEmpty()){
            setVisibility(VISIBLE);
            List<UsablePayTypes> usablePayTypes = data.getOrderInfo().getUsablePayTypes();
            CorporatePayment corporatePayment = data.getOrderInfo().getCorporatePayment();
            // On the page_type "type_tail_tail" path the pay type is fixed: the entry whose type
            // equals the order's paymentTypeId is shown and saved, the arrow is hidden and no
            // click listener is set.
            if ("type_tail_tail".equals(callback.getParams().getString("page_type"))){
                //  尾款需要特殊处理
                String payTypeId = data.getOrderInfo().getPaymentTypeId();
                // Stays empty when paymentTypeId is empty or matches no entry, leaving the label
                // blank and nothing saved.
                String name = "";
                if (!TextUtils.isEmpty(payTypeId)){
                    for (UsablePayTypes item : usablePayTypes) {
                        if (item != null&&!TextUtils.isEmpty(item.getType())&&payTypeId.equals(item.getType())){
                            name = item.getName();
                            callback.saveOrderInfo("paytype",item);  //  尾款应该固定成第一次使用的支付方式
                            break;
                        }
                    }
                }
                payTypeTv.setText(TextUtils.isEmpty(name) ? "" : name);
                nextIv.setVisibility(GONE);
            } else {
                String name = "";
                UsablePayTypes isDefaultPayType = null;
                Params params = callback.getParams();
                //  优先判断是不是从已选择的支付方式展开（可能修改了）
                if (params.getUsablePayTypes("paytype") != null){
                    isDefaultPayType = params.getUsablePayTypes("paytype");
                    name = isDefaultPayType.getName();
                }
                //  默认第一次 选中isdefault 值为1的
                for (UsablePayTypes item : usablePayTypes) {
                    if (TextUtils.isEmpty(name) || isDefaultPayType == null){
                        if (item.getIsdefault() == 1){
                            name = item.getName();
                            callback.saveOrderInfo("paytype",item);
                        }
                    }else {
                        if (TextUtils.equals(isDefaultPayType.getType(),item.getType())){
                            item.setIsdefault(1);
                        }else {
                            item.setIsdefault(0);
                        }
                    }
                }
                payTypeTv.setText(TextUtils.isEmpty(name) ? "" : name);
                if (usablePayTypes.size() > 1 ){   //  只有大于1 可以手动进去选取支付方式
                    // A non-clickable Params returns before the arrow and listener are touched, so
                    // they keep whatever state an earlier refresh left.
                    if (!callback.getParams().getClickable()){
                        return;
                    }
                    nextIv.setVisibility(VISIBLE);
                    // Each refresh replaces the listener, so the dialog gets this refresh's list
                    // and corporate payment.
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPayTypeDialog(usablePayTypes,corporatePayment);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }else {
                    // With a single option there is nothing to choose, so the arrow is hidden and
                    // the listener cleared.
                    nextIv.setVisibility(GONE);
                    setOnClickListener(null);
                }
            }
        }else {
            setVisibility(GONE);
        }
    }

    /**
     * Opens the selection dialog. The pick updates the label, is saved under "paytype" and
     * triggers refreshOrderInfo("", "") to reload the order. Type "3" also clears
     * "greatValueCheckCode", in line with SettlementSuperCheapModule, which hides itself and
     * clears the same key while the saved pay type is "3".
     */
    private void showPayTypeDialog(List<UsablePayTypes> usablePayTypes, CorporatePayment corporatePayment) {
        SettlementPayTypeDialog dialog = new SettlementPayTypeDialog(usablePayTypes,corporatePayment);
        dialog.setOnPayTypeSelectListener(new SettlementPayTypeDialog.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelect(UsablePayTypes payType) {
                    payTypeTv.setText(payType.getName());
                    if (callback != null){
                        callback.saveOrderInfo("paytype",payType);
                        if ("3".equals(payType.getType())){
                            callback.saveOrderInfo("greatValueCheckCode", "");
                        }
                        callback.refreshOrderInfo("","");
                    }
            }
        });
        // The cast fails unless context is a FragmentActivity.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "SettlementPayTypeDialog");
    }


    /**
     * Errors are not shown by this view.
     */
    @Override
    public void onError(String key, String msg) {

    }

    @Override
    public void setCallBack(SettlementViewCallBack callback) {
        this.callback = callback;
    }

    /**
     * True only for material types 4, 5 and 6.
     */
    private boolean isRechargeable(int materialType) {
        return 4 == materialType ||
                5 == materialType ||
                6 == materialType;
    }
}
