/*
 * Renders one block of a discount dialog as a collapsible list of offer rows. Each row is either a
 * text label with an optional red link or a titled list of gifts. bind flattens the incoming
 * LayerItem list into rows, and ContentAdapter inflates a ContentViewHolder for each row. That
 * holder picks renderGiftLabel or renderCommonLabel by which gift list is filled. Gift rows get
 * their own LabelGiftAdapter, and taps on gifts or links go to the click listener passed to the
 * constructor.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.VhDiscountOtherBinding
import com.lenovo.club.app.databinding.VhDiscountOtherItemBinding
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter
import com.lenovo.club.app.service.goods.model.LayerItem
import com.lenovo.club.app.service.goods.model.LayerItemGiftList
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.map2List

class ItemOtherViewHolder(
    private val mOnDiscountItemClickListener: DiscountItemAdapter.OnDiscountItemClickListener,
    binding: VhDiscountOtherBinding
) : BaseViewHolderKtWrapper<VhDiscountOtherBinding>(binding) {

    /**
     * Created once per holder and reused across binds; bind only swaps its data through refresh.
     */
    private val mContentAdapter = ContentAdapter()
    /**
     * Starts true, so the rows are visible until the first tap on tvShowAll. Each tap flips it,
     * and the label text, the arrow and the list visibility follow the new value.
     */
    private var mShowAll: Boolean = true

    init {
        binding.rvLayerContent.apply {
            layoutManager = LinearLayoutManager(vhContext)
            adapter = mContentAdapter
        }
        binding.tvShowAll.setOnClickListener {
            mShowAll = !mShowAll
            binding.tvShowAll.text = if (mShowAll) "收起全部" else "展开全部"
            // setCompoundDrawables uses the bounds already set on the drawable, so the arrow gets
            // an explicit width of space_6 and height of space_3 before it is placed on the right
            // side.
            binding.tvShowAll.setCompoundDrawables(null, null,
                ResourcesCompat.getDrawable(binding.root.resources,
                    if (mShowAll) R.drawable.ic_goods_config_arrow_up
                    else R.drawable.ic_goods_config_arrow_down,
                    null)?.apply {
                    setBounds(0, 0,
                        binding.root.resources.getDimensionPixelOffset(R.dimen.space_6),
                        binding.root.resources.getDimensionPixelOffset(R.dimen.space_3))
                }, null)
            binding.rvLayerContent.isVisible = mShowAll
        }
    }

    /**
     * Splits each item into rows that carry one kind of list. An item with no list passes through
     * unchanged. An item with a list adds one copy holding only its gifts and one holding only its
     * giftsSelectable, each only when that list is non-empty. For example, an item with 2 gifts
     * and 1 selectable gift becomes two rows, while an item whose lists are both empty is dropped.
     */
    override fun bind(data: Any, position: Int) {
        // If data can't be mapped to a list, nothing is refreshed and the rows from the previous
        // bind stay shown.
        val items = data.map2List<LayerItem>() ?: return
        val list = mutableListOf<LayerItem>()
        items.forEach { item ->
            when {
                item.list == null -> {
                    list.add(item)
                }

                else -> {
                    item.list?.gifts?.let { gifts ->
                        if (gifts.isNotEmpty()) {
                            list.add(item.copy(list = LayerItemGiftList(gifts = gifts)))
                        }
                    }
                    item.list?.giftsSelectable?.let { giftsSelectable ->
                        if (giftsSelectable.isNotEmpty()) {
                            list.add(item.copy(list = LayerItemGiftList(
                                giftsSelectable = giftsSelectable)))
                        }
                    }
                }
            }
        }
        mContentAdapter.refresh(list)
    }

    inner class ContentAdapter :
        BaseRecyclerViewAdapterKtWrapper<LayerItem>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            return ContentViewHolder(
                VhDiscountOtherItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
        }

    }

    /**
     * Rows are recycled, so each render path sets or resets every view it shares with the other
     * path: visibilities, text, drawables and click listeners.
     */
    inner class ContentViewHolder(binding: VhDiscountOtherItemBinding) :
        BaseViewHolderKtWrapper<VhDiscountOtherItemBinding>(binding) {

        private var mAdapter: LabelGiftAdapter? = null

        override fun bind(data: Any, position: Int) {
            val item = data as? LayerItem ?: return
            binding.tvLabelTitle.text = item.title
            // Non-empty gifts are checked first; the split in bind has already given each gift row
            // only one of the two lists.
            when {
                item.list != null && item.list!!.gifts.isNotEmpty() -> {
                    // 绑定满赠商品
                    renderGiftLabel(item)
                }

                item.list != null && item.list!!.giftsSelectable.isNotEmpty() -> {
                    // 绑定可选赠品
                    renderGiftLabel(item)

                }

                else -> {
                    renderCommonLabel(item)
                }
            }
        }

        /**
         * Type 4 marks a selectable-gift row and 3 a plain gift row. The value is passed to
         * LabelGiftAdapter, which shows selection boxes only for 4.
         */
        private fun renderGiftLabel(entity: LayerItem) {
            val type = if (!entity.list?.giftsSelectable.isNullOrEmpty()) {
                4
            } else {
                3
            }
            with(binding) {
                tvLabelDesc.visibility = View.GONE
                val desc = entity.desc.isNotNullOrEmpty()
                if (desc != null) {
                    tvLabelSubtitle.text = desc
                    tvLabelSubtitle.isVisible = true
                } else {
                    tvLabelSubtitle.isVisible = false
                }
                // A new adapter is built on every bind because the type can differ when the holder
                // is recycled for another row.
                mAdapter = LabelGiftAdapter(type, mOnDiscountItemClickListener)
                rvLabelGoodsList.apply {
                    layoutManager = LinearLayoutManager(vhContext)
                    adapter = mAdapter
                }
                val gifts = if (type == 4) {
                    entity.list?.giftsSelectable
                } else {
                    entity.list?.gifts
                }
                if (!gifts.isNullOrEmpty()) {
                    // Shown again here because renderCommonLabel hides the list when this holder
                    // last displayed a text row.
                    binding.rvLabelGoodsList.isVisible = true
                    mAdapter?.refresh(gifts)
                }
            }
        }

        /**
         * Shows content as the description. When linkName is set, it is appended in red after a
         * space together with a right arrow, and the whole description then taps through to
         * clickLabelHref. For example, content "Save" and linkName "More" give "Save More" with
         * "More" in red; with no content the text becomes " More".
         */
        private fun renderCommonLabel(entity: LayerItem) {
            with(binding) {
                val desc =
                    entity.content.isNotNullOrEmpty()
                if (desc != null) {
                    tvLabelDesc.text = desc
                    tvLabelDesc.isVisible = true
                } else {
                    // Cleared so that a link appended below does not follow text left over from a
                    // row bound earlier.
                    tvLabelDesc.text = ""
                    tvLabelDesc.isVisible = false
                }
                tvLabelSubtitle.isVisible = false
                rvLabelGoodsList.isVisible = false
                val linkName = entity.linkName.isNotNullOrEmpty()
                if (linkName != null) {
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(tvLabelDesc.text)
                    spannableStringBuilder.append(" ")
                    val spannableString = SpannableString(linkName)
                    spannableString.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(root.resources,
                        R.color.ff2f2f,
                        null)),
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.append(spannableString)
                    // The builder is copied into an immutable SpannedString before it is set as
                    // the text.
                    val spannedString = SpannedString(spannableStringBuilder)
                    tvLabelDesc.text = spannedString
                    tvLabelDesc.setCompoundDrawables(null, null,
                        ResourcesCompat.getDrawable(binding.root.resources,
                            R.drawable.ic_arrow_red_right,
                            null)?.apply {
                            setBounds(0,
                                0,
                                binding.root.resources.getDimensionPixelOffset(R.dimen.space_6),
                                binding.root.resources.getDimensionPixelOffset(R.dimen.space_3))
                        },
                        null)
                    tvLabelDesc.isVisible = true
                    tvLabelDesc.setOnClickListener {
                        mOnDiscountItemClickListener.clickLabelHref(entity)
                    }
                } else {
                    // Without a link, this removes the arrow and click handler that an earlier row
                    // may have left on this recycled holder.
                    tvLabelDesc.setCompoundDrawables(null, null, null, null)
                    tvLabelDesc.setOnClickListener(null)
                }

            }
        }
    }
}
