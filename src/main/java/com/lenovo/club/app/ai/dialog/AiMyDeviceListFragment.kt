/*
 * Shows the user's devices in a paged list and passes a tapped device to whoever registered
 * through setCallback. initData starts collecting the view model's state flow and then requests
 * page 1. initView wires up the retry action, a header row for adding a device, the bind and
 * select actions on each item, and a scroll listener that asks for the next page at the bottom of
 * the list. Device pages go to updateData, bind results go to bindDeviceResult, and loading or
 * error states drive errorLayout. The scroll listener and updateData share viewModel.pageNum and
 * mState, so a new page is not requested while one is still loading.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiItemDecoration
import com.lenovo.club.app.ai.adapter.AiMyDeviceAdapter
import com.lenovo.club.app.ai.dialog.vm.AiMyDeviceDetailEvent
import com.lenovo.club.app.ai.dialog.vm.AiMyDeviceDetailState
import com.lenovo.club.app.ai.dialog.vm.AiMyDeviceListModel
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.common.BaseRecyclerAdapter
import com.lenovo.club.app.databinding.AiMyDeviceHeaderBinding
import com.lenovo.club.app.databinding.DialogAiPageMyDeviceListBinding
import com.lenovo.club.app.service.agent.model.AiMyDeviceData
import com.lenovo.club.app.service.agent.model.BindDeviceData
import com.lenovo.club.app.service.agent.model.DeviceData
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch

/**
 * Hosts the device list; the view model is scoped to this fragment through viewModels().
 */
class AiMyDeviceListFragment : BaseFragmentKtWrapper<DialogAiPageMyDeviceListBinding>() {

    private val viewModel: AiMyDeviceListModel by viewModels()


    /**
     * Stays null until setCallback runs; a select tap before that builds the bean but nothing
     * receives it.
     */
    private var mCallback: ((SelectDeviceBean) -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageMyDeviceListBinding {
        return DialogAiPageMyDeviceListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Retry sets pageNum back to 1, so updateData takes the refresh branch and replaces the
        // list instead of appending to it.
        binding.errorLayout.setOnLayoutClickListener {
            val param = mutableMapOf<String, Int>()
            viewModel.pageNum = 1
            param["status"] = 2
            param["pageNum"] = viewModel.pageNum
            param["simpleMode"] = 1
            param["warrantyOnly"] = 1
            viewModel.dispatchEventIn(AiMyDeviceDetailEvent.GetMyDevice(param))
        }
        // The header is inflated against binding.root only for layout params (attach is false);
        // the adapter adds it as its header view.
        val headerBinding =
            AiMyDeviceHeaderBinding.inflate(LayoutInflater.from(activity),
            binding.root,
            false)
        headerBinding.llAddDevice.setOnClickListener {
            val dlg = AiPageBindDeviceDialog()
            val bundle = Bundle()
            dlg.arguments = bundle
            dlg.setCallback { bean, s ->
            }
            dlg.show(childFragmentManager, "AiPageBindDeviceDialog")
        }

        val adapter = AiMyDeviceAdapter()
        adapter.addHeaderView(headerBinding.root)
        // Binding sends the device's sn, operaType "1" and deviceType as a string; the answer
        // comes back as AIBindDeviceResult. Selecting wraps sn and productName in a
        // SelectDeviceBean for mCallback.
        adapter.setCallback(bindCallback = { deviceData ->
            val param = mutableMapOf<String,String>()
            param["sn"] = deviceData.deviceSn
            param["operaType"] = "1"
            param["deviceType"] = deviceData.deviceType.toString()
            viewModel.dispatchEventIn(AiMyDeviceDetailEvent.BindDevice(param))
        }, selectCallback = { deviceData ->
            //选择当前设备
            val paramMap = mutableMapOf<String, String>()
            paramMap["sn"] = deviceData.deviceSn
            paramMap["name"] = deviceData.productName
            val selectDeviceListPageEntity = SelectDeviceBean(paramMap, 1, 32)
            mCallback?.invoke(selectDeviceListPageEntity)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            AiItemDecoration(
                binding.root.resources.getDimensionPixelSize(
                    R.dimen.space_8
                )
            )
        )
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging is skipped unless the adapter is a BaseRecyclerAdapter that already holds
                // real items.
                val adapter = recyclerView.adapter as? BaseRecyclerAdapter<*> ?: return
                if (adapter.realItemCount == 0) return
                // mState 2: a page request is in flight
                if (mState == 2) return
                if (mState == 0) {
                    // canScrollVertically(1) checks downward scrolling, so this is true only once
                    // the list is at its bottom.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (adapter.state == 1 || adapter.state == 5) {
                            // mState is set before dispatching so later scroll-state changes do
                            // not fire the same page request again.
                            mState = 2
                            val param = mutableMapOf<String, Int>()
                            param["status"] = 2
                            // pageNum was already advanced by updateData, so after page 1 loads
                            // this asks for page 2.
                            param["pageNum"] = viewModel.pageNum
                            param["simpleMode"] = 1
                            param["warrantyOnly"] = 1
                            viewModel.dispatchEventIn(AiMyDeviceDetailEvent.GetMyDevice(param))
                            adapter.setFooterViewLoading()
                        }
                    }
                }
            }

        })
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts here, before the first load below, and ends when the view is
            // destroyed.
            viewModel.dispatchStateOut.collect {
                // Each state type is routed to its handler; any other state is ignored.
                if (it is AiMyDeviceDetailState.AIMyDriveData) {
                    updateData(it.data)
                } else if (it is AiMyDeviceDetailState.AIBindDeviceResult) {
                    bindDeviceResult(it.data)
                } else if (it is AiMyDeviceDetailState.LoadingState) {
                    // An error state shows the network error view and leaves the background
                    // unchanged; the transparent or white background is set only on non-error
                    // states.
                    if (it.isError) {
                        binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
                    } else {
                        binding.errorLayout.setBackgroundResource(if (it.isBgTranstant) {
                            R.color.transparent
                        } else {
                            R.color.white
                        })
                        if (it.isLoading) {
                            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
                        } else {
                            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        }
                    }
                } else if (it is AiMyDeviceDetailState.NormalError) {
                    // Resetting mState lets a later scroll try the failed page again.
                    mState = 0
                    toast(it.clubError.errorMessage ?: "")
                }
            }
        }
        // First load, dispatched after collection has started so its states reach this collector.
        val param = mutableMapOf<String, Int>()
        viewModel.pageNum = 1
        param["status"] = 2
        param["pageNum"] = viewModel.pageNum
        param["simpleMode"] = 1
        param["warrantyOnly"] = 1
        viewModel.dispatchEventIn(AiMyDeviceDetailEvent.GetMyDevice(param))
    }

    public fun setCallback(callback: (SelectDeviceBean) -> Unit) {
        mCallback = callback
    }

    /**
     * Example: with pageNum 1, 10 items and hasNextPage true, the list is replaced, state becomes
     * 1 and pageNum becomes 2. With pageNum 3 and an empty list, nothing is added, state stays 2
     * and pageNum still becomes 4.
     */
    fun updateData(deviceData: AiMyDeviceData) {
        mState = 0
        val list = deviceData.list
        val adapter = binding.recyclerView.adapter as AiMyDeviceAdapter
        // adapter state: 1 more pages available, 2 no more pages
        var state = 2
        if (viewModel.pageNum == 1) {//这里是刷新数据的，mAdapter将会被清空
            if (list.isEmpty()) {
                // An empty first page also goes through setData, which clears any items left from
                // before.
                adapter.setData(ArrayList(list as Collection<DeviceData?>))
            } else {
                adapter.setData(ArrayList(list as Collection<DeviceData?>))
                // On a refresh, only hasNextPage decides whether the scroll listener may ask for
                // more.
                if (deviceData.hasNextPage) state = 1
            }
        } else {//这里是加载更多数据的，mAdapter会被加入list中的数据
            // Any non-empty later page sets state 1 without checking hasNextPage, so paging stops
            // only when an empty page arrives.
            if (!list.isEmpty()) {
                adapter.addData(ArrayList(list as Collection<DeviceData?>))
                state = 1
            }
        }
        // pageNum advances after every result, empty or not.
        viewModel.pageNum++
        adapter.state = state
    }

    private fun bindDeviceResult(data: BindDeviceData) {
        toast(data.message ?: "")
        // Only a successful bind reloads from page 1 so the new device appears; the message is
        // shown either way.
        if (data.result) {
            val param = mutableMapOf<String, Int>()
            viewModel.pageNum = 1
            param["status"] = 2
            param["pageNum"] = viewModel.pageNum
            param["simpleMode"] = 1
            param["warrantyOnly"] = 1
            viewModel.dispatchEventIn(AiMyDeviceDetailEvent.GetMyDevice(param))
        }
    }

    /**
     * Shows the text centered over this fragment's view.
     */
    private fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    companion object {
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        /**
         * Takes no arguments; the KEY_ constants are not read anywhere in this class.
         */
        fun newInstance(): AiMyDeviceListFragment {
            return AiMyDeviceListFragment()
        }
    }
}
