/*
 * Shows the invoice section of an order detail screen, filled from the MallOrder inside an
 * OrderDetail. initView looks up the child views of the layout from getLayoutId and wires the
 * action link. updateData then picks one of three states: the whole area hidden, a single
 * key/value row for a recharge title and content, or the full invoice block, which setInvoiceInfo
 * fills row by row. The order from the last updateData is kept in a field so that the action
 * link's click can pass it on.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.page.mall.order.detail.widgets.KeyValueItemView;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OrderInvoiceArea extends OrderArea{
    private KeyValueItemView mNoInvoiceKv;
    private LinearLayout mInvoiceLl;
    private LinearLayout mVatInvoiceLl;
    private TextView mActionTv;
    private KeyValueItemView mInvoiceTypeKv
            ,mInvoiceHeadKv
            ,mInvoiceContentKv
            ,mCompanyTaxNoKv
            ,mVatRegisterAddressKv
            ,mVatRegisterPhoneKv
            ,mVatBankNameKv
            ,mVatBankAccountKv;
    /**
     * Order from the most recent updateData; it is null until then, so a click on the action link
     * before any data is bound passes null to the click handler.
     */
    private MallOrder order;

    public OrderInvoiceArea(Context context) {
        super(context);
    }

    public OrderInvoiceArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderInvoiceArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateData(OrderDetail o, OrderModel orderModel) {
        order = o.getT();
        // An empty tax company means there is no regular invoice header. The area then falls back
        // to the recharge title/content pair, or hides itself when either is empty; for example, a
        // title that is set with an empty content hides the whole area.
        if(TextUtils.isEmpty(order.getTaxCompany())){
            if(!TextUtils.isEmpty(order.getTaxRechargeTitle()) && !TextUtils.isEmpty(order.getTaxRechargeContent())){
                mNoInvoiceKv.setVisibility(VISIBLE);
                mInvoiceLl.setVisibility(GONE);
                mNoInvoiceKv.setKey(order.getTaxRechargeTitle());
                mNoInvoiceKv.setValue(order.getTaxRechargeContent());
            }else{
                this.setVisibility(View.GONE);
            }
            // Returning here skips the action link update below, so in these two states the link
            // keeps whatever visibility it had from an earlier bind.
            return;
        }else {
            // Visibility is set explicitly because an earlier bind may have hidden the whole area.
            this.setVisibility(View.VISIBLE);
            mInvoiceLl.setVisibility(VISIBLE);
            mNoInvoiceKv.setVisibility(GONE);
            setInvoiceInfo(order);
        }
        // The action link appears only when the order carries a non-empty invoice URL.
        mActionTv.setVisibility(TextUtils.isEmpty(order.getInvoiceUrl()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Type and header are always written. Every other row is shown only when its value is
     * non-empty and hidden otherwise, so no row displays a blank value.
     */
    private void setInvoiceInfo(MallOrder order){
        mInvoiceTypeKv.setValue(order.getInvoiceType());
        mInvoiceHeadKv.setValue(order.getTaxCompany());
        if(TextUtils.isEmpty(order.getTaxContent())){
            mInvoiceContentKv.setVisibility(GONE);
        }else {
            mInvoiceContentKv.setVisibility(VISIBLE);
            mInvoiceContentKv.setValue(order.getTaxContent());
        }
        // The taxpayer ID row is also hidden when the company type equals the literal 个人, even if
        // an ID is present.
        if(TextUtils.isEmpty(order.getVatTaxpayerIdentity()) || "个人".equals(order.getTaxCompanyType())) {
            mCompanyTaxNoKv.setVisibility(GONE);
        }else {
            mCompanyTaxNoKv.setVisibility(VISIBLE);
            mCompanyTaxNoKv.setValue(order.getVatTaxpayerIdentity());
        }
        if(TextUtils.isEmpty(order.getRegisterAddress())){
            mVatRegisterAddressKv.setVisibility(GONE);
        }else {
            mVatRegisterAddressKv.setVisibility(VISIBLE);
            mVatRegisterAddressKv.setValue(order.getRegisterAddress());
        }
        if(TextUtils.isEmpty(order.getRegisterPhone())) {
            mVatRegisterPhoneKv.setVisibility(GONE);
        }else {
            mVatRegisterPhoneKv.setVisibility(VISIBLE);
            mVatRegisterPhoneKv.setValue(order.getRegisterPhone());
        }
        if(TextUtils.isEmpty(order.getVatdepositBank())) {
            mVatBankNameKv.setVisibility(GONE);
        }else {
            mVatBankNameKv.setVisibility(VISIBLE);
            mVatBankNameKv.setValue(order.getVatdepositBank());
        }
        if(TextUtils.isEmpty(order.getVatBankNo())) {
            mVatBankAccountKv.setVisibility(GONE);
        }else {
            mVatBankAccountKv.setVisibility(VISIBLE);
            mVatBankAccountKv.setValue(order.getVatBankNo());
        }
    }

    @Override
    protected void initView() {
        mNoInvoiceKv = (KeyValueItemView) findViewById(R.id.kv_no_invoice);
        mInvoiceLl = (LinearLayout) findViewById(R.id.ll_invoice_layout);
        mVatInvoiceLl = (LinearLayout) findViewById(R.id.ll_vat_invoice);
        mActionTv = (TextView) findViewById(R.id.tv_extra_action);
        mInvoiceTypeKv = (KeyValueItemView) findViewById(R.id.kv_invoice_type);
        mInvoiceHeadKv = (KeyValueItemView) findViewById(R.id.kv_invoice_head_name);
        mInvoiceContentKv = (KeyValueItemView) findViewById(R.id.kv_invoice_content);
        mCompanyTaxNoKv = (KeyValueItemView) findViewById(R.id.kv_invoice_tax_no);
        mVatRegisterAddressKv = (KeyValueItemView) findViewById(R.id.kv_invoice_register_address);
        mVatRegisterPhoneKv = (KeyValueItemView) findViewById(R.id.kv_invoice_register_phone);
        mVatBankNameKv = (KeyValueItemView) findViewById(R.id.kv_invoice_bank_name);
        mVatBankAccountKv = (KeyValueItemView) findViewById(R.id.kv_invoice_bank_account);
        // The click builds an OrderBtn with type code 14 and hands it, with the bound order and
        // the root view, to the order click handler, which decides what the action does. The
        // analytics helper then records the click.
        mActionTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBtn orderBtn = new OrderBtn();
                orderBtn.setType(14);
                mOrderClickHandler.onEvent(orderBtn,order,getRootView());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Writes every VAT row without touching its visibility, so empty values leave those rows
     * showing blank text; only the content row is hidden when empty.
     */
    private void setVatInvoice(MallOrder order){
        mInvoiceTypeKv.setValue(order.getInvoiceType());
        mInvoiceHeadKv.setValue(order.getTaxCompany());
        if(TextUtils.isEmpty(order.getTaxContent())){
            mInvoiceContentKv.setVisibility(GONE);
        }else {
            mInvoiceContentKv.setVisibility(VISIBLE);
            mInvoiceContentKv.setValue(order.getTaxContent());
        }
        mCompanyTaxNoKv.setValue(order.getVatTaxpayerIdentity());
        mVatRegisterAddressKv.setValue(order.getRegisterAddress());
        mVatRegisterPhoneKv.setValue(order.getRegisterPhone());
        mVatBankNameKv.setValue(order.getVatdepositBank());
        mVatBankAccountKv.setValue(order.getVatBankNo());
    }

    /**
     * Fills type, header, content and taxpayer ID the same way setInvoiceInfo does, but leaves the
     * address, phone and bank rows untouched.
     */
    private void setNormalInvoice(MallOrder order){
        mInvoiceTypeKv.setValue(order.getInvoiceType());
        mInvoiceHeadKv.setValue(order.getTaxCompany());
        if(TextUtils.isEmpty(order.getTaxContent())){
            mInvoiceContentKv.setVisibility(GONE);
        }else {
            mInvoiceContentKv.setVisibility(VISIBLE);
            mInvoiceContentKv.setValue(order.getTaxContent());
        }
        if(TextUtils.isEmpty(order.getVatTaxpayerIdentity()) || "个人".equals(order.getTaxCompanyType())) {
            mCompanyTaxNoKv.setVisibility(GONE);
        }else {
            mCompanyTaxNoKv.setVisibility(VISIBLE);
            mCompanyTaxNoKv.setValue(order.getVatTaxpayerIdentity());
        }
    }

    /**
     * Every ID looked up in initView must exist in this layout, since findViewById would otherwise
     * return null and the later setters would fail.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_invoice_area;
    }
}
