/*
 * Shows a horizontal row of count cells, one per ConfigInfo, each with a label and a value read
 * from the current User, plus a thumb that slides as the row scrolls. setData copies the config
 * list, recolours the thumb through processStateInner and then hands the list to the inner
 * adapter. The adapter works out one shared cell width before it rebinds. The colour mode is
 * shared state: mNoneColorState, set by setTabColorNoneColor and cleared by setData, makes cells
 * and thumb transparent and drops the divider decoration. Taps go to an optional
 * OnItemClickListener with the bound ConfigInfo and adapter position.
 */
package com.lenovo.club.app.page.user.userinfo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemPersonalCountInfoBinding
import com.lenovo.club.app.databinding.PersonalCountViewLayoutBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.user.ConfigInfo
import com.lenovo.club.user.User
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Compound view that inflates its own layout into itself; the JvmOverloads constructor lets it be
 * built from code or from XML.
 */
class UserInsetCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: PersonalCountViewLayoutBinding
    private var mUser: User? = null
    /**
     * Number of cells that share the row's width; with more items the row scrolls and the thumb
     * track is shown.
     */
    private val mMaxLinearCount = 5
    private val adapter = CountAdapter();
    /**
     * Pixel width applied to every cell at bind time, recomputed on each setItems call.
     */
    private var mSingW = 0;
    private var mSlipColor = "";
    /**
     * Farthest the thumb can travel; the scroll fraction 0..1 maps linearly onto 0..maxProgressTX
     * pixels.
     */
    var maxProgressTX = 0;
    /**
     * Copy of the last setData list; only its first entry is read here, to pick the thumb colour.
     */
    private var mGlobalDataList = mutableListOf<ConfigInfo>();
    private var mOnItemClickListener: OnItemClickListener? = null
    /**  无颜色 **/
    private var mNoneColorState = false;
    /**
     * One instance is kept so that processStateInner removes the same decoration it added.
     */
    private var mItemDe: HorizontalSpaceItemDecoration ?= null

    init {
        init(context)
    }

    private fun init(context: Context) {
        maxProgressTX = resources.getDimensionPixelSize(R.dimen.space_4)
        // attachToRoot true puts the inflated views directly inside this LinearLayout.
        mBinding = PersonalCountViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        val lm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rlCountList.layoutManager = lm;
        mBinding.rlCountList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The thumb position is taken from the absolute scroll metrics, not from the dx
                // argument: with range 600, extent 400 and offset 100, percent is 100/200 = 0.5,
                // so the thumb sits halfway along maxProgressTX. When the content fits, percent is
                // 1.
                val allParentWidth = recyclerView.computeHorizontalScrollExtent()
                val allChildWidth = recyclerView.computeHorizontalScrollRange()
                val dx = recyclerView.computeHorizontalScrollOffset()
                var percent = if (allChildWidth - allParentWidth <= 0) 1.0f else (dx * 1.0f / (allChildWidth - allParentWidth))
                // Clamp so that overscroll cannot push the thumb outside its track.
                if (percent > 1.0f) percent = 1.0f
                if (percent < 0.0f) percent = 0.0f
                mBinding.vProcess.translationX = (percent * maxProgressTX)
            }
        })
        mBinding.rlCountList.adapter = adapter;
        val libLine = resources.getDimensionPixelSize(R.dimen.space_1)
        val itemDecoration = HorizontalSpaceItemDecoration(libLine,
            context.getColor(R.color.bg_me_txt_color10)
        )
        mItemDe = itemDecoration;
        // Runs before any data exists and with mNoneColorState false, so the decoration is
        // attached and the thumb gets the fallback colour.
        processStateInner()
    }

    /**
     * The colour state is reset and the list copied before processStateInner, so the thumb takes
     * the first item's fontColor; notify is skipped there because setItems rebinds anyway.
     */
    fun setData(list: List<ConfigInfo>, user: User?) {
        this.mNoneColorState = false;
        this.mUser = user;
        mGlobalDataList.clear();
        mGlobalDataList.addAll(list);
        processStateInner(false);
        adapter.setItems(list);
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Does nothing when no user is set; otherwise it clears the user and rebinds, so every cell
     * shows its default text.
     */
    fun resetViewToDefaultState() {
        if (mUser == null) return;
        this.mUser = null;
        processStateInner()
    }

    /**
     * The itemDecorationCount checks keep the decoration from being added twice; the count covers
     * any decoration on the list, not only mItemDe.
     */
    private fun processStateInner(isNotify: Boolean = true) {
        if (mNoneColorState){
            if (mBinding.rlCountList.itemDecorationCount > 0 && mItemDe != null){
                mBinding.rlCountList.removeItemDecoration(mItemDe!!)
            }
            // The track is only hidden here; it becomes visible again when setItems runs
            // cauItemWidth.
            mBinding.llScrollProcess.visibility = View.GONE
        }else{
            if (mBinding.rlCountList.itemDecorationCount <= 0 && mItemDe != null){
                mBinding.rlCountList.addItemDecoration(mItemDe!!)
            }
        }
        if (isNotify){
            adapter.notifyDataSetChanged()
        }
        // Transparent in none-colour state; otherwise the first config's fontColor when it is a
        // colour string, else the fixed fallback.
        val s = if (mNoneColorState){
            "#00000000"
        } else if (mGlobalDataList.isNotEmpty() && StringUtils.isColorStr(mGlobalDataList.get(0).fontColor)){
            mGlobalDataList.get(0).fontColor!!
        }else {
            "#675131"
        }
        mSlipColor = s;
        // Only a GradientDrawable background is tinted; any other drawable is left as it is.
        mBinding.vProcess.background.let {
            val bg = it as? GradientDrawable;
            bg?.setColor(Color.parseColor(s))
        }
    }

    /**
     * Stays in effect until the next setData call clears it.
     */
    fun setTabColorNoneColor() {
        this.mNoneColorState = true;
        processStateInner()
    }


    private inner class CountAdapter :
        RecyclerView.Adapter<CountAdapter.CountViewHolder>() {
        private val items = mutableListOf<ConfigInfo>()
        fun setItems(newItems: List<ConfigInfo>) {
            items.clear()
            items.addAll(newItems)
            mSingW = cauItemWidth()
            notifyDataSetChanged()
        }

        /**
         * Splits the list's last measured width among at most mMaxLinearCount cells, minus the
         * gaps between them. With width 1000, five items and a 2 px gap it gives (1000 - 4*2)/5 =
         * 198.4, truncated to 198. With six items it still divides by 5, so the sixth cell scrolls
         * into view.
         */
        private fun cauItemWidth(): Int {
            if (items.isEmpty()) {
                mBinding.llScrollProcess.visibility = View.GONE;
                return 0
            }
            mBinding.llScrollProcess.visibility = if (items.size > mMaxLinearCount) View.VISIBLE else View.GONE
            val splitCount = if (items.size > mMaxLinearCount) mMaxLinearCount else items.size
            val ww = ((mBinding.rlCountList.measuredWidth - 1.0f * (splitCount - 1) * resources.getDimensionPixelSize(R.dimen.space_1)) / splitCount)
            return ww.toInt();
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountViewHolder {
            val binding = ItemPersonalCountInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CountViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CountViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        inner class CountViewHolder(private val binding: ItemPersonalCountInfoBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: ConfigInfo) {
                //binding.root 设置宽度
                val lp = binding.root.layoutParams
                // Every cell gets the same mSingW width, which overrides the width from the item
                // layout.
                lp.width = mSingW;
                binding.root.layoutParams = lp
                val s = if (mNoneColorState){
                    "#00000000"
                } else if (StringUtils.isColorStr(data.fontColor)){
                    data.fontColor
                }else {
                    "#675131"
                }
                val parseColor = Color.parseColor(s)
                binding.tvCountType.setTextColor(parseColor);
                binding.tvCount.setTextColor(parseColor);
                binding.tvCountType.text = data.txt
                // The value shown is chosen by the numeric data.type; unlisted types show empty
                // text, and a null user or field gives that branch's default.
                val countStr: CharSequence = when (data.type) {
                    9 -> mUser?.ledouUserAmount?.toString() ?: "0"
                    13 -> {
                        if (mUser?.redpocketUserAmount != null){
                            // When the amount has a decimal point, the text from the point to the
                            // end is drawn at the space_9 pixel size; for "12.50" the span covers
                            // ".50".
                            if (mUser!!.redpocketUserAmount.contains(".")){
                                val msp = SpannableString(mUser!!.redpocketUserAmount);
                                val fs = resources.getDimensionPixelSize(R.dimen.space_9);
                                val sp = (AbsoluteSizeSpan(fs,false));
                                msp.setSpan(sp, msp.toString().indexOf(".",0), msp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                msp
                            }else{
                                mUser?.redpocketUserAmount ?: "0"
                            }
                        }else{
                            "0"
                        }
                    }
                    10 -> mUser?.couponCount?.toString() ?: "0"
                    11 -> mUser?.voucherBalance?.toString() ?: "0"
                    // Formats with two decimals in the default locale; a null balance prints 0.00.
                    12 -> String.format("%.2f", mUser?.consumeBalance ?: 0.0f)
                    22 -> mUser?.availableIntegral?.toString() ?: "0"
                    else -> ""
                }
                binding.tvCount.text = countStr
                binding.root.setOnClickListener {
                    // adapterPosition is read at click time, so it reflects the item's current
                    // position.
                    mOnItemClickListener?.onClick(data, it, adapterPosition);
                    // The click is passed to the auto-track analytics helper after the listener
                    // has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            }
        }
    }
    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onClick(data: ConfigInfo, v: View, position: Int)
    }

    /**
     * Fills each gap it reserves with a solid bar in the given colour, inset vertically by the
     * space_8 margin.
     */
    private inner class HorizontalSpaceItemDecoration(private val space: Int,val color:Int) :
        RecyclerView.ItemDecoration() {

        private val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = this@HorizontalSpaceItemDecoration.color
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Reserve the gap after every item except the last, where the divider is drawn.
            if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
                outRect.right = space
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            // With one child or none there is no gap to draw.
            if (childCount <= 1) return

            val margin = parent.resources.getDimensionPixelSize(R.dimen.space_8)
            val top = parent.paddingTop + margin
            val bottom = parent.height - parent.paddingBottom - margin

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                val itemCount = state.itemCount
                // Skips views that have no adapter position and skips the last item, whose gap
                // getItemOffsets never reserves.
                if (position == RecyclerView.NO_POSITION || itemCount <= 1 || position < 0 || position >= (itemCount - 1)) {
                    continue
                }
                // Each bar starts at the child's right edge and spans exactly the reserved gap.
                val left = child.right.toFloat()
                val right = (left + space)
                c.drawRect(left, top.toFloat(), right, bottom.toFloat(), paint)
            }
        }
    }
}
