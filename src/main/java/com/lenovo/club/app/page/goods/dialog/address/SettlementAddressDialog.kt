/*
 * Shows a settlement address list fragment in a close dialog and forwards item clicks to a
 * callback supplied by the caller. setData stores an entry type, the current address id and the
 * callback. initView copies them into the fragment's arguments and click property, so setData has
 * to run before initView for them to take effect.
 */
package com.lenovo.club.app.page.goods.dialog.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.databinding.DialogSelectAddressBinding
import com.lenovo.club.app.page.mall.settlement.SettlementAddressFragment
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.valueOrEmpty

class SettlementAddressDialog : BaseSimpleCloseDialog<DialogSelectAddressBinding>() {

    private var mFragment: SettlementAddressFragment? = null

    private var mEnterType: Int? = null

    private var mCurrentId: String? = null

    private var mOnAddressItemClick: ((Consignee) -> Unit)? = null

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectAddressBinding =
        DialogSelectAddressBinding.inflate(inflater, container, true)

    override fun getTitleViewAttr(): TitleViewAttr =
        TitleViewAttr(resources.getString(R.string.settlement_page_sh_address_title))

    override fun getDialogHeightPercent(): Float {
        return 0.9166667f
    }

    override fun getContentTopMargin(): Int =
        resources.getDimensionPixelOffset(R.dimen.space_10)

    override fun initView() {
        super.initView()
        // 地址选择弹框不要下划线
        mContentBinding.topLine.visibility = View.GONE
        // The fragment is kept across initView calls, but its arguments and callback are rewritten
        // each time so they follow the latest setData.
        if (mFragment == null) {
            mFragment = SettlementAddressFragment()
        }
        mFragment?.let {
            it.arguments = Bundle().apply {
                // A missing entry type falls back to 1, and a null id is replaced by the result of
                // valueOrEmpty.
                putInt("enterType", mEnterType ?: 1)
                putString("id", mCurrentId.valueOrEmpty())
                putString("key", "SH")
            }
        }
        // Assigned directly, so a null callback leaves the fragment with no item click handler
        // from this dialog.
        mFragment?.onAddressItemClick = mOnAddressItemClick
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, mFragment!!)
            .commitAllowingStateLoss()
    }

    fun setData(
        enterType: Int,
        currentId: String?,
        onAddressItemClick: ((Consignee) -> Unit)?,
    ) {
        mEnterType = enterType
        mCurrentId = currentId
        mOnAddressItemClick = onAddressItemClick
    }
}
