/*
 * Shows an AI assistant entry image and an optional explain panel, and reports clicks on them
 * through onEvent. setData decides visibility: with no icon the whole view is gone, otherwise the
 * icon loads and the explain panel shows only when the product summary passes checkSummaryData.
 * setExplaining hides both while explaining and restores them from the flag saved by the last
 * setData.
 */
package com.lenovo.club.app.page.goods.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewLeAiEntryForGoodsDetailBinding
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.AiAssistantEntry
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class LeAiEntryView : ConstraintLayout {
    /**
     * Inflated with this view as parent, so its views become children of this layout.
     */
    private val binding: ViewLeAiEntryForGoodsDetailBinding

    /**
     * Saved by setData for setExplaining, which brings the explain panel back only when this is
     * true.
     */
    private var hasProductSummary: Boolean = false

    var onEvent: ((Event) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, attrsDef: Int) : super(
        context,
        set,
        attrsDef
    ) {
        binding =
            ViewLeAiEntryForGoodsDetailBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Click listeners are reattached on every call, and clicks do nothing until onEvent is set.
     */
    fun setData(aiAssistant: AiAssistantEntry?, productSummary: ProductSummary?) {
        val icon = aiAssistant?.icon.valueOrEmpty()
        if (icon.isEmpty()) {
            visibility = View.GONE
            return
        }
        // A null summary counts as no summary.
        hasProductSummary = productSummary?.checkSummaryData() == true

        ImageLoaderUtils.displayLocalImageWH(
            icon,
            binding.ivAiView,
            R.drawable.color_img_default,
            null as WindowManager.LayoutParams?,
            TDevice.getScreenWidth(context).toDouble()
        )
        binding.ivAiView.visibility = View.VISIBLE
        binding.ivAiView.setOnClickListener {
            onEvent?.invoke(Event.AssistantClicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.llExplain.visibility = if (hasProductSummary) View.VISIBLE else View.GONE
        binding.llExplain.setOnClickListener {
            onEvent?.invoke(Event.ExplainClicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setExplaining(isShowing: Boolean) {
        // INVISIBLE rather than GONE keeps the space taken while explaining.
        binding.ivAiView.visibility = if (isShowing) View.INVISIBLE else View.VISIBLE
        binding.llExplain.visibility =
            if (isShowing) View.INVISIBLE else (if (hasProductSummary) View.VISIBLE else View.GONE)
    }

    sealed class Event {
        object AssistantClicked : Event()
        object ExplainClicked : Event()
    }
}
