/*
 * A vertical wheel picker built on a RecyclerView of fixed-height rows, sized to show five rows at
 * once and padded with blank rows at both ends so that every real item can reach the middle slot.
 * Each scroll event recomputes the middle adapter position and restyles the visible rows. When
 * scrolling stops after a user drag, the view snaps so that a row edge lines up, and once it comes
 * to rest it reports the middle item to the listener. setData must be called before setSelect,
 * because setSelect searches the padded list.
 */
package com.lenovo.club.app.ai.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemAiWheelItemBinding
import com.lenovo.club.app.databinding.ViewWheelLayoutBinding
import kotlin.math.abs

class AiSingleVerticalWheelPickView : LinearLayout {

    private lateinit var mInnerRecycleView: RecyclerView
    private lateinit var mLayoutManager: LinearLayoutManager
    private val mDataList = mutableListOf<WheelData>()
    private var mVisibleItemCount = 5
    /**
     * Starts at 5 / 2 + 1 = 3. After any scroll it holds the midpoint of the first and last
     * visible adapter positions.
     */
    private var mCenterPosition = mVisibleItemCount / 2 + 1
    /**
     * Snap distance in pixels, computed by detectSettlingPosition. Positive values scroll the
     * content up.
     */
    private var _scrollY = 0
    /**
     * Set after a snap scroll starts, so that the next idle state reports the result.
     */
    private var _canWeCalResult = false
    /**
     * Only an idle state that follows a drag leads to snapping.
     */
    private var _userDrag = false

    private var mSingItemHeight = 200
    private var _lastHolder: Holder? = null

    private lateinit var mBinding: ViewWheelLayoutBinding

    private var mAdapter: Adapter? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        mBinding = ViewWheelLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        mVisibleItemCount = 5
        // The RecyclerView is made exactly five rows tall, so the middle slot is the third row.
        mSingItemHeight = context.resources.getDimensionPixelSize(R.dimen.space_52)
        mLayoutManager = mBinding.rlTime.layoutManager as LinearLayoutManager
        mBinding.rlTime.layoutParams = mBinding.rlTime.layoutParams.apply {
            this.height = mSingItemHeight * mVisibleItemCount
        }
        // Moves the top line up by one row height, measured from the view below it.
        mBinding.topLine.layoutParams = (mBinding.topLine.layoutParams as MarginLayoutParams).apply {
            bottomMargin = mSingItemHeight
        }
        mInnerRecycleView = mBinding.rlTime
        mAdapter = Adapter()

        // 监听滑动
        mInnerRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        resetTarget()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        handleIdleState()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val records = getVisibleItemPositions(mInnerRecycleView)
                // Integer midpoint. For example, first 4 and last 8 give 6, and first 4 and last 9
                // (a partly visible row) also give 6.
                val centerPosition = (records.first + records.second) / 2
                mCenterPosition = centerPosition
                processVisibleHolder(records.first, records.second, centerPosition)
            }
        })
        mInnerRecycleView.adapter = mAdapter
        orientation = HORIZONTAL
        addView(mBinding.root)
    }

    /**
     * Rows that are not yet laid out have no holder. processHolder skips them, so they keep their
     * old style until a later scroll.
     */
    private fun processVisibleHolder(first: Int, last: Int, centerPosition: Int) {
        for (index in first..last) {
            val curHolder = mInnerRecycleView.findViewHolderForAdapterPosition(index) as? Holder
            val isHightLight = index == centerPosition
            val dis = centerPosition - index
            // Rows exactly one position from the centre count as neighbours and get the middle
            // shade of grey.
            val isNabor = dis == 1 || dis == -1
            processHolder(curHolder, isHightLight, isNabor)

        }
    }

    private fun processHolder(
        holder: Holder?,
        isHighlights: Boolean,
        isNabor: Boolean = true
    ) {
        if (null == holder) return
        holder.binding.tvTime.setTextColor(
            when {
                isHighlights -> resources.getColor(R.color.black)
                isNabor -> resources.getColor(R.color.color_979797)
                else -> resources.getColor(R.color.color_80979797)
            }
        )
        // The style is first reset to NORMAL, then BOLD is applied only to the centre row, so a
        // reused holder loses an earlier bold.
        holder.binding.tvTime.setTypeface(
            Typeface.create(holder.binding.tvTime.typeface, Typeface.NORMAL),
            if (isHighlights) Typeface.BOLD else Typeface.NORMAL
        )
    }


    private fun getVisibleItemPositions(recyclerView: RecyclerView): Pair<Int, Int> {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        return first to last
    }

    private fun resetTarget() {
        _scrollY = 0
        _userDrag = true
        _canWeCalResult = false
    }

    /**
     * Two separate passes end here. The idle state after a snap scroll reports the result, and
     * because _userDrag is already false it then returns. The idle state after a drag either
     * starts a snap or, if the rows are already aligned, reports at once.
     */
    private fun handleIdleState() {
        if (_canWeCalResult) {
            _canWeCalResult = false
            processCurrentResult()
        }
        if (!_userDrag) return
        _userDrag = false
        detectSettlingPosition()
        if (_scrollY != 0) {
            mInnerRecycleView.smoothScrollBy(0, _scrollY)
            _canWeCalResult = true
            _scrollY = 0
        } else {
            processCurrentResult()
        }
    }

    private fun processCurrentResult() {
        if (mDataList.size > mCenterPosition) {
            mOnFinalSelectListener?.onFinalSelect(mDataList[mCenterPosition])
        }
    }

    /**
     * This snaps by the first visible row, whose top is at or above zero. With a 200 px row, a top
     * of -130 hides more than half of the row, so the list scrolls forward by its bottom (70). A
     * top of -60 scrolls by -60, which brings that row fully back into view.
     */
    private fun detectSettlingPosition() {
        val mPosition = mLayoutManager.findFirstVisibleItemPosition()
        val selectTargetVh = mLayoutManager.findViewByPosition(mPosition)
        // With no visible row the snap distance is 0, which leads to an immediate report.
        val y = selectTargetVh?.top ?: 0
        _scrollY = if (abs(y) > mSingItemHeight / 2) {
            selectTargetVh?.bottom ?: 0
        } else {
            y
        }
    }


    fun setData(data: List<WheelData>) {
        mDataList.clear()
        mDataList.addAll(data)
        // Adds 5 / 2 = 2 blank rows (id -1) at each end. After this, the first real item sits at
        // index 2.
        val mCycleModel = mVisibleItemCount / 2
        repeat(mCycleModel) {
            mDataList.add(0, WheelData(-1, ""))
            mDataList.add(WheelData(-1, ""))
        }
        // When the view is detached, no notify is sent.
        if (isAttachedToWindow) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun setSelect(p: WheelData?) {
        // With no target, index 3 is used, which is the second real item after padding.
        val target = p ?: mDataList[(mVisibleItemCount / 2) + 1]
        var index = 0
        for (item in mDataList) {
            // The first item with a matching id wins. Ids are not checked for uniqueness.
            if (item.id == target.id) {
                // 滚动到指定位置
                val selectTargeIndex = index
                // The jump is posted so that it runs after the pending layout.
                post {
                    // The offset is measured from the current centre. For example, index 6 with
                    // centre 3 scrolls 3 rows down. The resulting onScrolled call restyles the
                    // rows.
                    val targetYOffset = (selectTargeIndex - mCenterPosition) * mSingItemHeight
                    if (targetYOffset != 0) {
                        // scrollBy moves the list at once, with no drag state, so no snap follows
                        // and the listener is not called.
                        mInnerRecycleView.scrollBy(0, targetYOffset)
                    } else {
                        // Without a scroll, onScrolled never fires, so the centre is recomputed
                        // and the rows are restyled here.
                        val records = getVisibleItemPositions(mInnerRecycleView)
                        mCenterPosition = (records.first + records.second) / 2
                        processVisibleHolder(records.first, records.second, mCenterPosition)
                    }
                }
                break
            }
            ++index
        }
    }


    data class WheelData(val id: Int, val name: String)

    class Holder(val binding: ItemAiWheelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(ite: WheelData) {
            binding.tvTime.text = ite.name
        }

    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return Holder(
                ItemAiWheelItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as Holder).bindData(mDataList[position])
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

    }

    /**
     * Called from processCurrentResult, only after scrolling has come to rest. Programmatic
     * selection does not call it.
     */
    private var mOnFinalSelectListener: FinalSelectListener? = null

    fun setOnFinalSelectListener(l: FinalSelectListener) {
        mOnFinalSelectListener = l
    }


    interface FinalSelectListener {
        fun onFinalSelect(data: WheelData)
    }


    fun getSelectData(): WheelData? {
        // Returns the row currently in the centre without waiting for scrolling to finish.
        if (mDataList.size > mCenterPosition) {
            return mDataList[mCenterPosition]
        }
        return null
    }


}
