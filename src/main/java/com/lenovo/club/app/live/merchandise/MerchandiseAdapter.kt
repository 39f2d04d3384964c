/*
 * Shows live-stream products as RecyclerView rows, using one of two row layouts for the whole list
 * as chosen by the adapter's viewType field. Callers fill it through setData, optionally marking
 * entry 0 as a pinned top product, and register two click callbacks that rows invoke with the
 * product and its current adapter position. Both holder classes read the shared dataList and
 * containTopProduct state while binding, so the flag must be set before notifyDataSetChanged
 * triggers rebinding. Each bindView decides per row the serial number, the ask-to-explain
 * visibility and the buy button state.
 */
package com.lenovo.club.app.live.merchandise

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemLiveMerchandiseBinding
import com.lenovo.club.app.databinding.ItemLiveMerchandiseForLandscapeDialogBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.live.bean.LiveProduct
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * viewType applies to every row rather than per item; onCreateViewHolder and
 * MerchandiseHolder.bindView read it on each call, so a new value only reaches holders created or
 * bound afterwards.
 */
class MerchandiseAdapter(
        var viewType: Int = VIEW_TYPE_NORMAL,
        var sessionStatus: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * NORMAL and LIVING share the MerchandiseHolder layout and differ only in bindView; SMALL_ITEM
     * uses the landscape dialog layout.
     */
    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_LIVING = 1
        const val VIEW_TYPE_SMALL_ITEM = 2
    }

    /**
     * The adapter's own list; setData copies the caller's elements into it, replacing everything
     * held before.
     */
    private val dataList = mutableListOf<LiveProduct>()
    private var onTotalItemClick: ((productData: LiveProduct, position: Int) -> Unit)? = null
    private var onAskExplainClick: ((productData: LiveProduct, position: Int) -> Unit)? = null
    /**
     * When true, entry 0 is the top product: it gets no serial number, shows llCurrentExplain2 in
     * LIVING and dialog rows, hides the ask button, and later rows are numbered from 1.
     */
    private var containTopProduct = false

    fun setData(list: List<LiveProduct>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The flag is assigned first so the rebind started by notifyDataSetChanged inside
     * setData(list) already sees it.
     */
    fun setData(list: List<LiveProduct>, containTopProduct: Boolean) {
        this.containTopProduct = containTopProduct
        setData(list)
    }

    /**
     * Each callback stays null until set, and then a click on that view does nothing.
     */
    fun setTotalItemClickListener(block: (productData: LiveProduct, position: Int) -> Unit) {
        this.onTotalItemClick = block
    }

    fun setExplainClickListener(block: (productData: LiveProduct, position: Int) -> Unit) {
        this.onAskExplainClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Chooses on the adapter field, not the viewType argument, which is ignored; any unknown
        // value falls back to the dialog layout, the same as SMALL_ITEM.
        return when (this.viewType) {
            VIEW_TYPE_LIVING, VIEW_TYPE_NORMAL -> {
                MerchandiseHolder(
                        ItemLiveMerchandiseBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
            VIEW_TYPE_SMALL_ITEM -> {
                MerchandiseHolderForDialog(
                        ItemLiveMerchandiseForLandscapeDialogBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
            else -> {
                MerchandiseHolderForDialog(
                        ItemLiveMerchandiseForLandscapeDialogBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Both holders bind the same way; any other holder type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MerchandiseHolder) {
            holder.bindView(dataList[position], position)
        } else if (holder is MerchandiseHolderForDialog) {
            holder.bindView(dataList[position], position)
        }
    }

    inner class MerchandiseHolder(val binding: ItemLiveMerchandiseBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindView(liveProduct: LiveProduct, position: Int) {

            val context = binding.root.context
            val resource = context.resources
            // True only for the pinned top product, which is always at position 0.
            val isForRedBag = containTopProduct && position == 0
            // true when this item repeats the top product shown at position 0
            val showAskForExplain: Boolean
            // Example with containTopProduct true and products [A, B, A]: position 0 shows no
            // number, position 1 shows "1", position 2 shows "2" and, sharing A's productCode,
            // hides its ask button. Without a top product, position 2 would show "3".
            if (containTopProduct) {
                showAskForExplain = position > 0
                        && dataList[0].productCode == liveProduct.productCode
                if (position == 0) {
                    binding.tvSerialNumber.visibility = View.GONE
                    binding.tvSerialNumber.text = ""
                } else {
                    binding.tvSerialNumber.visibility = View.VISIBLE
                    binding.tvSerialNumber.text = "${position}"
                }
            } else {
                showAskForExplain = false
                binding.tvSerialNumber.visibility = View.VISIBLE
                binding.tvSerialNumber.text = "${position + 1}"
            }
            // OR-ing keeps the strike-through on recycled views without clearing other paint
            // flags.
            binding.tvMerchandiseOriPrice.paint.flags = binding.tvMerchandiseOriPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvMerchandiseTitle.text = liveProduct.productName
            // adapterPosition is read at click time, so it reflects moves since binding, and it is
            // RecyclerView.NO_POSITION if the row is no longer in the adapter.
            binding.root.setOnClickListener {
                onTotalItemClick?.invoke(liveProduct, adapterPosition)
            }
            // viewType here is the adapter's field; only NORMAL and LIVING reach this holder, and
            // each branch sets every optional view's visibility, since recycled rows keep their
            // old state.
            when (viewType) {
                VIEW_TYPE_NORMAL -> {
                    binding.tvCurrentExplain.visibility = View.GONE
                    binding.llAskForExplain.visibility = View.GONE
                    binding.llCurrentExplain2.visibility = View.GONE
                    binding.btnMerchandiseBuy.visibility = View.GONE
                    binding.ivRightArrow.visibility = View.VISIBLE
                    binding.tvRobOver.visibility = View.GONE
                }
                VIEW_TYPE_LIVING -> {
                    binding.tvCurrentExplain.visibility = View.GONE
                    binding.llCurrentExplain2.visibility = if (isForRedBag) View.VISIBLE else View.GONE
                    // In LIVING rows the serial number label gets the rounded translucent
                    // background.
                    binding.tvSerialNumber.background = ResourcesCompat.getDrawable(
                            resource,
                            R.drawable.shape_round_rect_5_0_5_0_80000000,
                            null
                    )
                    // The ask button is hidden on the top row and on any later row repeating its
                    // productCode, and shown on all others.
                    binding.llAskForExplain.visibility = if (isForRedBag || showAskForExplain) View.GONE else View.VISIBLE
                    binding.llAskForExplain.setOnClickListener {
                        onAskExplainClick?.invoke(liveProduct, adapterPosition)
                    }
                    binding.btnMerchandiseBuy.visibility = View.VISIBLE
                    binding.btnMerchandiseBuy.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_round_rect_28_ffff1806
                    )
                    // The buy button is visible with its background set but disabled, and no click
                    // listener is attached to it here.
                    binding.btnMerchandiseBuy.isEnabled = false
                    binding.tvRobOver.visibility = View.GONE
                    binding.ivRightArrow.visibility = View.GONE
                }
            }
            // The image URL passes through StringUtils.getImgUrl, with color_img_default as the
            // placeholder.
            ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl(liveProduct.productImgurl),
                    binding.ivImgMerchandise,
                    R.drawable.color_img_default
            )
            binding.tvMerchandiseCurrentPrice.text = StringUtils.getDisplayValue(liveProduct.price)
        }
    }

    /**
     * Binds like the LIVING branch in every case, with the same numbering and top-product rules,
     * but this layout's binding is not given an ivRightArrow setting.
     */
    inner class MerchandiseHolderForDialog(val binding: ItemLiveMerchandiseForLandscapeDialogBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindView(liveProduct: LiveProduct, position: Int) {

            val context = binding.root.context
            val resource = context.resources
            val isForRedBag = containTopProduct && position == 0
            // true when this item repeats the top product shown at position 0
            val showAskForExplain: Boolean
            if (containTopProduct) {
                // The position > 0 guard also ensures dataList[0] exists before it is read.
                showAskForExplain = position > 0
                        && dataList[0].productCode == liveProduct.productCode
                if (position == 0) {
                    binding.tvSerialNumber.visibility = View.GONE
                    binding.tvSerialNumber.text = ""
                } else {
                    binding.tvSerialNumber.visibility = View.VISIBLE
                    binding.tvSerialNumber.text = "${position}"
                }
            } else {
                showAskForExplain = false
                binding.tvSerialNumber.visibility = View.VISIBLE
                binding.tvSerialNumber.text = "${position + 1}"
            }
            binding.tvMerchandiseOriPrice.paint.flags = binding.tvMerchandiseOriPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvMerchandiseTitle.text = liveProduct.productName
            binding.root.setOnClickListener {
                onTotalItemClick?.invoke(liveProduct, adapterPosition)
            }
            binding.tvCurrentExplain.visibility = View.GONE
            binding.llCurrentExplain2.visibility = if (isForRedBag) View.VISIBLE else View.GONE
            binding.tvSerialNumber.background = ResourcesCompat.getDrawable(
                    resource,
                    R.drawable.shape_round_rect_5_0_5_0_80000000,
                    null
            )
            // Same rule as in MerchandiseHolder: hidden for the top product and its repeats.
            binding.llAskForExplain.visibility = if (isForRedBag || showAskForExplain) View.GONE else View.VISIBLE
            binding.llAskForExplain.setOnClickListener {
                onAskExplainClick?.invoke(liveProduct, adapterPosition)
            }
            binding.btnMerchandiseBuy.visibility = View.VISIBLE
            binding.btnMerchandiseBuy.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_round_rect_28_ffff1806
            )
            // As in LIVING rows, the buy button is shown disabled.
            binding.btnMerchandiseBuy.isEnabled = false
            binding.tvRobOver.visibility = View.GONE

            ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl(liveProduct.productImgurl),
                    binding.ivImgMerchandise,
                    R.drawable.color_img_default
            )
            // The price text comes from StringUtils.getDisplayValue rather than the raw value.
            binding.tvMerchandiseCurrentPrice.text = StringUtils.getDisplayValue(liveProduct.price)
        }
    }
}
