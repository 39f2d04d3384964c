/*
 * Shows recommended products as swipeable pages, each page a 3-column grid, with a row of dots
 * below marking the current page. update slices the product list into pages of mMaxValue items,
 * wraps each slice in a Recommend and hands the list to RecommendGoodsBannerAdapter on the
 * ViewPager2. Each page is an RvViewHolder whose RecommendGoodsAdapter binds one GoodsViewHolder
 * per product. The dots are rebuilt on every update by createIndicator, and mCallback swaps which
 * dot is highlighted, remembering the previous one in lastPosition. A product click first reports
 * page and position to the caller's callback, then opens the product detail by refId.
 */
package com.lenovo.club.app.page.goods.module.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lenovo.club.app.R
import com.lenovo.club.app.service.goods.model.RecommendProduct
import com.lenovo.club.app.util.UIHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import play.club.clubtag.utils.ImageLoaderUtils

class RecommendGoodsBannerView
constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    companion object{
        /**
         * Lives in the companion object, so it is shared by every banner instance; changing it
         * alters how all banners split pages on their next update. With the 3-column grid, 6 fills
         * two rows.
         */
        var mMaxValue: Int = 6
        var TAG = "GoodsBannerView"
    }

    private var mAdapter: RecommendGoodsBannerAdapter? = null

    private var mCurrentItem: Int = 0
    private val mIndicatorMargin = 5
    private val mIndicatorSelectedResId = R.drawable.circle_goods_red_radius
    private val mIndicatorUnselectedResId = R.drawable.circle_goods_gray_radius
    // Set by update to the ceiling of product count over mMaxValue; it decides both the number of
    // pages and the number of dots.
    private var mPageCount: Int = 1
    // Index of the dot currently drawn as selected; onPageSelected un-highlights this one before
    // highlighting the new page.
    private var lastPosition = 0
    private var mViewPager: ViewPager2? = null
    private var mLLIndicator: LinearLayout? = null
    // Holds a copy of the list last passed to update, so later changes to the caller's list do not
    // affect it.
    private val mRecommendResources = mutableListOf<RecommendProduct>()
    // One dot per page in page order; left empty when there is at most one page, which makes
    // onPageSelected do nothing.
    private val mIndicatorImages = mutableListOf<ImageView>()
    private val context: Context = context
    private var mLoadingWidth = context.resources.getDimensionPixelOffset(R.dimen.space_81)
    private var mIndicatorWidth = context.resources.getDimensionPixelOffset(R.dimen.space_5)
    private var mIndicatorHeight = context.resources.getDimensionPixelOffset(R.dimen.space_5)
    private val mDefaultTextColor = context.resources.getColor(R.color.white)
    private var mSelectedTextColor = context.resources.getColor(R.color.c252525)
    private val mSelectedTextDrawable: Drawable = context.resources.getDrawable(R.drawable.bg_corner_12_white)

    // Inflates the layout attached to this frame, so the pager and dot row become its children,
    // then hooks mCallback to the pager.
    private fun initView(context: Context, attributeSet: AttributeSet?) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.banner_goods_recomment, this, true)
        mViewPager = inflate.findViewById<ViewPager2>(R.id.viewpager)
        mLLIndicator = inflate.findViewById<LinearLayout>(R.id.ll_indicator)
        mViewPager!!.isNestedScrollingEnabled = false
        mViewPager!!.isFocusable = true
        mViewPager!!.registerOnPageChangeCallback(mCallback)
    }

    private val mCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Moves the highlight: the old dot at lastPosition gets the gray image, the dot at
        // position gets the red one. The isNotEmpty guard covers the single-page case, where no
        // dots exist.
        override fun onPageSelected(position: Int) {
            if (mIndicatorImages.isNotEmpty()) {
                mIndicatorImages[lastPosition].setImageResource(mIndicatorUnselectedResId)
                mIndicatorImages[position].setImageResource(mIndicatorSelectedResId)
                lastPosition = position
            }
        }

        // Keeps mCurrentItem in step with the pager after every drag or settle.
        override fun onPageScrollStateChanged(state: Int) {
            mCurrentItem = mViewPager!!.currentItem
        }
    }

    // Runs after mCallback is initialized, since initView registers it
    init {
        initView(context, attributeSet)
    }

    // Replaces all shown products. It may be called repeatedly; the adapter is kept and only its
    // data swapped.
    fun update(imageUrls: List<RecommendProduct>, itemClick: (pagePosition :Int, position: Int, subject: String, ref: String) -> Unit){
        mRecommendResources.clear()
        mRecommendResources.addAll(imageUrls)
        // Ceiling division, e.g. 14 products with mMaxValue 6: 14 % 6 = 2, so 14 / 6 + 1 = 3
        // pages; 12 products give exactly 2; an empty list gives 0 pages.
        mPageCount = if (mRecommendResources.size % mMaxValue == 0) mRecommendResources.size / mMaxValue else mRecommendResources.size / mMaxValue + 1
        // Created only on the first call; later calls reuse it through setData.
        if(mAdapter == null){
            mAdapter = RecommendGoodsBannerAdapter()
            mViewPager!!.adapter = mAdapter
        }

        // Split the products into pages of at most mMaxValue items
        val datas = mutableListOf<Recommend>()
        for (i in 0 until mPageCount) {
            val recommend = Recommend()
            // End is clamped to the list size for the last page, e.g. page 2 of 14 products runs
            // from 12 to min(18, 14) = 14, holding 2 items.
            var end = mMaxValue * (i + 1)
            if (end > mRecommendResources.size) end = mRecommendResources.size
            recommend.addAll(mRecommendResources.subList(mMaxValue * i, end))
            datas.add(recommend)
        }
        mAdapter!!.setData(datas, itemClick)
        // Returns to the first page so the pager matches createIndicator, which highlights dot 0.
        mCurrentItem = 0
        mViewPager!!.setCurrentItem(mCurrentItem)
        createIndicator()
    }

    // Rebuilds the dots from scratch. With 0 or 1 page the row is hidden and no dots are created.
    private fun createIndicator() {
        mIndicatorImages.clear()
        mLLIndicator!!.removeAllViews()
        if (mPageCount <= 1) {
            mLLIndicator!!.visibility = View.GONE
            return
        }
        mLLIndicator!!.visibility = View.VISIBLE
        for (i in 0 until mPageCount){
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val params = LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorHeight)
            params.leftMargin = mIndicatorMargin
            params.rightMargin = mIndicatorMargin
            // Dot 0 starts selected to match the first page shown after update.
            if (i == 0) {
                imageView.setImageResource(mIndicatorSelectedResId)
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId)
            }
            mIndicatorImages.add(imageView)
            mLLIndicator!!.addView(imageView, params)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    // One banner page. It keeps a single RecommendGoodsAdapter that is refilled each time the page
    // is bound.
    class RvViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_goods_rv, parent,false)) {

        private val rvRecommendGoods: RecyclerView = itemView.findViewById(R.id.rv_recommend_goods)
        private val adapter = RecommendGoodsAdapter()

        fun doData(
            pagePosition: Int,
            data: Recommend,
            itemClick: ((pagePosition :Int, position: Int, subject: String, ref: String) -> Unit)?
        ) {
            // Every bind installs a fresh 3-column layout manager and reattaches the adapter and
            // click listener. The listener therefore captures the pagePosition of the latest bind.
            rvRecommendGoods.layoutManager = GridLayoutManager(itemView.context, 3)
            rvRecommendGoods.isNestedScrollingEnabled = false
            adapter.setData(data.data)
            rvRecommendGoods.adapter = adapter
            adapter.setOnItemClickListener { holder, data, position ->
                itemClick?.invoke(pagePosition, position, data.subject ?: "", data.refId ?: "")
                UIHelper.openGoodsDetailByUrl(
                    holder.itemView.context,
                    data.refId
                )
            }
        }

    }

    // Adapter of pages. Each item is one Recommend slice built by update.
    class RecommendGoodsBannerAdapter: RecyclerView.Adapter<RvViewHolder>() {

        private val goodsList = mutableListOf<Recommend>()
        private var itemClick : ((pagePosition :Int, position: Int, subject: String, ref: String) -> Unit) ? =null

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: MutableList<Recommend>, itemClick : (pagePosition :Int, position: Int, subject: String, ref: String) -> Unit){
            goodsList.clear()
            goodsList.addAll(data)
            this.itemClick = itemClick
            // Refreshes all pages at once, since the whole page list is replaced.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = goodsList.size

        override fun getItemId(position: Int): Long = position.toLong()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder
             =  RvViewHolder(parent)

        override fun onBindViewHolder(holder: RvViewHolder, position: Int) {
           // The page's index in this adapter becomes the pagePosition reported on clicks.
           holder.doData(position, goodsList[position], itemClick)
        }
    }

    // One product cell showing image, title and price.
    class GoodsViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_goods, parent,false)) {

            private val ivGoodsSrc: ImageView = itemView.findViewById(R.id.iv_goods_src)
            private val tvGoodsTitle: TextView = itemView.findViewById(R.id.tv_goods_title)
            private val tvGoodsPrice: TextView = itemView.findViewById(R.id.tv_goods_price)

            fun doData(data: RecommendProduct) {
                tvGoodsTitle.text = data.subject
                tvGoodsPrice.text = data.price
                // With a null thumbnail no image load is requested.
                data.thumbnail?.let {
                    // Thumbnails may come without a scheme
                    val pictureUrl = if(!it.startsWith("http")){ "https://$it"}else{it}
                    ImageLoaderUtils.displayLocalImage(pictureUrl, ivGoodsSrc, R.drawable.color_img_default)
                }
            }

    }

    // Products of one page. Clicks are forwarded through a single listener set by the page holder.
    class RecommendGoodsAdapter: RecyclerView.Adapter<GoodsViewHolder>() {

        private val goodsList = mutableListOf<RecommendProduct>()
        private var mItemClickListener: OnItemClickListener<RecommendProduct>? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: MutableList<RecommendProduct>){
            goodsList.clear()
            goodsList.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int  = goodsList.size

        override fun getItemId(position: Int): Long = position.toLong()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder
                =  GoodsViewHolder(parent)

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            val data = goodsList[position]
            holder.doData(data)
            // The handler is reattached on each bind with that bind's data and position. A click
            // first notifies the listener, then passes the clicked view to the analytics tracking
            // call.
            holder.itemView.setOnClickListener {
                mItemClickListener?.onItemClick(holder, data, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        /**
         * Only one listener is kept; a later call replaces the earlier one.
         */
        fun setOnItemClickListener(itemClickListener: OnItemClickListener<RecommendProduct>) {
            mItemClickListener = itemClickListener
        }

    }

    // Products of one banner page.
    class Recommend {
        var data = mutableListOf<RecommendProduct>()
        /**
         * Replaces rather than appends and copies the elements, so the subList view passed by
         * update is not kept.
         */
        fun addAll(list: MutableList<RecommendProduct>){
            data.clear()
            data.addAll(list)
        }
    }

}
