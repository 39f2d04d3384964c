/*
 * Builds a bottom-anchored dialog frame with a configurable title bar, close button, loading
 * overlay and error layout, into which subclasses inflate their own content binding. initView
 * sizes the window from getDialogHeightPercent, applies the TitleViewAttr returned by
 * getTitleViewAttr to the title area, then inflates the subclass content into flContent.
 * launchRequest wraps a suspend request: its first lambda shows the loading overlay, and errors go
 * either to the caller's onError or to the built-in error layout. Its last lambda hides loading
 * and clears the error layout unless an error was seen. The error layout's refresh button calls
 * retry, which by default reruns initData.
 */
package com.lenovo.club.app.common

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogBaseSimpleCloseBinding
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 带标题样式布局，只带关闭的样式dialog，请勿直接调用。
 */
abstract class BaseSimpleCloseDialog<ContentVB : ViewBinding> :
    BaseDialogFragmentKtWrapper<DialogBaseSimpleCloseBinding>() {

    /**
     * Assigned only at the end of initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mContentBinding: ContentVB

    /**
     * Set in initView before handleTitleAlignment and handleSubTitleVisibility run, since both
     * read it.
     */
    private lateinit var mTitleViewAttr: TitleViewAttr

    companion object {
        /**
         * 标题居中
         */
        const val TITLE_ALIGN_CENTER = 1

        /**
         * 标题居左
         */
        const val TITLE_ALIGN_START = 2
    }

    override fun enableDialogTouchOutsideListener(): Boolean {
        return true
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBaseSimpleCloseBinding {
        return DialogBaseSimpleCloseBinding.inflate(inflater, container, false)
    }

    /**
     * 获取内容布局的高度百分比
     */
    open fun getDialogHeightPercent(): Float {
        // Fraction of screen height used as the window height, e.g. a 1920 px screen gives 1280
        // px.
        return 2f / 3f
    }

    /**
     * 设置标题的属性
     */
    open fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr()
    }

    /**
     * 获取Content区域的ViewBinding
     */
    abstract fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentVB

    /**
     * 设置Content区域距离标题View的top margin
     */
    open fun getContentTopMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.space_25)
    }

    open fun retry() {
        initData()
    }

    open fun onCloseClick() {
        Logger.debug(TAG, "onCloseClick.")
    }

    override fun initView() {
        val screenHeight = TDevice.getScreenHeight(context)
        val dialogHeight = screenHeight * getDialogHeightPercent()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_dialog_base_simple_close,
                    window.context.theme
                )
            )
            val lp = window.attributes
            // toInt truncates any fractional pixel, e.g. 1000 * 2/3 = 666.67 becomes 666.
            lp.height = dialogHeight.toInt()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
        }

        mTitleViewAttr = getTitleViewAttr()
        // Only GONE hides the title area; INVISIBLE or any other value takes the else branch and
        // shows it.
        if (mTitleViewAttr.titleViewVisibility == View.GONE) {
            binding.clTitleArea.visibility = View.GONE
        } else {
            binding.clTitleArea.visibility = View.VISIBLE
            // The close listener is set only in this branch, so a hidden title area leaves the
            // close button without a listener from this class.
            binding.ivDialogClose.setOnClickListener {
                onCloseClick()
                dismiss()
            }
            binding.tvDialogTitle.text = mTitleViewAttr.titleStr
            // Zero or negative keeps the layout's default size; a positive value is applied in raw
            // pixels, e.g. 48 gives 48 px.
            if (mTitleViewAttr.textSize > 0) {
                binding.tvDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleViewAttr.textSize.toFloat())
            }
            handleTitleAlignment()
            handleSubTitleVisibility()
        }

        // The divider is only ever switched on here; any other value leaves its layout-defined
        // visibility unchanged.
        if (mTitleViewAttr.titleContentDividerVisibility == View.VISIBLE) {
            binding.vDivider.visibility = View.VISIBLE
        }

        val contentContainer = binding.flContent
        (contentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = getContentTopMargin()
        }
        mContentBinding = getContentViewBinding(LayoutInflater.from(contentContainer.context), contentContainer)
    }

    private fun handleTitleAlignment() {
        // Centered alignment keeps the layout's own constraints; every other value, not just
        // TITLE_ALIGN_START, falls through to start alignment.
        if (mTitleViewAttr.titleAlign == TITLE_ALIGN_CENTER) {
            return
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clTitleArea)
        // clear drops all of the title's constraints, so top and bottom are reconnected below to
        // keep it vertically centered in the title area.
        constraintSet.clear(binding.tvDialogTitle.id)
        constraintSet.connect(
            binding.tvDialogTitle.id,
            ConstraintSet.START,
            binding.clTitleArea.id,
            ConstraintSet.START,
            mTitleViewAttr.titleStartMargin
        )
        constraintSet.connect(
            binding.tvDialogTitle.id,
            ConstraintSet.TOP,
            binding.clTitleArea.id,
            ConstraintSet.TOP,
        )
        constraintSet.connect(
            binding.tvDialogTitle.id,
            ConstraintSet.BOTTOM,
            binding.clTitleArea.id,
            ConstraintSet.BOTTOM,
        )
        constraintSet.constrainWidth(binding.tvDialogTitle.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(binding.tvDialogTitle.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.applyTo(binding.clTitleArea)
    }

    private fun handleSubTitleVisibility() {
        // The subtitle view is only made visible here; when this yields null its layout visibility
        // is left as is.
        mTitleViewAttr.subTitleStr.isNotNullOrEmpty()?.let {
            binding.tvDialogSubtitle.visibility = View.VISIBLE
            binding.tvDialogSubtitle.text = it
        }
    }

    protected fun launchRequest(
        onRequest: suspend () -> Unit,
        onComplete: (() -> Unit)? = null,
        onError: (suspend (ClubError) -> Unit)? = null
    ) {
        // Captured by the lambdas: the error lambda flips it so the final lambda skips hiding the
        // error layout.
        var isSuccess = true
        launch(
            {
                startOrCancelLoading(true)
            }, onRequest, { _, error ->
                isSuccess = false
                // onError?.invoke returns Unit, never null, so the built-in error layout and toast
                // are used only when no onError is given.
                onError?.invoke(error) ?: showOrHideError(true, error.errorMessage)
            }, {
                // Switches to the main dispatcher because the loading and error views are touched
                // here.
                withContext(Dispatchers.Main) {
                    startOrCancelLoading(false)
                    if (isSuccess) {
                        // request successful
                        showOrHideError(false)
                    }
                    onComplete?.invoke()
                }
            }
        )
    }

    fun startOrCancelLoading(isLoading: Boolean) {
        binding.flLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    suspend fun showOrHideError(show: Boolean, errorMessage: String? = null) {
        withContext(Dispatchers.Main) {
            binding.llErrorLayout.visibility = if (show) View.VISIBLE else View.GONE
            // The refresh listener is re-set on every call, including when hiding.
            binding.tvRefresh.setOnClickListener {
                retry()
            }
            // A toast is shown only when a message is passed, so hiding with the default null
            // shows nothing.
            errorMessage?.let { AppContext.showToast(binding.root, it) }
        }
    }

    /**
     * Defaults give a visible, start-aligned title with a 15 dp start margin, no subtitle, hidden
     * divider and the layout's text size.
     */
    data class TitleViewAttr(
        // 标题内容
        val titleStr: String = "",

        // 副标题内容
        val subTitleStr: String = "",

        // 标题居左或居中对齐
        val titleAlign: Int = TITLE_ALIGN_START,

        // 标题距离左侧的margin
        val titleStartMargin: Int = TDevice.dpToPixel(15f).toInt(),

        // 标题区域显隐
        val titleViewVisibility: Int = View.VISIBLE,

        // 标题分割线显隐
        val titleContentDividerVisibility: Int = View.GONE,

        // 标题字号(px)，0为布局默认
        val textSize: Int = 0,
    )
}
