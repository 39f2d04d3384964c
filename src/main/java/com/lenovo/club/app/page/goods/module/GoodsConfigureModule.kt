/*
 * Shows a product's configuration parameters as a name/value list whose height is capped and can
 * be expanded or collapsed by a toggle. initView fills GoodsConfigureAdapter, which copies the
 * Config list and binds each entry through ConfigureViewHolder. It then posts expandRvView so the
 * measured content height is compared with the collapse height only after layout. Each toggle
 * click logs analytics with the current label, flips mExpandView, updates the label text and runs
 * expandRvView again. mExpandView is a field, so the user's last choice carries over when initView
 * runs again.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.Config
import com.lenovo.club.app.service.goods.model.GoodsConfigure
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

class GoodsConfigureModule(viewGroup: ViewGroup) :
    AbsDecorModule<GoodsConfigure>(viewGroup) {

    /**
     * True when the list shows its full content. It starts false (collapsed) and only the toggle
     * click changes it.
     */
    private var mExpandView: Boolean = false

    private var mIvConfigureExpandShadow: View? = null
    private var mTvConfigureDesc: TextView? = null
    private var mRvConfigure: RecyclerView? = null
    private var mLlConfigureExpand: View? = null

    /**
     * Collapsed height in pixels, read from the space_280 dimension in initView. It is 0 until
     * then, so expandRvView is only meaningful after initView.
     */
    private var mCollapseHeight = 0

    /**
     * attachToRoot is true, so LayoutInflater returns viewGroup itself with the module layout
     * added as its child.
     */
    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.module_goods_configure, viewGroup, true)
    }

    /**
     * Makes the list height, arrow icon, shadow and toggle match mExpandView.
     * computeVerticalScrollRange reflects laid-out content, so this has to run after a layout
     * pass.
     */
    private fun expandRvView() {
        if (!mExpandView) {
            val computeVerticalScrollRange = mRvConfigure!!.computeVerticalScrollRange()
            var layoutParams = mRvConfigure!!.layoutParams
            // For example, with a collapse height of 400px, 600px of content gets clipped to 400px
            // and shows the toggle, while 300px of content wraps and hides it.
            if (computeVerticalScrollRange > mCollapseHeight) {
                //可以展开
                if (layoutParams.height != mCollapseHeight) {
                    layoutParams.height = mCollapseHeight
                    mRvConfigure!!.layoutParams = layoutParams
                }
                val down = moduleView.context.resources.getDrawable(R.drawable.iv_goods_title_down_arrow)
                // setCompoundDrawables uses the drawable's own bounds, so they are set here to a
                // space_14 square first.
                down.setBounds(0,0,moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_14),moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_14))
                mTvConfigureDesc?.setCompoundDrawables(down,null,null,null)
                mIvConfigureExpandShadow?.visibility = View.VISIBLE
                mLlConfigureExpand?.visibility = View.VISIBLE
            } else {
                // 不可以展开
                if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT)  {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    mRvConfigure!!.layoutParams = layoutParams
                }
                mIvConfigureExpandShadow?.visibility = View.GONE
                mLlConfigureExpand?.visibility = View.GONE
            }
        } else {
            // When expanded, the list wraps all its rows. The shadow and toggle are not touched,
            // so they stay visible from the collapsed state and the user can collapse again.
            val layoutParams = mRvConfigure!!.layoutParams
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mRvConfigure!!.layoutParams = layoutParams
            }
            val up = moduleView.context.resources.getDrawable(R.drawable.iv_goods_title_up_arrow)
            up.setBounds(0,0,moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_14),moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_14))
            mTvConfigureDesc?.setCompoundDrawables(up,null,null,null)
        }
    }

    override fun initView(goods: GoodsConfigure) {
        super.initView(goods)
        // When there is no data, the parent of view_configure is hidden and the method returns
        // before any listener or adapter is set up.
        if(goods.isNull()){
            var findViewById: View = moduleView.findViewById<View>(R.id.view_configure)
            (findViewById.parent as ViewGroup).visibility = View.GONE
            return
        }
        var findViewById: View = moduleView.findViewById<View>(R.id.view_configure)
        (findViewById.parent as ViewGroup).visibility = View.VISIBLE

        findViewById =  moduleView.findViewById<View>(R.id.view_configure)
        // Sends the configure anchor view, with the argument 2, to the other modules through
        // dispatchEventIn.
        dispatchEventIn(ModuleEvent.InitOffsetEvent(findViewById,2))

        mCollapseHeight = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_280)
        mRvConfigure = moduleView.findViewById(R.id.rv_configure)
        mRvConfigure!!.layoutManager = LinearLayoutManager(moduleView.context, RecyclerView.VERTICAL, false)
        // Nested scrolling is turned off, so the list does not scroll by itself. What the user
        // sees is decided only by the height set in expandRvView.
        mRvConfigure!!.isNestedScrollingEnabled = false

        mIvConfigureExpandShadow = moduleView.findViewById(R.id.iv_configure_expand_shadow)
        mLlConfigureExpand = moduleView.findViewById(R.id.ll_configure_expand)
        mTvConfigureDesc = moduleView.findViewById(R.id.tv_configure_desc)

        // Sets the label to match the state before any click, including a state kept from an
        // earlier initView.
        mTvConfigureDesc?.let {
            if (mExpandView) {
                it.text = moduleView.context.getString(R.string.goods_configure_collapse)
            } else {
                it.text = moduleView.context.getString(R.string.goods_configure_expand)
            }
        }

        mLlConfigureExpand?.setOnClickListener {
            // Both the monitor event and the ShenCe event are recorded before the flip. While
            // collapsed, a click therefore records the goods_configure_expand text, which is the
            // action being taken.
            ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailConfigure", EventType.COLLECTION,
                "${goods.goodsCode}_${if (mExpandView) {
                    moduleView.context!!.getString(R.string.goods_configure_collapse)
                } else {
                    moduleView.context!!.getString(R.string.goods_configure_expand)
                }}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",goods.monitorCode,true)
            // 神策数据
            val property = HashMap<String, String>()
            property["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            property["goods_id"] = goods.goodsCode
            property["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
            property["monitor_code"] = goods.monitorCode
            property["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.商品配置.name
            property["assembly_type"] = "${goods.parentType}_${goods.type}"
            property["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
            property["element_title"] = if (mExpandView) {
                moduleView.context!!.getString(R.string.goods_configure_collapse)
            } else {
                moduleView.context!!.getString(R.string.goods_configure_expand)
            }
            ShenCeHelper.track("app_ItemAssemblyClick", property)

            // The flip must come after the tracking above, or the events would record the
            // post-click label.
            mExpandView = mExpandView.not()
            if (mExpandView) {
                mTvConfigureDesc?.let {
                    it.text = moduleView.context.getString(R.string.goods_configure_collapse)
                }
            } else {
                mTvConfigureDesc?.let {
                    it.text = moduleView.context.getString(R.string.goods_configure_expand)
                }
            }
            expandRvView()
        }

        val goodsDetailConfigAdapter = GoodsConfigureAdapter()
        // setData copies the list into the adapter's own storage, so later changes to goods.params
        // do not reach the adapter.
        goodsDetailConfigAdapter.setData(goods.params)
        mRvConfigure!!.adapter = goodsDetailConfigAdapter
        // 重新布局
        mRvConfigure!!.post {
            expandRvView()
        }
    }

    class GoodsConfigureAdapter : RecyclerView.Adapter<ConfigureViewHolder>() {

        /**
         * Stays null unless setOnItemClickListener is called; while it is null, row clicks do
         * nothing.
         */
        private var mItemClickListener: OnItemClickListener<Config>? = null

        /**
         * The adapter owns this list; setData clears it and refills it each time.
         */
        private val mData = ArrayList<Config>()

        fun setData(data: List<Config>) {
            mData.clear()
            mData.addAll(data)
            // The whole list is redrawn on every setData, since the old and new lists are not
            // diffed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigureViewHolder {
            return ConfigureViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ConfigureViewHolder, position: Int) {
            Logger.debug("GoodsConfigureModule", "position---" + position)
            val item = mData[position]
            // The listener is attached again on every bind and captures this row's item and
            // position, so a recycled holder reports its current row.
            holder.itemView.setOnClickListener {
                mItemClickListener?.onItemClick(holder, item, position)
            }
            holder.doData(item)
        }

        override fun getItemId(position: Int): Long {
            // The item id is simply the row position.
            return position.toLong()
        }

        fun setOnItemClickListener(itemClickListener: OnItemClickListener<Config>) {
            this.mItemClickListener = itemClickListener
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    class ConfigureViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_goods_configure, parent, false)
    ) {

        private var tv_title: TextView = itemView.findViewById(R.id.tv_title)

        private var tv_info: TextView = itemView.findViewById(R.id.tv_info)

        /**
         * Shows the parameter name as the title and its value as the info text.
         */
        fun doData(param: Config) {
            tv_title.text = param.parameterName
            tv_info.text = param.parameterValue
        }
    }
}
