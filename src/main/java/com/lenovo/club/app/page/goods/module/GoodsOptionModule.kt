/*
 * Shows the option block on the goods detail page: a title, a count line, and a horizontal
 * RecyclerView of option thumbnails. The block is hidden when the model is null or is packaged
 * goods. The count line is desc1, then the number of selected options, then desc2. handleData
 * picks which options the list shows. A tap on the block or on any thumbnail has the same effect:
 * it dispatches ConfigEvent(VALUE_13004) and records the tap through doMonitor. GoodsOptionAdapter
 * keeps its own copy of the picked options, and OptionViewHolder binds each option's image,
 * discount text and selected state.
 */
package com.lenovo.club.app.page.goods.module

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsOption
import com.lenovo.club.app.service.goods.model.Option
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.SpanHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsOptionModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsOption>(viewGroup) {

    /**
     * The most thumbnails the row ever shows; handleData trims its result to this count.
     */
    private val MAX_VALUE = 4

    private var mRlOptionView: RelativeLayout? = null
    private var mTvSelectOptionTitle: TextView? = null
    private var mRvSelectOption: RecyclerView? = null
    private var mTvSelectCount: TextView? = null

    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_option, viewGroup, true)
    }

    override fun initView(goods: GoodsOption) {
        super.initView(goods)
        // Packaged goods hide the block in the same way as a null model.
        if (goods.isNull() || goods.packageGoods) {
            mRlOptionView = moduleView.findViewById(R.id.rl_option_view)
            mRlOptionView?.visibility = View.GONE
        } else {
            mRlOptionView = moduleView.findViewById(R.id.rl_option_view)
            mRlOptionView?.visibility = View.VISIBLE
            mTvSelectOptionTitle = moduleView.findViewById(R.id.tv_select_option_title)
            mRvSelectOption = moduleView.findViewById(R.id.rv_select_option)
            mRvSelectOption!!.layoutManager = LinearLayoutManager(moduleView.context, LinearLayoutManager.HORIZONTAL, false)
            // Turning off nested scrolling keeps the horizontal list out of the parent's
            // nested-scroll handling.
            mRvSelectOption!!.isNestedScrollingEnabled = false
            mTvSelectCount = moduleView.findViewById(R.id.tv_select_count)
            mTvSelectOptionTitle?.text = goods.label
            // The number in the middle is the selectList size. For example, three selected options
            // give desc1 + "3" + desc2, with the "3" in a different colour.
            mTvSelectCount?.text = createContentSpan(goods.desc1, goods.selectList.size.toString(), goods.desc2)
            mRlOptionView?.setOnClickListener {
                dispatchEventIn(ModuleEvent.ConfigEvent(ModuleHashMap.VALUE_13004))
                doMonitor(goods)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // A new adapter and listener are made on every bind, so each one refers to that bind's
            // goods.
            val adapter = GoodsOptionAdapter()
            adapter.setOnItemClickListener(object : OnItemClickListener<Option> {
                // The tapped bean and position are ignored; a tap on an item does the same thing
                // as a tap on the whole block.
                override fun onItemClick(holder: RecyclerView.ViewHolder?, bean: Option?, pos: Int) {
                    dispatchEventIn(ModuleEvent.ConfigEvent(ModuleHashMap.VALUE_13004))
                    doMonitor(goods)
                }
            })
            mRvSelectOption!!.adapter = adapter
            // The adapter is attached before data is set, and setData then calls
            // notifyDataSetChanged.
            adapter.setData(handleData(goods))
        }
    }

    private fun doMonitor(goods: GoodsOption) {
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDetailOption",
            EventType.COLLECTION,
            goods.goodsCode + "_showType(" + "${goods.parentType}_${goods.type}" + ")_position(" + "${goods.parentFloor}_${goods.floor}" + ")",
            goods.monitorCode, true
        )
        val map = hashMapOf<String, String>()
        map["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
        map["goods_id"] = goods.goodsCode
        map["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
        map["monitor_code"] = goods.monitorCode
        map["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.选件.name
        map["assembly_type"] = "${goods.parentType}_${goods.type}"
        map["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
        ShenCeHelper.track("app_ItemAssemblyClick", map)
    }

    /**
     * Selected options come first, then unselected options from list, matched by gcode. For
     * example, with selectList [A,B] and list [A,C,D,E], the list gives [A,B,C,D,E] and is trimmed
     * to [A,B,C,D]. With more than four selected, only the first four selected are kept.
     */
    private fun handleData(goods: GoodsOption): List<Option> {
        val result = ArrayList<Option>()
        if (goods.selectList.size > MAX_VALUE) {
            result.addAll(goods.selectList.subList(0, MAX_VALUE))
        } else {
            result.addAll(goods.selectList)
            // Only selectList is checked for duplicates, so an entry that appears twice in list is
            // added twice.
            for (pOption in goods.list) {
                if (!contain(goods.selectList, pOption)) {
                    result.add(pOption)
                }
            }
        }
        // Returns a subList view of the local list; the adapter copies it in setData.
        return result.subList(0, if (result.size > MAX_VALUE) MAX_VALUE else result.size)
    }

    /**
     * Linear scan that compares gcode only. An empty list returns false.
     */
    private fun contain(list: List<Option>, bean: Option): Boolean {
        for (option in list) {
            if (option.gcode == bean.gcode) {
                return true
            }
        }
        return false
    }

    /**
     * Three coloured spans joined in order, with null parts replaced by empty strings, so the
     * builder is always returned.
     */
    private fun createContentSpan(descStart: String?, price: String?, descEnd: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(SpanHelper.getSpannableStringColor(moduleView.context.resources.getColor(R.color.c454545), descStart ?: ""))
        builder.append(SpanHelper.getSpannableStringColor(moduleView.context.resources.getColor(R.color.ff2f2f), price ?: ""))
        builder.append(SpanHelper.getSpannableStringColor(moduleView.context.resources.getColor(R.color.c454545), descEnd ?: ""))
        return builder
    }

    class GoodsOptionAdapter : RecyclerView.Adapter<OptionViewHolder>() {

        private var mItemClickListener: OnItemClickListener<Option>? = null

        private val mData = ArrayList<Option>()

        /**
         * Copies the items instead of holding the caller's list, so later changes to that list do
         * not reach the adapter.
         */
        fun setData(data: List<Option>) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            return OptionViewHolder(parent)
        }

        /**
         * The click listener captures the bean and position at bind time, and it is reset on each
         * rebind of a recycled holder.
         */
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val bean = mData[position]
            holder.itemView.setOnClickListener {
                // A tap before a listener is set only goes to Sensors autotrack.
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(holder, bean, position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder.doData(bean)
        }

        public fun setOnItemClickListener(itemClickListener: OnItemClickListener<Option>) {
            mItemClickListener = itemClickListener
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the item view to the parent
     * itself.
     */
    class OptionViewHolder(parent: ViewGroup) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_option_goods, parent, false)
    ) {

        private val rlView: RelativeLayout = itemView.findViewById(R.id.rl_goods_view)
        private val ivGoodsSrc: ImageView = itemView.findViewById(R.id.iv_goods_src)
        private val tvSaveInfo = itemView.findViewById<TextView>(R.id.tv_save_info)

        fun doData(bean: Option) {
            bean.imgUrl?.let {
                // Addresses without a scheme are loaded over https
                val imgUrl =
                    if (!it.startsWith("http")) "https://" + it else it
                ImageLoaderUtils.displayLocalImage(
                    imgUrl,
                    ivGoodsSrc, R.drawable.color_img_default
                )
            }

            tvSaveInfo?.text = bean.discountDesc
            // Sets the container's selected state from isChoose, so state-based drawables on it
            // show whether the option is chosen.
            rlView.isSelected = bean.isChoose
        }
    }
}
