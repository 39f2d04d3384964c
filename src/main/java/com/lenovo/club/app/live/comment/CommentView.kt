/*
 * Shows the live-room comment list and a "new comments" tip that counts arrivals while the reader
 * is away from the newest entry. On attach it looks up the LiveViewModel from the view tree,
 * restores its stored comment list and collects the model's state flow through
 * CommentStateCollector. Detaching cancels that collection and drops the model.
 * onNewCommentArrived either follows new comments to the bottom or raises the tip count, and
 * onConfigurationChangedLocal re-anchors and resizes the view in its ConstraintLayout parent.
 */
package com.lenovo.club.app.live.comment

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewCommentBinding
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.dp2px
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.FixedSizeList
import com.lenovo.club.live.bean.LiveMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommentView : ConstraintLayout {

    private val mBinding: ViewCommentBinding
    /**
     * Null while detached, so every use goes through ?. and the click handler's reports are
     * dropped then.
     */
    var mViewModel: LiveViewModel? = null
    private var mScope: CoroutineScope? = null
    private var mCollectJob: Job? = null
    /**
     * Created on first access, when the constructor hands it to the RecyclerView; the click
     * handler keeps a reference to this view.
     */
    private val mAdapter by lazy { CommentAdapter(FixedSizeList(2000), CommentAdapterClickHandler(this)) }
    private var mNewCommentCount = 0
    /**
     * True while the list should keep jumping to the newest comment; public so it can be changed
     * outside this class.
     */
    var mNeedFollow = true
    var mMixTipHelper: MixTipHelper? = null

    companion object {
        const val TAG = "CommentView"
        //评论列表宽度的比例
        const val RV_WIDTH_PERCENT_PORTRAIT = 0.65f
        const val RV_WIDTH_PERCENT_LANDSCAPE = 0.43f
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = ViewCommentBinding.inflate(LayoutInflater.from(context), this)
        mNeedFollow = true
        mBinding.rvCommentList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(CommentScrollListener(this@CommentView, this))
        }
        mBinding.tvNewCommentTip.setOnClickListener {
            mBinding.rvCommentList.smoothScrollToPosition(mAdapter.getNewestCommentPosition())
            dismissCommentTip()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mMixTipHelper = MixTipHelper(context, this)
        // Null when the view tree has no ViewModelStoreOwner; the collection launched below then
        // ends without collecting anything.
        mViewModel = ViewTreeViewModelStoreOwner.get(this)?.run { ViewModelProvider(this).get(LiveViewModel::class.java) }
        mScope = ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.apply {
            mCollectJob = launch {
                mViewModel?.dispatchStateOut?.collect(CommentStateCollector(this@CommentView))
            }
        }
        mAdapter.restoreData(mViewModel?.commentList)
        mBinding.rvCommentList.scrollToPosition(mAdapter.getNewestCommentPosition())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissCommentTip()
        mMixTipHelper = null
        mViewModel = null
        // Cancelling stops state collection, which would otherwise keep running on the lifecycle
        // scope and updating a detached view.
        mCollectJob?.cancel()
        mCollectJob = null
        mScope = null
    }

    internal fun onNewCommentArrived(liveMessage: LiveMessage) {
        Logger.debug(TAG, "onNewCommentArrived, liveMessage=$liveMessage")
        // Comments with null or empty text are ignored and never reach the adapter or the tip.
        if (liveMessage.message.isNullOrEmpty()) return
        mAdapter.setData(liveMessage)
        // Others' comments while not following only grow the tip; the reader's own comment, or any
        // comment while following, turns following back on. E.g. after two others post, the count
        // is 2; the reader then posts, the count resets to 0 and the list scrolls down.
        if (!liveMessage.userName.equals(mViewModel?.userName.valueOrEmpty()) && !mNeedFollow) {
            refreshNewCommentTip()
        } else {
            mNeedFollow = true
            dismissCommentTip()
            mBinding.rvCommentList.smoothScrollToPosition(mAdapter.getNewestCommentPosition())
        }
    }

    private fun refreshNewCommentTip() {
        // Incremented before formatting, so the first unseen comment shows a count of 1.
        mNewCommentCount++
        mBinding.tvNewCommentTip.text = String.format(
            context.resources.getString(R.string.live_comment_new_tip),
            MsgCountHelper.getMsgCountStr(mNewCommentCount)
        )
        mBinding.tvNewCommentTip.visibility = View.VISIBLE
    }

    fun dismissCommentTip() {
        mNewCommentCount = 0
        mBinding.tvNewCommentTip.visibility = View.GONE
    }

    internal fun onConfigurationChangedLocal(newConfig: Configuration) {
        Logger.debug(TAG, "onConfigurationChangedLocal=>screenWidth=${TDevice.getScreenWidth(context)}")
        val screenHeight = TDevice.getScreenHeight(context)
        Logger.debug(TAG, "onConfigurationChangedLocal=>screenHeight=$screenHeight")

        val rootViewHeight = (context as Activity).findViewById<View>(android.R.id.content).height
        Logger.debug(TAG, "onConfigurationChangedLocal=>rootViewHeight=$rootViewHeight")

        val viewWidth = screenHeight / 1080.0 * 1920.0
        Logger.debug(TAG, "onConfigurationChangedLocal=>viewWidth=" + viewWidth)
        val isPortrait = resources.isScreenPortrait()
        // Returns before any change when the parent is not a ConstraintLayout, since the
        // constraints below are applied to the parent.
        val parent = parent as? ConstraintLayout ?: return
        (mBinding.rvCommentList.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            if (isPortrait) {
                it.topMargin = resources.getDimensionPixelSize(R.dimen.space_28)
            } else {
                it.topMargin = resources.getDimensionPixelSize(R.dimen.space_22)
            }
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent)
        // Clearing drops every constraint this view had, so the anchors for the new orientation
        // don't mix with the old ones.
        constraintSet.clear(id)
        // Portrait: above the comment input and spanning the parent; landscape: on the parent's
        // bottom, with its start aligned to the room info block.
        if (isPortrait) {
            constraintSet.connect(
                id,
                ConstraintSet.BOTTOM,
                parent.findViewById<TextView>(R.id.tv_comment_input).id,
                ConstraintSet.TOP
            )
            constraintSet.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        } else {
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(id, ConstraintSet.START, R.id.cl_room_info, ConstraintSet.START)
        }
        constraintSet.constrainPercentWidth(
            mBinding.rvCommentList.id,
            if (isPortrait) RV_WIDTH_PERCENT_PORTRAIT else RV_WIDTH_PERCENT_LANDSCAPE
        )
        // The cleared entry no longer holds this view's visibility, so it is written back before
        // applyTo, which also applies visibility.
        constraintSet.setVisibility(id, visibility)
        constraintSet.applyTo(parent)

        (layoutParams as? ConstraintLayout.LayoutParams)?.also {
            // Set after applyTo, because applyTo writes the set's margins and size into this
            // view's params.
            it.marginStart = if (isPortrait) {
                resources.getDimensionPixelSize(R.dimen.space_7)
            } else {
                0
            }
            it.bottomMargin = if (isPortrait) {
                0
            } else {
                resources.getDimensionPixelSize(R.dimen.space_10)
            }
            it.height = if (isPortrait) {
                resources.getDimensionPixelSize(R.dimen.space_244)
            } else {
                // Landscape height is the smaller of the space_198 dimension and screen height
                // minus 212 dp.
                val maxHeight = (screenHeight - 212f.dp2px()).toInt()
                val defaultHeight = resources.getDimensionPixelSize(R.dimen.space_198)
                if (maxHeight < defaultHeight) {
                    maxHeight
                } else {
                    defaultHeight
                }
            }
        }

        (mBinding.rvCommentList.layoutParams as ConstraintLayout.LayoutParams).also {
            it.width = resources.getDimensionPixelSize(
                if (isPortrait) {
                    R.dimen.space_237
                } else {
                    R.dimen.space_315
                }
            )
        }
        // Only re-pins to the newest comment when following, so a reader who scrolled back keeps
        // their place.
        if (mNeedFollow) {
            mBinding.rvCommentList.scrollToPosition(mAdapter.getNewestCommentPosition())
        }
    }

    /**
     * Empties the list, hides the tip and swaps in a fresh MixTipHelper bound to this view.
     */
    fun onResetAllData() {
        mMixTipHelper = null
        mMixTipHelper = MixTipHelper(context, this)
        dismissCommentTip()
        mAdapter.restoreData(emptyList())
    }
}
