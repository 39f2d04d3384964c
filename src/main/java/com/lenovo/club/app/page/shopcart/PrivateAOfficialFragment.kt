/*
 * Lets the user pick a price tier, then a category, then a picture for a customized product,
 * previews the effect image and submits the choice. initData passes the arguments to the view
 * model, collects its dispatchStateOut and starts the first load. A LoadPriceSuccess leads to
 * refreshPriceList, which requests pictures. refreshPicList then restores or defaults the category
 * and picture. A pick comes back as ImageSelected and updates the bottom bar and preview. The
 * selected indexes live in the view model, and the adapters only mirror them; pull-to-refresh
 * clears the selection and restarts from the price list.
 */
package com.lenovo.club.app.page.shopcart

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentPrivateAOfficialBinding
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.page.shopcart.adapter.PrivateAOfficialCateAdapter
import com.lenovo.club.app.page.shopcart.adapter.PrivateAOfficialPicAdapter
import com.lenovo.club.app.page.shopcart.adapter.PrivateAOfficialPriceAdapter
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAOfficialAction
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAOfficialState
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAOfficialViewModel
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAParams
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.NewCartResult
import com.lenovo.club.mall.beans.cart.PersonalizationCateItem
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class PrivateAOfficialFragment : BaseFragmentKtWrapper<FragmentPrivateAOfficialBinding>() {
    companion object {
        /**
         * Bundle key under which initData reads the PrivateAParams parcelable; without it no
         * params reach the view model.
         */
        const val EXTRA_PRIVATE_A_PARAMS = "private_a_params"
        fun newInstance(extras: Bundle): PrivateAOfficialFragment {
            val privateAOfficialFragment = PrivateAOfficialFragment()
            privateAOfficialFragment.arguments = extras
            return privateAOfficialFragment
        }
    }

    private val mViewModel: PrivateAOfficialViewModel by viewModels()
    /**
     * Price data handed in by the host; when set, tryGetPriceList uses its pTypeA list instead of
     * sending GetPriceList, on the first load and on every refresh. It only affects the first load
     * if injectPersonalPositionList runs before initData.
     */
    private var mBoxDataFromActivity: PersonalizationPostionList? = null
    /**
     * Set on each image pick and cleared on pull-to-refresh.
     */
    private var mHasSelectedOnce: Boolean = false
    /**
     * A price tap stores the index in both the view model and the adapter, then reloads pictures
     * with GetPicList(false), so no earlier category or picture is restored.
     */
    private val mPriceAdapter: PrivateAOfficialPriceAdapter by lazy {
        PrivateAOfficialPriceAdapter(arrayListOf()) {
            mViewModel.selectedPriceItemIndex = it
            mPriceAdapter.selectedPricePosition = it
            mViewModel.dispatchEventIn(PrivateAOfficialAction.GetPicList(false))
        }
    }
    /**
     * A category tap makes no request; it swaps the grid to that category's picArr from cateItems,
     * which refreshPicList fills with the same list the adapter shows.
     */
    private val mCateAdapter: PrivateAOfficialCateAdapter by lazy {
        PrivateAOfficialCateAdapter(arrayListOf()) {
            mViewModel.selectedCateItemIndex = it
            mCateAdapter.focusPosition = it
            mPicAdapter.setData(mViewModel.cateItems[it].picArr)
        }
    }

    /**
     * A picture tap dispatches PickImage for the tapped item; the outcome is handled by the
     * ImageSelected and ImageUnselected branches in initData.
     */
    private val mPicAdapter: PrivateAOfficialPicAdapter by lazy {
        PrivateAOfficialPicAdapter(requireContext(), arrayListOf()) {
            mViewModel.dispatchEventIn(PrivateAOfficialAction.PickImage(it, true))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrivateAOfficialBinding {
        return FragmentPrivateAOfficialBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.rvPrice.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = mPriceAdapter
        }
        binding.rvCate.apply {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = mCateAdapter
        }
        binding.rvPic.apply {
            // Pictures are laid out three per row.
            layoutManager = GridLayoutManager(context, 3)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = mPicAdapter
        }

        binding.btnConfirm.setListener(object : PrivateCustomBottomView.OnClickListener {
            override fun onClickSubmit() {
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickConfirmPainting", EventType.Click, true
                )
                 // Submission result arrives as ImageSubmitted and is routed by btnConfirmed.
                 mViewModel.dispatchEventIn(PrivateAOfficialAction.BtnConfirm)

            }

            override fun onClickCancel() {
                // Cancel returns result code 1001 with an empty JSON object under CUSTOMIZE_KEY,
                // the same code and key the entry 3 confirmation uses.
                activity?.setResult(1001, Intent().apply {
                    putExtra("CUSTOMIZE_KEY", "{}")
                })
                activity?.finish()
            }
        })

        binding.elError.setShopCartState()
        binding.elError.setNodataIconResId(R.drawable.shopcart_personalization_default_img)
        binding.elError.setNoDataContent(R.string.dialog_shopcart_personal_empty_tv)
        binding.elError.setOnLayoutClickListener {
            // Retry from the error page; tryGetPriceList replaces this listener with a no-op when
            // the params are invalid.
            tryGetPriceList()
        }
        val progressCircleDiameter = binding.srlRefresh.getResources().getDimensionPixelSize(R.dimen.space_60)
        // The spinner starts at one space_60 below the top and stops at twice that; for example,
        // 180px gives a range of 180 to 360.
        val swipeRefreshLayoutNumberTop = progressCircleDiameter * 2
        binding.srlRefresh.setProgressViewOffset(false, progressCircleDiameter, swipeRefreshLayoutNumberTop)
        binding.srlRefresh.setColorSchemeResources(
            R.color.swiperefresh_color1, R.color.swiperefresh_color2,
            R.color.swiperefresh_color3, R.color.swiperefresh_color4
        )
        binding.srlRefresh.setOnRefreshListener {
            startOrCancelRefreshing(true)
        }
        // The bottom bar starts without prices until a picture is picked.
        checkBottomViewStatus(false)
    }

    override fun initData() {
        val privateAParams: PrivateAParams? = arguments?.getParcelable(EXTRA_PRIVATE_A_PARAMS)
        privateAParams?.apply {
            // Entry 3 shows the cancel button; the same entry value later picks the btnConfirmed
            // branch.
            if (privateAParams.entry == 3)
                binding.btnConfirm.setShowCancel(true)
            // Params are injected before any action is dispatched, so every request below uses
            // them.
            mViewModel.injectParams(this)
        }
        lifecycleScope.launch {
            // Collecting while at least CREATED keeps handling states while the fragment is
            // stopped, not only while it is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is PrivateAOfficialState.Loading -> {
                            startOrCancelLoading(true)
                        }
                        is PrivateAOfficialState.LoadPriceSuccess -> {
                            refreshPriceList(it.data.getpTypeA())
                        }
                        is PrivateAOfficialState.LoadPicSuccess -> {
                            refreshPicList(it.data.data, it.needRestore)
                        }
                        is PrivateAOfficialState.ImageSelected -> {
                            checkImagePicked(it.ptPicCode, it.originalPrice, it.activityPrice)
                        }
                        is PrivateAOfficialState.ImageUnselected -> {
                            imageUnselected()
                        }
                        is PrivateAOfficialState.LoadFailure -> {
                            startOrCancelError(
                                true, getString(R.string.tip_network_connect_error), EmptyLayout.NETWORK_ERROR
                            )
                        }
                        is PrivateAOfficialState.ImageSubmitted<*> -> {
                            btnConfirmed(it.entry, it.result)
                        }
                        else -> {
                        }
                    }
                }

            }
        }
        // Starts the chain: price list, then picture list, then the restored pick.
        tryGetPriceList()
    }

    fun injectPersonalPositionList(data: PersonalizationPostionList?) {
        mBoxDataFromActivity = data
    }

    private fun tryGetPriceList() {
        // Invalid params show a permanent error; the empty listener turns off tap-to-retry.
        if (mViewModel.isInvalid) {
            startOrCancelError(true)
            binding.elError.setOnLayoutClickListener {
            }
        } else {
            // This path skips the view model's Loading state and feeds the injected list directly.
            mBoxDataFromActivity?.apply {
                refreshPriceList(getpTypeA())
            } ?: mViewModel.dispatchEventIn(PrivateAOfficialAction.GetPriceList)
        }
    }

    private fun refreshPriceList(priceItems: MutableList<PersonalizationPriceItem>) {
        if (priceItems.isEmpty()) {
            // No tiers shows a clickable no-data page, and tapping it retries through the initView
            // listener.
            startOrCancelError(true, resources.getString(R.string.tip_network_connect_error), EmptyLayout.NODATA_ENABLE_CLICK)
            return
        }
        startOrCancelError(false)
        // The view model keeps its own copy because its restore and index logic read priceItems.
        mViewModel.priceItems.clearAndAddAll(priceItems)
        mPriceAdapter.setData(priceItems)
        // restorePrice runs before the index is read, so the adapter highlights whatever index the
        // view model settles on.
        mViewModel.restorePrice()
        mPriceAdapter.selectedPricePosition = mViewModel.selectedPriceItemIndex
        // true asks the picture load to restore the earlier category and picture.
        mViewModel.dispatchEventIn(PrivateAOfficialAction.GetPicList(true))
    }

    private fun refreshPicList(picItems: MutableList<PersonalizationCateItem>, needRestore: Boolean) {
        //这里会同时关闭下拉刷新与load页面
        startOrCancelLoading(false)
        startOrCancelRefreshing(false)
        // Lists are replaced before the empty check, so an empty result also empties the category
        // list.
        mViewModel.cateItems.clearAndAddAll(picItems)
        mCateAdapter.setData(picItems)
        if (picItems.isEmpty()) {
            startOrCancelError(true, resources.getString(R.string.tip_network_connect_error), EmptyLayout.NODATA_ENABLE_CLICK)
            return
        }
        // Default is the first category with no picture, where -1 means none.
        var selectedData = intArrayOf(0, -1)
        if (needRestore)
            // restoreCateAndPic returns [categoryIndex, pictureIndex] in the same form as the
            // default.
            selectedData = mViewModel.restoreCateAndPic()
        val cateIndex = selectedData[0]
        val picIndex = selectedData[1]
        mViewModel.selectedCateItemIndex = cateIndex
        mCateAdapter.focusPosition = cateIndex
        mPicAdapter.setData(picItems[cateIndex].picArr)
        // For example, a restore of [2, 5] focuses category 2, scrolls the grid to item 5 and
        // re-picks it with false; the view model's reply then refreshes the prices and preview.
        if (picIndex != -1) {
            binding.rvPic.scrollToPosition(picIndex)
            mViewModel.dispatchEventIn(PrivateAOfficialAction.PickImage(picItems[cateIndex].picArr[picIndex], false))
        } else {
            // No picture to restore, so the preview falls back and a restore also resets the
            // bottom bar.
            displayPhotoImage()
            if (needRestore)
                checkBottomViewStatus(false)
        }
    }

    private fun checkImagePicked(ptPicCode: Long, originalPrice: Double?, activityPrice: Double?) {
        //点击下拉刷新时清空HasSelected
        mHasSelectedOnce = true
        // Prices from the view model are shown only once a picture is selected.
        checkBottomViewStatus(true, originalPrice, activityPrice)
        // The highlight is keyed by picture code rather than grid position.
        mPicAdapter.selectedPicCode = ptPicCode
        displayPhotoImage()
    }

    private fun imageUnselected() {
        checkBottomViewStatus(false)
        // -1L clears the picture highlight.
        mPicAdapter.selectedPicCode = -1L
        displayPhotoImage()
    }

    /**
     * Hides loading, then acts per entry: 2 and 1 may broadcast, 2 always finishes, 1 and 3 finish
     * only on success, and other entries only drop the loading view.
     */
    private fun btnConfirmed(entry: Int, result: Any?) {
        startOrCancelLoading(false)
        when (entry) {
            2 -> {
                // Entry 2 broadcasts the cart result only when it is a NewCartResult, but finishes
                // either way.
                if (result as? NewCartResult != null) {
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(
                        Intent().apply {
                            action = "com.lenovo.club.action.SYNC_SHOPCART"
                            putExtra("SHOPCART_KEY", result as Serializable)
                        })
                }
                activity?.finish()
            }
            1 -> {
                // Entry 1: a successful CustomizeChangeResponse refreshes order detail and closes,
                // a failed one shows its message or the default, and any other result only shows a
                // toast.
                val customizeChangeResponse = result as? CustomizeChangeResponse
                customizeChangeResponse?.let {
                    if (it.success) {
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(
                            Intent("intent_action_refresh_order_detail")
                        )
                        activity?.finish()
                    } else {
                        startOrCancelError(
                            true,
                            it.resultMsg ?: getString(R.string.tip_network_connect_error),
                            EmptyLayout.NETWORK_ERROR
                        )
                    }
                } ?: AppContext.showToast(view, getString(R.string.private_a_official_select_toast), Gravity.CENTER)
            }
            3 -> {
                // Entry 3: a non-null result is returned as JSON under CUSTOMIZE_KEY with code
                // 1001; a null result only shows a toast and keeps the page open.
                result?.let {
                    activity?.setResult(1001, Intent().apply {
                        putExtra("CUSTOMIZE_KEY", JsonUtil.bean2Json(it as? CustomizeInfo))
                    })
                    activity?.finish()
                } ?: AppContext.showToast(view, getString(R.string.private_a_official_select_toast), Gravity.CENTER)
            }
        }
    }

    private fun startOrCancelLoading(load: Boolean) {
        binding.flLoading.visibility = if (load) View.VISIBLE else View.GONE
    }

    /**
     * Showing an error always stops loading and the refresh spinner first, so the error page never
     * overlaps them; the toast shows errorTip as given.
     */
    private fun startOrCancelError(error: Boolean, errorTip: String? = null, errorType: Int = EmptyLayout.NETWORK_ERROR) {
        if (!error) {
            binding.groupNormalPage.visibility = View.VISIBLE
            binding.elError.visibility = View.GONE
        } else {
            //should cancel other state any way.
            startOrCancelLoading(false)
            startOrCancelRefreshing(false)
            binding.groupNormalPage.visibility = View.GONE
            binding.elError.apply {
                setErrorType(errorType)
                visibility = View.VISIBLE
            }
            AppContext.showToast(view, errorTip, Gravity.CENTER)
        }
    }

    private fun startOrCancelRefreshing(refresh: Boolean) {
        // A refresh wipes the local and view-model selection before reloading, so nothing earlier
        // is restored.
        if (refresh) {
            binding.srlRefresh.isRefreshing = true
            mHasSelectedOnce = false
            mPicAdapter.selectedPicCode = -1L
            mViewModel.restoreToInitState()
            tryGetPriceList()
        } else if (binding.srlRefresh.isRefreshing) {
            binding.srlRefresh.isRefreshing = false
        }
    }

    private fun checkBottomViewStatus(hasSelected: Boolean, originalPrice: Double? = null, activityPrice: Double? = null) {
        if (hasSelected) {
            // BigDecimal(toString()).toPlainString() avoids exponent notation: 1.0E7 becomes
            // "10000000", while 0.5 stays "0.5".
            binding.btnConfirm.setPrice(
                (originalPrice?.run { BigDecimal(toString()).toPlainString() }).valueOrEmpty(),
                (activityPrice?.run { BigDecimal(toString()).toPlainString() }).valueOrEmpty()
            )
        } else {
            binding.btnConfirm.showOriginalView()
        }
    }

    private fun displayPhotoImage() {
        ImageLoaderUtils.displayLocalImage(
            if (!TextUtils.isEmpty(mViewModel.ptEffectPicUrl)) mViewModel.ptEffectPicUrl else mViewModel.productPhoto,
            binding.ivPreview,
            R.drawable.color_img_default
        )
    }
}
