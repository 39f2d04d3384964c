/*
 * Shows the live room's coupons in a dialog, fetches their current state from the network and lets
 * the user claim or use them. initView sizes the window for the orientation, wires up the list and
 * registers a local broadcast receiver, which onDestroyView unregisters. initData requests details
 * for the coupon codes held in the shared LiveViewModel, and setData sends the result either to
 * the adapter or to an error view. An adapter tap either opens search for a bound coupon or sends
 * a bind request. A successful bind, a user-change broadcast and the reload button each rerun
 * initData.
 */
package com.lenovo.club.app.live.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveCouponListBinding
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.live.widget.InterceptLoginDialog
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.live.LiveCouponListService
import com.lenovo.club.app.service.mall.MallCartBindCouponApiService
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.live.bean.LiveCouponInfo
import com.lenovo.club.mall.beans.cart.BindCouponResult
import pers.zy.borderlib.drawable.GradientBorderBuilder
import pers.zy.borderlib.drawable.GradientBorderDrawable

/**
 * 领券Dialog
 *
 */
class CouponListDialog : BaseDialogFragmentKtWrapper<DialogLiveCouponListBinding>() {

    /**
     * The view model is scoped to the activity, so roomId, userId, lenovoId and liveInfo come from
     * the same instance the live screen holds.
     */
    private val mViewModel: LiveViewModel by activityViewModels()

    /**
     * Each service is created on first use and then reused for every request this dialog makes.
     */
    private val mLiveCouponListService: LiveCouponListService by lazy {
        LiveCouponListService()
    }
    private val mLiveBindCouponService: MallCartBindCouponApiService by lazy {
        MallCartBindCouponApiService()
    }

    /**
     * The callback reports the tap first, then stops if InterceptLoginDialog.checkIntercept
     * returns true. For example, roomId "r1", position 2, id "c9", name "Off" and amount 10 give
     * the report string "r1_2_c9_Off_10".
     */
    private val mCouponListAdapter: CouponListAdapter by lazy {
        CouponListAdapter(arrayListOf()) { couponInfo, i ->
            val actionReportInfo = "${mViewModel.roomId}_${i}_${couponInfo.id}_${couponInfo.name}_${couponInfo.amount}"
            ClubMonitor.getMonitorInstance()
                .eventAction("clickLiveCouponBindBtn", EventType.COLLECTION, actionReportInfo, true)
            if (InterceptLoginDialog.checkIntercept(requireContext())) {
                return@CouponListAdapter
            }
            // A bound coupon opens search keyed by the coupon id, with the live page as the
            // source. The second argument tells openSearch whether that id is non-empty.
            if (couponInfo.obtainStatus == CouponListAdapter.OBTAIN_STATUS_BOUND) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_SEARCH_COUPON",
                    couponInfo.id
                )
                bundle.putString(
                    "KEY_SEARCH_SOURCE",
                    PropertyID.VALUE_PAGE_NAME.直播.name
                )
                UIHelper.openSearch(
                    AppManager.getAppManager().currentActivity(),
                    couponInfo.id.isNotEmpty(),
                    bundle
                )
            } else {
                // Any other status that reaches this branch sends a bind request for this user,
                // coupon and room.
                val param = mLiveBindCouponService
                    .buildParams(
                        mViewModel.userId,
                        couponInfo.id,
                        MallCartBindCouponApiService.VALUE_LIVE_ROOM,
                        mViewModel.roomId
                    )
                param.executeNetForCoroutine(
                    lifecycleScope,
                    object : ActionCallbackListner<BindCouponResult> {
                        override fun onSuccess(data: BindCouponResult?, requestTag: Int) {
                            // After a successful bind, the whole list is fetched again, so the row
                            // takes its new status from the server rather than being patched
                            // locally.
                            initData()
                        }

                        override fun onFailure(error: ClubError?) {
                            AppContext.showToast(binding.root, error?.errorMessage)
                        }
                    }
                )
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLiveCouponListBinding {
        return DialogLiveCouponListBinding.inflate(inflater, container, false)
    }

    /**
     * This undoes the registration made in initView, so broadcasts that arrive after the view is
     * gone no longer call initData.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mUserChangeReceiver)
    }

    override fun initView() {
        // Runs each time the view is created, so the window layout follows the orientation at that
        // moment.
        onScreenOrientationChanged()
        // The root background becomes a three-colour gradient with rounded corners of type T and
        // no border.
        binding.root.background = GradientBorderBuilder()
            .setBgColors(
                intArrayOf(
                    ResourcesCompat.getColor(resources, R.color.color_EDE8F1, null),
                    ResourcesCompat.getColor(resources, R.color.color_FFFEE5, null),
                    ResourcesCompat.getColor(resources, R.color.color_FFE9EE, null)
                )
            )
            .setBgAngle(2)
            .setRadiusWithRadiusType(
                resources.getDimension(R.dimen.space_15),
                GradientBorderDrawable.RadiusType.T
            )
            .setBorderWidth(0f)
            .build()
        binding.run {
            rvCouponList.layoutManager = LinearLayoutManager(activity)
            rvCouponList.adapter = mCouponListAdapter
            ivCouponClose.setOnClickListener {
                dismiss()
            }
            llListErrorLayout.tvErrorReload.setOnClickListener {
                initData()
            }
        }
        // Registration here pairs with the unregister in onDestroyView. While registered, any
        // broadcast with this action reloads the list.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mUserChangeReceiver, IntentFilter().apply {
                addAction("com.lenovo.club.action.USER_CHANGE")
            })
    }

    override fun initData() {
        // Showing the loader hides the list. Every exit path below calls
        // startOrCancelLoading(false) to show the list again.
        startOrCancelLoading(true)
        val couponList = mViewModel.liveInfo?.couponList
        // With no coupon codes, no request is made, and the list becomes visible again with
        // whatever it showed before.
        if (couponList.isNullOrEmpty()) {
            startOrCancelLoading(false)
            return
        }
        // Codes are sent as one comma-separated string, so codes A and B become "A,B".
        val couponCodes = couponList.joinToString(",")
        val param = mLiveCouponListService.buildParams(
            couponCodes,
            mViewModel.userId.ifEmpty { mViewModel.lenovoId }
        )
        param.executeNetForCoroutine(lifecycleScope, object : ActionCallbackListner<List<LiveCouponInfo>> {
            override fun onSuccess(data: List<LiveCouponInfo>, requestTag: Int) {
                // Loading is cancelled before setData because startOrCancelLoading(false) makes
                // the list visible. On failure, setData then hides the list behind the error
                // layout. In the reverse order, the list and the error layout would both show.
                startOrCancelLoading(false)
                setData(data, false)
            }

            override fun onFailure(error: ClubError?) {
                startOrCancelLoading(false)
                AppContext.showToast(binding.root, error?.errorMessage)
                setData(emptyList(), true)
            }

        })
    }

    /**
     * On failure the list is swapped for the error layout, whose reload button calls initData, and
     * data is ignored. On success the adapter gets the new data and the list is shown.
     */
    private fun setData(data: List<LiveCouponInfo>, failure: Boolean) {
        if (failure) {
            binding.llListErrorLayout.llListErrorLayout.visibility = View.VISIBLE
            binding.rvCouponList.visibility = View.GONE
        } else {
            binding.llListErrorLayout.llListErrorLayout.visibility = View.GONE
            binding.rvCouponList.visibility = View.VISIBLE
            mCouponListAdapter.setData(data)
        }
    }

    private fun onScreenOrientationChanged() {
        resources.run {
            // This only acts once the dialog has a window. Portrait docks it at the bottom, full
            // width, with a fixed fraction of the screen height. Landscape docks it bottom-end,
            // with fractions of both dimensions. On a portrait screen 2000 px tall, the height is
            // 2000 * 0.6157635467980296 = 1231.5, which truncates to 1231 px.
            dialog?.window?.let { window ->
                window.setGravity(
                    if (isScreenPortrait()) {
                        Gravity.BOTTOM
                    } else {
                        Gravity.END or Gravity.BOTTOM
                    }
                )
                window.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme)
                )
                val lp = window.attributes
                if (isScreenPortrait()) {
                    lp.height = (TDevice.getScreenHeight(window.context) * 0.6157635467980296).toInt()
                    lp.width = TDevice.getScreenWidth(window.context).toInt()
                } else {
                    lp.height = (TDevice.getScreenHeight(window.context) * 0.84).toInt()
                    lp.width = (TDevice.getScreenWidth(window.context) * 0.3435960591133005).toInt()
                }
                window.setWindowAnimations(R.style.dialog_animation)
                // The attributes are assigned back to the window so the new height and width take
                // effect.
                window.attributes = lp
            }
            // Landscape also resizes the coupon icon and narrows the list's margins, while
            // portrait keeps the layout's own values. The cast requires the list's layout params
            // to be MarginLayoutParams.
            if (!isScreenPortrait()) {
                binding.ivCouponIcon.layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.space_110)
                    height = resources.getDimensionPixelSize(R.dimen.space_17)
                }
                binding.rvCouponList.layoutParams.let {
                    (it as ViewGroup.MarginLayoutParams).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.space_22)
                        marginStart = resources.getDimensionPixelSize(R.dimen.space_13)
                        marginEnd = resources.getDimensionPixelSize(R.dimen.space_13)
                    }
                }
            }
        }
    }

    /**
     * Shows the loader and hides the list, or the reverse. The error layout is left as it is.
     */
    private fun startOrCancelLoading(isLoading: Boolean) {
        binding.flLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.rvCouponList.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Every broadcast with the user-change action refetches the coupons, so their statuses match
     * the current user.
     */
    private val mUserChangeReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            initData()
        }
    }
}
