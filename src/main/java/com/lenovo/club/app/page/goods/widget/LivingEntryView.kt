/*
 * A floating entry into the goods' live stream. setData fills the title, description and image
 * from a GoodsLive and keeps it for the click. The click jumps to the live stream's link through
 * ButtonHelper. show and hide move the view in and out of a parent ViewGroup, so it sits in at
 * most one parent.
 */
package com.lenovo.club.app.page.goods.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewLivingEntryBinding
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.service.goods.model.GoodsLive
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Floating entry into the goods' live room, attached to the page's root; a click opens the link.
 */
class LivingEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLivingEntryBinding =
        ViewLivingEntryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until setData; the click handler reads the link from it.
     */
    private var data: GoodsLive? = null

    init {
        setOnClickListener {
            // A tap before setData, or with an empty link, jumps nowhere but is still tracked.
            data?.link?.takeIf { it.isNotEmpty() }?.let { link ->
                ButtonHelper.doJump(context, it, link, "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setData(live: GoodsLive) {
        data = live
        binding.tvEntryTitle.text = live.statusName.orEmpty()
        binding.tvEntryDesc.text = live.desc.orEmpty()
        ImageLoaderUtils.displayLocalImage(live.imgUrl.orEmpty(), binding.ivEntryAnim, R.drawable.color_img_default)
    }

    fun show(parent: ViewGroup) {
        (this.parent as? ViewGroup)?.removeView(this)
        // In a FrameLayout parent the entry sits at the end edge, centred vertically.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        )
        parent.addView(this, lp)
        visibility = View.VISIBLE
    }

    fun hide() {
        // Removed as well as hidden, so a later show adds it back cleanly.
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }
}
