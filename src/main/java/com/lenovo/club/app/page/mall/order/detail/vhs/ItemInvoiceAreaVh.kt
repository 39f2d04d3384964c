/*
 * Binds the invoice section of an order detail list. A non-empty taxCompany selects the full
 * invoice block; otherwise a single key/value row shows the recharge title and content instead.
 * setInvoiceInfo fills the block field by field and hides each row whose source value is null or
 * empty. The extra action view gets a click handler only when the order has an invoiceUrl. Both
 * branches set every view they touch to VISIBLE or GONE, because a recycled holder otherwise keeps
 * the state of the order it showed last.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.text.TextUtils
import android.view.View

import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailInvoiceAreaBinding
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderBtn

class ItemInvoiceAreaVh(binding: LayoutOrderDetailInvoiceAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderDetailInvoiceAreaBinding>(binding) {

    override fun bind(data: Any, position: Int) {
        // Items of another type, or an item without a wrapper, leave the views untouched and
        // return early.
        val itemData = data as? OrderDetailItem ?: return
        val wrapper = itemData.wrapper ?: return
        // order may be null; every read below uses ?. so a null order lands in the no-invoice
        // branch, since TextUtils.isEmpty treats null as empty.
        val order = wrapper.detail.t
        if (TextUtils.isEmpty(order?.taxCompany)) {  //无发票
            binding.kvNoInvoice.visibility = View.VISIBLE
            binding.llInvoiceLayout.visibility = View.GONE
            binding.kvNoInvoice.setKey(order?.taxRechargeTitle.valueOrEmpty())
            binding.kvNoInvoice.setValue(order?.taxRechargeContent.valueOrEmpty())
        } else {
            binding.kvNoInvoice.visibility = View.GONE
            binding.llInvoiceLayout.visibility = View.VISIBLE
            setInvoiceInfo(order)
            if (order?.invoiceUrl.isNullOrEmpty()) {
                binding.tvExtraAction.visibility = View.GONE
                // Clearing the listener stops a reused holder from still acting on the previous
                // order's invoice.
                binding.tvExtraAction.setOnClickListener(null)
            } else {
                binding.tvExtraAction.visibility = View.VISIBLE
                binding.tvExtraAction.setOnClickListener {
                    // Clicks are delegated to OrderClickHandler with an OrderBtn whose type is 14,
                    // the order captured at bind time and the clicked view.
                    OrderClickHandler(vhContext).onEvent(
                        OrderBtn().apply { type = 14 },
                        order,
                        it
                    )
                }
            }
        }
    }

    private fun setInvoiceInfo(order: MallOrder?) {
        binding.kvInvoiceType.setValue(order?.invoiceType.valueOrEmpty())
        binding.kvInvoiceHeadName.setValue(order?.taxCompany.valueOrEmpty())
        if (order?.taxContent.isNullOrEmpty()) {
            binding.kvInvoiceContent.visibility = View.GONE
        } else {
            binding.kvInvoiceContent.visibility = View.VISIBLE
            binding.kvInvoiceContent.setValue(order?.taxContent.valueOrEmpty())
        }

        // The tax number row is hidden when the id is missing or when taxCompanyType equals "个人".
        // For example, an id of "X" with that type still stays hidden.
        if (order?.vatTaxpayerIdentity.isNullOrEmpty() || "个人" == order?.taxCompanyType) {
            binding.kvInvoiceTaxNo.visibility = View.GONE
        } else {
            binding.kvInvoiceTaxNo.visibility = View.VISIBLE
            binding.kvInvoiceTaxNo.setValue(order?.vatTaxpayerIdentity.valueOrEmpty())
        }
        if (order?.registerAddress.isNullOrEmpty()) {
            binding.kvInvoiceRegisterAddress.visibility = View.GONE
        } else {
            binding.kvInvoiceRegisterAddress.visibility = View.VISIBLE
            binding.kvInvoiceRegisterAddress.setValue(order?.registerAddress.valueOrEmpty())
        }

        if (order?.registerPhone.isNullOrEmpty()) {
            binding.kvInvoiceRegisterPhone.visibility = View.GONE
        } else {
            binding.kvInvoiceRegisterPhone.visibility = View.VISIBLE
            binding.kvInvoiceRegisterPhone.setValue(order?.registerPhone.valueOrEmpty())
        }

        if (order?.vatdepositBank.isNullOrEmpty()) {
            binding.kvInvoiceBankName.visibility = View.GONE
        } else {
            binding.kvInvoiceBankName.visibility = View.VISIBLE
            binding.kvInvoiceBankName.setValue(order?.vatdepositBank.valueOrEmpty())
        }

        if (order?.vatBankNo.isNullOrEmpty()) {
            binding.kvInvoiceBankAccount.visibility = View.GONE
        } else {
            binding.kvInvoiceBankAccount.visibility = View.VISIBLE
            binding.kvInvoiceBankAccount.setValue(order?.vatBankNo.valueOrEmpty())
        }
    }

}
