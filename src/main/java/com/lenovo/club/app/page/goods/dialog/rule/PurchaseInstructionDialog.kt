/*
 * Shows a dialog that lists a product's purchase and service instructions. The rows are fetched
 * once from the goods repository and cached in the dialog. The caller supplies the goods code and
 * the personal-info flag through setData, which initData then reads for the request. initData
 * flattens the response into PurchaseInstructionLocalData rows: at most one type-1 service row
 * first, then one type-0 row per instruction item. The adapter chooses a view holder from the row
 * type. The close and confirm actions each send a ShenCe event and a ClubMonitor event that differ
 * only in their element label.
 */
package com.lenovo.club.app.page.goods.dialog.rule

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogSelectInstallmentBinding
import com.lenovo.club.app.databinding.ItemPurchaseInstructionBinding
import com.lenovo.club.app.databinding.ItemRelaxBuyInstructionBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.SinglePhotoDialog
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.PurchaseInstruction
import com.lenovo.club.app.service.goods.model.PurchaseInstructionContent
import com.lenovo.club.app.service.goods.model.PurchaseInstructionItem
import com.lenovo.club.app.service.goods.model.PurchaseInstructionItem2
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 购买说明
 */
class PurchaseInstructionDialog : BaseSimpleCloseDialog<DialogSelectInstallmentBinding>() {
    /**
     * Cached response. Null means initData must request it again; setData resets it when the
     * personal-info flag changes.
     */
    private var mData: PurchaseInstruction? = null
    /**
     * Sent with the request. A different value makes the cached response invalid.
     */
    private var mContainPersonalInfo: Boolean = false
    /**
     * Used as the request code unless hourly reach is selected, and used in every tracking label.
     */
    private var mGoodsCode: String? = null
    private val mItemAdapter = ItemAdapter()
    /**
     * Scoped to the host activity, so it reads the goods detail page's current selection and
     * monitorCode.
     */
    private val mViewModel by activityViewModels<GoodsDetailViewModel>()

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectInstallmentBinding {
        return DialogSelectInstallmentBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(resources.getString(R.string.actionbar_title_service_describe))
    }

    /**
     * Routes the close button through onTouchOutSide, so both ways of closing report the same "关闭"
     * events.
     */
    override fun onCloseClick() {
        super.onCloseClick()
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()
        // The manager or its map may be null. The ShenCe event is then skipped, but the
        // ClubMonitor event below still fires.
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mGoodsCode.valueOrEmpty()
        )?.let {
            it["layer_name"] = "服务说明弹层"
            it["element_title"] = "关闭"
            ShenCeHelper.track("app_ItemAssemblyClick", it)
        }
        // The label is the goods code plus a suffix. For example, code "1001" gives "1001_关闭", or
        // "_关闭" when the code is null.
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsPurchaseInstruction",
            EventType.COLLECTION,
            mGoodsCode.valueOrEmpty() + "_关闭",
            mViewModel.monitorCode,
            true
        )
    }

    override fun initView() {
        super.initView()
        // The installment layout is reused, so its own title area is hidden. The title is shown in
        // binding.tvDialogTitle instead.
        mContentBinding.clInstallmentTitleArea.visibility = View.GONE
        mContentBinding.btnConfirm.setOnClickListener {
            GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                goodsId = mGoodsCode.valueOrEmpty()
            )?.let {
                it["layer_name"] = "服务说明弹层"
                it["element_title"] = "确定"
                ShenCeHelper.track("app_ItemAssemblyClick", it)
            }
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsPurchaseInstruction",
                EventType.COLLECTION,
                mGoodsCode.valueOrEmpty() + "_确定",
                mViewModel.monitorCode,
                true
            )
            // Dismisses only after both tracking events have been sent.
            dismiss()
        }
        mContentBinding.rvItemList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mItemAdapter
        }
    }

    override fun initData() {
        super.initData()
        Logger.debug(TAG, "requestPurchaseInstruction")
        launchRequest({
            // Skips the network call when a cached response exists, so a reopened dialog with an
            // unchanged flag shows the old data.
            if (mData == null) {
                // With hourly reach selected, the request uses the code from findLecooCode.
                // orEmpty turns a null code into an empty string.
                val code = if (mViewModel.isSelectedHourlyReach()) {
                    mViewModel.findLecooCode()
                } else {
                    mGoodsCode.valueOrEmpty()
                }.orEmpty()

                mData = GoodsDetailRepository.getInstance().getPurchaseInstruction(code, mContainPersonalInfo)
            }
        }, {
            // The elvis falls back to the default service-description title whenever the title
            // expression yields null.
            binding.tvDialogTitle.text =
                mData?.title.isNotNullOrEmpty() ?: resources.getString(R.string.actionbar_title_service_describe)
            // Holds the single type-1 row, so a label and title get merged into it instead of
            // creating a second service row.
            var inner: PurchaseInstructionLocalData? = null
            val list = ArrayList<PurchaseInstructionLocalData>()
            mData?.run {
                // A non-null serviceList creates the row even when it is empty; the holder then
                // hides the benefits area.
                if (serviceList != null) {
                    inner = PurchaseInstructionLocalData(type = 1).apply {
                        this.serviceList = this@run.serviceList
                    }
                    list.add(inner!!)
                }
            }

            // serviceListLabel 和 serviceListTitle 都为空时，不设置标签与标题
            if (!(mData?.serviceListLabel.isNullOrEmpty() && mData?.serviceListTitle.isNullOrEmpty())) {
                // With no serviceList, a type-1 row is created just for the label and title. For
                // example, serviceList null, label "A" and title null give one row that shows only
                // the tag "A".
                if (inner != null) {
                    inner?.serviceListLabel = mData?.serviceListLabel
                    inner?.serviceListTitle = mData?.serviceListTitle
                } else {
                    val created = PurchaseInstructionLocalData(type = 1)
                    inner = created
                    created.serviceListLabel = mData?.serviceListLabel
                    created.serviceListTitle = mData?.serviceListTitle
                    list.add(created)
                }
            }
            // Instruction items are appended after the service row, so that row, when present, is
            // always at position 0.
            mData?.list?.map {
                PurchaseInstructionLocalData(type = 0).apply {
                    this.oriItem = it
                }
            }?.let {
                list.addAll(it)
            }
            mItemAdapter.refresh(list)
        })
    }

    /**
     * The cache is cleared only when the flag differs from the stored one. A new goods code alone
     * keeps the cached mData.
     */
    fun setData(goodsCode: String, containPersonalInfo: Boolean) {
        if (mContainPersonalInfo != containPersonalInfo) {
            mContainPersonalInfo = containPersonalInfo
            mData = null
        }
        mGoodsCode = goodsCode

    }

    /**
     * type 0 rows use oriItem; type 1 rows use serviceListLabel, serviceListTitle and serviceList.
     */
    class PurchaseInstructionLocalData(val type: Int) {
        var oriItem: PurchaseInstructionItem? = null

        // 服务标签
        var serviceListLabel: String? = null

        // 服务标题
        var serviceListTitle: String? = null

        // 服务
        var serviceList: List<PurchaseInstructionItem2>? = null
    }

    inner class ItemAdapter : BaseRecyclerViewAdapterKtWrapper<PurchaseInstructionLocalData>() {
        override fun getItemViewType(position: Int): Int {
            // The view type is the row's own type field, which onCreateViewHolder branches on.
            return data[position].type
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            // Only 0 gives ItemVH. Every other value, including 1, gives the service-block holder.
            return if (viewType == 0) {
                ItemVH(
                    ItemPurchaseInstructionBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            } else {
                ItemRelaxBuyInfoVH(
                    ItemRelaxBuyInstructionBinding
                        .inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                )
            }
        }


    }

    /**
     * Renders the service block: up to two service cards side by side, plus an optional tag and
     * title.
     */
    class ItemRelaxBuyInfoVH(binding: ItemRelaxBuyInstructionBinding) :
        BaseViewHolderKtWrapper<ItemRelaxBuyInstructionBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            // Data of another type hides the whole row. A valid bind makes it visible again,
            // because holders are recycled.
            val finalData = data as? PurchaseInstructionLocalData ?: run {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE

            // An empty list and a null list both hide the benefits container.
            finalData.serviceList?.let { serviceList ->
                if (serviceList.isEmpty()) {
                    binding.llBenefitsContainer.visibility = View.GONE
                    return@let
                }
                binding.llBenefitsContainer.visibility = View.VISIBLE

                // Only the first two services are shown. With three services, items 0 and 1 appear
                // and item 2 is dropped.
                if (serviceList.size >= 2) {
                    bindLeftData(serviceList[0])
                    bindRightData(serviceList[1])
                } else {
                    // INVISIBLE keeps the right slot's space in the layout. bindRightData sets it
                    // back to VISIBLE when a recycled holder later gets two services.
                    binding.llBenefitRight.visibility = View.INVISIBLE
                    bindLeftData(serviceList[0])
                }
            } ?: run {
                binding.llBenefitsContainer.visibility = View.GONE
            }

            binding.tvTag.text = finalData.serviceListLabel.valueOrEmpty()
            binding.tvTitle.text = finalData.serviceListTitle.valueOrEmpty()

            // serviceListLabel 或 serviceListTitle 为空时，分别隐藏对应的视图
            binding.tvTag.visibility =
                if (finalData.serviceListLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvTitle.visibility =
                if (finalData.serviceListTitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        }

        /**
         * Loads the icon through StringUtils.getImgUrl, with color_img_default as the placeholder.
         * A null name shows as empty text.
         */
        private fun bindLeftData(item0: PurchaseInstructionItem2) {
            binding.llBenefitLeft.visibility = View.VISIBLE
            binding.tvBenefitLeftTitle.text = item0.title

            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(item0.imgUrl),
                binding.ivBenefitLeftIcon,
                R.drawable.color_img_default
            )
            binding.tvBenefitLeftSubtitle.text = item0.name.valueOrEmpty()
        }

        private fun bindRightData(item0: PurchaseInstructionItem2) {
            binding.llBenefitRight.visibility = View.VISIBLE
            binding.tvBenefitRightTitle.text = item0.title

            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(item0.imgUrl),
                binding.ivBenefitRightIcon,
                R.drawable.color_img_default
            )
            binding.tvBenefitRightSubtitle.text = item0.name.valueOrEmpty()
        }
    }

    /**
     * Declared inner so it can reach the dialog's resources for dimensions and drawables.
     */
    inner class ItemVH(binding: ItemPurchaseInstructionBinding) :
        BaseViewHolderKtWrapper<ItemPurchaseInstructionBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            val finalData = data as? PurchaseInstructionLocalData ?: return
            val bindingData = finalData.oriItem ?: return

            // Supported items get the first icon; unsupported ones get the alternate icon.
            binding.ivLeft.setImageResource(
                if (bindingData.isSupport) {
                    R.drawable.ic_purchase_instruction_item
                } else {
                    R.drawable.ic_purchase_instruction_item_2
                }
            )
            // An empty url counts as no url. Only a non-empty url adds the trailing arrow and a
            // click that opens the mall web page.
            binding.tvTitle.text = bindingData.title
            (bindingData.url?.let { if (it.isNotEmpty()) it else null })?.let { url ->
                binding.tvTitle.compoundDrawablePadding =
                    resources.getDimensionPixelSize(R.dimen.space_8)
                binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    resources.getDrawable(R.drawable.iv_goods_address_arrow),
                    null
                )
                binding.tvTitle.setOnClickListener {
                    UIHelper.openMallWeb(binding.root.context, url)
                }
            } ?: run {
                // Clears the arrow and the click listener, because a recycled holder would
                // otherwise keep the previous row's link.
                binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding.tvTitle.setOnClickListener(null)
            }
            // Each content entry adds its name, then its linkName as a clickable span when it has
            // a link, then a newline. For example, [("Return ", "a.png", "see"), ("Ship", null)]
            // gives "Return see\nShip" once the trailing newline is removed.
            SpannableStringBuilder().run {
                bindingData.content.map {
                    append(it.name)
                    if (it.link.isNullOrEmpty()) {
                        // 没有链接时只追加名称
                    } else {
                        SpannableString(it.linkName).also { span ->
                            span.setSpan(
                                PurchaseInstructionLinkSpan(it),
                                0,
                                span.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(span)
                        }
                    }
                    append("\n")
                }
                // removeSuffix on a CharSequence returns a subSequence, which keeps the spans of
                // the SpannedString.
                SpannedString(this).removeSuffix("\n")
            }.let {
                // Without LinkMovementMethod, the TextView would not send taps to the
                // ClickableSpans.
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvContent.text = it
            }
        }

    }

    /**
     * Declared inner to use the dialog's context and resources when clicked and drawn.
     */
    inner class PurchaseInstructionLinkSpan(private val mItem: PurchaseInstructionContent) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            if (mItem.link.isNullOrEmpty()) {
                return
            }
            // The extension check is case-sensitive. ".jpg", ".jpeg" and ".png" open in
            // SinglePhotoDialog, while ".PNG" or any other link opens as a web page.
            if (mItem.link!!.endsWith(".jpg") || mItem.link!!.endsWith(".jpeg") || mItem.link!!.endsWith(
                    ".png"
                )
            ) {
                SinglePhotoDialog(context!!).apply {
                    setData(StringUtils.getImgUrl(mItem.link), "")
                    show()
                }
            } else {
                UIHelper.openMallWeb(context, mItem.link)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Link text is drawn without an underline, in the ff2f2f color resource, instead of
            // the default link style.
            ds.isUnderlineText = false
            ds.color = resources.getColor(R.color.ff2f2f)
        }

    }

    /**
     * Passes 0.8 to the base dialog as its height fraction.
     */
    override fun getDialogHeightPercent(): Float {
        return 0.8f
    }

}
