/*
 * Shows the unpaid orders for one order main code by sending query events to a view model and
 * rendering the states it sends back. A query goes out when the data is first initialised, on
 * pull-to-refresh, on a tap of the error layout, and on an address-changed or button-result local
 * broadcast. A pay-complete broadcast finishes the host activity instead. The receiver is
 * registered in onCreate and removed in onDestroy, so it listens for the fragment's whole life,
 * not only while its view exists.
 */
package com.lenovo.club.app.page.mall.settlement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentUnpayOrderListPageBinding
import com.lenovo.club.app.page.mall.settlement.viewmodel.UnPayOrderListEvent
import com.lenovo.club.app.page.mall.settlement.viewmodel.UnPayOrderListState
import com.lenovo.club.app.page.mall.settlement.viewmodel.UnPayOrderListViewModel
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.UnPayOrderList
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch

class UnPayOrderListFragment : BaseFragmentKtWrapper<FragmentUnpayOrderListPageBinding>() {
    companion object {
        /**
         * Argument key under which the caller puts the order main code that onCreate copies into
         * the view model.
         */
        const val KEY_ORDER_MAIN_CODE = "KEY_ORDER_MAIN_CODE"
    }

    private val mViewModel: UnPayOrderListViewModel by viewModels()

    /**
     * Starts with an empty list and is filled only through setData, from the data and empty state
     * handlers.
     */
    private val unPayOrderListAdapter by lazy { UnPayOrderListAdapter(arrayListOf()) }

    /**
     * Two of the actions re-run the query with the code currently held by the view model. Each
     * action handled here must also be added to the filter built in onCreate, or it is never
     * delivered.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED" == intent.action) {
                mViewModel.dispatchEventIn(UnPayOrderListEvent.QueryUnPayOrderList(mViewModel.orderMainCode))
            } else if ("intent_action_button_clicked_result" == intent.action) {
                mViewModel.dispatchEventIn(UnPayOrderListEvent.QueryUnPayOrderList(mViewModel.orderMainCode))
            } else if ("com.lenovo.club.action.INTENT_ACTION_ALL_PAY_COMPLETE" == intent.action) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentFilter = IntentFilter("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED").also {
            it.addAction("intent_action_button_clicked_result")
            it.addAction("com.lenovo.club.action.INTENT_ACTION_ALL_PAY_COMPLETE")
        }
        // With no context attached, the receiver is not registered, and the guarded unregister in
        // onDestroy is skipped the same way.
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(mReceiver, intentFilter) }

        //订单主编号,从上一个页面传递过来
        arguments?.apply {
            // A bundle without the key yields an empty string. With no arguments bundle at all,
            // orderMainCode keeps whatever value the view model already holds.
            mViewModel.orderMainCode = getString(KEY_ORDER_MAIN_CODE, "")
        }

        Logger.debug(TAG, "onCreate, arguments=$arguments")
    }

    override fun onDestroy() {
        super.onDestroy()

        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver) }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUnpayOrderListPageBinding {
        return FragmentUnpayOrderListPageBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        binding.run {
            swiperefreshlayout.run {
                // The spinner's end offset comes from the space_60 dimension, so it appears lower
                // than the default position.
                setProgressViewOffset(false, 0, resources.getDimensionPixelOffset(R.dimen.space_60))//设置下拉loading的显示位置
                setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4)//设置下拉loading的颜色
                setOnRefreshListener {
                    mViewModel.dispatchEventIn(UnPayOrderListEvent.QueryUnPayOrderList(mViewModel.orderMainCode))
                }
            }

            recyclerView.run {
                layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.VERTICAL }
                adapter = unPayOrderListAdapter
            }

            errorLayout.setOnLayoutClickListener {
                mViewModel.dispatchEventIn(UnPayOrderListEvent.QueryUnPayOrderList(mViewModel.orderMainCode))
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection starts once the lifecycle reaches CREATED and is cancelled when it drops
            // below, at destroy. States therefore keep updating the views even while the fragment
            // is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    // Any state not matched here is ignored, leaving the views as they were.
                    when {
                        it is UnPayOrderListState.Loading -> {
                            // 正在加载
                            showLoading()
                        }
                        it is UnPayOrderListState.OrderNormalError -> {
                            // 加载异常
                            showError(it.error)
                        }
                        it is UnPayOrderListState.OrderListData -> {
                            // 未支付订单列表加载成功
                            showUnPayOrderListView(it.unPayOrderList)
                        }
                        it is UnPayOrderListState.Empty -> {
                            // 没有数据
                            showEmptyView()
                        }
                    }
                }
            }
        }

        // Sent after the collector is launched and starts the first load. Later loads come only
        // from refresh, error taps or broadcasts.
        mViewModel.dispatchEventIn(UnPayOrderListEvent.QueryUnPayOrderList(mViewModel.orderMainCode))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Like the error and data handlers, this stops the refresh spinner and hides the loading
     * layout, undoing showLoading.
     */
    private fun showEmptyView() {
        binding.run {
            swiperefreshlayout.isRefreshing = false
            loadingLayout.visibility = View.GONE
            errorLayout.setErrorType(EmptyLayout.NODATA)
        }

        // Clears earlier rows so orders from a previous load do not stay under the no-data layout.
        unPayOrderListAdapter.setData(emptyList())
    }

    private fun showError(error: ClubError) {
        binding.run {
            swiperefreshlayout.isRefreshing = false
            loadingLayout.visibility = View.GONE
            // Old rows are left in the adapter here, unlike the empty case.
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }

        // A null error message gives a toast with empty text.
        AppContext.showToast(view, error.errorMessage ?: "")
    }

    private fun showUnPayOrderListView(unPayOrderList: UnPayOrderList) {
        binding.run {
            swiperefreshlayout.isRefreshing = false
            loadingLayout.visibility = View.GONE
            // Hides the error layout so the list beneath it is visible.
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }

        unPayOrderListAdapter.setData(unPayOrderList.unPayOrderDataList)
    }

    /**
     * Turns the spinner on even when the load was not started by a pull, and each other state
     * handler turns it off again.
     */
    private fun showLoading() {
        binding.run {
            loadingLayout.visibility = View.VISIBLE
            swiperefreshlayout.isRefreshing = true
        }
    }
}
