/*
 * Shows a redeemed VIP equity in a bottom-anchored dialog window. The icon, title, description and
 * shipping contact come from fragment arguments. When the activity-scoped view model emits
 * DisplayVipEquityDetail, it adds a success message with a bold, underlined link that opens the
 * mall. initData launches collection of the view model's output before sending a QueryHistory
 * event for the stored login account. NormalError states become a centred toast.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.vm.AiPageVipEquityDetailViewModel
import com.lenovo.club.app.ai.dialog.vm.AiVipEquityDetailEvent
import com.lenovo.club.app.ai.dialog.vm.AiVipEquityDetailState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageVipEquityDetailBinding
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class AiPageVipEquityDetailDialog : BaseDialogFragmentKtWrapper<DialogAiPageVipEquityDetailBinding>() {

    /**
     * Callers put String values under these keys in the arguments Bundle. The first five fill the
     * views in initData, and the last three are read when the close button is tapped.
     */
    companion object {
        const val KEY_EQUITY_ICON = "equity_icon"
        const val KEY_EQUITY_TITLE = "equity_title"
        const val KEY_EQUITY_DESC = "equity_desc"
        const val KEY_SHIPPING_NAME_PHONE = "shipping_name_phone"
        const val KEY_SHIPPING_ADDRESS_DETAIL = "shipping_address_detail"
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
    }

    /**
     * Scoped to the host activity, so this dialog shares one view model instance with that
     * activity and its other fragments.
     */
    private val aiPageVipEquityDetailViewModel: AiPageVipEquityDetailViewModel by activityViewModels()

    /**
     * Holds the callback passed to setCallback until it is replaced.
     */
    private var mQuery: ((QueryBean) -> Unit)? = null


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageVipEquityDetailBinding {
        return DialogAiPageVipEquityDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sizes and places the window first, then wires the close icon to dismiss the dialog.
     */
    override fun initView() {
        setLayoutParam()
        binding.run {
            ivTopClose.setOnClickListener {
                val wapUrl = arguments?.getString(KEY_WAP_URL)
                val sessionId = arguments?.getString(KEY_SESSION_ID)
                val dialogId = arguments?.getString(KEY_DIALOG_ID)
                dismiss()
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and is cancelled once it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                aiPageVipEquityDetailViewModel.dispatchStateOut.collect { event ->
                    when (event) {
                        is AiVipEquityDetailState.DisplayVipEquityDetail -> {
                            processVipEquityDetailDisplay()
                        }
                        is AiVipEquityDetailState.NormalError -> {
                            // A null error message still shows a toast, with empty text.
                            toast(event.clubError.errorMessage ?: "")
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        val arguments = this.arguments
        if (arguments != null) {
            // The defaults give empty text for missing keys rather than null.
            val equityIcon = arguments.getString(KEY_EQUITY_ICON, "")
            val equityTitle = arguments.getString(KEY_EQUITY_TITLE, "")
            val equityDesc = arguments.getString(KEY_EQUITY_DESC, "")
            val shippingNamePhone = arguments.getString(KEY_SHIPPING_NAME_PHONE, "")
            val shippingAddressDetail = arguments.getString(KEY_SHIPPING_ADDRESS_DETAIL, "")

            // Shows the color_img_default drawable as the placeholder for the icon.
            ImageLoaderUtils.displayLocalImage(
                equityIcon,
                binding.ivEquityIcon,
                R.drawable.color_img_default
            )

            binding.tvEquityTitle.text = equityTitle
            binding.tvEquityDesc.text = equityDesc
            binding.tvShippingNamePhone.text = shippingNamePhone
            binding.tvShippingAddressDetail.text = shippingAddressDetail
        }

        // Falls back to an empty username when no login account is stored.
        val username = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        // Any reply reaches the UI only through the collector launched above.
        aiPageVipEquityDetailViewModel.dispatchEventIn(AiVipEquityDetailEvent.QueryHistory(username, "",0))
    }

    /**
     * Builds the success text: the plain tip, then the service text, which is bold, coloured,
     * underlined and clickable.
     */
    private fun processVipEquityDetailDisplay() {
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(resources.getString(R.string.ai_vip_equity_exchange_success_tip))
        val spanExtra = SpannableString(resources.getString(R.string.ai_vip_equity_exchange_success_tip_service))
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the style.
        spanExtra.setSpan(StyleSpan(Typeface.BOLD), 0, spanExtra.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanExtra.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes the dialog's context, which is null if the fragment is detached.
                UIHelper.showMall(this@AiPageVipEquityDetailDialog.context, "")
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Replaces the default link colour with c4d144a and keeps the underline.
                ds.color = resources.getColor(R.color.c4d144a, context?.theme)
                ds.isUnderlineText = true
            }
        }, 0,spanExtra.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.append(spanExtra)

        binding.tvSuccessDesc.text = spanBuilder
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        binding.tvSuccessDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Anchors the toast to this fragment's root view, centred.
     */
    private fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    fun setCallback(query: (QueryBean) -> Unit) {
        mQuery = query
    }



    private fun setLayoutParam() {
        dialog?.window?.apply {
            // Swaps the default window background for a transparent one, so only the layout draws.
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val localLayoutParams = attributes
            val screenHeight = TDevice.getScreenHeight(context)
            // The height is the screen minus a twelfth. For example, a 2400 px screen gives 2400 -
            // 200 = 2200 px. The width is the full screen width.
            localLayoutParams.height = (screenHeight - screenHeight / 12).toInt()
            localLayoutParams.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation)
            // The edited params take effect on the window only when they are assigned back.
            attributes = localLayoutParams
        }
    }

}
