/*
 * Shows a centered confirm dialog built from fragment arguments: a title, plain or rich content,
 * an action code and a serialized buy state. initView sizes the window and then binds the views.
 * Confirm puts the parsed code into the buy state and dispatches a ButtonAPIDataEvent to the
 * GoodsDetailViewModel it shares with the goods detail page, then dismisses. Cancel only
 * dismisses.
 */
package com.lenovo.club.app.page.goods.dialog

import android.os.Build
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogEquityPointBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.GoodsState
import com.lenovo.club.app.service.goods.model.MessageType
import com.lenovo.club.app.util.SpanHelper

class GoodsEquityPointTipDialog : BaseDialogFragmentKtWrapper<DialogEquityPointBinding>() {

    /**
     * These are the bundle keys callers must use; initView reads each one back. A missing title or
     * content hides its view, and a missing code or data skips the dispatch.
     */
    companion object {
        const val KEY_CODE = "ActionCode"
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
        const val KEY_RICH_CONTENT = "richContent"
        const val KEY_DATA = "data"
    }

    //与商品详情共享ViewModel
    private val detailViewModel: GoodsDetailViewModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogEquityPointBinding {
        return DialogEquityPointBinding.inflate(
            LayoutInflater.from(activity), container, false
        )
    }

    /**
     * Makes the window background the transparent color, fixes the width to the space_286
     * dimension and centers the window. It does nothing when there is no window.
     */
    private fun setDialogSize() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    window.context.theme
                )
            )
            val wlp = window.attributes
            wlp.width = window.context.resources.getDimensionPixelSize(R.dimen.space_286)
            window.setGravity(Gravity.CENTER)
            window.attributes = wlp
        }
    }

    override fun initView() {
        setDialogSize()
        // Without arguments nothing is bound, so neither button gets a listener here.
        arguments?.let { bundle ->

            val code = bundle.getString(KEY_CODE)
            val title = bundle.getString(KEY_TITLE)
            val content = bundle.getString(KEY_CONTENT)
            //api图文混合的content
            val richContent =
                bundle.getSerializable(KEY_RICH_CONTENT) as? List<MessageType?>

            // From API 33 the typed getSerializable overload is used. Older versions use the
            // deprecated call with a safe cast, so a value of the wrong type becomes null.
            val data = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    KEY_DATA,
                    GoodsState.BuyGoodsState::class.java
                )
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable(KEY_DATA) as? GoodsState.BuyGoodsState
            }

            if (title.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
            }
            binding.tvTitle.text = title ?: ""
            // Rich content takes precedence, and plain content is used only when the list is null
            // or empty. The content view is hidden only when both are absent.
            if (richContent.isNullOrEmpty()) {
                if (content.isNullOrEmpty()) {
                    binding.tvContent.visibility = View.GONE
                } else {
                    binding.tvContent.visibility = View.VISIBLE
                    binding.tvContent.text = content
                }
            } else {
                binding.tvContent.visibility = View.VISIBLE
                val resultString = SpannableStringBuilder()
                val tagColor = requireContext().resources.getColor(R.color.ff2f2f)//标签字符串的颜色
                // Null entries are dropped, and the rest are appended in list order. Type 1
                // entries are colored with tagColor through SpanHelper, and any other type is
                // appended as plain text. For example, entries of type 0 and type 1 give the first
                // text uncolored and the second text colored.
                richContent.filterNotNull().forEach {
                    if (it.type == 1) {
                        resultString.append(
                            SpanHelper.getSpannableStringColor(tagColor, it.text)
                        )
                    } else {
                        resultString.append(it.text)
                    }
                }
                binding.tvContent.text = resultString
            }

            binding.tvCancel.text = getString(R.string.tv_cancel)
            binding.tvSure.text = getString(R.string.tv_sure)
            binding.tvCancel.setOnClickListener {
                dismiss()
            }
            // Dispatch needs both data and a numeric code. A code such as "abc" throws
            // NumberFormatException, which is only printed, so no event is sent. The dialog
            // dismisses in every case.
            binding.tvSure.setOnClickListener {
                if (data != null) {
                    if (!code.isNullOrEmpty()) {
                        try {
                            // Changes the deserialized state's data in place before it is sent, so
                            // the event carries this dialog's code.
                            data.data.code = code.toInt()
                            detailViewModel.dispatchEventIn(
                                GoodsEvent.ButtonAPIDataEvent(
                                    data.data,
                                    data.model
                                )
                            )
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                }
                dismiss()
            }
        }
    }

}
