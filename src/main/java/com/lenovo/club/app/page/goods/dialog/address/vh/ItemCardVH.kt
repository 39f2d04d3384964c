/*
 * Shows a titled card of delivery addresses as a nested list in which at most one row is marked
 * selected. bind fills the title, reloads the inner adapter and restores the selection from the
 * first address whose select flag is set. Tapping a row moves the select flag between addresses,
 * updates the selection and reports the address through the constructor callback. The selection is
 * a single position/address pair that every row reads in its bind, and its setter redraws only the
 * rows it affects. Address rows start with optional rounded badges drawn by two ReplacementSpan
 * classes.
 */
package com.lenovo.club.app.page.goods.dialog.address.vh

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.RectF
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAddressItemBinding
import com.lenovo.club.app.databinding.ItemAddressItemCardBinding
import com.lenovo.club.app.service.goods.model.UserAddressV2Result
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.TDevice

/**
 * _selectBlock is called only from a tap on a row, never from bind, so restoring a preselected
 * address reports nothing.
 */
internal class ItemCardVH(private val _selectBlock: (Consignee) -> Unit, binding: ItemAddressItemCardBinding) :
    BaseViewHolderKtWrapper<ItemAddressItemCardBinding>(binding) {

    // Refreshes both the previously and the newly selected rows
    private var _selected: Pair<Int, Consignee>? = null
        set(value) {
            // The old pair is kept before overwriting so its row can be redrawn without the
            // selected icon; if old and new share a position, that row is notified twice.
            val old = field
            field = value
            // A null on either side skips that notification, so setting null in bind redraws only
            // the row that was selected.
            if (old != null)
                _itemAdapter.notifyItemChanged(old.first)
            if (value != null)
                _itemAdapter.notifyItemChanged(value.first)
        }
    private val _itemAdapter = ItemAdapter()

    init {
        // Change animations are turned off so the notifyItemChanged calls from the selection
        // setter redraw the two rows in place rather than cross-fading them.
        binding.rvAddressList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = _itemAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    override fun bind(data: Any, position: Int) {
        // Any other data type leaves the card showing whatever it held before.
        if (data !is UserAddressV2Result.AddressList) return
        binding.tvTitle2.text = data.title ?: vhContext.getString(R.string.delivery_address_title_2)
        // The selection is cleared before the new list is loaded, so an index from the previous
        // list is never applied to it.
        _selected = null
        _itemAdapter.refresh(data.list)
        // find returns the first flagged address, and indexOf then gives its position; for a list
        // of three with the second flagged, the selection becomes 1 to that address, while with
        // none flagged it stays null.
        data.list.find { it.select }.let {
            _selected = it?.let { data.list.indexOf(it) to it }
        }
    }

    /**
     * Clearing the old flag and setting the new one keeps the model's select flags in step with
     * the UI; tapping the selected row again re-notifies it and fires the callback again.
     */
    private fun onSelect(position: Int, address: Consignee) {
        _selected?.second?.select = false
        address.select = true
        _selected = position to address
        _selectBlock(address)
    }

    inner class ItemAdapter : BaseRecyclerViewAdapterKtWrapper<Consignee>() {
        inner class ItemViewHolder(binding: ItemAddressItemBinding) :
            BaseViewHolderKtWrapper<ItemAddressItemBinding>(binding) {

            override fun bind(data: Any, position: Int) {
                if (data !is Consignee) return
                // The icon comes from comparing this row's position to the selection index, not
                // from the address's own select flag.
                binding.ivAddressItem.setImageResource(
                    if (_selected?.first == position) R.drawable.ic_selected_red else R.drawable.icon_order_detail_address
                )

                // The text is an optional default badge, an optional current-location badge, each
                // followed by a space, then the province, city, county and township codes and the
                // address, joined with no separators.
                binding.tvAddressContent.text = SpannedString(SpannableStringBuilder().apply {
                    if (data.isdefault == 1) {
                        append(SpannableString(binding.root.context.getString(R.string.dialog_shopcart_gift_default)).apply {
                            // The 9dp size span shrinks the paint that the badge span then
                            // measures and draws with.
                            setSpan(AbsoluteSizeSpan(9, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(AddressDefaultTagSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                        append(" ")
                    }
                    if (data.lbsAddr) {
                        append(SpannableString(vhContext.getString(R.string.delivery_address_xiaoshida_current_gps)).apply {
                            setSpan(AbsoluteSizeSpan(9, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(AddressCurrentGpsTagSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                        append(" ")
                    }
                    append(data.provinceCode)
                    append(data.cityCode)
                    append(data.countyCode)
                    append(data.townshipCode)
                    append(data.address)
                })
                // The second line shows the address text alone, which also ends the first line.
                binding.tvAddressDesc.text = data.address
                // The listener captures this bind's position; because each notifyItemChanged
                // rebinds the row, it is replaced whenever the row is redrawn.
                binding.root.setOnClickListener {
                    onSelect(position, data)
                }
            }
        }

        /**
         * There is a single view type, and rows are inflated without being attached to the parent.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderKtWrapper<*> =
            ItemViewHolder(ItemAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // Rounded badge drawn behind the "default" tag text
        inner class AddressDefaultTagSpan : ReplacementSpan() {
            // The slot is the text width plus 12dp of padding, truncated to Int; for example, a
            // 30px label gets 30 + dpToPixel(12) pixels.
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: FontMetricsInt?): Int =
                (paint.measureText(text, start, end) + TDevice.dpToPixel(12f)).toInt()

            // The rounded rectangle spans the same width that getSize reserved, inset 2dp from the
            // top and 1dp from the bottom, and the white text starts 6dp in, half the padding, and
            // sits 1dp above the baseline.
            override fun draw(
                canvas: Canvas,
                text: CharSequence?,
                start: Int,
                end: Int,
                x: Float,
                top: Int,
                y: Int,
                bottom: Int,
                paint: Paint
            ) {
                val originColor = paint.color

                paint.color = binding.root.resources.getColor(R.color.ff2f2f)
                canvas.drawRoundRect(
                    RectF(
                        x,
                        top + TDevice.dpToPixel(2f),
                        x + paint.measureText(text, start, end) + TDevice.dpToPixel(12f),
                        bottom - TDevice.dpToPixel(1f)
                    ),
                    TDevice.dpToPixel(7f),
                    TDevice.dpToPixel(7f),
                    paint
                )
                paint.color = Color.WHITE
                canvas.drawText(
                    text ?: "",
                    start,
                    end,
                    x + TDevice.dpToPixel(6f),
                    y - TDevice.dpToPixel(1f),
                    paint
                )

                // The paint is shared with the rest of the line, so its color is restored here;
                // otherwise the address text after the badge would be drawn in white.
                paint.color = originColor
            }
        }

        // Rounded badge drawn behind the "current location" tag text
        inner class AddressCurrentGpsTagSpan : ReplacementSpan() {
            /**
             * This badge is the same as the default badge but uses 10dp of padding, a 5dp text
             * inset, an 8dp corner radius, a light fill and colored text.
             */
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: FontMetricsInt?): Int =
                (paint.measureText(text, start, end) + TDevice.dpToPixel(10f)).toInt()

            override fun draw(
                canvas: Canvas,
                text: CharSequence?,
                start: Int,
                end: Int,
                x: Float,
                top: Int,
                y: Int,
                bottom: Int,
                paint: Paint
            ) {
                val originColor = paint.color

                paint.color = binding.root.resources.getColor(R.color.cFFE8E8)
                canvas.drawRoundRect(
                    RectF(
                        x,
                        top + TDevice.dpToPixel(2f),
                        x + paint.measureText(text, start, end) + TDevice.dpToPixel(10f),
                        bottom - TDevice.dpToPixel(1f)
                    ),
                    TDevice.dpToPixel(8f),
                    TDevice.dpToPixel(8f),
                    paint
                )
                paint.color = vhContext.resources.getColor(R.color.cFF5B5B)
                canvas.drawText(
                    text ?: "",
                    start,
                    end,
                    x + TDevice.dpToPixel(5f),
                    y - TDevice.dpToPixel(1f),
                    paint
                )

                // The color is restored so the following text is not drawn in the badge's text
                // color.
                paint.color = originColor
            }
        }
    }
}
