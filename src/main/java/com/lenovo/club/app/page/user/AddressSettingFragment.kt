/*
 * Shows the user's consignee addresses in a pull-to-refresh list and opens an edit page to add or
 * change one. The initial load, a swipe, a tap on the error layout and the three address
 * broadcasts all send the same QueryAddressList action to the view model; only the initial load
 * sets isPreview to true. The view model answers through dispatchStateOut, and the fragment turns
 * each state into a loading, list, error or empty view. The type field is read in initData and
 * used by every later query, and the broadcast receiver is registered only between onViewCreated
 * and onDestroyView.
 */
package com.lenovo.club.app.page.user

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
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentSettlementAddressPageBinding
import com.lenovo.club.app.page.user.adapter.AddressSettingListAdapter
import com.lenovo.club.app.page.user.viewmodel.AddressSettingFragmentAction
import com.lenovo.club.app.page.user.viewmodel.AddressSettingFragmentState
import com.lenovo.club.app.page.user.viewmodel.AddressSettingFragmentViewModel
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch

class AddressSettingFragmentKt : BaseFragmentKtWrapper<FragmentSettlementAddressPageBinding>() {

    /**
     * Stays "SH" until initData reads the arguments; every QueryAddressList action sent afterwards
     * uses this value.
     */
    private var type: String = TYPE_CONSIGNEE_SH

    /**
     * PAGE_NUM and PAGE_SIZE are fixed, so each query asks only for page 1 with up to 20
     * addresses. No later page is ever requested here.
     */
    companion object {
        const val CONSIGNEE_TYPE_KEY = "key"
        const val PAGE_NUM = 1
        const val PAGE_SIZE = 20
        const val TYPE_CONSIGNEE_SP = "SP"
        const val TYPE_CONSIGNEE_SH = "SH"
    }

    /**
     * viewModels() scopes the view model to this fragment, so it lives as long as the fragment
     * does.
     */
    private val mViewModel: AddressSettingFragmentViewModel by viewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettlementAddressPageBinding =
        FragmentSettlementAddressPageBinding.inflate(inflater, container, false)

    override fun initView() {
        with(binding) {
            swiperefreshlayout.run {
                // The progress circle starts at offset 0 and settles at the space_60 dimension,
                // converted to pixels.
                setProgressViewOffset(
                    false,
                    0,
                    swiperefreshlayout.resources.getDimensionPixelOffset(R.dimen.space_60)
                )
                setColorSchemeResources(
                    R.color.swiperefresh_color1,
                    R.color.swiperefresh_color2,
                    R.color.swiperefresh_color3,
                    R.color.swiperefresh_color4
                )
                // A swipe sends a non-preview query. The same query is sent on an error-layout tap
                // and on a broadcast.
                setOnRefreshListener {
                    mViewModel.dispatchEventIn(
                        AddressSettingFragmentAction.QueryAddressList(
                            type = type,
                            pageNumber = PAGE_NUM,
                            pageSize = PAGE_SIZE,
                            isPreview = false
                        )
                    )
                }
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = addressListAdapter
            }
            // Both add buttons open the edit page with actionType 0, consignee type "SH" and an
            // empty id, whatever the type field holds. context?.let skips the click when the
            // fragment has no context.
            settlementAddressAdd.setOnClickListener {
                context?.let {
                    ClubMonitor.getMonitorInstance()
                        .eventAction("clickAddSettingAddress", EventType.Click, true)
                    goEditAddressPage(context = it, actionType = 0, "SH", "")
                }
            }
            settlementAddressEmptyTv.setOnClickListener {
                context?.let {
                    ClubMonitor.getMonitorInstance()
                        .eventAction("clickAddSettingAddress", EventType.Click, true)
                    goEditAddressPage(context = it, actionType = 0, "SH", "")
                }
            }
            // A tap on the error layout retries the same first-page query.
            errorLayout.setOnLayoutClickListener {
                mViewModel.dispatchEventIn(
                    AddressSettingFragmentAction.QueryAddressList(
                        type = type,
                        pageNumber = PAGE_NUM,
                        pageSize = PAGE_SIZE,
                        isPreview = false
                    )
                )
            }
        }
    }

    /**
     * The adapter is built lazily, on first use in initView, and starts with an empty list that
     * showAddressList replaces. A row click opens the edit page with actionType 1 and the clicked
     * consignee's own type and id.
     */
    private val addressListAdapter: AddressSettingListAdapter by lazy {
        AddressSettingListAdapter(ArrayList()) { consignee ->
            context?.let {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickEditSettingAddress", EventType.Click, true)
                goEditAddressPage(it, 1, consignee.consigneeType, consignee.id)
            }
        }
    }

    override fun initData() {
        // getString returns the default when the key is absent, and the elvis covers missing
        // arguments. For example, with no arguments at all, type becomes "SH".
        type = arguments?.getString(CONSIGNEE_TYPE_KEY, TYPE_CONSIGNEE_SH) ?: TYPE_CONSIGNEE_SH
        this.lifecycleScope.launch {
            // Collection runs in lifecycleScope while the fragment is at least CREATED and is
            // cancelled once it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.observeAddressState(this@AddressSettingFragmentKt)
            }
        }
        // Only this first load is a preview. In showLoading that keeps the full loading layout and
        // the swipe spinner hidden.
        mViewModel.dispatchEventIn(
            AddressSettingFragmentAction.QueryAddressList(
                type = type,
                pageNumber = PAGE_NUM,
                pageSize = PAGE_SIZE,
                isPreview = true
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the application context from AppContext and paired with the unregister
        // in onDestroyView, so each view gets exactly one registration.
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
            mReceiver,
            IntentFilter().apply {
                addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED")
                addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE")
                addAction("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED")
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the receiver here stops broadcasts from reaching showLoading and the other view
        // methods after the view is gone.
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any of the three registered actions triggers a full, non-preview reload of the first
            // page; any other action is ignored.
            if (setOf(
                    "INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED",
                    "INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE",
                    "INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED"
                ).contains(intent.action)
            ) {
                mViewModel.dispatchEventIn(
                    AddressSettingFragmentAction.QueryAddressList(
                        type = type,
                        pageNumber = PAGE_NUM,
                        pageSize = PAGE_SIZE,
                        isPreview = false
                    )
                )
            }
        }
    }

    /**
     * Renders each state the view model sends out until the collecting scope ends.
     */
    private suspend fun AddressSettingFragmentViewModel.observeAddressState(fragment: AddressSettingFragmentKt) {
        dispatchStateOut.collect {
            when (it) {
                is AddressSettingFragmentState.Loading -> fragment.showLoading(it.init)
                is AddressSettingFragmentState.QueryAddressListSuccess -> fragment.showAddressList(it.data)
                is AddressSettingFragmentState.QueryAddressListFail -> fragment.showError(it.error)
                is AddressSettingFragmentState.Empty -> fragment.showEmptyView()
            }
        }
    }

    /**
     * Stops the swipe spinner, hides the loading, error and list areas, and shows only the
     * empty-address prompt.
     */
    private fun showEmptyView() {
        with(binding) {
            swiperefreshlayout.isRefreshing = false
            loadingLayout.visibility = View.GONE
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            settlementAddressRl.visibility = View.GONE
            settlementAddressEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves the list and empty views as they were and switches the error layout to its
     * network-error look. A null errorMessage shows an empty toast.
     */
    private fun showError(error: ClubError) {
        with(binding) {
            swiperefreshlayout.isRefreshing = false
            loadingLayout.visibility = View.GONE
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            AppContext.showToast(view, error.errorMessage ?: "")
        }
    }

    /**
     * Hides the empty and error views before showing the list container, then hands the whole list
     * to the adapter to replace its rows.
     */
    private fun showAddressList(data: List<Consignee>) {
        with(binding) {
            swiperefreshlayout.isRefreshing = false
            loadingLayout.visibility = View.GONE
            settlementAddressEmpty.visibility = View.GONE
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            settlementAddressRl.visibility = View.VISIBLE
            addressListAdapter.setData(data)
        }
    }

    /**
     * Always hides the empty view and puts the error layout into its loading look. For example,
     * Loading(init = true) stops there, while init = false also shows the loading layout and the
     * swipe spinner.
     */
    private fun showLoading(isPreview: Boolean) {
        with(binding) {
            settlementAddressEmpty.visibility = View.GONE
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            if (isPreview) return
            loadingLayout.visibility = View.VISIBLE
            swiperefreshlayout.isRefreshing = true
        }
    }

    /**
     * The edit page receives "key" (0 for add, 1 for edit), "type" and "id" in its Bundle through
     * UIHelper.showSimpleBack.
     */
    private fun goEditAddressPage(
        context: Context,
        actionType: Int,
        consigneeType: String,
        consigneeId: String
    ) {
        UIHelper.showSimpleBack(
            context,
            SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE,
            Bundle().apply {
                putInt("key", actionType)
                putString("type", consigneeType)
                putString("id", consigneeId)
            }
        )
    }
}
