/*
 * Shows the user's notification items as a list of switches, with an error layout for a failed
 * load and a top bar that opens a dialog leading to the system push settings. Events go into the
 * activity-scoped NotificationSettingViewModel through dispatchEventIn, and states come back from
 * dispatchStateOut through SettingStateCollector, which calls showDataList, showErrorLayout or
 * processItemUpdate. The adapter keeps its own copy of the beans, and a toggle writes isSwitch on
 * its bean before a StatueSettingEvent carrying the bean and its position is sent. On resume the
 * host activity is closed if system notifications are off.
 */
package com.lenovo.club.app.page.user.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentMyNotificationSettingBinding
import com.lenovo.club.app.databinding.ItemMessageNotificationSettingBinding
import com.lenovo.club.app.page.user.NotificationCancelTipDialog
import com.lenovo.club.app.page.user.model.NotificationSettingBean
import com.lenovo.club.app.page.user.viewmodel.NotificationSettingViewModel
import com.lenovo.club.app.page.user.viewmodel.SettingEvent
import com.lenovo.club.app.page.user.viewmodel.SettingState
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.launch

/**
 * @Description:  消息通知设置
 */
class MyNotificationSettingFragment : BaseFragmentKtWrapper<FragmentMyNotificationSettingBinding>() {


    /**
     * Scoped to the host activity, so any other fragment in that activity gets this same instance
     * and state.
     */
    internal val mViewModel : NotificationSettingViewModel by activityViewModels()
    private val mAdapter: Adapter by lazy {
        Adapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyNotificationSettingBinding {
        return FragmentMyNotificationSettingBinding.inflate(inflater,container,false)
    }

    override fun initView() {
        binding.rlNotificationSettingTypeList.adapter = mAdapter
        // Retry reloads the whole list; a success state then hides the error layout through
        // showDataList.
        binding.llListErrorLayout.tvErrorReload.setOnClickListener {
            mViewModel.dispatchEventIn(SettingEvent.LoadInitData)
        }
        binding.llTopContainer.setOnClickListener {
            val dialog = NotificationCancelTipDialog()
            val bundle = Bundle()
            // The dialog reads its text from the "worlds" argument key.
            bundle.putString("worlds", "交易物流、订阅通知和客服消息")
            dialog.arguments = bundle
            dialog.setOnDialogClickListener(object :
                NotificationCancelTipDialog.OnDialogClickListener {
                override fun onLeftClick() {
                    // The left button sends the user to the system push settings with request code
                    // 2345.
                    NotificationsUtils.openPush(dialog.activity, 2345)
                }

                override fun onRightClick() {

                }
            })
            dialog.show(childFragmentManager, "NotificationCancelTipDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so switching notifications off in the system settings and coming
        // back closes the page.
        if (!NotificationsUtils.isNotificationEnabled(AppContext.context())) {
            activity?.finish()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED again and stops below
            // it.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                mViewModel.dispatchStateOut.collect(SettingStateCollector(this@MyNotificationSettingFragment))
            }
        }
        // The page lists the user's notification items as it opens.
        mViewModel.dispatchEventIn(SettingEvent.LoadInitData)
    }


    inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private val mData: MutableList<NotificationSettingBean> = ArrayList()

        /**
         * Replaces the whole list and redraws every row, so a reload never leaves stale rows.
         */
        fun setData(data: List<NotificationSettingBean>) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemMessageNotificationSettingBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun getItemCount(): Int = mData.size

        inner class ViewHolder(private val itemBinding: ItemMessageNotificationSettingBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            /**
             * The position captured here travels with the event and returns in SetItemState, which
             * processItemUpdate uses to find the row to redraw.
             */
            fun bind(position: Int) {
                val bean = mData[position]
                itemBinding.tvMainContent.text = bean.title
                itemBinding.tvSubContent.text = bean.content
                if (bean.isSwitch) {
                    itemBinding.btnSwitch.setToggleOn()
                } else {
                    itemBinding.btnSwitch.setToggleOff()
                }
                itemBinding.btnSwitch.setOnToggleChanged { _, on ->
                    bean.isSwitch = on
                    // Without a network the toggle is put back to its previous state and the bean
                    // is set to match, so no event is sent.
                    if (!TDevice.hasNetwork()) {
                        AppContext.showToastShort(R.string.tip_no_internet)
                        if (on) {
                            itemBinding.btnSwitch.setToggleOff()
                            bean.isSwitch = false
                        } else {
                            itemBinding.btnSwitch.setToggleOn()
                            bean.isSwitch = true
                        }
                    } else {
                        // Only while the fragment is attached; when it is detached the new value
                        // stays on the bean but nothing is sent.
                        if (context != null) {
                            if (bean.isSwitch) {
                                //监测：消息通知项：打开
                                ClubMonitor.getMonitorInstance().eventAction("notificationStateChange",
                                    EventType.COLLECTION,bean.title+"_打开",true)
                                mViewModel.dispatchEventIn(SettingEvent.StatueSettingEvent(bean,true,position))
                            } else {
                                //监测：消息通知项：关闭
                                ClubMonitor.getMonitorInstance().eventAction("notificationStateChange",
                                    EventType.COLLECTION,bean.title+"_关闭", true)
                                mViewModel.dispatchEventIn(SettingEvent.StatueSettingEvent(bean,false,position))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The top bar is hidden together with the list, so the dialog can't be opened while the load
     * has failed.
     */
    internal fun showErrorLayout(){
        binding.llListErrorLayout.root.visibility = View.VISIBLE
        binding.rlNotificationSettingTypeList.visibility = View.GONE
        binding.llTopContainer.visibility = View.GONE
    }


    private fun hideErrorLayout(){
        binding.llListErrorLayout.root.visibility = View.GONE
        binding.rlNotificationSettingTypeList.visibility = View.VISIBLE
        binding.llTopContainer.visibility = View.VISIBLE
    }

    internal fun showDataList(state:SettingState.InitDataSucState){
        hideErrorLayout()
        mAdapter.setData(state.list)
    }

    /**
     * On success nothing is redrawn because the switch already shows the new state; on failure the
     * row is rebound from its bean.
     */
    internal fun processItemUpdate(data:SettingState.SetItemState){
        if (data.suc){
            return
        }
        // Skips positions that are out of range after a reload, e.g. position 3 when the list has
        // 3 items.
        if (mAdapter.itemCount > data.position){
            mAdapter.notifyItemChanged(data.position)
        }
    }
}
