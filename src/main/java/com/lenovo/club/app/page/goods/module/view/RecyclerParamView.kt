/*
 * Shows goods parameters as a horizontal list of cards, each with a bold name above its value,
 * with an optional PK row beside them. Callers register an OnParamCallback and then call update.
 * Update copies the data, shows or hides the PK row, and passes the list to an adapter that is
 * created on first use. Tapping a parameter card calls onParam and then the params lambda. Tapping
 * the PK row calls onPkClick, then the pk lambda, then reports the click to Sensors tracking. The
 * callback is read when a tap happens, so it may be set before or after update.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.lenovo.club.app.service.goods.model.Param
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Keeps its own copy of the list in mData, so later changes to the caller's list are not shown
 * until update is called again.
 */
class RecyclerParamView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    //商品参数适配器
    private var mAdapter: GoodsParamAdapter? = null

    //参数PK
    private var mTvPk: TextView? = null
    /**
     * Gets a new click listener on every update call, so only the pk lambda from the latest call
     * runs.
     */
    private var mRlPk: RelativeLayout? = null
    /**
     * Is shown and hidden together with the PK row.
     */
    private var mIvPkShadow: ImageView? = null

    //参数数据列表
    private val mData: MutableList<Param> = ArrayList()

    //规格选择参数列表
    private var mRvParam: RecyclerView? = null

    //参数监听/PK事件
    private var mParamCallback: OnParamCallback? = null

    //参数点击回调
    private var mParams: (() -> Unit)? = null


    init {
        initView(context, attrs)
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_param_goods, this, true)

        mTvPk = rootView.findViewById(R.id.tv_pk)
        // Sets the size in pixels from space_10, which replaces any text size given in the layout.
        mTvPk!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.space_10).toFloat()
        )

        mRlPk = rootView.findViewById(R.id.rl_pk)
        mIvPkShadow = rootView.findViewById(R.id.iv_pk_shadow)
        mRvParam = rootView.findViewById(R.id.rv_param)
        mRvParam!!.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With nested scrolling off, this horizontal list does not share nested scroll events
            // with an enclosing scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    fun setGoodsParamListener(callback: OnParamCallback) {
        mParamCallback = callback
    }

    /**
     * Can be called many times; each call replaces the list, the PK visibility and both lambdas.
     */
    fun update(
        data: List<Param>,
        visiblePK: Boolean,
        params: () -> Unit,
        pk: () -> Unit
    ) {
        mData.clear()
        mData.addAll(data)

        // Hides or shows the PK row to match visiblePK on each call.
        if (!visiblePK) {
            mRlPk?.visibility = View.GONE
            mIvPkShadow?.visibility = View.GONE
        } else {
            mRlPk?.visibility = View.VISIBLE
            mIvPkShadow?.visibility = View.VISIBLE
        }
        // The adapter is built once; its item click runs the params lambda from the latest call.
        mParams = params
        if (mAdapter == null) {
            mAdapter = GoodsParamAdapter().apply {
                setOnItemClickListener(object : OnItemClickListener<Param> {
                    override fun onItemClick(
                        viewHolder: RecyclerView.ViewHolder,
                        data: Param,
                        position: Int
                    ) {
                        // The registered callback runs before the lambda, and either one may be
                        // absent.
                        mParamCallback?.onParam()
                        mParams?.invoke()
                    }
                })
            }
            mRvParam?.adapter = mAdapter
        }
        // setData copies the list again and calls notifyDataSetChanged, so every visible card is
        // rebound on each update.
        mAdapter!!.setData(mData)
        mRlPk?.setOnClickListener {
            mParamCallback?.onPkClick()
            pk.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Keeps its own list copy and one item click listener, which is read when a tap happens.
     */
    class GoodsParamAdapter : RecyclerView.Adapter<ParamViewHolder>() {

        private val mData = ArrayList<Param>()

        private var mItemClickListener: OnItemClickListener<Param>? = null

        fun setData(data: List<Param>) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = mData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParamViewHolder {
            return ParamViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ParamViewHolder, position: Int) {
            val data = mData[position]
            // Sets the listener again on every bind because holders are recycled; position and
            // data are fixed when the item is bound.
            holder.itemView.setOnClickListener {
                mItemClickListener?.onItemClick(holder, data, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder.doData(data)
        }

        /**
         * Uses the position as the id, so an item's id changes when the list shifts.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        fun setOnItemClickListener(itemClickListener: OnItemClickListener<Param>) {
            this.mItemClickListener = itemClickListener
        }

    }

    class ParamViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_param_goods, parent, false)
        ) {

        private val mTvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val mTvInfo: TextView = itemView.findViewById(R.id.tv_info)

        /**
         * Sets text and pixel sizes on every bind: the title uses bold at space_11 and the value
         * uses space_10.
         */
        fun doData(data: Param) {
            mTvTitle.text = data.paramName
            mTvTitle.typeface = Typeface.DEFAULT_BOLD
            mTvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimensionPixelSize(R.dimen.space_11).toFloat()
            )
            mTvInfo.text = data.paramValue
            mTvInfo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimensionPixelSize(R.dimen.space_10).toFloat()
            )
        }
    }

    /**
     * Has one method for a tap on a parameter card and one for a tap on the PK row.
     */
    interface OnParamCallback {
        //参数规格
        fun onParam()

        //PK
        fun onPkClick()
    }
}
