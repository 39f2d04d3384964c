/*
 * Hosts a DistributionAddressEditFragment in an untitled dialog so the user can pick a region step
 * by step. The fragment reports each step through onAddressStepSelect. Once the reported level
 * reaches the limit from setData, the dialog packs the province, city, county and township names
 * and codes into a new Consignee, hands it to the confirm callback and closes. If setData is never
 * called, the limit stays 2 and no callback runs.
 */
package com.lenovo.club.app.page.user.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.databinding.DialogSelectAddressBinding
import com.lenovo.club.app.network.ext.valueOrEmpty
import com.lenovo.club.app.page.shopcart.DistributionAddressEditFragment
import com.lenovo.club.app.page.shopcart.OnDispatchAddressSelectListener
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.utils.Logger

/**
 * 文件描述：地址选择弹窗
 */
class CustomAddressChooseDialog: BaseSimpleCloseDialog<DialogSelectAddressBinding>(),
    OnDispatchAddressSelectListener {

    /**
     * Step level at which a choice counts as finished. The check is >=, so any deeper level also
     * finishes.
     */
    private var maxChooseLevel: Int = 2
    private var mFragment: DistributionAddressEditFragment? = null
    private var mOnConfirm: ((Consignee) -> Unit)? = null
    private var mEntryType: Int? = null

    fun setData(
        maxLevel: Int, onConfirm: ((Consignee) -> Unit)? = null) {
        maxChooseLevel = maxLevel
        mOnConfirm = onConfirm
    }

    override fun getContentViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogSelectAddressBinding = DialogSelectAddressBinding.inflate(inflater, container, true)


    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(titleViewVisibility = View.GONE)
    }

    override fun getContentTopMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.space_10)
    }

    override fun getDialogHeightPercent(): Float {
        return 0.74f
    }

    override fun goNext() {
    }

    override fun initView() {
        super.initView()
        mContentBinding.topLine.isVisible = false

        // A new fragment is built only while none is held. It gets the newer API and uses this
        // dialog as its listener.
        if (mFragment == null) {
            mFragment = DistributionAddressEditFragment().apply {
                enableNewApiVersion()
                setOnDispatchAddressSelectListener(this@CustomAddressChooseDialog)
            }
        }
        childFragmentManager.beginTransaction().apply {
            // commitAllowingStateLoss lets the swap go through even after the dialog's state was
            // saved, but the swap may then be lost on restore.
            replace(R.id.fl_container, mFragment!!)
        }.commitAllowingStateLoss()
    }

    override fun dismissDialog() {
        dismissAllowingStateLoss()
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
    ) {}

    override fun onAddressStepSelect(
        level: Int,
        townName: String?,
        townCode: String?,
        areaName: String?,
        areaCode: String?,
        cityName: String?,
        cityCode: String?,
        provinceName: String?,
        provinceCode: String?
    ) {
        Logger.debug(TAG, "onAddressStepSelect, level=$level")
        // With maxChooseLevel 2, a level-1 step does nothing here, while a level-2 or level-3 step
        // builds the result and closes the dialog.
        if (level >= maxChooseLevel) {
            // Dropped so that a later initView builds a fresh fragment.
            mFragment = null
            mOnConfirm?.let {
                val consignee = Consignee().apply {
                    // Each part passes through valueOrEmpty. The fragment's area fills the county
                    // fields and its town fills the township fields.
                    this.provinceCode = provinceCode.valueOrEmpty()
                    this.provinceName = provinceName.valueOrEmpty()
                    this.cityCode = cityCode.valueOrEmpty()
                    this.cityName = cityName.valueOrEmpty()
                    this.countyCode = areaCode.valueOrEmpty()
                    this.countyName = areaName.valueOrEmpty()
                    this.townshipCode = townCode.valueOrEmpty()
                    this.townshipName = townName.valueOrEmpty()
                }
                it.invoke(consignee)
            }
            dismissDialog()
        }
    }
}
