/*
 * Shows a product's videos and images as pages of a ViewPager2 with a "current/total" counter,
 * inside a ScrollGroupViewLayout that also holds a loading panel kept off-screen by a negative
 * right margin. Callers pass the panel text, items and click callback to update. update refreshes
 * the adapter, resets to the first page and rebuilds the counter, and the page-change callback
 * keeps the counter in step afterwards. The panel's width is first taken from a dimension and
 * later replaced by its measured width. That width is used both as the scroll layout's max offset
 * and as the hiding margin. Scroll-effective events from the inner layout are passed on to
 * whatever callback setScrollEffective stored.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemGoodsDetailBannerBinding
import com.lenovo.club.app.page.goods.module.view.ScrollGroupViewLayout.OnScrollEffectiveCallback
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * des: 普通商品banner
 */
class GoodsBannerView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), OnScrollEffectiveCallback {

    /**
     * Stays null until setScrollEffective is called; until then, forwarded onEffective events are
     * dropped.
     */
    private var mScrollEffectiveCallback: OnScrollEffectiveCallback? = null

    companion object {
        var TAG: String = "GoodsBannerView"
    }

    private var scaleType = 1
    /**
     * The adapter's click lambda reads this list when the click happens, so it reports the items
     * stored by the latest update.
     */
    private val mVideoAndImages = ArrayList<VideoAndImage>()
    private var mAdapter: GoodsBannerAdapter? = null
    private var mItemClick: ((Int, List<VideoAndImage>) -> Unit)? = null
    /**
     * Fallback panel width, used until the panel has a real measured width.
     */
    private var mLoadingWidth = context.resources.getDimensionPixelOffset(R.dimen.space_81)
    private var mSglContent: ScrollGroupViewLayout? = null
    private var mViewPager: ViewPager2? = null
    private var mLlLoading: LinearLayout? = null
    private var mTvLoadingDetail: TextView? = null
    private var mIndicator: TextView? = null

    fun setScrollEffective(callback: OnScrollEffectiveCallback) {
        mScrollEffectiveCallback = callback
    }

    override fun onEffective() {
        mScrollEffectiveCallback?.onEffective()
    }

    /**
     * Requires that the layout contains every id looked up here; every later use dereferences
     * these views with !!.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.banner_goods_preview, this, true).run {
            mSglContent = findViewById(R.id.sgl_content)
            mViewPager = findViewById(R.id.viewpager)
            mLlLoading = findViewById(R.id.ll_loading)
            mTvLoadingDetail = findViewById(R.id.tv_loading_detail)
            mIndicator = findViewById(R.id.tv_indicator)
        }

        // Scroll-effective events from the inner layout come back through this view's onEffective.
        mSglContent!!.setScrollEffective(this)
        mViewPager!!.isNestedScrollingEnabled = false
        mViewPager!!.isFocusable = true
        mViewPager!!.registerOnPageChangeCallback(mCallback)

        // Before measurement, the fallback width both caps how far the content can be dragged and
        // pushes the panel fully past the right edge.
        mSglContent!!.setMaxOffset(mLoadingWidth)
        (mLlLoading!!.layoutParams as RelativeLayout.LayoutParams).rightMargin = -mLoadingWidth

        // The posted block runs after layout, so measuredWidth is known by then. If it is still 0,
        // the fallback values stay.
        mLlLoading!!.post {
            if (mLlLoading!!.measuredWidth > 0) {
                mSglContent!!.setMaxOffset(mLlLoading!!.measuredWidth)
                (mLlLoading!!.layoutParams as RelativeLayout.LayoutParams).rightMargin =
                    -mLlLoading!!.measuredWidth
            }
        }
    }

    /**
     * Only the first call creates the adapter; later calls reuse it and just refresh its data.
     * Each call resets the view to page 0 and resets the counter text to "1/n".
     */
    fun update(
        desc: String?,
        videoAndImages: MutableList<VideoAndImage>,
        itemClick: (Int, List<VideoAndImage>) -> Unit,
        tabClick: (String) -> Unit
    ) {
        mTvLoadingDetail?.text = desc
        mVideoAndImages.clearAndAddAll(videoAndImages)
        mItemClick = itemClick

        if (mAdapter == null) {
            // mItemClick is read at click time, so a callback passed to a later update takes
            // effect without a new adapter.
            mAdapter = GoodsBannerAdapter { position -> mItemClick?.invoke(position, mVideoAndImages) }
            mViewPager!!.adapter = mAdapter
        }
        mAdapter!!.refresh(mVideoAndImages)

        // The one-argument setCurrentItem scrolls with animation, so the reset to page 0 is
        // animated.
        mCurrentItem = 0
        mViewPager!!.setCurrentItem(mCurrentItem)

        createIndicator(tabClick)
    }

    /**
     * Jumps straight to the given page without animation.
     */
    fun layoutBannerIndexChange(index: Int) {
        mViewPager?.setCurrentItem(
            index, false
        )
    }

    private val mCallback: OnPageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Shows the position as 1-based over the item count. For example, position 2 with 5 items
        // shows "3/5".
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                mIndicator!!.text = "${position + 1}/${mCount}"
                mIndicator!!.visibility = View.VISIBLE
            } else {
                mIndicator!!.text = "${position + 1}/${mCount}"
                mIndicator!!.visibility = View.VISIBLE
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Keeps mCurrentItem equal to the pager's page after every drag, settle or idle
            // change.
            mCurrentItem = mViewPager!!.currentItem
        }

    }
    private var mCurrentItem = 0
    private var mCount = 0
    /**
     * Hides the counter when there are 0 or 1 items, so a lone item or an empty list shows no
     * "1/1" or "1/0".
     */
    private fun createIndicator(tabClick: (String) -> Unit) {
        mCount = mVideoAndImages.size
        val visibility = if (mCount > 1) View.VISIBLE else View.GONE
        mIndicator!!.text = "1/${mCount}"
        mIndicator!!.visibility = visibility
    }

    private val mDefaultTextColor = context.resources.getColor(R.color.white)
    private var mSelectedTextColor = context.resources.getColor(R.color.c212121)
    private val mSelectedTextDrawable: Drawable = context.resources.getDrawable(R.drawable.bg_corner_10_white)

    /**
     * This block must stay below the property declarations: Kotlin runs initializers in order, and
     * mCallback would still be null if initView ran earlier.
     */
    init {
        initView(context, attrs)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 商品详情banner
     **/
    class GoodsBannerAdapter constructor(private val mItemClick: (Int) -> Unit) :
        BaseRecyclerViewAdapterKtWrapper<VideoAndImage>() {
        /**
         * Each page gets its own binding, inflated without attaching to the parent, as
         * RecyclerView-style adapters require.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            val binding =
                ItemGoodsDetailBannerBinding.inflate(LayoutInflater.from(parent.context), parent,
                    false)
            return GoodsBannerViewHolder(binding)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class GoodsBannerViewHolder constructor(binding: ItemGoodsDetailBannerBinding) :
            BaseViewHolderKtWrapper<ItemGoodsDetailBannerBinding>(binding) {

            /**
             * Data that is not a VideoAndImage is ignored. Type 0 is shown as a video: the play
             * icon is visible and flameImgUrl is loaded. Any other type loads url directly.
             */
            override fun bind(data: Any, position: Int) {
                val item = data as? VideoAndImage ?: return

                val url = if (item.type == 0) {
                    binding.ivGoodsPlay.visibility = View.VISIBLE
                    item.flameImgUrl
                } else {
                    binding.ivGoodsPlay.visibility = View.GONE
                    item.url
                }

                ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl(url), binding.ivGoodsImage, R.drawable.color_img_default
                )

                // Reports the position that was bound, then passes the clicked view to the
                // analytics tracker.
                binding.root.setOnClickListener {
                    mItemClick(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Each reattach re-hides the panel using the fallback width. After the next layout, the posted
     * block swaps in the measured width, as in initView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (mLlLoading!!.layoutParams as RelativeLayout.LayoutParams).rightMargin = -mLoadingWidth

        mLlLoading!!.post {
            if (mLlLoading!!.measuredWidth > 0) {
                mSglContent!!.setMaxOffset(mLlLoading!!.measuredWidth)
                (mLlLoading!!.layoutParams as RelativeLayout.LayoutParams).rightMargin =
                    -mLlLoading!!.measuredWidth
            }
        }
    }

}
