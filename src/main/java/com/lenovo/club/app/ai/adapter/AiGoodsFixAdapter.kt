/*
 * Renders a list of checkout rows (a delivery address, store pickup info, selectable SKU
 * configuration tags and a payment chooser) and reports taps on them through ActionListener.
 * setData copies the beans into mDataList. getItemViewType reads each bean's mViewType to choose a
 * holder in onCreateViewHolder, and onBindViewHolder hands the same bean to that holder's
 * bindViewData. The mIsOmo flag is shared by every holder: it hides the address arrow, blocks
 * config and payment taps, and turns on the single-payment note. setOmo does not notify, so call
 * it before setData for the flag to reach rows already on screen.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.databinding.ItemAiFixPayBinding
import com.lenovo.club.app.databinding.ItemAiFixPayInnerBinding
import com.lenovo.club.app.databinding.ItemAiGoodsConfigBinding
import com.lenovo.club.app.databinding.ItemAiTypeAdressBinding
import com.lenovo.club.app.databinding.ItemAiTypeOmoInfoBinding
import com.lenovo.club.app.databinding.ItemGoodsEmptyBinding
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup
import com.lenovo.club.app.service.agent.model.OmoInfo
import com.lenovo.club.app.service.goods.model.SKU
import com.lenovo.club.app.service.goods.model.SkuConfigItem
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.ImageLoaderUtils

class AiGoodsFixAdapter : RecyclerView.Adapter<AiBaseHolder>() {

    /**
     * Owned copy of the page beans. Besides backing the list, the payment click handler scans it
     * to find the payment row whose options it must deselect.
     */
    private val mDataList = mutableListOf<AiPageBaseDataBean>()
    private var mActionListener: ActionListener? = null
    /**
     * Read at bind time and again when config or payment taps happen, never cached by the holders.
     */
    private var mIsOmo = false

    /**
     * Copies the caller's list so later changes to that list do not reach the adapter, then
     * redraws everything since no diff is computed.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Any view type other than the four constants, including a bean built with an unexpected
     * mViewType, gets the EmptyH holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        return when (viewType) {
            TYPE_ADDRESS -> AiAddress(ItemAiTypeAdressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_CONFIG -> AiConfigHolder(ItemAiGoodsConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_PAY_ITEM -> AiPayItem(ItemAiFixPayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_OMO_INFO -> AiOmoInfo(ItemAiTypeOmoInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> {
                EmptyH(ItemGoodsEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    fun setActionListener(listener: ActionListener) {
        mActionListener = listener
    }


    /**
     * Each holder checks the bean's class itself and collapses its row to GONE on a mismatch, so a
     * bean whose mViewType disagrees with its class is hidden instead of throwing.
     */
    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        holder.bindViewData(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The type comes from the bean's constructor, e.g. PayTotalItem passes TYPE_PAY_ITEM (3), so
     * it is shown by AiPayItem.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].mViewType
    }

    inner class AiOmoInfo(private val item: ItemAiTypeOmoInfoBinding) :
        AiBaseHolder(item.root) {
        override fun bindViewData(data: Any?) {
            if (data !is OmoItem) {
                item.root.visibility = View.GONE
                return
            }
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(data.omoIcon),
                item.ivStore,
                R.drawable.color_img_default
            )
            // Reset to VISIBLE on every successful bind because a recycled holder may have been
            // collapsed by an earlier mismatched bean.
            item.root.visibility = View.VISIBLE
            // Both branches set all six views' visibility, since a recycled row may still show the
            // other layout's fields.
            if (data.omoType == "1") {
                item.tvStoreAddress.visibility = View.VISIBLE
                item.tvPersonName.visibility = View.VISIBLE
                item.tvPersonPhone.visibility = View.VISIBLE
                item.tvTopAddress.visibility = View.GONE
                item.tvTopAddressName.visibility = View.GONE
                item.ivTopLocation.visibility = View.GONE

                item.tvStoreAddress.text = valueOrEmpty(data.omoStoreAddress)
                item.tvPersonPhone.text = data.personPhone
                item.tvPersonName.text = data.personName
            } else {
                item.tvStoreAddress.visibility = View.GONE
                item.tvPersonName.visibility = View.GONE
                item.tvPersonPhone.visibility = View.GONE
                item.tvTopAddress.visibility = View.VISIBLE
                item.tvTopAddressName.visibility = View.VISIBLE
                item.ivTopLocation.visibility = View.VISIBLE

                item.tvTopAddress.text = valueOrEmpty(data.personAddress)
                item.tvTopAddressName.text = data.personName
            }
            item.tvStoreName.text = data.omoStoreName
            // The bound OmoItem itself goes to the listener, including its oriData and ids that
            // this adapter never displays.
            item.root.setOnClickListener {
                mActionListener?.onOmoStoreChange(data)
            }
        }
    }

    inner class EmptyH(private val item: ItemGoodsEmptyBinding) : AiBaseHolder(item.root)

    inner class AiAddress(private val item: ItemAiTypeAdressBinding) : AiBaseHolder(item.root) {
        override fun bindViewData(data: Any?) {
            if (data !is AddressItem) {
                item.root.visibility = View.GONE
                return
            }
            item.root.visibility = View.VISIBLE
            val addressItem = data

            // noAddress defaults to true, so an AddressItem whose fields were never filled shows
            // the red prompt with an empty address line.
            if (data.noAddress) {
                item.tvName.setTextColor(item.root.resources.getColor(R.color.cFFB8252E))
                item.tvName.text = "请先添加地址"
                item.tvAddress.text = ""
            } else {
                item.tvName.setTextColor(item.root.resources.getColor(R.color.c252525))
                item.tvName.text = data.userName
                item.tvAddress.text = data.userAddress
            }
            val addressClick: (View) -> Unit = {
                mActionListener?.onAddressChange(addressItem)
            }
            // The click is reported even in OMO mode; only the arrow hint below depends on mIsOmo.
            item.root.setOnClickListener(addressClick)
            item.ivRightArrow.visibility = if (mIsOmo) View.GONE else View.VISIBLE
        }
    }

    fun setOmo(omo: Boolean) {
        mIsOmo = omo
    }

    inner class AiConfigHolder(private val item: ItemAiGoodsConfigBinding) :
        AiBaseHolder(item.root) {

        override fun bindViewData(data: Any?) {
            if (data !is ConfigTotal) {
                item.root.visibility = View.GONE
                return
            }
            item.root.visibility = View.VISIBLE
            item.ivItemTitle.text = data.mainTitle
            // The subtitle text is assigned only when non-empty, and the expression yields the
            // visibility for both cases.
            item.ivItemSubTitle.visibility = if (data.titleInfoDesc.isNotEmpty()) {
                item.ivItemSubTitle.text = data.titleInfoDesc
                View.VISIBLE
            } else {
                View.GONE
            }
            // Every bind re-initializes each config's state before wrapping it with the row's SKU,
            // so the tags reflect fresh state whenever the row scrolls back in.
            val list = data.configs?.map {
                it.initDataState()
                AiConfigTag(it, data.sku)
            }
            item.gvTagGroup.visibility = View.VISIBLE
            item.gvTagGroup.setMode(1)
            item.gvTagGroup.setSupportInnerChangeChooseState(false)
            item.gvTagGroup.setDisableTagEnableClick(true)
            item.gvTagGroup.setIsSupportTopRightDisableTagState(false)
            // The lambda's data is the tapped tag, not the row bean. Its index is passed as the
            // listener's count argument, and taps are dropped entirely in OMO mode.
            item.gvTagGroup.setTagOnClickListener({ _, data, index ->
                if (!mIsOmo) {
                    mActionListener?.onConfigChange(data as AiConfigTag, index)
                }
            })
            item.gvTagGroup.setTagsData(list)
        }
    }

    inner class AiPayItem(private val item: ItemAiFixPayBinding) :
        AiBaseHolder(item.root) {

        override fun bindViewData(data: Any?) {

            if (data !is PayTotalItem) {
                item.root.visibility = View.GONE
                return
            }
            item.root.visibility = View.VISIBLE
            // The inner adapter is created once per holder and reused on rebinds, so the cast
            // below always finds a PayInnerAdapter.
            if (item.tvPayList.adapter == null) {
                item.tvPayList.adapter = PayInnerAdapter()
            }
            item.ivItemTitle.text = data.payDesc
            (item.tvPayList.adapter as PayInnerAdapter).apply {
                setData(data.list ?: emptyList())
                notifyDataSetChanged()
            }
            // The note appears only in OMO mode with exactly one option, e.g. a single option
            // named X yields the fixed prefix followed by X.
            if (mIsOmo && data.list != null && data.list?.size == 1) {
                item.tvItemSubTitle.visibility = View.VISIBLE
                item.tvItemSubTitle.text = "门店闪送/到店自提仅支持" + data.list!![0].payName
            } else {
                item.tvItemSubTitle.visibility = View.GONE
            }

        }
    }

    inner class PayInnerAdapter : RecyclerView.Adapter<AiPayInnerItem>() {

        /**
         * addAll stores references to the same PayInnerItem objects held in PayTotalItem.list, so
         * selection changes made through that list show up here.
         */
        private val mInnerData = mutableListOf<PayTotalItem.PayInnerItem>()

        fun setData(list: List<PayTotalItem.PayInnerItem>) {
            mInnerData.clear()
            mInnerData.addAll(list)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiPayInnerItem {
            return AiPayInnerItem(
                ItemAiFixPayInnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mInnerData.size
        }

        override fun onBindViewHolder(holder: AiPayInnerItem, position: Int) {
            // The adapter is passed in so the click handler can refresh the rows it deselects.
            holder.bindViewData(mInnerData[position], this)
        }
    }

    inner class AiPayInnerItem(private val item: ItemAiFixPayInnerBinding) :
        AiBaseHolder(item.root) {
        fun bindViewData(data: Any?, adapter: PayInnerAdapter) {
            // Unlike the other holders, a mismatched bean leaves the row untouched rather than
            // hiding it.
            if (data !is PayTotalItem.PayInnerItem) {

                return
            }
            item.ivPayName.text = data.payName
            // The description line is hidden when empty, but its text is still overwritten to
            // clear any recycled value.
            item.ivPayOtherInfo.visibility = if (data.payDesc.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            item.ivPayOtherInfo.text = data.payDesc
            item.ivCheck.setImageResource(
                if (data.isSelected) {
                    R.drawable.ic_ai_check_invoke_state
                } else {
                    R.drawable.ic_ai_check_normal
                }
            )
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(data.icon),
                item.ivPayImg,
                R.drawable.color_img_default
            )
            // Example: options A (selected) and B; tapping B clears A, refreshes position 0, marks
            // B, redraws B's check icon directly and reports B. Taps in OMO mode or on the already
            // selected option do nothing.
            item.root.setOnClickListener {
                if (mIsOmo) {
                    return@setOnClickListener
                }
                if (data.isSelected) {
                    return@setOnClickListener
                }
                // only one payment option may be selected: clear the previous choice
                var payItem: PayTotalItem? = null
                // Uses the first bean whose mViewType is TYPE_PAY_ITEM; the safe cast yields null
                // if that bean is not a PayTotalItem, and then nothing is deselected.
                for (bean in mDataList) {
                    if (bean.mViewType == TYPE_PAY_ITEM) {
                        payItem = bean as? PayTotalItem
                        break
                    }
                }
                payItem?.let {
                    val list = it.list
                    list?.forEachIndexed { index, payInnerItem ->
                        if (payInnerItem.isSelected) {
                            payInnerItem.isSelected = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
                data.isSelected = true
                item.ivCheck.setImageResource(R.drawable.ic_ai_check_invoke_state)
                mActionListener?.onPayChange(data)
            }
        }

    }

    /**
     * Adapts a SkuConfigItem for the tag view. Every property is read live from tag, so state
     * changes on the item appear on the next redraw; a null name shows as an empty string.
     */
    open class AiConfigTag(val tag: SkuConfigItem, val sku: SKU) : GoodsConfigTagViewGroup.ITagData {
        override val mainTagString: CharSequence
            get() = tag.name ?: ""

        override val topRightContent: String?
            get() = null

        override val isChooseState: Boolean
            get() = tag.isChoose

        override val isDisableState: Boolean
            get() = tag.isDisable

    }

    /**
     * As a data class, its equals and hashCode cover only mainTitle and sku; titleInfoDesc and
     * configs live in the body and are ignored.
     */
    data class ConfigTotal(
        val mainTitle: String,
        val sku: SKU

    ) : AiPageBaseDataBean(mViewType = TYPE_CONFIG) {

        var titleInfoDesc = ""
        var configs: MutableList<SkuConfigItem>? = null

    }

    /**
     * Its list is shared by reference with PayInnerAdapter, and clicks flip isSelected on these
     * objects in place, so the bean holds the current choice.
     */
    class PayTotalItem : AiPageBaseDataBean(mViewType = TYPE_PAY_ITEM) {
        var payDesc: String = ""
        var list: MutableList<PayInnerItem>? = null

        class PayInnerItem {
            var payName: String = ""
            var payDesc: String = ""
            var code: String? = null
            var icon: String = ""
            var isSelected = false
        }
    }

    /**
     * omoType "1" selects the store-address layout and any other value, null included, the
     * personal-address layout.
     */
    class OmoItem : AiPageBaseDataBean(mViewType = TYPE_OMO_INFO) {
        var omoIcon = ""
        var omoType: String? = null
        var omoStoreName = ""
        var omoStoreAddress: String? = null

        var personName = ""
        var personPhone = ""
        var personAddress = ""
        var addressId: String? = null
        var materialCode: String? = null
        var oriData: OmoInfo? = null
    }

    /**
     * Starts as noAddress = true; the data source must set it to false for the name and address
     * fields to be displayed.
     */
    class AddressItem : AiPageBaseDataBean(mViewType = TYPE_ADDRESS) {
        var noAddress: Boolean = true
        var id: String = ""
        var addressId: String = ""
        var userName = ""
        var userPhone = ""
        var userAddress = ""
        var oriData: Consignee? = null
    }


    /**
     * Every callback is fired from a click listener with the bound bean or tag; none of them is
     * called while binding.
     */
    interface ActionListener {
        fun onConfigChange(config: AiConfigTag, count: Int)

        fun onPayChange(pay: PayTotalItem.PayInnerItem)

        fun onAddressChange(address: AddressItem)

        fun onOmoStoreChange(store: OmoItem)
    }

    /**
     * Values returned by each bean's mViewType and matched in onCreateViewHolder; any other value
     * falls back to EmptyH.
     */
    companion object {
        const val TYPE_ADDRESS = 1
        const val TYPE_CONFIG = 2
        const val TYPE_PAY_ITEM = 3
        const val TYPE_OMO_INFO = 4
    }
}
