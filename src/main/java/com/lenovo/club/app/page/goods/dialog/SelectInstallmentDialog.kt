/*
 * Shows a dialog where the user picks one installment plan from several payment groups, with the
 * header showing the picked plan's price and interest. setData stores the groups and finds the
 * entry already flagged isChoose, then fills both index pairs, the tracking label and an editable
 * copy of the header. Tapping a plan row calls mSelectBlock, which changes only the current index
 * pair and the header copy, then redraws the list. Confirm moves the isChoose flag to the current
 * entry, sends tracking events and dispatches InstallmentSelectedEvent to the activity-scoped
 * GoodsDetailViewModel before dismissing.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogSelectInstallmentBinding
import com.lenovo.club.app.databinding.ItemSelectInstallmentBinding
import com.lenovo.club.app.databinding.ItemSelectInstallmentSubBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.DetailComplexInner
import com.lenovo.club.app.service.goods.model.DetailComplexItem
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * PDP 分期选择弹窗
 */
class SelectInstallmentDialog : BaseSimpleCloseDialog<DialogSelectInstallmentBinding>() {

    private var mGoodsCode: String? = null
    private var mSubtitleDesc: String = ""
    private var mData: List<DetailComplexItem>? = null

    /**
     * Untouched header as passed to setData; a copy is taken from it again when the user
     * deselects, so price and interest return to their original values.
     */
    private var mInstallmentOriginTitleData: InstallmentTitleData? = null
    /**
     * Working copy whose price and interest are overwritten from the selected plan;
     * renderTitleView reads only this one.
     */
    private var mInstallmentTitleData: InstallmentTitleData? = null

    /**
     * [group index, plan index] of the entry flagged isChoose when setData ran; a -1 in either
     * slot means nothing was preselected.
     */
    private val mOriginalSelectedIndexArr = arrayOf(-1, -1)
    /**
     * Same layout as the original pair but changed by taps; both slots are -1 after the user taps
     * the selected row again.
     */
    private val mCurrentSelectedIndexArr = arrayOf(-1, -1)
    /**
     * Tracking label "descr_cycleText" plus "_feeLabel" when the fee label is non-empty; "_" means
     * nothing is selected.
     */
    private var mCurrentSelectedStr = "_"

    /**
     * Scoped to the activity, so the event dispatched on confirm reaches the page that owns the
     * same GoodsDetailViewModel.
     */
    private val mViewModel by activityViewModels<GoodsDetailViewModel>()


    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectInstallmentBinding {
        return DialogSelectInstallmentBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr()
    }

    /**
     * Runs the close-tracking path too, so the close button and an outside touch log the same
     * event.
     */
    override fun onCloseClick() {
        super.onCloseClick()
        onTouchOutSide()
    }

    override fun initView() {
        super.initView()
        renderTitleView()

        mContentBinding.btnConfirm.setOnClickListener {
            // Pairs are resolved only when both index slots are set; otherwise that side is null.
            val originalSelected = if (!mOriginalSelectedIndexArr.contains(-1)) {
                val item = mData?.get(mOriginalSelectedIndexArr[0])
                val inner = item?.list?.get(mOriginalSelectedIndexArr[1])
                item to inner
            } else null

            val currentSelected = if (!mCurrentSelectedIndexArr.contains(-1)) {
                val item = mData?.get(mCurrentSelectedIndexArr[0])
                val inner = item?.list?.get(mCurrentSelectedIndexArr[1])
                item to inner
            } else null

            // Clears the old flag only when a different plan is confirmed. After a deselect,
            // current is null, so the old flag is cleared, none is set, and the event carries a
            // null item.
            if (originalSelected != null && currentSelected?.second != originalSelected.second) {
                originalSelected.second?.isChoose = false
            }
            currentSelected?.second?.isChoose = true

            // Example: descr "A", cycleText "3", feeLabel "F" gives "A_3_F"; an empty feeLabel
            // gives "A_3".
            val titleStr = if (currentSelected?.second != null && currentSelected.second!!.feeLabel.isNotEmpty()) {
                "_" + currentSelected.second!!.feeLabel
            } else ""
            // The label is rebuilt only here and in setData, so taps alone do not change what
            // close tracking reports.
            mCurrentSelectedStr = "${currentSelected?.first?.descr.valueOrEmpty()}_${currentSelected?.second?.cycleText.valueOrEmpty()}$titleStr"
            Logger.debug(TAG, "confirm, currentSelectedIndex = ${mCurrentSelectedIndexArr.joinToString(",")}, str = $mCurrentSelectedStr")

            //神策-点击确定
            GoodsDetailDialogManager.getInstance(this@SelectInstallmentDialog.activity)?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())?.let {
                it["layer_name"] = "分期支付弹层"
                it["element_title"] = "确定_$mCurrentSelectedStr"
                ShenCeHelper.track("app_ItemAssemblyClick", it)
            }
            //玩机埋点-点击确定
            ClubMonitor.getMonitorInstance().eventAction("collectGoodsInstallment", EventType.COLLECTION, "${mGoodsCode.valueOrEmpty()}_确定_$mCurrentSelectedStr", mViewModel.monitorCode, true)

            //分发分期选中事件
            mViewModel.dispatchEventIn(GoodsEvent.InstallmentSelectedEvent(currentSelected?.first?.payType, item = currentSelected?.second))
            dismiss()
        }


        mContentBinding.rvItemList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mItemAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Binds the groups passed to setData, or an empty list if setData was never called.
        mItemAdapter.refresh(mData.orEmpty())
    }

    /**
     * Sends close tracking with the last confirmed or preselected label.
     */
    override fun onTouchOutSide() {
        super.onTouchOutSide()
        //神策-点击关闭
        GoodsDetailDialogManager.getInstance(this@SelectInstallmentDialog.activity)?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())?.let {
            it["layer_name"] = "分期支付弹层"
            it["element_title"] = "关闭_$mCurrentSelectedStr"
            ShenCeHelper.track("app_ItemAssemblyClick", it)
        }
        //玩机埋点-点击关闭
        ClubMonitor.getMonitorInstance().eventAction("collectGoodsInstallment", EventType.COLLECTION, "${mGoodsCode.valueOrEmpty()}_关闭_$mCurrentSelectedStr", mViewModel.monitorCode, true)
    }

    /**
     * renderTitleView reads the header copy set here, so the header shows these values only when
     * this runs before initView.
     */
    fun setData(installmentTitleData: InstallmentTitleData, desc: String, data: List<DetailComplexItem>, goodsCode: String?) {
        mInstallmentOriginTitleData = installmentTitleData
        mInstallmentTitleData = installmentTitleData.copy()
        mSubtitleDesc = desc
        mData = data
        mGoodsCode = goodsCode

        // Resets the old selection so a reused dialog starts clean even if no entry is flagged.
        mOriginalSelectedIndexArr.fill(-1)
        mCurrentSelectedIndexArr.fill(-1)
        mCurrentSelectedStr = "_"

        // Scans every group; if several groups hold a flagged entry, the last one wins because
        // each match overwrites the pairs, label and header.
        data.forEachIndexed { i, item ->
            val selectedIndex = item.list?.indexOfFirst { it.isChoose } ?: -1
            if (selectedIndex != -1) {
                mOriginalSelectedIndexArr[0] = i
                mOriginalSelectedIndexArr[1] = selectedIndex

                mCurrentSelectedIndexArr[0] = i
                mCurrentSelectedIndexArr[1] = selectedIndex

                val targetInner = item.list?.get(selectedIndex)
                val titleStr = if (targetInner != null && targetInner.feeLabel.isNotEmpty()) {
                    "_" + targetInner.feeLabel
                } else ""
                mCurrentSelectedStr = "${item.descr.valueOrEmpty()}_${targetInner?.cycleText.valueOrEmpty()}$titleStr"

                mInstallmentTitleData?.let {
                    // A null price becomes an empty string, so the header price is blank, not
                    // "null".
                    it.price = targetInner?.price?.toString() ?: ""
                    it.interest = targetInner?.interest.valueOrEmpty()
                }
            }

        }
        Logger.debug(TAG, "setData, originalSelectedIndex = ${mOriginalSelectedIndexArr.joinToString(",")}, selectedStr = $mCurrentSelectedStr")
    }

    /**
     * Called again after each selection change; it rebinds the close listener and all four header
     * texts from the current copy.
     */
    private fun renderTitleView() {
        mContentBinding.ivDialogClose.setOnClickListener {
            // onCloseClick logs the close tracking before dismiss.
            onCloseClick()
            dismiss()
        }

        mContentBinding.tvTitleLabelLayer.text = mInstallmentTitleData?.labelLayer.valueOrEmpty()
        mContentBinding.tvTitleCurrentSymbol.text = mInstallmentTitleData?.currencySymbol.valueOrEmpty()
        mContentBinding.tvTitlePrice.text = StringUtils.getDisplayValue1(mInstallmentTitleData?.price.valueOrEmpty())
        mContentBinding.tvTitleInterest.text = mInstallmentTitleData?.interest.valueOrEmpty()
    }

    override fun getDialogHeightPercent(): Float {
        return 0.8f
    }

    private val mItemAdapter = ItemAdapter()
    inner class ItemAdapter : BaseRecyclerViewAdapterKtWrapper<DetailComplexItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            return ItemVH(ItemSelectInstallmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Each group row owns a nested plan list with its own adapter, reused as the row is rebound.
     */
    inner class ItemVH(binding: ItemSelectInstallmentBinding) : BaseViewHolderKtWrapper<ItemSelectInstallmentBinding>(binding) {

        private val subItemAdapter = SubItemAdapter()

        init {
            binding.rvSubList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = subItemAdapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        }

        override fun bind(data: Any, position: Int) {
            val item = data as? DetailComplexItem ?: return
            ImageLoaderUtils.displaySafeImage(item.imageUrl, binding.ivBrand, R.drawable.color_img_default)

            // The subtitle appears only above the first group.
            if (position == 0) {
                binding.tvDescr.visibility = View.VISIBLE
                binding.tvDescr.text = mSubtitleDesc
            } else {
                binding.tvDescr.visibility = View.GONE
            }


            // The group index must be set before refresh, because the plan rows compare it with
            // the current pair when they bind.
            subItemAdapter.itemPosition = position
            subItemAdapter.refresh(item.list.orEmpty())
        }


        inner class SubItemAdapter(var itemPosition: Int = -1) : BaseRecyclerViewAdapterKtWrapper<DetailComplexInner>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
                return SubItemVH(ItemSelectInstallmentSubBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            inner class SubItemVH(binding: ItemSelectInstallmentSubBinding) : BaseViewHolderKtWrapper<ItemSelectInstallmentSubBinding>(binding) {

                init {
                    binding.root.setOnClickListener {
                        // Reports the group and the plan's position within that group.
                        mSelectBlock(itemPosition, adapterPosition)
                    }
                }


                override fun bind(data: Any, position: Int) {
                    val item = data as? DetailComplexInner ?: return

                    binding.tvPeriodCount.text = item.cycleText
                    binding.tvRoughlyPrice.text = item.installmentText
                    binding.tvTaxRate.text = item.feeText
                    // Red only when both the group and the plan position match the current pair,
                    // so exactly one radio is red at most.
                    binding.ivRadioButton.setImageResource(if (itemPosition == mCurrentSelectedIndexArr[0] && position == mCurrentSelectedIndexArr[1]) R.drawable.ic_selected_round_red else R.drawable.ic_unselect_gray)
                }
            }
        }
    }

    /**
     * Toggles the selection. Example: current [0,2], tap (0,2) gives [-1,-1] and the original
     * header; tap (1,0) gives [1,0] and a header price from mData[1].list[0].
     */
    private val mSelectBlock: (Int, Int) -> Unit = { groupPosition, childPosition ->
        Logger.debug(TAG, "current: ${mCurrentSelectedIndexArr.joinToString(",")} --> new: $groupPosition, $childPosition")

        if (groupPosition == mCurrentSelectedIndexArr[0] && childPosition == mCurrentSelectedIndexArr[1]) {
            mCurrentSelectedIndexArr.fill(-1)

            mInstallmentTitleData = mInstallmentOriginTitleData?.copy()
            renderTitleView()
        } else {
            val payType = mData?.get(groupPosition)?.payType
            val item = mData?.get(groupPosition)?.list?.get(childPosition)
            // The selection changes only if the group has a payType and the plan exists; otherwise
            // only the redraw below happens.
            if (payType != null && item != null) {
                mCurrentSelectedIndexArr[0] = groupPosition
                mCurrentSelectedIndexArr[1] = childPosition

                mInstallmentTitleData?.apply {
                    price = item.price.toString()
                    interest = item.interest.valueOrEmpty()
                }
                renderTitleView()
            }
        }
        mItemAdapter.notifyDataSetChanged()
    }


    /**
     * A data class so copy() can hand out a separate header that is safe to edit.
     */
    data class InstallmentTitleData(
        var labelLayer: String,
        var currencySymbol: String,
        var price: String,
        var interest: String
    )
}
