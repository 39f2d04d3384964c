/*
 * Shows a borderless popup anchored to the top of the screen with a four-column grid of extra menu
 * entries taken from a TopRightHideMenu. setData must run before the dialog builds its content,
 * because initData reads the stored menu, goods code and reduce-price flag to fill the list. Each
 * tap passes through the adapter's callback, which records tracking events, may stop at a login
 * check and otherwise opens the entry's URL. The dialog also listens to the host activity's shared
 * GoodsDetailViewModel and redraws the message entry when the unread count changes.
 */
package com.lenovo.club.app.page.goods.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogGoodsDetailMoreBinding
import com.lenovo.club.app.databinding.ItemGoodsDetailMoreItemBinding
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsState
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.TopRightHideItem
import com.lenovo.club.app.service.goods.model.TopRightHideMenu
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.widget.divider.GridLayoutManagerDecoration
import com.lenovo.club.search.Banner
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsDetailMoreDialog : BaseDialogFragmentKtWrapper<DialogGoodsDetailMoreBinding>() {

    /**
     * Written only by setData and read later in initData and the click callback, so values set
     * after initData has run do not change the list shown.
     */
    private var mMenu: TopRightHideMenu? = null
    private var mShowReducePrice = false
    private var mGcode: String = ""
    val mAdapterData = ArrayList<TopRightHideItem>()
    /**
     * Steps run in order: analytics, monitor event, optional login check, jump. A login
     * interception returns early after both tracking calls have already fired, so those clicks are
     * still counted.
     */
    val mAdapter = GoodsDetailMoreAdapter { htmlJumpItem ->
        Logger.debug(TAG, "doJump, item=$htmlJumpItem")
        GoodsDetailDialogManager.getInstance(activity)
            ?.getShenCeTrackMapForOtherDialog(goodsId = mGcode)
            ?.let { map ->
                map.put("layer_name", "更多弹层")
                map.put("element_title", htmlJumpItem.name)
                // The position is the index within the filtered list, not the raw menu, so hiding
                // the reduce-price entry shifts later positions down by one.
                map.put("click_position", mAdapterData.indexOf(htmlJumpItem))
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            }
        ClubMonitor.getMonitorInstance()
            .eventAction("collectGoodsMoreDialog", EventType.COLLECTION,
                "${mGcode}_${htmlJumpItem.name}_${mAdapterData.indexOf(htmlJumpItem)}",
                mViewModel.monitorCode, true)
        // Both here and below, a URL counts as the reduce-price page if it contains the path
        // anywhere, not only at its end.
        if (htmlJumpItem.url.contains(PATH_REDUCE_PRICE)) {
            if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                    PropertyID.VALUE_PAGE_NAME.商品详情页.name)) return@GoodsDetailMoreAdapter
        }
        ButtonHelper.doJump(activity, null, Banner().apply {
            // The goods code is appended as a query, e.g. url "…/reducePrice" with mGcode "123"
            // becomes "…/reducePrice?code=123"; other URLs pass through unchanged.
            url = if (htmlJumpItem.url.contains(PATH_REDUCE_PRICE)) {
                "${htmlJumpItem.url}?code=$mGcode"
            } else {
                htmlJumpItem.url
            }
        }, "")
    }
    /**
     * Scoped to the activity, so this dialog reads the same state stream and monitorCode as the
     * goods detail page that opened it.
     */
    private val mViewModel: GoodsDetailViewModel by activityViewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGoodsDetailMoreBinding {
        return DialogGoodsDetailMoreBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Throws if the fragment has no dialog. ColorDrawable(0) is fully transparent, and because
        // this runs on every resume it replaces any window background set earlier.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun initView() {
        dialog?.window?.apply {
            // Dim amount is zeroed and the dim flag cleared so the page behind stays undarkened
            // while the popup slides in from the top.
            setDimAmount(0f) // 移除背景的暗度
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.TOP)
            setBackgroundDrawable(ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_goods_detail_more,
                context.theme
            ))
            attributes.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            setWindowAnimations(R.style.PopupAnimationTop)
        }
        binding.ivGoodsDetailMoreClose.setOnClickListener {
            // Reuses the outside-touch handler so a close-button tap records the same "关闭"
            // tracking events before dismissing.
            onTouchOutSide()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.rvGoodsDetailMore.apply {
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            adapter = mAdapter
            // 4列，列间距 = (屏幕宽度 - space_60 * 4) / 5
            val space = (TDevice.getScreenWidth(context) -
                    resources.getDimensionPixelOffset(R.dimen.space_60) * 4) / 5
            // Worked example: a 1080 px screen with space_60 at 180 px gives (1080 − 720) / 5 = 72
            // px between columns.
            addItemDecoration(GridLayoutManagerDecoration(4, space.toInt(),
                resources.getDimensionPixelOffset(R.dimen.space_16), true))
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Collection continues while the fragment is at least CREATED, so badge updates arrive
            // even when the dialog is not resumed, and stop once it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is GoodsState.RefreshMsgCountState -> {
                            // Only the first entry whose URL contains the message path is redrawn;
                            // rebinding runs showMsgCount, which reads the current count.
                            val index = mAdapterData.indexOfFirst { item ->
                                item.url.contains(PATH_MESSAGE)
                            }
                            if (index != -1) {
                                mAdapter.notifyItemChanged(index)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // A null menu or null items yields an empty grid; null entries are dropped, and
        // reduce-price entries are removed unless mShowReducePrice is true.
        mAdapterData.clearAndAddAll(if (mShowReducePrice) {
            mMenu?.items?.filterNotNull() ?: emptyList()
        } else {
            mMenu?.items?.filterNotNull()?.filter { !it.url.contains(PATH_REDUCE_PRICE) } ?: emptyList()
        })
        mAdapter.refresh(mAdapterData)
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()
        GoodsDetailDialogManager.getInstance(activity)
            ?.getShenCeTrackMapForOtherDialog(goodsId = mGcode)
            ?.let { map ->
                map.put("layer_name", "更多弹层")
                map.put("element_title", "关闭")
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            }
        ClubMonitor.getMonitorInstance()
            .eventAction("collectGoodsMoreDialog", EventType.COLLECTION,
                "${mGcode}_关闭", mViewModel.monitorCode, true)
    }

    /**
     * Stores state only and touches no views, so it is safe to call before the dialog is shown.
     */
    fun setData(gcode: String, showReducePrice: Boolean, menu: TopRightHideMenu?) {
        mGcode = gcode
        mShowReducePrice = showReducePrice
        mMenu = menu
    }

    /**
     * Turns on the base class's outside-touch callback so onTouchOutSide fires and records the
     * close event.
     */
    override fun enableDialogTouchOutsideListener(): Boolean {
        return true
    }

    /**
     * Declared inner so the click lambda passed in can reach the dialog's fields and view model.
     */
    inner class GoodsDetailMoreAdapter(private val mClickBlock: (TopRightHideItem) -> Unit)
        : BaseRecyclerViewAdapterKtWrapper<TopRightHideItem>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemGoodsDetailMoreItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false))
        }

        inner class ViewHolder(binding: ItemGoodsDetailMoreItemBinding)
            : BaseViewHolderKtWrapper<ItemGoodsDetailMoreItemBinding>(binding) {

            override fun bind(data: Any, position: Int) {
                // Data that is not a TopRightHideItem is ignored, leaving the recycled view as it
                // was.
                val item = data as? TopRightHideItem ?: return
                ImageLoaderUtils.displaySafeImage(
                    item.image,
                    binding.ivItem,
                    R.drawable.color_img_default
                )
                binding.tvGoodsDetailMoreItem.text = item.name
                // The listener is replaced on every bind so a recycled holder always reports its
                // current item.
                binding.root.setOnClickListener {
                    mClickBlock(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                showMsgCount(item)
            }

            private fun showMsgCount(item: TopRightHideItem) {
                // Recycled holders may carry a visible badge, so non-message entries hide it
                // explicitly.
                if (item.url.contains(PATH_MESSAGE)) {
                    MsgCountHelper.checkMsgCountTextViewVisibility(binding.tvMsgCount)
                } else {
                    binding.tvMsgCount.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Matched as substrings of item URLs, not as exact paths.
         */
        private const val PATH_REDUCE_PRICE = "/reducePrice"
        private const val PATH_MESSAGE = "/message"
    }
}
