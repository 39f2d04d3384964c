/*
 * A list header view that inflates a layout holding two horizontal tag rows, one for search tags
 * and one for activity tags. Each row has its own adapter. Callers fill the rows with
 * setSearchTagList and setActivityTagList, which also collapse a row when its data is empty.
 * resizeViewHeight then adds this view to a HeaderAndFooterWrapper or removes it, based on how
 * many items the two adapters hold. Both rows must be in place before any public method runs,
 * because the methods dereference the views and adapters with !!.
 */
package com.lenovo.club.app.page.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.common.HeaderAndFooterWrapper
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener
import com.lenovo.club.app.page.search.adapter.SearchActivityTagAdapter
import com.lenovo.club.app.page.search.adapter.SearchTagAdapter
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.mall.beans.search.MallSearchCatTag

class SearchMallHeader @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var mRvActivityTagsView: RecyclerView? = null
    private var mRvSearchTagsView: RecyclerView? = null
    private var mSearchTagAdapter: SearchTagAdapter? = null
    private var mActivityTagAdapter: SearchActivityTagAdapter? = null

    /**
     * initView must run first, because initData sets adapters on the RecyclerViews that initView
     * finds.
     */
    init {
        initView()
        initData()
    }

    private fun initView() {
        inflate(mContext, R.layout.header_search_mall, this)
        mRvSearchTagsView = findViewById(R.id.rv_float_tags)
        mRvSearchTagsView!!.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Nested scrolling is turned off, so this row does not take part in nested scrolling
            // with the outer list.
            it.isNestedScrollingEnabled = false
        }

        mRvActivityTagsView = findViewById(R.id.rv_tags)
        mRvActivityTagsView!!.let {
            it.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            it.isNestedScrollingEnabled = false
        }
    }

    private fun initData() {
        if (mSearchTagAdapter == null) {
            mSearchTagAdapter = SearchTagAdapter()
        }
        mRvSearchTagsView!!.adapter = mSearchTagAdapter

        if (mActivityTagAdapter == null) {
            mActivityTagAdapter = SearchActivityTagAdapter()
        }
        mRvActivityTagsView!!.adapter = mActivityTagAdapter
    }

    fun setSearchTagList(data: List<MallSearchCatTag>, itemClickListener: OnItemClickListener<MallSearchCatTag>?) {
        mSearchTagAdapter!!.setData(data)
        mSearchTagAdapter!!.setOnItemClickListener(itemClickListener)
        // An empty list sets the row's height to 0 and hides it, so the row takes up no space.
        // Otherwise its height is restored to WRAP_CONTENT.
        if (data.isEmpty()) {
            mRvSearchTagsView!!.layoutParams?.height = 0
            mRvSearchTagsView!!.visibility = GONE
        } else {
            mRvSearchTagsView!!.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mRvSearchTagsView!!.visibility = View.VISIBLE
        }
    }

    fun setActivityTagList(data: List<MallSearchCatTag>, itemClickListener: OnItemClickListener<MallSearchCatTag>?) {
        mActivityTagAdapter!!.setData(data)
        mActivityTagAdapter!!.setOnItemClickListener(itemClickListener)
        if (data.isEmpty()) {
            mRvActivityTagsView!!.layoutParams?.height = 0
            mRvActivityTagsView!!.visibility = GONE
        } else {
            mRvActivityTagsView!!.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mRvActivityTagsView!!.visibility = View.VISIBLE
        }
    }

    /**
     * The header is removed only when both adapters report zero items. In every other case it is
     * shown and added once, and the hasHeaderView check stops it being added twice. This method
     * resets only the search-tag row's height; the activity row keeps the height that
     * setActivityTagList last gave it.
     */
    fun resizeViewHeight(adapter: HeaderAndFooterWrapper) {
        if (mSearchTagAdapter?.itemCount == 0 && mActivityTagAdapter?.itemCount == 0) {
            mRvSearchTagsView!!.layoutParams?.height = 0
            visibility = GONE
            Logger.debug("SearchMallFragmentV4", "SearchMallHeader-------->removeHeaderView")
            adapter.removeHeaderView(this)
        } else {
            mRvSearchTagsView!!.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            visibility = View.VISIBLE
            if(!adapter.hasHeaderView(this)){
                Logger.debug("SearchMallFragmentV4", "SearchMallHeader-------->addHeaderView")
                adapter.addHeaderView(this)
            }
        }
    }

    /**
     * Empties both adapters but leaves heights, visibility and header membership unchanged;
     * resizeViewHeight reads the item counts to update those.
     */
    fun clearData() {
        mSearchTagAdapter!!.clear()
        mActivityTagAdapter!!.clear()
    }

    /**
     * Refreshes only the search-tag row; notifyActivityDataSetChanged refreshes the other row.
     */
    fun notifySearchDataSetChanged(){
        mSearchTagAdapter!!.notifyDataSetChanged()
    }

    fun notifyActivityDataSetChanged(){
        mActivityTagAdapter!!.notifyDataSetChanged()
    }
}
