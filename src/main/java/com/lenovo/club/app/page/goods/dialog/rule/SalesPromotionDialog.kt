/*
 * Shows a dialog listing a product's sales-promotion messages, each drawn as a tag pill followed
 * by bold content pieces, some of which can be clicked. The caller passes the goods code and
 * promotion through setData before initData runs. initData then hands the message list to the
 * adapter and sets the title. Each view holder builds one spanned string per message: a
 * replacement span draws the tag on a rounded gradient, and a clickable span marks linked content.
 * Closing the dialog and tapping a link both send tracking to ShenCe and ClubMonitor. A link tap
 * then opens the mall web page.
 */
package com.lenovo.club.app.page.goods.dialog.rule

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.buildSpannedString
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogSalesPromotionBinding
import com.lenovo.club.app.databinding.ItemSalesPromotionBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.SalesPromotion
import com.lenovo.club.app.service.goods.model.SalesPromotionContent
import com.lenovo.club.app.service.goods.model.SalesPromotionMsg
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.HTMLUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.valueOrEmpty

class SalesPromotionDialog : BaseSimpleCloseDialog<DialogSalesPromotionBinding>() {

    /**
     * Lazy, so the same adapter instance is attached in initView and later filled in initData.
     */
    private val mAdapter by lazy { SalesPromotionAdapter() }

    /**
     * Shared with the hosting activity; its monitorCode goes with every ClubMonitor event sent
     * from this dialog.
     */
    private val mViewModel: GoodsDetailViewModel by activityViewModels()

    /**
     * Both stay null until setData is called; tracking wraps the code with valueOrEmpty, so a
     * missing code yields an empty value rather than a crash.
     */
    private var mGoodsCode: String? = null
    private var mSalesPromotion: SalesPromotion? = null

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSalesPromotionBinding {
        // Inflated with attachToParent set to true, so the root is added to the container right
        // away.
        return DialogSalesPromotionBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(
            resources.getString(R.string.main_tab_name_event),
            titleStartMargin = resources.getDimensionPixelOffset(R.dimen.space_20)
        )
    }

    override fun onCloseClick() {
        super.onCloseClick()
        // Delegating to onTouchOutSide makes the close button send the same tracking as an outside
        // tap.
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()
        // If the manager or its map is null, the ShenCe event is skipped, but the ClubMonitor
        // event below is still sent.
        GoodsDetailDialogManager.getInstance(activity)
            ?.getShenCeTrackMapForOtherDialog(goodsId = valueOrEmpty(mGoodsCode))
            ?.let {
                it["layer_name"] = "促销语弹层"
                it["element_title"] = "关闭"
                ShenCeHelper.track("app_ItemAssemblyClick", it)
            }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsSalesPromotion",
            EventType.COLLECTION,
            "${valueOrEmpty(mGoodsCode)}_关闭",
            mViewModel.monitorCode,
            true
        )
    }

    override fun getDialogHeightPercent(): Float {
        return 0.8f
    }

    override fun initView() {
        super.initView()
        // The content binding's root is the RecyclerView itself.
        mContentBinding.root.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = mAdapter
        }
    }

    override fun initData() {
        // Does nothing if setData was not called first, leaving both the list and the title empty.
        mSalesPromotion?.let {
            mAdapter.refresh(it.result.promotionMsg)
            binding.tvDialogTitle.text = it.result.title
        }
    }

    fun setData(goodsCode: String, salesPromotion: SalesPromotion) {
        this.mGoodsCode = goodsCode
        this.mSalesPromotion = salesPromotion
    }

    inner class SalesPromotionAdapter :
        BaseRecyclerViewAdapterKtWrapper<SalesPromotionMsg>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderKtWrapper<*> {

            return SalesPromotionViewHolder(
                ItemSalesPromotionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class SalesPromotionViewHolder(binding: ItemSalesPromotionBinding) :
        BaseViewHolderKtWrapper<ItemSalesPromotionBinding>(binding) {

        override fun bind(data: Any, position: Int) {
            // Items that are not SalesPromotionMsg are skipped, and the row keeps its previous
            // text.
            val item = data as? SalesPromotionMsg ?: return
            binding.root.text = buildSpannedString {
                // The tag is unescaped before the span is set, so the span covers the whole
                // decoded text and the pill wraps the full tag.
                append(SpannableString(HTMLUtil.htmlUnEscapeOnce(item.tag)).apply {
                    setSpan(SalesPromotionTitleTagSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                // Separates the pill from the first content piece.
                append(" ")
                item.content.forEach { content ->
                    val spannableString = SpannableString(HTMLUtil.htmlUnEscapeOnce(content.content))
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (content.link.isNotNullOrEmpty() != null) {
                        spannableString.setSpan(SalesPromotionLinkSpan(item.tag, content), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    append(spannableString)
                }
            }
            // Without LinkMovementMethod, taps on ClickableSpan text would never reach onClick.
            binding.root.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The tag and content are kept so tracking can label the tap, for example a tag "满减" with
     * content "去凑单" gives the element title "满减_去凑单".
     */
    inner class SalesPromotionLinkSpan(private val mTag: String, private val mContent: SalesPromotionContent) : ClickableSpan() {

        override fun onClick(widget: View) {
            GoodsDetailDialogManager.getInstance(activity)
                ?.getShenCeTrackMapForOtherDialog(goodsId = valueOrEmpty(mGoodsCode))
                ?.let {
                    it["layer_name"] = "促销语弹层"
                    it["element_title"] = "${mTag}_${mContent.content}"
                    it["target_url"] = mContent.link
                    ShenCeHelper.track("app_ItemAssemblyClick", it)
                }
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsSalesPromotion",
                EventType.COLLECTION,
                "${valueOrEmpty(mGoodsCode)}_${mTag}_${mContent.content}_${mContent.link}",
                mViewModel.monitorCode,
                true
            )
            // Navigation runs only after both tracking calls.
            UIHelper.openMallWeb(context, mContent.link)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Link text has no underline and uses the same red as the tag text.
            ds.isUnderlineText = false
            ds.color = resources.getColor(R.color.ff2f2f)
        }
    }

    // Draws the tag text on a rounded gradient background with horizontal padding
    inner class SalesPromotionTitleTagSpan : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // The width is the text width plus 12dp, which is 6dp of padding on each side,
            // matching the 6dp text offset in draw. For example, 50px of text at 2x density gives
            // 50 + 24 = 74px.
            return (paint.measureText(text, start, end) + TDevice.dpToPixel(12F)).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // The paint is shared with the rest of the line, so its color is saved here and
            // restored after drawing.
            val textColor = paint.color

            // The gradient uses the same bounds as the rectangle below, reaching 1dp past the
            // line's top and bottom, so the colors run across the pill's full width.
            paint.shader = LinearGradient(
                x,
                top.toFloat() - TDevice.dpToPixel(1F),
                x + paint.measureText(text, start, end) + TDevice.dpToPixel(12F),
                bottom + TDevice.dpToPixel(1F),
                resources.getColor(R.color.fff7f1),
                resources.getColor(R.color.fff1f1),
                Shader.TileMode.CLAMP
            )

            canvas.drawRoundRect(
                RectF(
                    x,
                    top.toFloat() - TDevice.dpToPixel(1F),
                    x + paint.measureText(text, start, end) + TDevice.dpToPixel(12F),
                    bottom + TDevice.dpToPixel(1F)
                ),
                TDevice.dpToPixel(2F),
                TDevice.dpToPixel(2F),
                paint
            )
            // The shader must be cleared first, or the text would be painted with the gradient
            // instead of a solid color.
            paint.shader = null
            paint.color = resources.getColor(R.color.ff2f2f)
            // Drawn 6dp from the left edge on the line's baseline; a null text falls back to an
            // empty string.
            canvas.drawText(text ?: "", start, end, x + TDevice.dpToPixel(6F), y.toFloat(), paint)
            // Restoring the color keeps the rest of the line in its original color.
            paint.color = textColor
        }
    }

}
