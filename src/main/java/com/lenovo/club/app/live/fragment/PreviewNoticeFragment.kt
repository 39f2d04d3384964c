/*
 * Shows a live-room preview page with a title bar, a header holding a cover image or a looping
 * preview video, the start time, a subscribe button and a merchandise list, all filled from the
 * activity-scoped LiveViewModel's liveInfo. initView wires up clicks that dispatch LiveEvent
 * values back into the view model. initData builds the header once and starts collecting liveState
 * through PreviewNoticeStateCollector. That collector calls setProductData, processSubResult and
 * initOrRefreshPreviewItemView as states arrive, so one refresh path serves both the first render
 * and later room-info updates. The video view exists only for type 0 rooms and follows the
 * fragment's resume, pause and view-destroy callbacks.
 */
package com.lenovo.club.app.live.fragment

import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentPreviewNoticeBinding
import com.lenovo.club.app.live.LiveEvent
import com.lenovo.club.app.live.LiveState
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.live.ext.getLiveStatueChineseInfo
import com.lenovo.club.app.live.ext.setUrlWithReferHeader
import com.lenovo.club.app.live.merchandise.MerchandiseAdapter
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.pageinfo.modle.mall.MallMode
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.live.bean.LiveProduct
import com.ixtavik.yaguplayer.video.widget.media.MuduVideoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class PreviewNoticeFragment : BaseFragmentKtWrapper<FragmentPreviewNoticeBinding>() {

    private lateinit var merchandiseAdapter: MerchandiseAdapter
    /**
     * Null unless initMuDuView ran for a type 0 room with a non-empty iframeurlWap, so the
     * lifecycle callbacks use safe calls and do nothing otherwise.
     */
    private var muDuVideoView: MuduVideoView? = null

    /**
     * Scoped to the host activity, so events dispatched here and the liveState collected in
     * initData use the activity's instance rather than a per-fragment one.
     */
    private val liveViewModel: LiveViewModel by activityViewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviewNoticeBinding {
        return FragmentPreviewNoticeBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player once the view is gone, since frameLayout holding it no longer
        // exists.
        muDuVideoView?.release()
    }

    override fun initView() {
        initHeight()
        setTitleBarView()
        initRecyclerView()
        // The retry button on the error layout dispatches the price query again; the collector
        // then routes the query's success or failure state back into setProductData.
        binding.llListErrorLayout.tvErrorReload.setOnClickListener {
            liveViewModel.dispatchEventIn(LiveEvent.TriggerPriceQuery)
        }
        binding.tvPreBtn.setOnClickListener {
            liveViewModel.dispatchEventIn(LiveEvent.RequestSubscribe)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds a space_10 gap below every item, including the last one.
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.space_10)
            }
        })
    }

    private fun setTitleBarView() {
        binding.titleBar.setRightImageButton(R.drawable.preview_share) {
            liveViewModel.dispatchEventIn(LiveEvent.ShareEvent(""))
        }
        // Resizes the left button to a space_20 square; assigning layoutParams back to the view
        // makes it lay out again with the new size.
        binding.titleBar.iv_titleBarLeftImageButton.layoutParams.run {
            width = binding.titleBar.resources.getDimensionPixelOffset(R.dimen.space_20)
            height = binding.titleBar.resources.getDimensionPixelOffset(R.dimen.space_20)
            binding.titleBar.iv_titleBarLeftImageButton.layoutParams = this
        }
        binding.titleBar.setLeftImageview(R.drawable.preview_back) {
            activity?.finish();
        }

        binding.titleBar.tv_titleBarTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent status bar style is applied again each time the
        // page comes back to the foreground.
        StatusBarUtil.initWindowStyle(activity, ResourcesCompat.getColor(resources,R.color.transparent,null),false,false)
        muDuVideoView?.run { resume() }
    }

    override fun onPause() {
        super.onPause()
        muDuVideoView?.run { pause() }
    }

    private fun initHeight() {
        //状态栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        var layoutParams = binding.statusBar.layoutParams
        // The spacer view takes the status bar height so the content below starts under the bar.
        layoutParams.height = statusBarHeight
        //顶部frameLayout
        layoutParams = binding.frameLayout.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).height = (TDevice.getScreenWidth(context).toDouble() * (TDevice.getScreenWidth(context) / 2520.0)).toInt()


    }


    internal fun setProductData(data: List<LiveProduct>?, isDataError: Boolean = false) {
        // Null data counts as zero products, so the count label is hidden and its text is
        // formatted with 0.
        val productCount = data?.size ?: 0
        if (productCount > 0) {
            binding.tvShopNumber.visibility = View.VISIBLE
        } else binding.tvShopNumber.visibility = View.GONE

        // Falls back to an empty string when the fragment is detached and context is null.
        binding.tvShopNumber.text = context?.resources?.getString(R.string.live_merchandise_list_count, productCount) ?: ""

        // The three branches are exclusive: an error shows only the error layout, null or empty
        // data shows only the empty layout, and anything else shows only the list. For example,
        // setProductData(null, true) from a failed query takes the first branch.
        if (isDataError) {
            binding.llListErrorLayout.llListErrorLayout.visibility = View.VISIBLE
            binding.llEmptyLayout.llEmptyLayout.visibility = View.GONE
            binding.recyclerview.visibility = View.GONE
            return
        } else if (data.isNullOrEmpty()) {
            binding.llListErrorLayout.llListErrorLayout.visibility = View.GONE
            binding.llEmptyLayout.llEmptyLayout.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE

        } else {
            binding.llListErrorLayout.llListErrorLayout.visibility = View.GONE
            binding.llEmptyLayout.llEmptyLayout.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
            with(binding.recyclerview) {
                // A new layout manager and adapter are built on every call that has data, so each
                // refresh replaces the previous adapter and its click listener.
                layoutManager = LinearLayoutManager(context)
                merchandiseAdapter = MerchandiseAdapter().apply {
                    setTotalItemClickListener { item, position ->
                        val wrapper =  liveViewModel.liveInfo?.getLiveStatueChineseInfo()
                        // Builds the tracking payload from the room id (empty when null), the
                        // product converted together with the room's status info, and a 1-based
                        // position, so the first item reports "1".
                        val info = MultiInfoHelper.Extra.Builder(liveViewModel.roomId ?: "")
                            .fullMallData(MallMode.transformLiveProduct(item, wrapper))
                            .create().let {
                                MultiInfoHelper.combineInfo(
                                    MultiInfoHelper.TYPE.LIVE_GOODS, "0",
                                    (position + 1).toString(), MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, it)
                                )
                            }
                        ClubMonitor.getMonitorInstance()
                            .eventAction("multicollect", EventType.MULTI_COLL, info, true)
                        // Opens the product's wap link with the room id added as a roomid
                        // parameter.
                        UIHelper.openMallWeb(context, StringUtils.formatUrl(item.productWapLinkurl, "roomid", liveViewModel.roomId))
                    }
                }
                adapter = merchandiseAdapter
                merchandiseAdapter.setData(data)
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED, is cancelled when the
            // fragment is destroyed, and starts again if the lifecycle returns to CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                liveViewModel.liveState.collect(PreviewNoticeStateCollector(this@PreviewNoticeFragment))
            }
        }

        binding.run {
            titleBar.setTitleText(liveViewModel.liveInfo?.title)
            liveViewModel.liveInfo?.type?.run typeRun@{
                // Type 1 shows a static cover. imgurlWap falls back to flowImgurl when it is
                // empty, and the image fills frameLayout with center crop.
                if (this == 1) {
                    liveViewModel.liveInfo?.run {
                        if (StringUtils.isEmpty(imgurlWap)){
                            // Writes the fallback into liveInfo itself, so every later reader of
                            // imgurlWap sees the flow image url.
                            liveViewModel.liveInfo?.imgurlWap = liveViewModel.liveInfo?.flowImgurl
                        }
                    }
                    val imageView = ImageView(context)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(liveViewModel.liveInfo?.imgurlWap), imageView, R.drawable.color_img_default)
                    frameLayout.addView(imageView)
                }else if (this == 0){
                    liveViewModel.liveInfo?.run {
                        // This return leaves only the type block, so the video setup is skipped
                        // when iframeurlWap is empty while initOrRefreshPreviewItemView still runs.
                        if (StringUtils.isEmpty(iframeurlWap)) return@typeRun
                    }

                    // Type 0 first shows a loading image as a placeholder; initMuDuView later
                    // clears frameLayout and swaps in the player once it is prepared. Any other
                    // type leaves the header empty.
                    val imageView = ImageView(context)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    ImageLoaderUtils.displayLocalImage("https://cdn.example/images/live_loading.gif", imageView, R.drawable.live_loading)
                    frameLayout.addView(imageView)
                    initMuDuView()
                }
            }

        }
        // Sits outside the type block, so the time, products and button are rendered for every
        // type, including when liveInfo is null.
        initOrRefreshPreviewItemView()
    }

    internal fun initOrRefreshPreviewItemView() {
        liveViewModel.liveInfo?.let {
            // startTime is parsed with toLong for the current-year check, so a non-numeric string
            // throws NumberFormatException here.
            if (it.startTime != null && !StringUtils.isEmpty(it.startTime)) {
                // Dates in the current year use dateFormat6 and other dates use dateFormat7; both
                // results are force-unwrapped, so a null from either one throws.
                var time: String = if (StringUtils.isCurrentYear(it.startTime.toLong())) {
                    StringUtils.dateFormat6(it.startTime)!!
                } else StringUtils.dateFormat7(it.startTime)!!

                time += "\t开播"
                binding.tvTime.text = time

            }
        }
        // A null productList goes down the empty path of setProductData and shows the empty
        // layout.
        setProductData(liveViewModel.liveInfo?.productList)

        //直播间按钮状态动态变更
        val model = liveViewModel.liveInfo
        // The button is hidden when liveInfo is missing or reserveButton is 0; any other value
        // shows it.
        if (model == null || model.reserveButton == 0) {
            binding.tvPreBtn.visibility = View.GONE
        } else {
            binding.tvPreBtn.visibility = View.VISIBLE
            // reserveStatus 1 disables the button on the e9e9e9 background. Any other value leaves
            // it clickable on the ff2f2f background, and a click dispatches RequestSubscribe.
            binding.tvPreBtn.text = if (model.reserveStatus == 1) {
                binding.tvPreBtn.setTextColor(resources.getColor(R.color.white, null))
                binding.tvPreBtn.isEnabled = false
                binding.tvPreBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_corner_20_solid_e9e9e9, null)
                "已预约"
            } else {
                binding.tvPreBtn.isEnabled = true
                binding.tvPreBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_corner_20_solid_ff2f2f_alpha_0_9, null)
                binding.tvPreBtn.setTextColor(resources.getColor(R.color.white, null))
                "点击预约"
            }
        }
    }


    internal fun processSubResult(result: LiveState.SubscribeResult) {
        // Success only disables and relabels the button; the background stays as
        // initOrRefreshPreviewItemView set it until the next room-info refresh.
        if (result.suc) {
            binding.tvPreBtn.isEnabled = false
            binding.tvPreBtn.text = "已预约"
            binding.tvPreBtn.setTextColor(resources.getColor(R.color.white, null))
        }
        // The message is shown as a toast whether or not the subscribe succeeded, and only when it
        // is not empty.
        if (result.msg.isNotEmpty())
            AppContext.showToast(result.msg, Gravity.CENTER)

    }



    private fun initMuDuView() {
        // Playback starts at once while the loading placeholder stays visible; the prepared
        // listener then moves the player into frameLayout.
        muDuVideoView = MuduVideoView(context)
        muDuVideoView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        muDuVideoView?.setUrlWithReferHeader(liveViewModel.liveInfo?.iframeurlWap)
        muDuVideoView?.setPTSInterval(500)
        muDuVideoView?.start()
        muDuVideoView?.setOnPreparedListener {
            // Clearing frameLayout drops the loading placeholder before the player is added.
            binding.frameLayout.removeAllViews()
            binding.frameLayout.addView(muDuVideoView)
        }
        // Loop playback of the preview video
        muDuVideoView?.setOnCompletionListener {
            muDuVideoView?.start()
        }
        muDuVideoView?.setOnErrorListener { iMediaPlayer, what, extra ->
            binding.frameLayout.removeAllViews()
            false
        }
        // Info events are reported as not handled.
        muDuVideoView?.setOnInfoListener { mp, what, extra ->
            return@setOnInfoListener false
        }
    }

}
