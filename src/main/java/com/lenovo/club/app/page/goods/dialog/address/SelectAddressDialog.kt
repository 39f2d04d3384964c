/*
 * Hosts an address-picking child fragment inside a close dialog and turns its choice into a
 * Consignee. setData stores an entry type and an optional callback. initView creates or reuses the
 * fragment, registers this dialog as its select listener and places it in fl_container. When the
 * fragment reports a choice, onDispatchAddressSelect builds the Consignee and drops the fragment
 * reference. It then either sends a change-delivery event to the activity-scoped view model or
 * hands the Consignee to the callback and closes.
 */
package com.lenovo.club.app.page.goods.dialog.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.databinding.DialogSelectAddressBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.shopcart.DistributionAddressEditFragment
import com.lenovo.club.app.page.shopcart.OnDispatchAddressSelectListener
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.utils.Logger

class SelectAddressDialog : BaseSimpleCloseDialog<DialogSelectAddressBinding>(),
    OnDispatchAddressSelectListener {

    companion object {
        const val TYPE_ENTRY_FROM_CHOOSE_NEW = 1

        const val TYPE_ENTRY_FROM_SELECT_OTHER = 2
    }

    private val mViewModel: GoodsDetailViewModel by activityViewModels()

    private var mEntryType: Int? = null

    private var mFragment: DistributionAddressEditFragment? = null

    private var mOnConfirm: ((Consignee) -> Unit)? = null

    /**
     * The entry type and callback are read only when a selection arrives; a null onConfirm means
     * the callback path just dismisses.
     */
    fun setData(entryType: Int, onConfirm: ((Consignee) -> Unit)? = null) {
        mEntryType = entryType
        mOnConfirm = onConfirm
    }

    override fun goNext() {

    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectAddressBinding =
        DialogSelectAddressBinding.inflate(inflater, container, true)

    override fun getTitleViewAttr(): TitleViewAttr =
        TitleViewAttr(resources.getString(R.string.send_to))

    override fun getDialogHeightPercent(): Float {
        return 0.8f
    }

    override fun getContentTopMargin(): Int =
        resources.getDimensionPixelOffset(R.dimen.space_10)

    override fun initView() {
        super.initView()
        // A fragment built earlier is reused here; after a selection mFragment has been set to
        // null, so a fresh one is created.
        if (mFragment == null) {
            mFragment = DistributionAddressEditFragment().apply {
                enableNewApiVersion()
                setOnDispatchAddressSelectListener(this@SelectAddressDialog)
            }
        }
        // commitAllowingStateLoss lets the replace run even after the host state is saved, though
        // such a transaction can be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, mFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onDispatchAddressSelect(
        addressId: String?,
        townName: String?,
        townCode: String?,
        areaName: String?,
        areaCode: String?,
        cityName: String?,
        cityCode: String?,
        provinceName: String?,
        provinceCode: String?
    ) {
        // Codes go into the No fields and names into the Code fields; every value passes through a
        // string template, so a null argument becomes the text "null" rather than a null field.
        val consignee = Consignee().apply {
            provinceNo = "$provinceCode"
            this.provinceCode = "$provinceName"
            cityNo = "$cityCode"
            this.cityCode = "$cityName"
            countyNo = "$areaCode"
            countyCode = "$areaName"
            townshipNo = "$townCode"
            townshipCode = "$townName"
        }
        Logger.debug(TAG, "completeSelect, consignee=$consignee")
        mFragment = null
        // Any other entry type, including an unset one, calls mOnConfirm and closes; this branch
        // only sends the event and leaves the dialog open.
        if (mEntryType == TYPE_ENTRY_FROM_SELECT_OTHER) {
            mViewModel.dispatchEventIn(GoodsEvent.ChangeDeliveryAddressEvent(consignee))
        } else {
            // 其他页面单纯选择地址直接回调
            mOnConfirm?.invoke(consignee)
            dismissDialog()
        }
    }
}
