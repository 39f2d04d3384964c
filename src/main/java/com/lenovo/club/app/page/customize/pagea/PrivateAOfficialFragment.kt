/*
 * Runs a picture-picking screen: a horizontal price list, a vertical category list and a
 * three-column picture grid, with a preview image and a bottom confirm bar. Loading is chained:
 * price items come from box data the activity injected or from the view model, applying them
 * requests the picture list, and applying pictures may restore an earlier pick that the view model
 * then confirms. The view model owns the selection indices and item lists, and this fragment
 * mirrors them into the adapters; every result arrives as a state from dispatchStateOut and is
 * routed to one handler. The entry number from the parameters decides what confirming does: report
 * an order change, sync the cart, or return JSON to the caller.
 */
package com.lenovo.club.app.page.customize.pagea

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import com.lenovo.club.app.page.customize.PrivateAParams
import com.lenovo.club.app.page.customize.adapter.PrivateAOfficialCateAdapter
import com.lenovo.club.app.page.customize.adapter.PrivateAOfficialPicAdapter
import com.lenovo.club.app.page.customize.adapter.PrivateAOfficialPriceAdapter
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView
import com.lenovo.club.app.page.customize.vm.PrivateAOfficialAction
import com.lenovo.club.app.page.customize.vm.PrivateAOfficialState
import com.lenovo.club.app.page.customize.vm.PrivateAOfficialViewModel
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.customize.model.PersonalizationPicList
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.NewCartResult
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse
import java.io.Serializable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class PrivateAOfficialFragment : BaseFragmentKtWrapper<FragmentPrivateAOfficialBinding>() {

    companion object {
        /**
         * The extras become the arguments, and initData reads the "private_a_params" Parcelable
         * from them.
         */
        fun newInstance(extras: Bundle?): PrivateAOfficialFragment = PrivateAOfficialFragment().apply {
            arguments = extras
        }
    }

    /**
     * When non-null, tryGetPriceList uses its pTypeA instead of asking the view model, and this
     * holds for pull-to-refresh too, so the price list is then never fetched.
     */
    private var mBoxDataFromActivity: PersonalizationPositionList? = null

    /**
     * Set in checkImagePicked and cleared when a pull-to-refresh starts.
     */
    private var mHasSelectedOnce = false

    private val mViewModel by viewModels<PrivateAOfficialViewModel>()

    /**
     * A price tap saves the index in both the view model and the adapter, then requests pictures
     * with false, so refreshPicList starts at the first category with nothing picked instead of
     * restoring.
     */
    private val mPriceAdapter: PrivateAOfficialPriceAdapter by lazy {
        PrivateAOfficialPriceAdapter {
            mViewModel.selectedPriceItemIndex = it
            mPriceAdapter.selectedPricePosition = it
            mViewModel.dispatchEventIn(PrivateAOfficialAction.GetPicList(false))
        }
    }

    /**
     * A category tap only swaps the grid contents from the cateItems already held by the view
     * model, with no request; a null picArr shows an empty grid.
     */
    private val mCateAdapter: PrivateAOfficialCateAdapter by lazy {
        PrivateAOfficialCateAdapter {
            mViewModel.selectedCateItemIndex = it
            mCateAdapter.focusPosition = it
            mPicAdapter.refresh(mViewModel.cateItems[it].picArr ?: emptyList())
        }
    }

    /**
     * A picture tap dispatches PickImage with true, while the restore path in refreshPicList
     * passes false.
     */
    private val mPicAdapter by lazy {
        PrivateAOfficialPicAdapter(requireContext()) {
            mViewModel.dispatchEventIn(PrivateAOfficialAction.PickImage(it, true))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPrivateAOfficialBinding.inflate(inflater, container, false)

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
            layoutManager = GridLayoutManager(context, 3)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = mPicAdapter
        }

        binding.btnConfirm.setListener(object : PrivateCustomBottomView.OnClickListener {
            override fun onClickSubmit() {
                // The click event name depends on whether currentPtSide is "A".
                ClubMonitor.getMonitorInstance().eventAction(
                    if (mViewModel.currentPtSide == "A") "clickConfirmPainting" else "clickPrivateLeftConfirm",
                    EventType.Click, true
                )
                mViewModel.dispatchEventIn(PrivateAOfficialAction.BtnConfirm)
            }

            override fun onClickCancel() {
                activity?.apply {
                    // Cancel returns result code 1001 with "{}", the same code that entry 3 uses
                    // on success, so the caller can tell them apart only by the payload.
                    setResult(1001, Intent().apply {
                        putExtra("CUSTOMIZE_KEY", "{}")
                    })
                }
                activity?.finish()
            }

        })

        binding.elError.apply {
            setShopCartState()
            setNodataIconResId(R.drawable.shopcart_personalization_default_img)
            setNoDataContent(R.string.dialog_shopcart_personal_empty_tv)
            setOnLayoutClickListener {
                // Tapping the error layout retries the whole chain, unless tryGetPriceList
                // replaced this listener with a no-op.
                tryGetPriceList()
            }
        }

        binding.srlRefresh.apply {
            val space60 = resources.getDimensionPixelSize(R.dimen.space_60)
            // The refresh spinner travels from space_60 to twice that, e.g. 60px to 120px if
            // space_60 resolves to 60px.
            setProgressViewOffset(false, space60, space60 * 2)
            setColorSchemeResources(
                R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4
            )
            setOnRefreshListener { startOrCancelRefreshing(true) }
        }
        // The bottom bar starts in its original, unpriced view until a picture is picked.
        checkBottomViewStatus(false)
    }

    override fun initData() {
        val params = arguments?.getParcelable<PrivateAParams>("private_a_params")
        params?.let {
            // Entry 3 also returns its result through setResult in btnConfirmed, so the cancel
            // button is shown only for it.
            if (it.entry == 3) {
                binding.btnConfirm.setShowCancel(true)
            }
            mViewModel.injectParams(it)
        }

        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below CREATED, and each state maps to
            // exactly one handler below.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is PrivateAOfficialState.Loading -> startOrCancelLoading(true)
                        is PrivateAOfficialState.LoadPriceSuccess -> refreshPriceList(it.data.pTypeA ?: emptyList())
                        is PrivateAOfficialState.LoadPicSuccess -> refreshPicList(it.data.data ?: emptyList(), it.needRestore)
                        is PrivateAOfficialState.ImageSelected -> checkImagePicked(it.ptPicCode, it.originalPrice, it.activityPrice)
                        is PrivateAOfficialState.ImageUnselected -> imageUnselected()
                        is PrivateAOfficialState.LoadFailure -> startOrCancelError(true, resources.getString(R.string.tip_network_connect_error), EmptyLayout.NETWORK_ERROR)
                        is PrivateAOfficialState.ImageSubmitted<*> -> btnConfirmed(it.entry, it.result)
                    }
                }
            }
        }
        // Started after the collector is set up, so the states this chain emits reach the
        // handlers.
        tryGetPriceList()
    }

    /**
     * Must be called before initData runs for the injected data to replace the request made there.
     */
    fun injectPersonalPositionList(boxData: PersonalizationPositionList?) {
        mBoxDataFromActivity = boxData
    }

    private fun tryGetPriceList() {
        when {
            mViewModel.isInvalid -> {
                startOrCancelError(true)
                // An invalid state shows the error page and replaces the retry listener with a
                // no-op, so tapping cannot restart loading.
                binding.elError.setOnLayoutClickListener {}
            }
            mBoxDataFromActivity != null -> refreshPriceList(mBoxDataFromActivity?.pTypeA ?: emptyList())
            else -> mViewModel.dispatchEventIn(PrivateAOfficialAction.GetPriceList)
        }
    }

    private fun refreshPriceList(priceItems: List<PersonalizationPositionList.PriceItem>) {
        // An empty list shows the clickable no-data error, and tapping it runs tryGetPriceList
        // again.
        if (priceItems.isNullOrEmpty()) {
            startOrCancelError(true, resources.getString(R.string.tip_network_connect_error), EmptyLayout.NODATA_ENABLE_CLICK)
            return
        }
        startOrCancelError(false)

        mViewModel.priceItems.clearAndAddAll(priceItems)
        mPriceAdapter.refresh(priceItems)
        // The index is read back after restorePrice, so whatever price it restores is the one
        // highlighted.
        mViewModel.restorePrice()
        mPriceAdapter.selectedPricePosition = mViewModel.selectedPriceItemIndex
        // Passing true lets refreshPicList restore the earlier category and picture.
        mViewModel.dispatchEventIn(PrivateAOfficialAction.GetPicList(true))
    }

    private fun refreshPicList(newCateItems: List<PersonalizationPicList.CateItem>, needRestore: Boolean) {
        // Both spinners stop first, so they also stop when the list comes back empty.
        startOrCancelLoading(false)
        startOrCancelRefreshing(false)

        // The lists are replaced before the empty check, so stale categories never stay visible
        // beside the error page.
        mViewModel.cateItems.clearAndAddAll(newCateItems)
        mCateAdapter.refresh(newCateItems)
        if (newCateItems.isEmpty()) {
            startOrCancelError(true, resources.getString(R.string.tip_network_connect_error), EmptyLayout.NODATA_ENABLE_CLICK)
            return
        }

        // Example: if restoreCateAndPic returns [2, 5], the third category gets focus, the grid
        // scrolls to the sixth picture, and that picture is picked again with PickImage(pic,
        // false); without restore the values are category 0 and picture -1.
        val (idxCate, idxPic) = if (needRestore) {
            mViewModel.restoreCateAndPic()
        } else {
            intArrayOf(0, -1)
        }
        mViewModel.selectedCateItemIndex = idxCate
        mCateAdapter.focusPosition = idxCate
        mPicAdapter.refresh(newCateItems[idxCate].picArr ?: emptyList())
        // A picture index of -1 means nothing is picked: only the preview is redrawn, and the
        // bottom bar is reset only on the restore path.
        if (idxPic != -1) {
            binding.rvPic.scrollToPosition(idxPic)
            newCateItems[idxCate].picArr?.get(idxPic)?.let {
                mViewModel.dispatchEventIn(PrivateAOfficialAction.PickImage(it, false))
            }

        } else {
            displayPhotoImage()
            if (needRestore) {
                checkBottomViewStatus(false)
            }
        }
    }

    private fun checkImagePicked(ptPicCode: Long, originalPrice: Double?, activityPrice: Double?) {
        // Runs for the ImageSelected state: the bottom bar shows both prices, the grid highlights
        // ptPicCode, and the preview is redrawn.
        mHasSelectedOnce = true
        checkBottomViewStatus(true, originalPrice, activityPrice)
        mPicAdapter.selectedPicCode = ptPicCode
        displayPhotoImage()
    }

    private fun imageUnselected() {
        checkBottomViewStatus(false)
        // -1 clears the grid highlight.
        mPicAdapter.selectedPicCode = -1
        displayPhotoImage()
    }

    /**
     * Hides the loading overlay, then handles the result by entry; an entry other than 1, 2 or 3
     * does nothing further.
     */
    private fun btnConfirmed(entry: Int, result: Any?) {
        startOrCancelLoading(false)
        when (entry) {
            1 -> {
                (result as? CustomizeChangeResponse)?.let {
                    if (it.success) {
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(Intent("intent_action_refresh_order_detail"))
                        activity?.finish()
                    } else {
                        startOrCancelError(true, it.resultMsg ?: resources.getString(R.string.tip_network_connect_error), EmptyLayout.NETWORK_ERROR)
                    }
                } ?: AppContext.showToast(
                    view,
                    resources.getString(R.string.private_a_official_select_toast),
                    Gravity.CENTER
                )
            }
            2 -> {
                (result as? NewCartResult)?.let {
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(Intent("com.lenovo.club.action.SYNC_SHOPCART").apply {
                        putExtra("SHOPCART_KEY", it as Serializable)
                    })
                }
                activity?.finish()
            }
            3 -> {
                // A non-null result is returned as CustomizeInfo JSON under result code 1001; a
                // null result keeps the screen open and shows the toast.
                result?.let {
                    activity?.apply {
                        setResult(1001, Intent().apply {
                            putExtra("CUSTOMIZE_KEY", JsonUtil.bean2Json(it as? CustomizeInfo))
                        })
                    }
                    activity?.finish()
                } ?: AppContext.showToast(
                    view,
                    resources.getString(R.string.private_a_official_select_toast),
                    Gravity.CENTER
                )
            }
        }
    }

    private fun startOrCancelLoading(ing: Boolean) {
        binding.flLoading.isVisible = ing
    }

    /**
     * The error mode hides the normal page group, stops both spinners and shows errorMsg as a
     * toast; clearing it only swaps the two views back.
     */
    private fun startOrCancelError(ing: Boolean, errorMsg: String? = null, errorType: Int = EmptyLayout.NETWORK_ERROR) {
        if (!ing) {
            binding.groupNormalPage.visibility = View.VISIBLE
            binding.elError.visibility = View.GONE
        } else {
            startOrCancelLoading(false)
            startOrCancelRefreshing(false)
            binding.groupNormalPage.visibility = View.GONE
            binding.elError.apply {
                setErrorType(errorType)
                visibility = View.VISIBLE
            }
            AppContext.showToast(view, errorMsg, Gravity.CENTER)
        }
    }

    /**
     * Starting a refresh clears the picked picture, resets the view model and reruns the full
     * chain from tryGetPriceList; stopping it only ends a spinner that is showing.
     */
    private fun startOrCancelRefreshing(ing: Boolean) {
        if (ing) {
            binding.srlRefresh.isRefreshing = true

            // 重新走一遍流程
            mHasSelectedOnce = false
            mPicAdapter.selectedPicCode = -1
            mViewModel.restoreToInitState()
            tryGetPriceList()
        } else {
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
        }
    }

    /**
     * toPlainString avoids exponent notation: 1.0E7 shows as "10000000", while 99.9 stays "99.9".
     */
    private fun checkBottomViewStatus(hasPick: Boolean, originalPrice: Double? = null, activityPrice: Double? = null) {
        if (hasPick) {
            binding.btnConfirm.setPrice(
                valueOrEmpty(originalPrice?.let { it.toBigDecimal().toPlainString() }),
                valueOrEmpty(activityPrice?.let { it.toBigDecimal().toPlainString() })
            )
        } else {
            binding.btnConfirm.showOriginalView()
        }
    }

    /**
     * The preview prefers ptEffectPicUrl when it is non-empty and otherwise falls back to
     * productPhoto, with a transparent placeholder.
     */
    private fun displayPhotoImage() {
        ImageLoaderUtils.displayLocalImage(
            if (!TextUtils.isEmpty(mViewModel.ptEffectPicUrl)) mViewModel.ptEffectPicUrl else mViewModel.productPhoto,
            binding.ivPreview,
            R.color.transparent
        )
    }
}
