/*
 * Shows sign-in tasks in a RecyclerView in one of three modes: skeleton placeholder rows while
 * loading, a single empty row when there is no data, or one row per task. `setNeedPlaceHolder`
 * turns placeholder mode on and `refresh` turns it off, and `getItemCount`, `getItemViewType` and
 * `onBindViewHolder` all read that flag. Each task row binds either a daily task or a student task
 * and sends button taps to the caller's click listener with the item, the position and the tapped
 * view. Student rows that have a note can also show a detail bubble, which each holder owns and
 * closes on rebind, on outside touch or after three seconds.
 */
package com.lenovo.club.app.page.article.signin

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemSignTaskBinding
import com.lenovo.club.app.databinding.ItemSignTaskEmptyBinding
import com.lenovo.club.app.placeholder.AbsBroccoliParameter
import com.lenovo.club.app.placeholder.BroccoliFactory
import com.lenovo.club.app.placeholder.BroccoliPlaceHolderManager
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.general.signin.SigninTaskForStudent
import com.lenovo.club.general.signin.SigninTaskV2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.min
import me.samlss.broccoli.PlaceholderParameter
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * When `isFromPage` is true the list shows at most `MAX_NUM` rows. The click listener gets a
 * freshly wrapped item, the row's bind-time position and the tapped view.
 */
class NewSignTaskAdapter(
    private val isFromPage: Boolean,
    private val itemClickListener: (item: SignTaskItem, currPosition: Int, view: View) -> Unit
) : BaseRecyclerViewAdapterKtWrapper<SignTaskItem>() {

    companion object {
        const val MAX_NUM = 5

        private const val VIEW_TYPE_TASK = 0

        private const val VIEW_TYPE_EMPTY = 1
    }

    /**
     * While true, every row is a task row with skeleton placeholders, whatever `data` holds.
     */
    private var isPlaceHolder: Boolean = false

    /**
     * Stays positive, because `setPlaceHolderCount` ignores non-positive values.
     */
    private var placeHolderCount: Int = MAX_NUM

    /**
     * One manager is shared by all rows, so placeholders are shown and removed per item view.
     */
    private val placeHolderManager = BroccoliPlaceHolderManager()

    private val detailBubbleShowColor = Color.parseColor("#FFFF7A33")

    private val detailBubbleHideColor = Color.parseColor("#FF979797")

    /**
     * Clears placeholder mode before handing over the data, so the next layout binds real rows
     * instead of skeletons.
     */
    override fun refresh(newData: List<SignTaskItem>) {
        isPlaceHolder = false
        super.refresh(newData)
    }

    fun setNeedPlaceHolder(isNeed: Boolean) {
        isPlaceHolder = isNeed
        notifyDataSetChanged()
    }

    fun setPlaceHolderCount(count: Int) {
        // Zero or negative counts are ignored, keeping the previous count. The new count only
        // takes effect on the next notify.
        if (count <= 0) return
        placeHolderCount = count
    }

    override fun getItemViewType(position: Int): Int {
        // Gives the empty type only when not loading and `data` is empty, which matches the single
        // row `getItemCount` returns in that case.
        return if (isPlaceHolder || data.isNotEmpty()) VIEW_TYPE_TASK else VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_EMPTY) {
            EmptyVH(ItemSignTaskEmptyBinding.inflate(inflater, parent, false))
        } else {
            VH(ItemSignTaskBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKtWrapper<*>, position: Int) {
        if (holder is EmptyVH) return
        // Any holder that is neither `EmptyVH` nor `VH` is skipped without binding.
        val vh = holder as? VH ?: return
        // Holders are recycled, so a bubble opened for an earlier task is closed before the row
        // shows something else.
        vh.dismissDetailBubble()
        if (isPlaceHolder) {
            showPlaceholder(vh)
            return
        }
        // Clears any skeleton left on this recycled view before the real content is bound.
        placeHolderManager.removePlaceHolder(vh.itemView)
        vh.bind(data[position], position)
    }

    /**
     * Example: with 8 tasks, `getItemCount` returns 5 when `isFromPage` is true and 8 otherwise.
     * With no tasks it returns 1 for the empty row, and in placeholder mode it returns
     * `placeHolderCount`.
     */
    override fun getItemCount(): Int {
        if (isPlaceHolder) return placeHolderCount
        if (data.isEmpty()) return 1
        return if (isFromPage) {
            min(data.size, MAX_NUM)
        } else {
            data.size
        }
    }

    /**
     * Skeletons are drawn over the holder's content views using the factory's default linear
     * placeholder parameter.
     */
    private fun showPlaceholder(holder: VH) {
        object : AbsBroccoliParameter() {
            override fun getParameter(view: View): PlaceholderParameter {
                return BroccoliFactory.getInstance().getDefaultLinearParameter(view)
            }
        }.apply {
            placeHolderManager.show(
                holder.itemView,
                3,
                this,
                *holder.getPlaceholderViews()
            )
        }
    }

    inner class VH(binding: ItemSignTaskBinding) :
        BaseViewHolderKtWrapper<ItemSignTaskBinding>(binding) {

        /**
         * Holds the bubble this holder has open, if any, so a rebind or a second tap can close it.
         */
        private var detailPopup: PopupWindow? = null
        private var autoDismissRunnable: Runnable? = null

        override fun bind(data: Any, position: Int) {
            // Data that is not a `SignTaskItem` leaves the row as it was.
            val taskItem = data as? SignTaskItem ?: return
            when (taskItem) {
                is SignTaskItem.Daily -> bindDailyTask(taskItem.data, position)
                is SignTaskItem.Student -> bindStudentTask(taskItem.data, position)
            }
        }

        private fun bindDailyTask(task: SigninTaskV2.TaskData, position: Int) {
            // Re-enabled on every bind, because a recycled holder may have been disabled by the
            // student-task rule.
            binding.tvDoTask.isEnabled = true
            ImageLoaderUtils.displayLocalImageCenterCrop(
                StringUtils.getImgUrl(task.icon),
                binding.imgTask,
                R.drawable.sign_task_error
            )

            if (!StringUtils.isEmpty(task.buttonName)) {
                binding.tvDoTask.visibility = View.VISIBLE
                binding.tvDoTask.text = task.buttonName
            } else {
                binding.tvDoTask.visibility = View.GONE
            }
            when (task.colorType) {
                0 -> binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_todo)
                1 -> binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_doing)
                2 -> binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_end)
            }
            binding.tvTaskTitle.text = task.title
            binding.tvTaskSubtitle.text = task.reward
            binding.tvDoTask.setOnClickListener {
                // The lambda captures the position at bind time, not the holder's current adapter
                // position.
                itemClickListener(SignTaskItem.Daily(task), position, it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Daily tasks never show the detail bubble, so both detail views are hidden.
            binding.ivTaskDetail.isVisible = false
            binding.tvTaskDetail.isVisible = false
        }

        private fun bindStudentTask(task: SigninTaskForStudent.Item, position: Int) = with(binding) {
            // Only "0" picks the unfinished image; any other value, null included, picks the
            // finished one.
            ImageLoaderUtils.displayLocalImageCenterCrop(
                StringUtils.getImgUrl(if (task.finished == "0") task.unfinishedImagePath else task.finishedImagePath),
                binding.imgTask,
                R.drawable.sign_task_error
            )

            val totalTaskNum = task.subTaskInfo?.total ?: 0
            val finishedTaskNum = task.subTaskInfo?.finishedNum ?: 0
            // Example: name "Read", total 3, finished 1 gives the title "Read（1/3）". A missing or
            // zero total shows the plain name.
            if (totalTaskNum > 0) {
                val taskName = task.name + "（" + finishedTaskNum + "/" + totalTaskNum + "）"
                binding.tvTaskTitle.text = taskName
            } else {
                binding.tvTaskTitle.text = task.name
            }

            binding.tvTaskSubtitle.text = task.description
            val taskSubTitle = binding.tvTaskSubtitle
            val subTitleLayoutParams = taskSubTitle.layoutParams
            // The end margin is only changed when the subtitle sits in a ConstraintLayout: 0 when
            // there is no description, 12 otherwise.
            if (subTitleLayoutParams is ConstraintLayout.LayoutParams) {
                subTitleLayoutParams.marginEnd = vhContext.resources.getDimensionPixelSize(
                    if (task.description.isNullOrEmpty()) {
                        R.dimen.space_0
                    } else {
                        R.dimen.space_12
                    }
                )
            }

            // The detail link and icon appear only when there is a note, and tapping the link
            // opens the bubble with that note.
            if (task.note.isNullOrEmpty()) {
                binding.tvTaskDetail.isVisible = false
                binding.ivTaskDetail.isVisible = false
            } else {
                binding.ivTaskDetail.isVisible = true
                binding.tvTaskDetail.isVisible = true
                binding.tvTaskDetail.setOnClickListener { anchor ->
                    showDetailBubble(anchor, task.note.valueOrEmpty())
                    SensorsDataAutoTrackHelper.trackViewOnClick(anchor)
                }
            }

            if (!task.goName.isNullOrEmpty()) {
                binding.tvDoTask.visibility = View.VISIBLE
                binding.tvDoTask.text = task.goName
            } else {
                binding.tvDoTask.visibility = View.GONE
            }
            // Any status other than "0", "1" or "2" falls back to the to-do background.
            when (task.finished) {
                "0" -> binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_todo)
                "1" -> binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_doing)
                "2" -> binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_end)
                else -> binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_todo)
            }

            // Tasks of type 11 and 12 are shown as ended and disabled when isStudent is 0
            if (task.isStudent == 0 && (task.type == "11" || task.type == "12")) {
                // The button is disabled here and no listener is set on it in this branch.
                binding.tvDoTask.isEnabled = false
                binding.tvDoTask.setBackgroundResource(R.drawable.sign_task_end)

            } else {
                binding.tvDoTask.isEnabled = true
                binding.tvDoTask.setOnClickListener {
                    itemClickListener(SignTaskItem.Student(task), position, it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        private fun showDetailBubble(anchor: View, content: String) {
            // A PopupWindow cannot be shown from a view that is not attached to a window, so the
            // request is dropped.
            if (anchor.windowToken == null) return

            // Only one bubble is open per holder, so a repeated tap replaces the existing bubble.
            dismissDetailBubble()

            val bubbleView =
                LayoutInflater.from(anchor.context).inflate(
                    R.layout.popup_sign_task_detail_bubble,
                    null,
                    false
                )
            bubbleView.findViewById<TextView>(R.id.tv_bubble_content).text = content

            val popupWidth =
                vhContext.resources.getDimensionPixelOffset(R.dimen.space_160)
            // The last argument makes the popup focusable, so a touch outside it closes it
            // together with `isOutsideTouchable`.
            val popupWindow = PopupWindow(
                bubbleView,
                popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // This runnable belongs to this popup only, so a late run never closes a newer bubble.
            val dismissRunnable = Runnable {
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }

            popupWindow.elevation = 10f
            popupWindow.isOutsideTouchable = true
            // Runs on every kind of close: timeout, outside touch or `dismissDetailBubble`. The
            // identity checks stop an old popup from clearing the fields of a newer one.
            popupWindow.setOnDismissListener {
                binding.tvTaskDetail.removeCallbacks(dismissRunnable)
                if (autoDismissRunnable === dismissRunnable) {
                    autoDismissRunnable = null
                }
                if (detailPopup === popupWindow) {
                    detailPopup = null
                }
                binding.ivTaskDetail.setColorFilter(detailBubbleHideColor)
                binding.tvTaskDetail.setTextColor(detailBubbleHideColor)
            }

            detailPopup = popupWindow
            autoDismissRunnable = dismissRunnable

            binding.tvTaskDetail.setTextColor(detailBubbleShowColor)
            binding.ivTaskDetail.setColorFilter(detailBubbleShowColor)

            // The bubble is not laid out yet, so it is measured at the fixed width with unbounded
            // height to learn the height it needs.
            bubbleView.measure(
                View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )
            val bubbleHeight = bubbleView.measuredHeight
            // Example: with a 40 px anchor and a 120 px bubble the offset is -160, so the bubble's
            // bottom lines up with the anchor's top instead of dropping below it.
            val yOffset = -(anchor.height + bubbleHeight)
            popupWindow.showAsDropDown(anchor, 0, yOffset)
            // Posted on the same view that `dismissDetailBubble` and the dismiss listener remove
            // callbacks from, so cancelling works.
            binding.tvTaskDetail.postDelayed(dismissRunnable, 3_000L)
        }

        /**
         * Safe to call with no bubble open; it still resets the detail views to the hidden color.
         */
        fun dismissDetailBubble() {
            autoDismissRunnable?.let {
                binding.tvTaskDetail.removeCallbacks(it)
            }
            autoDismissRunnable = null

            detailPopup?.let {
                // Cleared before `dismiss`, so the dismiss listener's identity check finds nothing
                // left to clear.
                detailPopup = null
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            binding.ivTaskDetail.setColorFilter(detailBubbleHideColor)
            binding.tvTaskDetail.setTextColor(detailBubbleHideColor)
        }

        /**
         * These are the views the placeholder manager covers with skeletons while loading.
         */
        fun getPlaceholderViews(): Array<View> {
            return arrayOf(
                binding.imgTask,
                binding.tvTaskTitle,
                binding.tvTaskSubtitle,
                binding.ivTaskDetail,
                binding.tvTaskDetail,
                binding.tvDoTask
            )
        }
    }

    class EmptyVH(binding: ItemSignTaskEmptyBinding) :
        BaseViewHolderKtWrapper<ItemSignTaskEmptyBinding>(binding) {
        /**
         * The empty row's layout is static, so there is nothing to bind.
         */
        override fun bind(data: Any, position: Int) {}
    }
}
