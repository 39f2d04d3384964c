/*
 * Shows a goods detail section where the user ticks optional add-on components, and reports each
 * change upward. bindView fills an inner adapter with the option list, rebuilds the subtitle
 * summary of chosen count and saved amount, and wires a fold switch once the list is longer than
 * MIN_FOLD_SIZE. Row holders toggle the shared Option objects in place. They then call back into
 * the outer holder, which recounts the selection and sends a BigLayerDataChooseChange event. When
 * hourly or OMO delivery is selected, the toggle waits for a confirmation dialog that first
 * switches delivery back. Each click is logged to ClubMonitor and, when a track map is available,
 * to ShenCe.
 */
package com.lenovo.club.app.page.goods.holder

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsChooseCommonpentInnerBinding
import com.lenovo.club.app.databinding.ItemGoodsChooseComponentBinding
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.AddressDeliverRequestParam
import com.lenovo.club.app.service.goods.model.GoodsOption
import com.lenovo.club.app.service.goods.model.Option
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsChooseComponentHolder(val binding: ItemGoodsChooseComponentBinding) : GoodsBigLayerBaseVH(binding.root, ModuleHashMap.VALUE_13004) {

    /**
     * The last bound GoodsOption, or null when the bound item was not one; the subtitle and every
     * analytics string read from it.
     */
    private var globalData: GoodsOption? = null
    /**
     * Reused across binds, so its fold state carries over when the same holder is rebound.
     */
    private var outSideAdapter: GoodsChooseComponentInnerAdapterI? = null
    /**
     * The same list reference as globalData.list, so the subtitle recount and the emitted
     * selection see the same Option objects.
     */
    private var componentList: List<Option>? = null

    override fun bindView(t: AbsGoods) {
        // A safe cast, so a non-GoodsOption item yields null and takes the hidden branch below.
        val data = (t as? GoodsOption)
        globalData = data
        // Builds a new adapter on first bind, or when the RecyclerView holds no adapter or a
        // different one. The layout manager is only set in that case.
        if (outSideAdapter == null || binding.rvTypeList.adapter == null || binding.rvTypeList.adapter != outSideAdapter) {
            binding.rvTypeList.layoutManager = LinearLayoutManager(binding.root.context)
            outSideAdapter = GoodsChooseComponentInnerAdapterI()
        }
        binding.ivItemTitle.text = data?.label ?: ""
        binding.ivItemSubTitle.visibility = View.VISIBLE
        componentList = data?.list
        // The adapter copies the references into its own list, so toggling isChoose in a row also
        // changes the Option seen through componentList and globalData.
        outSideAdapter!!.setDataList(
            list = componentList ?: emptyList(),
            isGlobalDisable = data?.isDisable ?: false
        )
        // Runs before the adapter is attached, so the subtitle already matches the incoming
        // isChoose flags.
        calDynamicData()
        binding.rvTypeList.adapter = outSideAdapter
        // True only for more than MIN_FOLD_SIZE options; otherwise the switch is hidden and no
        // click handler is set here.
        if (outSideAdapter!!.isCanWeSupportFold()) {
            binding.tvSwitch.visibility = View.VISIBLE
            binding.ivSwitch.visibility = View.VISIBLE
            binding.tvSwitch.setOnClickListener {
                // foldChange returns the new state: true means the list is now collapsed to five
                // rows, so the label offers to expand with a down arrow. false means every row is
                // shown and the label offers to collapse.
                val des = if (outSideAdapter!!.foldChange()) {
                    binding.ivSwitch.setImageResource(R.drawable.ic_goods_config_arrow_down)
                    binding.root.context.getString(R.string.goods_config_click_expand).apply {
                        binding.tvSwitch.text = this
                    }

                } else {
                    binding.ivSwitch.setImageResource(R.drawable.ic_goods_config_arrow_up)
                    binding.root.context.getString(R.string.goods_config_click_gather).apply {
                        binding.tvSwitch.text = this
                    }
                }
                // Format is
                // goodsCode_label_showType(VALUE_13004)_position(cardPosition_cardInnerPosition);
                // a missing globalData prints the text null in those slots.
                val eventValue = "${globalData?.goodsCode}_${des}_showType(${ModuleHashMap.VALUE_13004})_position(${globalData?.cardPosition}_${globalData?.cardInnerPosition})"
                ClubMonitor.getMonitorInstance().eventAction("bigLayerChooseComponentMoreClick", EventType.COLLECTION, eventValue, viewModel?.monitorCode, true)
                GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let {
                    // Nothing is tracked when there is no FragmentActivity or when the manager
                    // returns no map.
                    it.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.goodsCode ?: "")?.apply {
                        this["layer_name"] = "大弹层"
                        this["assembly_name"] = "选件"
                        this["assembly_type"] = ModuleHashMap.VALUE_13004.toString()
                        this["assembly_position"] = "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                        this["element_title"] = des
                        ShenCeHelper.track("app_ItemAssemblyClick", this)
                    }
                }
            }
        } else {
            binding.tvSwitch.visibility = View.GONE
            binding.ivSwitch.visibility = View.GONE
        }
        // Only a real GoodsOption shows the section and installs the selection callback; otherwise
        // the callback is cleared, so row clicks emit nothing.
        if (data != null) {
            binding.root.visibility = View.VISIBLE
            // Row toggles call this after flipping isChoose, so the subtitle and the emitted
            // result already include the new state.
            outSideAdapter!!.setOnRootItemClickListener {
                calDynamicData()
                // Carries every chosen Option, plus the gcode of each one that has it; a chosen
                // Option with a null gcode appears only in the option list.
                var result = BigLayerChooseResult(ModuleHashMap.VALUE_13004)
                this@GoodsChooseComponentHolder.globalData?.list?.filter {
                    it.isChoose
                }?.forEach {
                    result.chooseComponentsOptionResult.add(it)
                    it.gcode?.let { str ->
                        result.chooseComponentsResult.add(str)
                    }
                }
                sendFlowEvent(GoodsEvent.BigLayerDataChooseChange(result))
            }
        } else {
            binding.root.visibility = View.GONE
            outSideAdapter?.setOnRootItemClickListener(null)
        }
        checkConvert(t, data)
    }

    /**
     * Counts chosen options and sums their optionDiscountAmount strings as floats. For example,
     * two chosen with "100" and "50.5" give chooseSize 2 and totalMoney 150.5. The subtitle is
     * then desc1 + 2 + desc2, followed by the formatted amount and desc3 in red.
     */
    private fun calDynamicData() {
        var totalMoney = 0f
        var chooseSize = 0

        // A null componentList leaves the count at zero and the amount at 0f.
        this.componentList?.asSequence()?.filter { it.isChoose }?.forEach {
            chooseSize++
            try {
                totalMoney += (it.optionDiscountAmount ?: "0").toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val displayValue = StringUtils.getDisplayValue(totalMoney.toString())
        val spanAll = SpannableStringBuilder()
        spanAll.append(("${globalData?.desc1 ?: ""}${chooseSize}${globalData?.desc2 ?: ""}"))
        // The amount is appended only when StringUtils returns a non-empty string; desc1/desc2
        // nulls become empty text.
        if (!displayValue.isNullOrEmpty()) {
            val span = SpannableString(displayValue)
            span.setSpan(
                ForegroundColorSpan(itemView.context.resources.getColor(R.color.ff2f2f)),
                0, displayValue.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanAll.append(span)
        }
        if (!globalData?.desc3.isNullOrEmpty()) {
            val span2 = SpannableString(globalData?.desc3)
            span2.setSpan(
                ForegroundColorSpan(itemView.context.resources.getColor(R.color.ff2f2f)),
                0, globalData?.desc3!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanAll.append(span2)
        }
        binding.ivItemSubTitle.text = spanAll
    }


    inner class GoodsChooseComponentInnerAdapterI() :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Called after every row toggle; replaced or cleared by the outer bindView on each bind.
         */
        private var itemListener: (() -> Unit)? = null
        /**
         * Stored from GoodsOption.isDisable; per-row disabling below reads Option.isDisable.
         */
        private var isGlobalDisable: Boolean = false
        val dataList: MutableList<Option> = ArrayList()
        /**
         * Starts collapsed, so a list longer than five first shows only five rows.
         */
        private var isFoldState = true

        /**
         * Replaces all rows and redraws the whole list.
         */
        fun setDataList(list: List<Option>, isGlobalDisable: Boolean) {
            this.isGlobalDisable = isGlobalDisable
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        fun setOnRootItemClickListener(func: (() -> Unit)?) {
            itemListener = func
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GoodsChooseComponentInnerHolderI(
                ItemGoodsChooseCommonpentInnerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GoodsChooseComponentInnerHolderI) {
                holder.bindView(
                    data = dataList[position],
                    position = position,
                    itemListener = { this.itemListener?.invoke() }
                )
            }
        }

        override fun getItemCount(): Int {
            // The literal 5 equals MIN_FOLD_SIZE: at five or fewer items every row shows; above
            // that, a collapsed list shows the first five. For example, 8 items show 5 collapsed
            // and 8 expanded.
            return if (dataList.size <= 5) {
                dataList.size
            } else {
                if (isFoldState) {
                    5
                } else {
                    dataList.size
                }
            }
        }

        fun foldChange(): Boolean {
            // With too few items nothing changes and true is returned, matching the case where the
            // switch stays hidden.
            return if (dataList.size <= MIN_FOLD_SIZE) {
                true
            } else {
                isFoldState = !isFoldState
                notifyDataSetChanged()
                isFoldState
            }
        }

        fun isCanWeSupportFold(): Boolean {
            return dataList.size > MIN_FOLD_SIZE
        }

    }

    inner class GoodsChooseComponentInnerHolderI(
        val binding: ItemGoodsChooseCommonpentInnerBinding

    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(
            data: Option,
            position: Int,
            itemListener: (() -> Unit)?
        ) {
            // Every view property is set in both branches because recycled holders keep the
            // previous row's colours and listeners.
            val context = binding.root.context
            binding.tvComponentName.setText(data.gname ?: "")
            binding.tvComponentCurrentPrice.setText(data.price ?: "")
            // The struck-through original price is filled but kept hidden in this layout.
            binding.tvComponentLinePrice.visibility = View.GONE
            binding.tvComponentLinePrice.setText(data.originalPrice ?: "")
            // ORs in the strike flag, keeping any flags the paint already has.
            binding.tvComponentLinePrice.paint.let { p -> p.flags = p.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            binding.tvComponentCheapInfo.setText(data.discountDesc ?: "")
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(data.imgUrl ?: ""),
                binding.ivImg, R.drawable.color_img_default
            )
            // A disabled row is greyed, shows the ivImgPre overlay and drops all click listeners,
            // so it can be neither toggled nor opened.
            if (data.isDisable) {
                binding.ivCheck.setImageResource(R.drawable.ic_goods_choose_circle_disable_state)
                binding.ivImgPre.visibility = View.VISIBLE
                binding.tvComponentName.setTextColor(context.resources.getColor(R.color.cc6c6c6))
                binding.tvComponentCurrentPrice.setTextColor(context.resources.getColor(R.color.cc6c6c6))
                binding.tvComponentLinePrice.setTextColor(context.resources.getColor(R.color.cc6c6c6))
                binding.tvComponentCheapInfo.setTextColor(context.resources.getColor(R.color.cc6c6c6))
                binding.tvComponentCheapInfo.setBackgroundResource(R.drawable.ic_goods_config_save_money_bg_disable)
                binding.root.setOnClickListener(null)
                binding.ivCheck.setOnClickListener(null)
                binding.llCheckLayout.setOnClickListener(null)
            } else {
                binding.ivCheck.setImageResource(
                    if (data.isChoose) {
                        R.drawable.ic_goods_choose_circle_invoke_state
                    } else {
                        R.drawable.ic_goods_choose_circle_normal_state
                    }
                )
                binding.ivImgPre.visibility = View.GONE
                binding.tvComponentName.setTextColor(context.resources.getColor(R.color.black))
                binding.tvComponentCurrentPrice.setTextColor(context.resources.getColor(R.color.ff2f2f))
                binding.tvComponentLinePrice.setTextColor(context.resources.getColor(R.color.c979797))
                binding.tvComponentCheapInfo.setTextColor(context.resources.getColor(R.color.ff2f2f))
                binding.tvComponentCheapInfo.setBackgroundResource(R.drawable.ic_goods_config_save_money_bg)

                // Only this check area toggles selection; a click on the rest of the row opens
                // details instead.
                binding.llCheckLayout.setOnClickListener {
                    //如果是小时达，或者oMO的情况，点击之后，需要弹窗提示
                    viewModel?.let {
                        // Hourly delivery is tested first, so its dialog text and type win when it
                        // and an OMO option are both reported.
                        if (it.isSelectedHourlyReach() || it.isSelectedOMODelivery() || it.isSelectedOMOSelfTakeIt()) {
                            val disDialogContent = if (it.isSelectedHourlyReach()) {
                                it.findHourlyReachDialogContent()
                            } else {
                                it.findOMODialogContent()
                            }
                            // 1: hourly reach, 2: OMO delivery, 3: OMO self pick-up
                            val type = if (it.isSelectedHourlyReach()) {
                                1
                            } else if (it.isSelectedOMODelivery()) {
                                2
                            } else {
                                3
                            }
                            GoodsDetailDialogManager.getInstance(binding.root.context as? FragmentActivity)
                                ?.showCancelXiaoshidaDialog(type,
                                    "选件",
                                    it.goodsCode,
                                    disDialogContent?.title,
                                    disDialogContent?.desc) {
                                    // On confirmation, the address/delivery request is resent with
                                    // deliveryType 1, and only then is the row toggled.
                                    it.dispatchEventIn(
                                        GoodsEvent.AddressChangeDeliverEvent(
                                            AddressDeliverRequestParam(
                                                isCheckLecoo = it.isHourlyReach(),
                                                lecooCode = it.findLecooCode(),
                                                deliveryType = 1,
                                                personalMake = it.findCustomDataList()
                                                    .isNotEmpty(),
                                                customPic = it.findCustomPic(),
                                                buyNum = it.findGoodsNum(),
                                                activityType = it.findStockActivityType(),
                                            ),
                                            it.findConsignee(),
                                            consigneeType = it.findConsigneeType()
                                        )
                                    )
                                    convertItemChooseState(data, itemListener)
                                }

                            // Without confirmation the selection stays unchanged, because the
                            // direct toggle below is skipped.
                            return@setOnClickListener
                        }
                        convertItemChooseState(data, itemListener)
                    }
                }
                binding.root.setOnClickListener {
                    //查看详情
                    UIHelper.openMallWeb(binding.root.context, data.url)
                    // Uses gcode as the element id, falling back to the url when gcode is null or
                    // empty.
                    val eventValue =
                        "${globalData?.goodsCode}_${if (data.gcode.isNullOrEmpty()) data.url else data.gcode}_${position}_showType(${ModuleHashMap.VALUE_13004})_position(${globalData?.cardPosition}_${globalData?.cardInnerPosition})"
                    ClubMonitor.getMonitorInstance().eventAction("bigLayerChooseComponentJumpWeb", EventType.COLLECTION, eventValue, viewModel?.monitorCode, true)
                    GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let {
                        it.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.goodsCode
                            ?: "")?.apply {
                            this["layer_name"] = "大弹层"
                            this["assembly_name"] = "选件"
                            this["assembly_type"] = ModuleHashMap.VALUE_13004.toString()
                            this["assembly_position"] = "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                            this["element_title"] = "跳转_${data.url}"
                            this["click_position"] = position
                            ShenCeHelper.track("app_ItemAssemblyClick", this)
                        }
                    }
                }
            }
        }

        /**
         * Flips the shared Option and updates only this row's icon, with no adapter refresh. It
         * then runs itemListener so the outer holder recounts and emits the new selection, and
         * after that logs the click.
         */
        fun convertItemChooseState(data: Option, itemListener: (() -> Unit)?) {
            data.isChoose = !data.isChoose
            binding.ivCheck.setImageResource(
                if (data.isChoose) {
                    R.drawable.ic_goods_choose_circle_invoke_state
                } else {
                    R.drawable.ic_goods_choose_circle_normal_state
                }
            )
            itemListener?.invoke()
            // "选中" is logged after a row is selected and "反选" after it is deselected; the flag is
            // read after the flip.
            val chooseText = (if (data.isChoose) {
                "选中"
            } else {
                "反选"
            })
            val builder = StringBuilder();
            builder.append(globalData?.goodsCode);
            builder.append('_');
            builder.append(chooseText);
            builder.append('_');
            builder.append(data.gcode);
            builder.append("_showType(");
            builder.append(ModuleHashMap.VALUE_13004);
            builder.append(")_position(");
            builder.append(globalData?.cardPosition);
            builder.append('_');
            builder.append(globalData?.cardInnerPosition);
            builder.append(')');
            val eventValue = builder.toString()
            ClubMonitor.getMonitorInstance().eventAction(
                "bigLayerChooseComponentItemClick",
                EventType.COLLECTION, eventValue, viewModel?.monitorCode, true
            )
            GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let {
                it.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.goodsCode
                    ?: "")?.apply {
                    this["layer_name"] = "大弹层"
                    this["assembly_name"] = "选件"
                    this["assembly_type"] = ModuleHashMap.VALUE_13004.toString()
                    this["assembly_position"] = "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                    this["element_title"] = (if (data.isChoose) {
                        "选中"
                    } else {
                        "反选"
                    }) + "_" + globalData?.goodsCode
                    this["click_position"] = position
                    ShenCeHelper.track("app_ItemAssemblyClick", this)
                }
            }
        }
    }

    companion object {
        /**
         * The option count above which the fold switch appears and the collapsed list stops at
         * five rows.
         */
        const val MIN_FOLD_SIZE = 5
    }
}
