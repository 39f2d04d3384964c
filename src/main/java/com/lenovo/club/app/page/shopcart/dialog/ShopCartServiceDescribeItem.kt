/*
 * A shopping-cart dialog row that shows a service's name and price and, when its checkbox row is
 * tapped, expands a panel with that service's HTML description. The first expansion fetches the
 * description on an IO coroutine, then on the main thread adds a web view to the panel and marks
 * the content as loaded. Later taps only toggle the panel's visibility. setData must supply the
 * service code before the first tap.
 */
package com.lenovo.club.app.page.shopcart.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemServiceDescribeBinding
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView
import com.lenovo.club.app.service.mall.repository.MallDetailRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.getString
import com.lenovo.club.mall.beans.cart.CartServiceItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopCartServiceDescribeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * This is both the request argument and the key read from the response's result object.
     */
    private var code: String = ""

    private val binding =
        ItemServiceDescribeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Becomes true once initWebView has run, so reopening shows the existing panel instead of
     * requesting again.
     */
    private var contentInit: Boolean = false

    init {
        code = ""
        binding.serviceBtnCheckboxLayout.setOnClickListener(this)
        binding.serviceBtnCheckbox.setOnClickListener(this)
        // A disabled checkbox does not toggle on touch, so its checked state is set only by the
        // code in onClick and initWebView.
        binding.serviceBtnCheckbox.isEnabled = false
    }

    fun setData(data: CartServiceItem?) {
        // Null data leaves the previous code and texts unchanged.
        if (data == null) return
        code = data.code
        binding.serviceNameTv.text = data.name
        binding.servicePriceTv.text = resources
            .getString(R.string.dialog_shopcart_price_tv, data.price.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.service_btn_checkbox_layout, R.id.service_btn_checkbox -> {
                // Checked means expanded, so this case collapses first. Otherwise loaded content
                // is shown, and only the remaining case fetches.
                when {
                    binding.serviceBtnCheckbox.isChecked -> {
                        Logger.debug(TAG, "shopcart:service -->closed")
                        binding.flDescribeDetail.visibility = GONE
                        binding.serviceBtnCheckbox.isChecked = false
                    }
                    contentInit -> {
                        Logger.debug(TAG, "shopcart:service mExpandBox-->open")
                        binding.flDescribeDetail.visibility = VISIBLE
                        binding.serviceBtnCheckbox.isChecked = true
                    }
                    else -> {
                        Logger.debug(TAG, "shopcart:service -->request")
                        // The row stays disabled during the request so repeated taps cannot start
                        // parallel fetches. initWebView or the error path re-enables it.
                        binding.serviceBtnCheckboxLayout.isEnabled = false
                        requestServiceDetail()
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun requestServiceDetail() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val json = MallDetailRepository.getInstance().getCartServiceDescribeDetail(code)
                // A missing result object or key yields an empty string, which still reaches
                // initWebView.
                val html = json.getAsJsonObject("result")?.getString(code, "").orEmpty()
                withContext(Dispatchers.Main) {
                    initWebView(MallDetailRepository.appendCartServiceDescribeImgPrefix(html))
                }
            } catch (e: Exception) {
                // On failure the exception message is shown as a toast and contentInit stays
                // false, so the next tap retries the request.
                withContext(Dispatchers.Main) {
                    AppContext.showToastOnResumedActivity(
                        e.message,
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    )
                    binding.serviceBtnCheckboxLayout.isEnabled = true
                }
            }
        }
    }

    private fun initWebView(webContent: String) {
        Logger.debug(TAG, "initWebView, code=$code, webContent=$webContent")
        // With empty content no web view is added, yet the panel still opens and contentInit is
        // set, so that code is not requested again.
        if (webContent.isNotEmpty()) {
            AdvancedWebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.flDescribeDetail.addView(this)
                loadData(webContent, "text/html; charset=UTF-8", null)
                // The same HTML and MIME type are also passed to the analytics JS hook.
                JSHookAop.loadData(this, webContent, "text/html; charset=UTF-8", null)
            }
        }

        binding.flDescribeDetail.visibility = VISIBLE
        binding.serviceBtnCheckbox.isChecked = true
        binding.serviceBtnCheckboxLayout.isEnabled = true
        contentInit = true
    }

    companion object {
        private const val TAG = "ShopCartServiceDescribeItem"
    }
}
