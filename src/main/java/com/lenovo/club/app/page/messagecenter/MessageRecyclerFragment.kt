/*
 * Provides a reusable paged-list screen for the message center. Subclasses supply an adapter and a
 * suspend loader, and this base wires a pull-to-refresh layout, a RecyclerView and an error/empty
 * layout around them. initData starts the first refresh, and both refresh and load-more go through
 * requestData. requestData checks the Page counters, runs doRequestData inside launch, then passes
 * the result to showLoadingFinish on the main thread, which picks the empty, error or normal
 * state. getAdapter is only called in onCreate, so mAdapter must not be read before then.
 */
package com.lenovo.club.app.page.messagecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.databinding.FragmentMessageRecyclerviewBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class MessageRecyclerFragment<E : Any> : BaseFragmentKtWrapper<FragmentMessageRecyclerviewBinding>() {

    private var _adapter: BaseRecyclerViewAdapterKtWrapper<E>? = null
    /**
     * Throws a NullPointerException if read before onCreate has assigned _adapter.
     */
    protected val mAdapter: BaseRecyclerViewAdapterKtWrapper<E>
        get() = _adapter!!

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMessageRecyclerviewBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _adapter = getAdapter()
    }

    override fun initView() {
        (activity as? SimpleBackActivity)?.titleBar?.visibility = View.GONE
        binding.messageCenterTitleLayout.ivMessageCenterTitleBack.setOnClickListener {
            // Guards against calling finish a second time on an activity that is already closing.
            if (activity?.isFinishing == false) {
                activity?.finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true) //没有更多数据时 跟随显示
        binding.refreshLayout.setOnRefreshListener { requestData(true) }
        binding.refreshLayout.setOnLoadMoreListener { requestData(false) }
        // Tapping the error or empty layout switches it to the loading state and retries from the
        // first page.
        binding.errorLayout.setOnLayoutClickListener {
            // 2: loading state
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            requestData(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        requestData(true)
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is reapplied each time the page resumes, and again in
        // onHiddenChanged when it is shown.
        StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.white), false, false)
        StatusBarUtil.fitView(activity, binding.messageCenterTitleLayout.root)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.white), false, false)
            StatusBarUtil.fitView(activity, binding.messageCenterTitleLayout.root)
        }
    }

    protected val layoutManager: RecyclerView.LayoutManager
        /**
         * Each read builds a new LinearLayoutManager; initView reads it once, and a layout manager
         * can belong to only one RecyclerView.
         */
        protected get() = LinearLayoutManager(context)
    protected abstract fun getAdapter(): BaseRecyclerViewAdapterKtWrapper<E>
    abstract suspend fun doRequestData(
        refresh: Boolean,
        currentPage: Int,
        pageSize: Int
    ): List<E>

    protected fun requestData(refresh: Boolean) {
        if (refresh) {
            // Resetting first makes a refresh always pass isMore, since 0 >= 0 * pageSize.
            page.reset()
            binding.refreshLayout.resetNoMoreData()
        }
        if (page.isMore()) {
            launch(onRequest = {
                val list = doRequestData(refresh, page.currentPage, page.pageSize)
                withContext(Dispatchers.Main) {
                    if (refresh) {
                        // Old items are cleared only after the request succeeds, so a failed
                        // refresh keeps the list already shown.
                        mAdapter.refresh(emptyList())
                    }
                    showLoadingFinish(refresh, true, list)
                    // The counters advance only on success, so a failed load-more leaves the page
                    // number unchanged for the next request.
                    page.currentPage++
                    page.currentCount += list.size
                }
            }, onError = { _, _ ->
                showLoadingFinish(refresh, false)
            })
        } else {
            //设置之后，不会再触发加载事件
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    fun showLoadingFinish(refresh: Boolean, success: Boolean, data: List<E>? = null) {
        Logger.debug(TAG, "showLoadingFinish, refresh=$refresh, success=$success, data=$data")
        // A successful refresh that returns nothing shows the no-data state instead of an empty
        // list.
        if (refresh && success && data?.isEmpty() == true) {
            binding.errorLayout.visibility = View.VISIBLE
            // 3: empty data
            binding.errorLayout.setErrorType(EmptyLayout.NODATA)
        } else if (refresh && !success && mAdapter.itemCount <= 0) {
            // This is reached only when a failed refresh has no items to fall back on. With
            // existing items it goes to the else branch and keeps them.
            binding.errorLayout.visibility = View.VISIBLE
            // 1: network error
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            binding.errorLayout.visibility = View.GONE
            if (data?.isNotEmpty() == true) {
                mAdapter.append(data)
            }
            if (!refresh) {
                // A failed load-more arrives with null data, so it also ends in the no-more-data
                // state until the next refresh clears it.
                if (data == null || data.isEmpty()) {
                    //设置之后，不会再触发加载事件
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore(success)
                }
            }
        }
        // Whichever branch ran, a refresh must be finished so the header stops its animation.
        if (refresh) {
            binding.refreshLayout.finishRefresh(success)
        }
    }

    protected fun setActionBarTitle(title: String?) {
        binding.messageCenterTitleLayout.tvMessageCenterTitle.text = title
    }

    protected fun setActionBarClearAttr(
        invisible: Boolean,
        onClickListener: View.OnClickListener? = null
    ) {
        // When hidden, the listener set earlier is left attached to the gone view.
        if (invisible) {
            binding.messageCenterTitleLayout.ivMessageCenterTitleClear.visibility = View.GONE
        } else {
            binding.messageCenterTitleLayout.ivMessageCenterTitleClear.visibility = View.VISIBLE
            binding.messageCenterTitleLayout.ivMessageCenterTitleClear.setOnClickListener(
                onClickListener
            )
        }
    }

    val page = Page()

    inner class Page {
        var currentPage = 0
        var currentCount = 0
        var pageSize = 10
        // True while every loaded page came back full. With pageSize 10: after one page of 10
        // items, 10 >= 10 allows another request. After a second page of 4 items, 14 >= 20 fails,
        // and the next load-more is refused.
        fun isMore(): Boolean {
            return currentCount >= currentPage * pageSize
        }

        // pageSize is not reset and keeps any value a subclass assigned.
        fun reset() {
            currentPage = 0
            currentCount = 0
        }
    }

    override fun onDestroyView() {
        Logger.debug("RecycleTag", "销毁界面onDestroyView" + this.javaClass.simpleName)
        super.onDestroyView()
    }
}
