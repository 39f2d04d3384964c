/*
 * Confirmation dialog for exchanging ledou for a discount coupon. setData fills the views and
 * keeps the coupon template. The confirm button calls exchange, which runs the repository call on
 * a main-thread coroutine scope owned by the dialog. When the call finishes, exchange re-enables
 * the button, dismisses the dialog and passes the outcome Bundle to onResult. Dismissing the
 * dialog cancels the scope's running coroutines.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.lenovo.club.app.databinding.DialogDiscountLedouBinding
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.utils.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Asks before a coupon is bought with ledou (the user's points): shows the coupon, its price in
 * ledou and the balance; on confirm it makes the exchange and reports the result to onResult as a
 * Bundle with "success" and, on failure, "resultMsg".
 */
class DiscountLedouConfirmDialog(
    context: Context,
    private val onResult: (Bundle) -> Unit,
    private val monitorCode: String
) : Dialog(context) {

    private val binding = DialogDiscountLedouBinding.inflate(LayoutInflater.from(context))
    /**
     * The SupervisorJob keeps one failing child from cancelling the scope. Dismiss cancels only
     * the children, so the dialog can be shown again and still launch exchanges.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The coupon being offered; exchange reads its salesCouponInfo.id.
     */
    private var entity: DiscountCouponTemplate? = null
    private var trackMap: HashMap<String, Any>? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.ivClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnLedouConfirm.setOnClickListener {
            exchange()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // This uses cancelChildren, not cancel, so the scope stays active for a later show of the
        // same dialog.
        setOnDismissListener { scope.coroutineContext.cancelChildren() }
    }

    fun setData(entity: DiscountCouponTemplate?, ledouNumber: Long, goodsCode: String?, trackMap: HashMap<String, Any>?) {
        this.entity = entity
        this.trackMap = trackMap
        val info = entity?.salesCouponInfo
        binding.tvLedouTitle.text = info?.title ?: info?.name.orEmpty()
        binding.tvLedouDesc.text = info?.description.orEmpty()
        binding.tvLedouTargetType.text = info?.typeName.orEmpty()
        // The price prefers the template's virtualCoinMessage score and falls back to the coupon
        // info's score. With neither, the text is empty.
        binding.tvLedouTargetPrice.text = (entity?.virtualCoinMessage?.score ?: info?.score)?.toString().orEmpty()
        binding.tvLedouBalance.text = ledouNumber.toString()
        // Without a coupon id, exchange would return at once, so confirm starts disabled.
        binding.btnLedouConfirm.isEnabled = !info?.id.isNullOrEmpty()
    }

    private fun exchange() {
        val couponId = entity?.salesCouponInfo?.id
        if (couponId.isNullOrEmpty()) {
            return
        }
        // The button stays disabled while the request runs, so repeated taps cannot launch a
        // second exchange. It is re-enabled after either outcome.
        binding.btnLedouConfirm.isEnabled = false
        scope.launch {
            val result = Bundle()
            try {
                GoodsDetailRepository.instance.ledouExchangeCoupon(couponId, monitorCode)
                result.putBoolean("success", true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error(TAG, "ledouExchangeCoupon fail: ${e.message}")
                result.putBoolean("success", false)
                // resultMsg is put only when the exception has a message, so receivers must allow
                // it to be missing even when success is false.
                e.message?.let { result.putString("resultMsg", it) }
            }
            binding.btnLedouConfirm.isEnabled = true
            dismiss()
            onResult(result)
        }
    }

    companion object {
        private const val TAG = "DiscountLedouConfirmDialog"
    }
}
