/*
 * Lists the goods of one GoodsPackItem in a RecyclerView, one ItemGoodsExpandSimple0Binding row
 * per GoodsItem. The rows start from the pack's goodsList and can be replaced at any time through
 * setData. Each row's layout depends on the pack's type: type 3 shows a struck-through original
 * price and the desc text, while any other type shows a quantity. Tapping a non-main item opens
 * its url in the mall web view and then calls the listener given to setOnItemClickListener.
 */
package com.lenovo.club.app.page.goods.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsExpandSimple0Binding
import com.lenovo.club.app.service.goods.model.GoodsItem
import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsCombineExpandAdapter(
    private val oriData: GoodsPackItem,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<GoodsItem>()
    private var itemClickListener: ((GoodsItem, Int) -> Unit)? = null

    init {

        dataList.clear()

        // Null entries are dropped, so bindView never gets a null item, and a null goodsList
        // leaves the list empty.
        oriData.goodsList?.let { list ->
            dataList.addAll(list.filterNotNull())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        val binding =
            ItemGoodsExpandSimple0Binding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CombineItemHolder(binding)
    }

    fun setOnItemClickListener(block: (GoodsItem, Int) -> Unit) {
        itemClickListener = block
    }

    /**
     * Unlike init, this does not filter out null entries, and a null list clears every row.
     */
    fun setData(list: List<GoodsItem>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CombineItemHolder) {
            holder.bindView(dataList[position], position)
        }
    }

    inner class CombineItemHolder(val binding: ItemGoodsExpandSimple0Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: GoodsItem, position: Int) {

            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(data.imageUrl ?: ""),
                binding.ivItemImg,
                R.drawable.color_img_default
            )

            binding.tvTextTitle.text = data.gname ?: ""
            binding.tvTextPrice.text = data.salePrice ?: ""


            // Both branches set all three views' visibility because holders are recycled between
            // rows.
            if (oriData.type == 3) {
                binding.tvTextPriceLine.visibility = View.VISIBLE
                binding.tvTextPriceCheap.visibility = View.VISIBLE
                binding.tvTextNum.visibility = View.GONE

                binding.tvTextPriceLine.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //加入删除线
                binding.tvTextPriceLine.text = data.originalPrice ?: ""

                binding.tvTextPriceCheap.text = data.desc ?: ""
            } else {
                binding.tvTextPriceLine.visibility = View.GONE
                binding.tvTextPriceCheap.visibility = View.GONE
                binding.tvTextNum.visibility = View.VISIBLE

                // For example, a quantity of 2 shows "×2".
                binding.tvTextNum.text = "×" + data.quantity
            }

            binding.ivIndicator.visibility = if (data.isMainGoods) View.GONE else View.VISIBLE
            if (!data.isMainGoods) {
                binding.root.setOnClickListener {
                    UIHelper.openMallWeb(binding.root.context, data.url)
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks.
                    itemClickListener?.invoke(data, position)
                }
            } else {
                // A recycled holder that last showed a non-main item would otherwise keep that
                // item's click handler.
                binding.root.setOnClickListener(null)
            }
        }
    }
}
