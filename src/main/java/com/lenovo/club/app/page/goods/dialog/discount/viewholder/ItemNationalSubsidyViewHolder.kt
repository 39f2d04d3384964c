/*
 * Renders one national-subsidy row of the discount dialog. Depending on the subsidy type, the
 * real-name flag and the claim status, it shows one of three things: a certificate or upgrade
 * button, a list of rvBjMode rows, or the includeSzCard classification card. bind copies the
 * wrapper's info, address and price into fields, and renderCardContent and the click listeners set
 * up in init read those fields later, so bind must run before any click is meaningful. Most clicks
 * are forwarded to the optional listener. toggleCollapseStatus swaps the card for a one-line bold
 * summary and rewires constraints; renderSzModeView calls it automatically when cardBoldText is
 * present.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.VhDiscountNationalSubsidyBinding
import com.lenovo.club.app.databinding.VhDiscountNationalSubsidyCardBjCommonItemBinding
import com.lenovo.club.app.databinding.VhDiscountNationalSubsidyCardBjGuideItemBinding
import com.lenovo.club.app.databinding.VhDiscountNationalSubsidyCardBjSpecialItemBinding
import com.lenovo.club.app.page.goods.dialog.SingleEditTextDialog
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetail
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.NationalSubsidyInfo
import com.lenovo.club.app.service.goods.model.NationalSubsidyInfoWrapper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * mListener is nullable, and every call on it uses ?., so with a null listener the bind, unbind,
 * open-page and change-address actions silently do nothing. The certificate button and the code
 * field's enable logic work without it.
 */
class ItemNationalSubsidyViewHolder(
    val mListener: DiscountItemAdapter.OnDiscountNationalSubsidyListener?,
    binding: VhDiscountNationalSubsidyBinding
) : BaseViewHolderKtWrapper<VhDiscountNationalSubsidyBinding>(binding) {
    /**
     * These fields carry state from bind to the listeners registered once in init, so a click
     * always acts on the most recently bound item rather than on the item present when the
     * listener was created.
     */
    private var currentInfo: NationalSubsidyInfo? = null
    private var currentAddress: GoodsAddress? = null
    /**
     * Built in bind as "可减" plus the bold price plus "元", and used by renderCardContent only when
     * cardLeftTopText is empty.
     */
    private var currentPriceStr: SpannedString? = null
    private var currentPriceDetail: GDRADeliveryPriceDetail? = null
    private var currentCollapse = false
    /**
     * Filled by renderSzModeView from cardBoldText and shown bold in place of the address while
     * the card is collapsed.
     */
    private var collapsedText = ""
    /**
     * City code immediately followed by county code with no separator; for example, cityCode "A1"
     * and countyCode "B2" give "A1B2".
     */
    private var currentAddressStr = ""
    private var bjModeRvAdapter: BjModeRvAdapter? = null
    init {
        with(binding) {
            binding.rvBjMode.layoutManager = LinearLayoutManager(vhContext)
            bjModeRvAdapter = BjModeRvAdapter()
            binding.rvBjMode.adapter = bjModeRvAdapter
            // tvDetailCollapse, inside the card, collapses it; tvCompletedExpand, outside the
            // card, is only visible while collapsed and restores the expanded layout.
            includeSzCard.tvDetailCollapse.setOnClickListener {
                toggleCollapseStatus(true)
            }
            tvCompletedExpand.setOnClickListener {
                toggleCollapseStatus(false)
            }
            tvChangeAddress.setOnClickListener {
                mListener?.clickChangeAddress()
            }
            btnCertificate.setOnClickListener {
                // Only types "1" and "2" open the real-name URL. Any other type, including a null
                // type, shows the update toast, which matches bind labelling this button "请升级APP"
                // for those types.
                if (listOf("1", "2").contains(currentInfo?.type)) {
                    UIHelper.openMallWeb(vhContext, valueOrEmpty(currentInfo?.citySubsidyRealNameUrl))
                } else {
                    AppContext.showToast(
                        root,
                        vhContext.getString(R.string.string_please_update_app),
                        Gravity.CENTER
                    )
                }
            }
            includeSzCard.btnClassificationInfoUnbind.setOnClickListener {
                // The confirmation dialog takes its title from unbindingPopupText; confirming
                // dismisses it and reports an unbind as clickBind(false, null), without any code.
                val builder = SingleEditTextDialog.Builder(vhContext)
                builder.setTitle(valueOrEmpty(currentInfo?.stateSubsidiesLbsClassificationDTO?.unbindingPopupText))
                    .setCloseBtnEntity(false)
                    .setConfirmBtnEntity(content = "确认解绑") { dialog, view, content, isDismiss ->
                        dialog.dismiss()
                        mListener?.clickBind(false, null)
                    }.build().show()
            }
            includeSzCard.btnClassificationInfoBind.setOnClickListener {
                val info = currentInfo?.stateSubsidiesLbsClassificationDTO
                // Any claimButtonType other than "1" or "2", including null info, makes this
                // button do nothing.
                if (info?.claimButtonType == "1") {// 按钮类型:1为跳转小程序，2为输入资格证
                    mListener?.clickOpenPage(info.jumpUrlType, info.weChatAppUrl)
                } else if (info?.claimButtonType == "2") {
                    mListener?.clickBind(true, null)
                }
            }
        }
    }

    /**
     * Rebinding resets the address and change-address views to their expanded state, then picks
     * exactly one of three layouts and returns early for the first two.
     */
    override fun bind(data: Any, position: Int) {
        // Data of any other type is ignored, and the views keep whatever the previous bind left in
        // them.
        val info = data as? NationalSubsidyInfoWrapper ?: return
        currentInfo = info.info
        currentAddress = info.currentAddress
        currentPriceDetail = info.priceDetail
        // Must run before renderCardContent below, which reads currentAddressStr.
        currentAddressStr = "${valueOrEmpty(currentAddress?.dispatchAddr?.cityCode)}${valueOrEmpty(currentAddress?.dispatchAddr?.countyCode)}"
        // Only the price is bold; for example, a price of "300" yields "可减300元" with just "300" in
        // bold.
        val builder = SpannableStringBuilder().apply {
            append("可减")
            val spannableString = SpannableString(valueOrEmpty(currentPriceDetail?.price)).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            append(spannableString).append("元")
        }
        currentPriceStr = SpannedString(builder)
        binding.tvTitle.text = info.info?.cartTitle ?: "国家补贴"
        val cardTagInfo = info.info?.cartTag
        binding.tvTips.text = valueOrEmpty(cardTagInfo)
        binding.tvTips.visibility = if (!cardTagInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Draws the expanded summary line with the address icon, the bold address and the price or
        // corner text; this needs currentInfo, currentAddressStr and currentPriceStr, all set
        // above.
        renderCardContent(false)
        val changeAddressSpanStr = SpannableString("切换地址").also {
            it.setSpan(UnderlineSpan(), 0, it.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvChangeAddress.text = changeAddressSpanStr
        // Undoes the visibility changes a previous toggleCollapseStatus(true) may have left on
        // this holder.
        binding.tvChangeAddress.visibility = View.VISIBLE
        binding.tvCompletedExpand.visibility = View.GONE
        binding.ivCompleted.visibility = View.GONE
        val state = info.info?.type ?: "3"//补贴状态为空时默认为 "3"
        // For example, type "3", or a null type defaulted to "3", gives false, so the upgrade
        // button branch below is taken.
        val appLowMatch = listOf("1", "2").contains(state)
        val needCertificate = info.info?.needRealName == "1"
        // 需要实名认证或当前版本不支持该类型时，只展示认证/升级按钮
        if (needCertificate || !appLowMatch) {
            binding.rvBjMode.visibility = View.GONE
            binding.includeSzCard.root.visibility = View.GONE
            binding.btnCertificate.visibility = View.VISIBLE
            binding.btnCertificate.text =
                if (!appLowMatch) "请升级APP" else vhContext.getString(R.string.tv_settings_authentication_title)
            return
        }
        binding.btnCertificate.visibility = View.GONE
        // For type "1", the rvBjMode list is used when there is no classification DTO or when its
        // claimStatus is "0"; returning prevents the card from also being shown.
        if (state == "1"){
            if (info.info?.stateSubsidiesLbsClassificationDTO == null) {
                binding.includeSzCard.root.visibility = View.GONE
                renderBjModeUnbindView(info.info?.bindInfoList)
                return
            }
            if (info.info?.stateSubsidiesLbsClassificationDTO?.claimStatus == "0") {
                binding.includeSzCard.root.visibility = View.GONE
                renderBjModeUnbindView(info.info?.bindInfoList)
                return
            }
        }
        // Reaching here means type "1" with a claimed DTO, or type "2" with any DTO; the list is
        // hidden and the card is drawn instead.
        if (state != "3") {
            binding.rvBjMode.visibility = View.GONE
            renderSzModeView(info.info?.stateSubsidiesLbsClassificationDTO)
        }
    }

    /**
     * A null list is replaced by an empty one, so the adapter is always refreshed and clears rows
     * from an earlier bind.
     */
    private fun renderBjModeUnbindView(currentBindInfoList: List<NationalSubsidyInfo.BindInfo>?) {
        binding.rvBjMode.visibility = View.VISIBLE
        bjModeRvAdapter?.refresh(currentBindInfoList ?: emptyList())
    }

    /**
     * An inner class, so its row holders can reach mListener on the outer holder.
     */
    inner class BjModeRvAdapter : BaseRecyclerViewAdapterKtWrapper<NationalSubsidyInfo.BindInfo>() {
        private var viewTypeCommon = 0
        private val viewTypeSpecial = 1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            return if (viewType == viewTypeSpecial) {
                BjModeSpecialRvViewHolder(
                    VhDiscountNationalSubsidyCardBjSpecialItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                BjModeCommonRvViewHolder(
                    VhDiscountNationalSubsidyCardBjCommonItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        /**
         * Only an exact "bjBind" selects the special row with the code input; null, empty and
         * every other value fall back to the common row.
         */
        override fun getItemViewType(position: Int): Int {
            val specialComponentType = data[position].specialComponentType
            return if (specialComponentType.isNullOrEmpty()
                || specialComponentType != "bjBind"
            ) {
                viewTypeCommon
            } else {
                viewTypeSpecial
            }
        }

        /**
         * Each common row owns its own horizontal guide-image adapter, created once per row holder
         * and refreshed on each bind.
         */
        inner class BjModeCommonRvViewHolder(binding: VhDiscountNationalSubsidyCardBjCommonItemBinding) :
            BaseViewHolderKtWrapper<VhDiscountNationalSubsidyCardBjCommonItemBinding>(binding) {
            private var bjModeGuideAdapter: BjModeGuideAdapter? = null
            init {
                bjModeGuideAdapter = BjModeGuideAdapter()
                binding.rvGuideImage.adapter = bjModeGuideAdapter
                binding.rvGuideImage.layoutManager =
                    LinearLayoutManager(vhContext, RecyclerView.HORIZONTAL, false)
            }

            override fun bind(data: Any, position: Int) {
                val info = data as? NationalSubsidyInfo.BindInfo ?: return
                binding.apply {
                    // Bolds from the start through the first ASCII ':'. For "Step:scan code", the
                    // index is 4, so the span covers 0 to 5, which is "Step:". A full-width colon
                    // or no colon leaves the text plain.
                    tvBindInfoContent.text = SpannableString(valueOrEmpty(info.contentText)).also {
                        val index = info.contentText?.indexOf(":")
                        if (index != null && index >= 0) {
                            it.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0, index + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // The guide strip is hidden for a null or empty list; otherwise it is shown
                    // and refreshed with this row's images.
                    if (info.guideImageList.isNullOrEmpty()) {
                        binding.rvGuideImage.visibility = View.GONE
                    } else {
                        binding.rvGuideImage.visibility = View.VISIBLE
                        bjModeGuideAdapter?.refresh(info.guideImageList ?: emptyList())
                    }
                    // Falls back to a bundled icon when no button image path is given.
                    if (info.weChatAppButtonImg.isNullOrEmpty()) {
                        binding.ivToMiniProgram.setImageResource(R.drawable.iv_wx_small)
                    } else {
                        ImageLoaderUtils.displayLocalImage(
                            StringUtils.getImgUrl(info.weChatAppButtonImg),
                            binding.ivToMiniProgram, R.color.transparent
                        )
                    }
                    binding.btnToMiniProgram.text = info.weChatAppButtonText
                    // The listener is replaced on every bind, so it captures this row's
                    // jumpUrlType and weChatAppUrl.
                    binding.llToMiniProgram.setOnClickListener {
                        mListener?.clickOpenPage(info.jumpUrlType, info.weChatAppUrl)
                    }
                }
            }

            /**
             * Items are image paths; each is resolved through StringUtils.getImgUrl and loaded
             * into the item's root view.
             */
            inner class BjModeGuideAdapter :
                BaseRecyclerViewAdapterKtWrapper<String>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolderKtWrapper<VhDiscountNationalSubsidyCardBjGuideItemBinding> {
                    return BjModeGuideViewHolder(
                        VhDiscountNationalSubsidyCardBjGuideItemBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                    )
                }
            }

            inner class BjModeGuideViewHolder(binding: VhDiscountNationalSubsidyCardBjGuideItemBinding) :
                BaseViewHolderKtWrapper<VhDiscountNationalSubsidyCardBjGuideItemBinding>(binding) {
                override fun bind(data: Any, position: Int) {
                    val info = data as? String ?: return
                    ImageLoaderUtils.displayLocalImage(
                        StringUtils.getImgUrl(info),
                        binding.root, R.color.transparent
                    )
                }
            }
        }

        inner class BjModeSpecialRvViewHolder(binding: VhDiscountNationalSubsidyCardBjSpecialItemBinding) :
            BaseViewHolderKtWrapper<VhDiscountNationalSubsidyCardBjSpecialItemBinding>(binding) {
            init {
                binding.apply {
                    // The field stays on one line, with input scrolling sideways inside it.
                    etSubsidyCode.setSingleLine()
                    etSubsidyCode.maxLines = 1
                    etSubsidyCode.isHorizontalScrollBarEnabled = false
                    // While a finger is down or moving, the parent is asked not to intercept, so
                    // the enclosing list does not steal the gesture from the field. The request is
                    // released on up or cancel. Returning false leaves normal EditText touch
                    // handling in place.
                    etSubsidyCode.setOnTouchListener { v, event ->
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.parent?.requestDisallowInterceptTouchEvent(
                                true
                            )

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent?.requestDisallowInterceptTouchEvent(
                                false
                            )
                        }
                        false
                    }
                    etSubsidyCode.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // The bind button is dimmed to 0.3 alpha and disabled while the field is
                        // empty. Whitespace-only text still enables it, which is why the click
                        // handler trims and checks again.
                        override fun afterTextChanged(s: Editable?) {
                            if (valueOrEmpty(s?.toString()).isEmpty()) {
                                binding.btnBindCode.alpha = 0.3f
                                binding.btnBindCode.isEnabled = false
                            } else {
                                binding.btnBindCode.alpha = 1f
                                binding.btnBindCode.isEnabled = true
                            }
                        }
                    })
                    // The keyboard is hidden first. The trimmed code is sent, so "  AB12 " reports
                    // clickBind(true, "AB12"), while whitespace-only input shows the "请输入资格码！"
                    // toast instead.
                    binding.btnBindCode.setOnClickListener {
                        TDevice.hideSoftKeyboard(root)
                        val etTrim = binding.etSubsidyCode.text.toString().trim()
                        if (etTrim.isEmpty()) {
                            AppContext.showToast(root, "请输入资格码！", Gravity.CENTER)
                        } else {
                            mListener?.clickBind(true, etTrim)
                        }
                    }
                }
            }

            /**
             * Only the title is rebound; the typed code and the button's enabled state are left as
             * they were.
             */
            override fun bind(data: Any, position: Int) {
                val info = data as? NationalSubsidyInfo.BindInfo ?: return
                binding.apply {
                    tvSpecialTitle.text = SpannableString(valueOrEmpty(info.contentText)).also {
                        val index = info.contentText?.indexOf(":")
                        if (index != null && index >= 0) {
                            it.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0, index + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null DTO returns immediately without touching the card's visibility.
     */
    private fun renderSzModeView(state: NationalSubsidyInfo.StateSubsidiesLbsClassificationDTO?) {
        if (state == null) return
        binding.includeSzCard.root.visibility = View.VISIBLE
        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(state.classificationImg), binding.includeSzCard.ivClassificationInfo, R.color.transparent)
        val title = state.classificationName
        binding.includeSzCard.tvClassificationInfoTitle.text = valueOrEmpty(title)
        // Title and description use INVISIBLE so their space is kept when empty, while the corner
        // tip uses GONE and collapses.
        binding.includeSzCard.tvClassificationInfoTitle.visibility = if (title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        val des = state.promotionText
        binding.includeSzCard.tvClassificationInfoDesc.text = valueOrEmpty(des)
        binding.includeSzCard.tvClassificationInfoDesc.visibility = if (des.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        val cornerHintText = state.cornerHintText
        binding.includeSzCard.tvClassificationInfoTips.text = valueOrEmpty(cornerHintText)
        binding.includeSzCard.tvClassificationInfoTips.visibility = if (cornerHintText.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The unbind button depends on unbindingPermission "1", but the unclaimed branch below
        // hides it regardless.
        binding.includeSzCard.btnClassificationInfoUnbind.visibility = if ("1" == state.unbindingPermission) View.VISIBLE else View.GONE
        if (state.claimStatus != "0") { // 领取状态为 "0" 时表示尚未领取
            // When claimed, claimButtonText appears as a static label and the bind button is
            // hidden and cleared.
            binding.includeSzCard.tvClassificationInfoBound.visibility = View.VISIBLE
            binding.includeSzCard.tvClassificationInfoBound.text = state.claimButtonText
            binding.includeSzCard.btnClassificationInfoBind.visibility = View.GONE
            binding.includeSzCard.btnClassificationInfoBind.text = ""
            collapsedText = valueOrEmpty(state.cardBoldText)
            if (state.cardBoldText.isNullOrEmpty()) {
                binding.includeSzCard.tvDetailCollapse.visibility = View.GONE
            } else {
                binding.includeSzCard.tvDetailCollapse.visibility = View.VISIBLE
                // Posted so the collapse runs after the current layout work; any claimed card with
                // cardBoldText therefore starts collapsed into its bold one-line summary.
                binding.root.post {
                    toggleCollapseStatus(true)
                }
            }
        } else {
            // When unclaimed, the same claimButtonText becomes the bind button's label, and the
            // collapse control is hidden.
            binding.includeSzCard.tvClassificationInfoBound.visibility = View.GONE
            binding.includeSzCard.tvClassificationInfoBound.text = ""
            binding.includeSzCard.btnClassificationInfoBind.visibility = View.VISIBLE
            binding.includeSzCard.btnClassificationInfoBind.text = state.claimButtonText
            binding.includeSzCard.tvDetailCollapse.visibility = View.GONE
            binding.includeSzCard.btnClassificationInfoUnbind.visibility = View.GONE
        }
    }

    /**
     * Collapsing hides the whole card and shows the tick and expand text in place of the
     * change-address link. Expanding reverses this. Both directions redraw the summary line and
     * then adjust padding and constraints.
     */
    private fun toggleCollapseStatus(collapse: Boolean) {
        currentCollapse = collapse
        if (collapse) {
            binding.includeSzCard.root.visibility = View.GONE
            binding.includeSzCard.tvDetailCollapse.visibility = View.GONE
            binding.tvCompletedExpand.visibility = View.VISIBLE
            binding.ivCompleted.visibility = View.VISIBLE

            renderCardContent(true)

            binding.tvChangeAddress.visibility = View.GONE

        } else {
            binding.includeSzCard.root.visibility = View.VISIBLE
            binding.includeSzCard.tvDetailCollapse.visibility = View.VISIBLE
            binding.tvCompletedExpand.visibility = View.GONE
            binding.ivCompleted.visibility = View.GONE

            renderCardContent(false)

            binding.tvChangeAddress.visibility = View.VISIBLE
        }
        // Collapsed gives top and bottom padding of space_2; expanded gives no top padding and
        // space_15 at the bottom.
        binding.clContainer.setPadding(
            0, if (collapse) vhContext.resources.getDimensionPixelOffset(R.dimen.space_2) else 0,
            0, if (collapse) vhContext.resources.getDimensionPixelOffset(R.dimen.space_2) else vhContext.resources.getDimensionPixelOffset(R.dimen.space_15)
        )
        // The current constraints are cloned, edited and applied back. Collapsed pins the address
        // line's bottom to the parent with no top margin. Expanded restores a space_18 top margin
        // and frees the bottom.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clContainer)
        if (collapse) {
            constraintSet.setMargin(binding.tvCardContentAddress.id, ConstraintSet.TOP, 0)
            constraintSet.connect(
                binding.tvCardContentAddress.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        } else {
            constraintSet.setMargin(
                binding.tvCardContentAddress.id,
                ConstraintSet.TOP,
                vhContext.resources.getDimensionPixelOffset(R.dimen.space_18)
            )
            constraintSet.clear(binding.tvCardContentAddress.id, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.clContainer)
    }

    private fun renderCardContent(collapse: Boolean) {
        binding.tvCardContentAddress.visibility = View.VISIBLE
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to
        // the intrinsic size; without them the icon would have zero size. Collapsed mode shows no
        // icon.
        val drawable = if (collapse) null else {
            ResourcesCompat.getDrawable(
                vhContext.resources,
                R.drawable.icon_order_detail_address,
                null
            )?.also {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
        }
        binding.tvCardContentAddress.setCompoundDrawables(drawable, null, null, null)
        val builder = SpannableStringBuilder()
        builder.also { stringBuilder ->
            if (collapse) {
                // Collapsed shows collapsedText in bold; expanded shows the bold city-and-county
                // string.
                stringBuilder.append(SpannableString(collapsedText).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            } else {
                stringBuilder.append(
                    SpannableString(currentAddressStr).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            length,
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                )
            }
        }
        binding.tvCardContentAddress.text = SpannedString(builder)

        binding.tvCardContentTips.visibility = if (collapse) View.GONE else View.VISIBLE
        // Expanded shows "，" followed by cardLeftTopText in red, or else the price text. For
        // example, an empty corner text and a price of "300" give "，可减300元". Collapsed leaves the
        // text empty, and the view is hidden.
        val contentTitleStyle = SpannableStringBuilder().also {
            if (collapse) {
                it.append("")
            } else {
                it.append("，")
                val cardLeftTopText =
                    currentInfo?.stateSubsidiesLbsClassificationDTO?.cardLeftTopText
                if (cardLeftTopText.isNullOrEmpty()) {
                    if (currentPriceStr != null) {
                        it.append(currentPriceStr)
                    }
                } else {
                    it.append(SpannableString(valueOrEmpty(cardLeftTopText)).apply {
                        setSpan(
                            ForegroundColorSpan(
                                vhContext.getColor(R.color.color_FF3330)
                            ), 0, length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
                }
            }
        }
        binding.tvCardContentTips.text = SpannedString(contentTitleStyle)
    }
}
