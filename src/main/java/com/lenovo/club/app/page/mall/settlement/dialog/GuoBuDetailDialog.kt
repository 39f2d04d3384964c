/*
 * Shows a city-subsidy detail dialog filled from a CitySubsidyTip kept in the arguments. It
 * contains a header, a rule link, a first row with the reduction, a goods card with the current
 * and struck-through original prices, and a tip. initView wires the close, confirm and rule-link
 * clicks, and initData binds the text and the image. getTitleViewAttr asks the base class to hide
 * its title view.
 */
package com.lenovo.club.app.page.mall.settlement.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.databinding.DialogGuoBuDetailBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.mall.beans.settlement.CitySubsidyTip
import play.club.clubtag.utils.ImageLoaderUtils

class GuoBuDetailDialog() : BaseSimpleCloseDialog<DialogGuoBuDetailBinding>() {

    companion object {
        const val KEY_PAR = "CitySubsidyTip"
    }

    // The tip is kept in the arguments, so the dialog that the fragment manager recreates after a
    // rotation or a process restore shows it again.
    constructor(data: CitySubsidyTip) : this() {
        arguments = Bundle().apply { putSerializable(KEY_PAR, data) }
    }

    /**
     * Read from the arguments on every access. requireArguments throws when there are none, and
     * the plain cast throws when the key is missing or holds another type.
     */
    private val data: CitySubsidyTip
        get() = requireArguments().getSerializable(KEY_PAR) as CitySubsidyTip

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGuoBuDetailBinding {
        // Passing true attaches the inflated content to container right away.
        return DialogGuoBuDetailBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(titleViewVisibility = View.GONE)
    }

    override fun initView() {
        super.initView()

        with(mContentBinding) {

            ivDialogClose.setOnClickListener {
                onTouchOutSide()
                dismiss()
            }

            btnConfirm.setOnClickListener {
                dismiss()
            }

            tvRule.setOnClickListener {
                // Hands the tip's url to UIHelper.openMallWeb each time the rule text is tapped.
                UIHelper.openMallWeb(context, data.url)
            }

        }

    }

    override fun initData() {
        super.initData()

        Logger.debug(TAG, "initData, data=$data")

        with(mContentBinding) {

            tvTitle.text = data.popHeadText
            tvRule.text = data.ruleNameText
            tvCardTitle.text = data.popFirstFloorLeftText
            // The parts are joined with no separator; for example "Save", "¥" and 200 give
            // "Save¥200".
            tvReduceDetail.text =
                "${data.popFirstFloorRightText}${data.moneyMark}" + data.subsidyDiscountPrice

            ImageLoaderUtils.displaySafeImage(
                StringUtils.getImgUrl(data.popSecondFloorGoodPicUrl),
                ivCardDetail,
                R.color.transparent
            )
            tvCardGoodsName.text = data.popSecondFloorGoodName
            tvCardGoodsDesc.text = data.popSecondFloorGoodDesc
            tvCardGoodsPriceLabel.text = data.popSecondFloorPriceFlag
            tvCardGoodsPriceCurrent.text =
                "${data.moneyMark}${data.popSecondFloorSubsidyPrice}"
            tvCardGoodsPriceOrigin.text =
                "${data.moneyMark}${data.popSecondFloorOriginPrice}"
            // OR-ing the flag adds a strike-through line while keeping the paint flags already
            // set.
            tvCardGoodsPriceOrigin.paintFlags =
                tvCardGoodsPriceOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvTips.text = data.popThirdFloorTipText

        }

    }

    override fun getDialogHeightPercent(): Float {
        return 0.86f
    }

}
