/*
 * Shows a bottom sheet about one AI-matched product: a header with image, name, promotion tags and
 * price, and below it a list of requirement-versus-feature rows. Callers pass the product and page
 * URL through setGoodsData; initView reads those fields, so data set after initView runs is not
 * shown. The close and buy buttons each report a ClubMonitor event tagged with the URL, session id
 * and dialog id before they dismiss the dialog or open the product page. After layout the list's
 * height is capped so it ends above the buy button.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.bean.GoodsMatchJsData
import com.lenovo.club.app.ai.bean.ScoreItem
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiMatchDialogBinding
import com.lenovo.club.app.databinding.ItemAiMatchInfoBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class AiPageMatchDialog : BaseDialogFragmentKtWrapper<DialogAiMatchDialogBinding>() {
    /**
     * Stays null until setGoodsData runs; each view step checks it, so with no data the header and
     * list stay empty while the close button still works.
     */
    private var mGoodsData: GoodsMatchJsData? = null
    private var mWapUrl: String? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null

    fun setGoodsData(moreGoodsJsData: GoodsMatchJsData, wapUrl: String) {
        this.mWapUrl = wapUrl
        this.mSessionId = moreGoodsJsData.sessionId
        this.mDialogId = moreGoodsJsData.dialogId
        this.mGoodsData = moreGoodsJsData
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiMatchDialogBinding = DialogAiMatchDialogBinding.inflate(inflater, container, false)

    private fun setLayoutParam() {
        val mWindow = dialog?.window ?: return
        mWindow.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.color.transparent,
                mWindow.context.theme
            )
        )
        mWindow.attributes.apply {
            // The window takes 11/12 of the screen height, e.g. 2400 - 2400/12 = 2200 px, leaving
            // a strip at the top above the sheet.
            height = (TDevice.getScreenHeight(mWindow.context) * 1f - (TDevice.getScreenHeight(mWindow.context) * 1f / 12)).toInt()
            width = TDevice.getScreenWidth(mWindow.context).toInt()
            mWindow.setGravity(Gravity.BOTTOM)
            // 设置窗口弹出动画
            mWindow.setWindowAnimations(R.style.dialog_animation) //添加动画
            // The attributes are only applied once they are written back; changing the returned
            // object alone does nothing.
            mWindow.setAttributes(this)
        }
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiGoodsConfigDialogAna", EventType.COLLECTION,
                "url_${this.mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_关闭", true
            )
            this.dismiss()
        }
        binding.tvBottomBtn.setOnClickListener {
            // Nothing happens without data; the buy event and the product page both use
            // goods.wapDetailUrl, which may be null.
            if (mGoodsData != null) {
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiGoodsConfigDialogAna", EventType.COLLECTION,
                    "url_${this.mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_去购买_${mGoodsData!!.goods?.wapDetailUrl}",
                    true
                )
                UIHelper.openGoodsDetailByUrl(
                    binding.root.context,
                    mGoodsData!!.goods?.wapDetailUrl
                )
            }
        }
        initTopView()
        initPanelView()
    }


    private fun initTopView() {
        if (mGoodsData != null) {
            ImageLoaderUtils.displayLocalImage(
                mGoodsData!!.goods?.imgUrl, binding.ivGoodsPic,
                GlideResizeTransform(), R.drawable.color_img_default
            )
            binding.tvGoodsItemTitle.text = mGoodsData!!.goods?.name

            val sb = StringBuilder()
            mGoodsData!!.goods?.tags?.filterNotNull()?.forEach {
                var s = it
                // The dash must be past index 0, so a tag such as "-x" is left as it is. A split
                // into three or more parts still keeps only split[1].
                if (s.isNotEmpty() && s.indexOf("-") > 0) {
                    val split = s.split("-")
                    if (split.size >= 2) {
                        val first = split[0]
                        // The prefix picks the suffix: "fenqi-12" gives "12免息", "jinequan-50"
                        // gives "50优惠券", and "other-abc" gives "abc".
                        s = if (first == "fenqi") {
                            "${split[1]}免息"
                        } else if (first == "jinequan") {
                            "${split[1]}优惠券"
                        } else {
                            split[1]
                        }
                    }
                }
                // Each tag is followed by two spaces, including the last one.
                sb.append(s).append("  ")
            }
            binding.tvGoodsPromotion.text = sb.toString()

            val basePrice: String = mGoodsData!!.goods?.basePrice ?: ""
            val dPrice = mGoodsData!!.goods?.deliveryPrice ?: ""
            // The delivery price is shown only when it is set and differs from the base price,
            // e.g. base "5999" and delivery "5499" shows 5499. If the delivery price is empty, the
            // base price is shown, even when the base price is empty too.
            if (dPrice.isNullOrEmpty() || basePrice == dPrice) {
                binding.tvGoodsRealPrice.text = binding.root.resources.getString(
                    R.string.dialog_share_code_price_tv,
                    StringUtils.getDisplayValue(basePrice)
                )
            } else {
                binding.tvGoodsRealPrice.text = binding.root.resources.getString(
                    R.string.dialog_share_code_price_tv,
                    StringUtils.getDisplayValue(dPrice)
                )
            }
        }
    }

    private fun initPanelView() {
        if (mGoodsData != null) {
            mAdapter = Adapter().also {
                binding.rlMatchList.adapter = it
                it?.setData(mGoodsData!!.goods?.recommendScore ?: emptyList())
            }
            val rv = binding.rlMatchList
            val listHeight = rv.measuredHeight
            // Cap the list height so it ends above the bottom button
            binding.rlMatchList.post {
                val measuredHeight = rv.measuredHeight
                val array1 = intArrayOf(0, 0)
                binding.rlMatchList.getLocationInWindow(array1)
                val array = intArrayOf(0, 0)
                binding.tvBottomBtn.getLocationInWindow(array)
                val maxMeasuredHeight = array[1] - ((array1[1]) + resources.getDimensionPixelOffset(R.dimen.space_20))
                val layoutParams = binding.rlMatchList.layoutParams
                if (measuredHeight > maxMeasuredHeight) {
                    layoutParams.height = maxMeasuredHeight
                }
                binding.rlMatchList.layoutParams = layoutParams
            }
        }
    }


    /**
     * Holds a private copy of the list. setData clears it, copies the new items in and redraws
     * every row, so a second call replaces the rows and does not add to them.
     */
    class Adapter : RecyclerView.Adapter<Holder>() {
        private val _mDataList = mutableListOf<ScoreItem>()

        fun setData(data: List<ScoreItem>) {
            _mDataList.clear()
            _mDataList.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(
                ItemAiMatchInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )


        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Only the final row gets isLastItem, which hides its divider.
            holder.bindView(_mDataList[position], position == _mDataList.size - 1)
        }

        override fun getItemCount(): Int = _mDataList.size
    }

    class Holder(val childBing: ItemAiMatchInfoBinding) : RecyclerView.ViewHolder(childBing.root) {
        fun bindView(data: ScoreItem, isLastItem: Boolean) {
            // A checked icon marks a requirement the product satisfies; any other row gets the
            // unchecked icon.
            childBing.ivLeftIcon.setImageResource(if (data.isSatisfied) R.drawable.ic_goods_compand_kind_check else R.drawable.ic_ai_non_check)
            childBing.tvContentRe.text = data.requirements
            childBing.tvContentTe.text = data.productFeatures
            // INVISIBLE keeps the divider's space, so the last row keeps the same height as the
            // others.
            childBing.vBottomLine.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Assigned in initPanelView; the list itself reads its adapter from binding.rlMatchList.
     */
    private var mAdapter: Adapter? = null
}
