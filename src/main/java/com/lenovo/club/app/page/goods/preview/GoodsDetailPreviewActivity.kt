/*
 * Full-screen pager that previews a goods item's images and video, or a row of product versions
 * with their names, and can report which page was open when it closes. Callers use one of the two
 * show overloads, which pack the media list as JSON, plus parallel name and code lists, into the
 * intent. init unpacks them, initView picks the indicator and config area for the preview type,
 * and initData attaches the pager adapter at the starting page. Every swipe goes through the
 * _currentPosition setter, which refreshes the indicator and either notifies the video manager or
 * updates the version names. Closing by button, back press or single tap runs exitSelf, which
 * sends analytics and, for some types, returns the position.
 */
package com.lenovo.club.app.page.goods.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.ActivityGoodsDetailPreviewBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.SkuConfigItem
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.valueOrEmpty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.transferimage.style.view.photoview.PhotoView

class GoodsDetailPreviewActivity : BaseActivityKtWrapper<ActivityGoodsDetailPreviewBinding>(),
    PreviewPagerAdapter.OnItemClick {

    /**
     * [PreviewType.FROM_GOODS_BANNER] - 商详Banner - 点击放大预览
     *
     * [PreviewType.FROM_GOODS_AD] - 商详Banner - 广告视频预览
     *
     * [PreviewType.FROM_CONFIG_SKU] - 版本SKU - 大图版本切换
     *
     * [PreviewType.FROM_CONFIG_HEADER] - 版本SKU - 单个版本预览
     */
    enum class PreviewType {
        FROM_GOODS_BANNER,
        FROM_GOODS_AD,
        FROM_CONFIG_SKU,
        FROM_CONFIG_HEADER
    }

    companion object {
        /**
         * Request code chosen by show: 0x02 only for FROM_CONFIG_SKU and 0x01 for every other
         * type, so a caller can tell the version-switch preview's result apart.
         */
        const val REQUEST_CODE_PIC_PREVIEW = 0x01
        const val REQUEST_CODE_PIC_PREVIEW_FOR_BIG_LAYER = 0x02
        /**
         * Result extra holding the last shown page index; exitSelf sets it only when closing
         * FROM_CONFIG_SKU or FROM_GOODS_BANNER previews.
         */
        const val RESULT_EXTRA_POSITION = "RESULT_EXTRA_POSITION"

        /**
         * Keys for the launch intent, written by show and read back in init.
         */
        private const val EXTRA_PREVIEW_TYPE = "EXTRA_PREVIEW_TYPE"
        private const val EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION"
        private const val EXTRA_VIDEO_AND_IMAGES = "EXTRA_VIDEO_AND_IMAGES"
        private const val EXTRA_CONFIG_FIRST = "EXTRA_CONFIG_FIRST"
        private const val EXTRA_CONFIG_SECOND = "EXTRA_CONFIG_SECOND"
        private const val EXTRA_CONFIG_GCODES = "EXTRA_CONFIG_GCODES"
        private const val EXTRA_ENTER_GCODE = "EXTRA_ENTER_GCODE"
        private const val EXTRA_MONITOR_CODE = "EXTRA_MONITOR_CODE"

        /**
         * 通用预览
         */
        @JvmStatic
        fun show(
            context: FragmentActivity,
            type: PreviewType,
            videoAndImages: List<VideoAndImage>,
            currentPosition: Int = 0,
            configFirstName: ArrayList<String>? = arrayListOf(),
            configSecondName: ArrayList<String>? = arrayListOf(),
            configGoodCodes: ArrayList<String>? = arrayListOf(),
            gCode: String = "",
            monitorCode: String = ""
        ) {
            // The two request codes let the caller tell the version-switch result apart from the
            // banner result, since both carry RESULT_EXTRA_POSITION.
            val reqCode =
                if (type == PreviewType.FROM_CONFIG_SKU) REQUEST_CODE_PIC_PREVIEW_FOR_BIG_LAYER
                else REQUEST_CODE_PIC_PREVIEW
            val intent = Intent(context, GoodsDetailPreviewActivity::class.java).apply {
                // The enum travels as its name and is parsed back with valueOf in init.
                putExtra(EXTRA_PREVIEW_TYPE, type.name)
                // The media list is serialized to a JSON string with GsonTools and turned back
                // into an array in init.
                putExtra(EXTRA_VIDEO_AND_IMAGES, GsonTools.createGsonString(videoAndImages))
                putExtra(EXTRA_CURRENT_POSITION, currentPosition)
                putStringArrayListExtra(EXTRA_CONFIG_FIRST, configFirstName)
                putStringArrayListExtra(EXTRA_CONFIG_SECOND, configSecondName)
                putStringArrayListExtra(EXTRA_CONFIG_GCODES, configGoodCodes)
                putExtra(EXTRA_ENTER_GCODE, gCode)
                putExtra(EXTRA_MONITOR_CODE, monitorCode)
            }
            // Launched for result from the given activity, so a returned position arrives there;
            // the alpha transition matches the one exitSelf uses on close.
            context.startActivityForResult(intent, reqCode)
            context.overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit)
        }

        /**
         * 仅供商品版本选择详情使用
         */
        @JvmStatic
        fun show(
            context: FragmentActivity,
            list: List<SkuConfigItem>,
            currentPosition: Int = 0,
            monitorCode: String = ""
        ) {
            // Builds four index-aligned lists from the items: one preview entry per thumbnail, and
            // the first name, second name and gcode at the same index, with null values replaced
            // through valueOrEmpty.
            val videoAndImages = ArrayList<VideoAndImage>()
            val first = ArrayList<String>()
            val second = ArrayList<String>()
            val gCodes = ArrayList<String>()
            list.forEach { item ->
                videoAndImages.add(
                    VideoAndImage(
                        1,
                        "",
                        item.thumbnail.valueOrEmpty()
                    )
                )
                first.add(item.firstName.valueOrEmpty())
                second.add(item.secondName.valueOrEmpty())
                gCodes.add(item.gcode.valueOrEmpty())
            }
            // currentPosition must be a valid index into list, because gCodes[currentPosition] is
            // read here to become the entry gcode used in analytics; an empty list or out-of-range
            // position throws.
            show(
                context,
                PreviewType.FROM_CONFIG_SKU,
                videoAndImages,
                currentPosition,
                first,
                second,
                gCodes,
                gCodes[currentPosition],
                monitorCode
            )
        }
    }

    private var _adapter: PreviewPagerAdapter? = null
    private var _previewType = PreviewType.FROM_GOODS_BANNER
    /**
     * Indicator format, filled with the 1-based page and the total; initView switches it to the
     * config variant for FROM_CONFIG_SKU.
     */
    private var _indicatorTextResId = R.string.preview_indicator_goods
    /**
     * Null until initView picks one of the two indicator views, and it stays null with a single
     * item, so the setter skips the text then.
     */
    private var _indicatorTv: TextView? = null
    /**
     * First entry whose type is 0, if any; it keys the PreviewVideoManager instance used on page
     * changes and released in onDestroy.
     */
    private var _videoData: VideoAndImage? = null
    private var _videoAndImages = arrayListOf<VideoAndImage>()
    /**
     * Per-page version names and gcodes, index-aligned with _videoAndImages; empty or null when
     * the caller passes none.
     */
    private var _configFirstName: ArrayList<String>? = null
    private var _configSecondName: ArrayList<String>? = null
    private var _configGoodCodes: ArrayList<String>? = null
    private var _configPrices: ArrayList<Pair<String, String>>? = null
    /**
     * Gcode of the entry point, fixed for the whole session and used as goods_id and in monitor
     * labels.
     */
    private var _enterCode = ""
    private var _monitorCode = ""

    /**
     * Starts at -1 until init reads the starting page. Setting it, for example to 2 with 5 items,
     * formats the indicator with 3 and 5. Banner and ad previews then tell the video manager which
     * page is selected, and version previews refresh the names under the image.
     */
    private var _currentPosition: Int = -1
        set(value) {
            field = value
            _indicatorTv?.text = resources.getString(
                _indicatorTextResId,
                _currentPosition + 1,
                _videoAndImages.size
            )
            if (_previewType == PreviewType.FROM_GOODS_BANNER
                || _previewType == PreviewType.FROM_GOODS_AD
            ) {
                PreviewVideoManager.getInstance(_videoData)?.onPageSelected(value)
            } else {
                handleConfigArea()
            }
        }

    private val _pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The only path from user swipes into the _currentPosition setter.
            override fun onPageSelected(position: Int) {
                _currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

    // Config area is shown while the image is not zoomed in and hidden while zoomed
    private val _scaleChangeListener = PhotoView.OnScaleChangeListener { scaleFactor ->
        if (_previewType == PreviewType.FROM_CONFIG_SKU) {
            // A scaleFactor of 1 or less counts as not zoomed: 1.0 targets VISIBLE, 2.0 targets
            // GONE.
            val goneToVisible = if (scaleFactor <= 1.0f) View.VISIBLE else View.GONE
            // Skips when the area already has the target visibility, except during the fade-out.
            // Visibility becomes GONE only when that animation ends, so zooming back out mid-fade
            // must still get through to reverse it.
            if (goneToVisible == binding.clPreviewGoodsConfig.visibility && !_configSkuExitAnim.isRunning) return@OnScaleChangeListener
            if (goneToVisible == View.VISIBLE && !_configSkuEnterAnim.isRunning) {
                // Exit is cancelled before enter starts: cancelling fires its end callback, which
                // sets GONE, and the enter animation's start callback then sets VISIBLE again
                // while alpha runs from 0.
                _configSkuExitAnim.cancel()
                _configSkuEnterAnim.start()
            }
            // Repeated scale events during a running fade-out do not restart it.
            if (goneToVisible == View.GONE && !_configSkuExitAnim.isRunning) {
                _configSkuEnterAnim.cancel()
                _configSkuExitAnim.start()
            }
        }
    }

    /**
     * Lazy so that binding exists when the animator is built; visibility turns VISIBLE at the
     * start so the 300 ms fade-in can be seen.
     */
    private val _configSkuEnterAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.clPreviewGoodsConfig, "alpha", 0f, 1f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.clPreviewGoodsConfig.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Visibility turns GONE only in the end callback, after the 300 ms fade-out; that callback
     * also runs on cancel, which the scale listener relies on.
     */
    private val _configSkuExitAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.clPreviewGoodsConfig, "alpha", 1f, 0f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.clPreviewGoodsConfig.visibility = View.GONE
                }
            })
        }
    }

    override fun getViewBinding(): ActivityGoodsDetailPreviewBinding {
        return ActivityGoodsDetailPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Click handling here only reports the view to the Sensors tracking helper.
     */
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Applies the transparent status bar style for the full-screen preview.
     */
    override fun initWIndowStyle() {
        StatusBarUtil.initWindowTransparentStyle(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        intent.run {
            // A missing type extra falls back to FROM_GOODS_BANNER; an unknown name makes valueOf
            // throw.
            _previewType =
                PreviewType.valueOf(getStringExtra(EXTRA_PREVIEW_TYPE) ?: PreviewType.FROM_GOODS_BANNER.name)
            _videoAndImages.addAll(
                GsonTools.changeGsonToList(
                    getStringExtra(EXTRA_VIDEO_AND_IMAGES),
                    Array<VideoAndImage>::class.java
                )
            )
            // Only the first item with type 0 is treated as the video, and its index is handed to
            // PreviewVideoManager.init.
            val videoIndex = _videoAndImages.indexOfFirst { it.type == 0 }
            if (videoIndex != -1) {
                _videoData = _videoAndImages[videoIndex]
                PreviewVideoManager.init(
                    this@GoodsDetailPreviewActivity,
                    _videoData!!,
                    videoIndex
                )
            }
            _configFirstName = getStringArrayListExtra(EXTRA_CONFIG_FIRST)
            _configSecondName = getStringArrayListExtra(EXTRA_CONFIG_SECOND)
            _configGoodCodes = getStringArrayListExtra(EXTRA_CONFIG_GCODES)
            _enterCode = getStringExtra(EXTRA_ENTER_GCODE).valueOrEmpty()
            _monitorCode = getStringExtra(EXTRA_MONITOR_CODE).valueOrEmpty()
            // Assigned after the other fields because the setter branches on _previewType and
            // reads the config lists, so both must already be loaded.
            _currentPosition = getIntExtra(EXTRA_CURRENT_POSITION, 0)
            Logger.debug(
                TAG,
                StringBuilder("init, ")
                    .append("type=$_previewType, ")
                    .append("currentPosition=$_currentPosition, ")
                    .append("videoAndImages=$_videoAndImages, ")
                    .append("hasVideo=${_videoData != null}, ")
                    .append("configFirst=$_configFirstName, ")
                    .append("configSecond=$_configSecondName, ")
                    .append("configGoodCodes=$_configGoodCodes, ")
                    .append("enterCode=$_enterCode, ")
                    .append("monitorCode=$_monitorCode")
                    .toString()
            )
        }
    }

    override fun initView() {
        with(binding) {
            // The close button reports the click after exitSelf has set the result and finished.
            ivGoodsDetailPreviewClose.setOnClickListener {
                exitSelf()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The indicator appears only with two or more items; with one item neither indicator
            // view is taken and _indicatorTv stays null.
            if (_videoAndImages.size > 1) {
                when (_previewType) {
                    PreviewType.FROM_CONFIG_SKU -> {
                        _indicatorTv = tvIndicatorFromConfig
                        _indicatorTextResId = R.string.preview_indicator_config
                        tvIndicatorFromGoods.visibility = View.GONE
                        clPreviewGoodsConfig.visibility = View.VISIBLE
                    }
                    else -> {
                        _indicatorTv = tvIndicatorFromGoods
                        _indicatorTextResId = R.string.preview_indicator_goods
                        tvIndicatorFromConfig.visibility = View.GONE
                        clPreviewGoodsConfig.visibility = View.GONE
                    }
                }
                _indicatorTv?.visibility = View.VISIBLE
                // Written here as well, since the setter writes this text only once _indicatorTv
                // is assigned, which happens just above.
                _indicatorTv?.text = getString(
                    _indicatorTextResId,
                    _currentPosition + 1,
                    _videoAndImages.size
                )
            }
            // Gap between neighbouring pages, taken from the space_12 dimension.
            vpGoodsDetailPreview.pageMargin =
                vpGoodsDetailPreview.resources.getDimension(R.dimen.space_12).toInt()
            vpGoodsDetailPreview.addOnPageChangeListener(_pageChangeListener)
            // Lays out the config area only for FROM_CONFIG_SKU.
            checkConfigSkuArea()
        }
    }

    override fun initData() {
        // The adapter is created once, bound to the full media list and to the scale listener that
        // drives the config area fade.
        if (_adapter == null) {
            _adapter = PreviewPagerAdapter(
                this,
                _videoAndImages,
                _scaleChangeListener
            )
            binding.vpGoodsDetailPreview.adapter = _adapter
        }
        // Keeps every page alive around the current one, so no page is recreated while swiping.
        binding.vpGoodsDetailPreview.offscreenPageLimit = _videoAndImages.size
        // Jumps to the starting page without a scroll animation.
        binding.vpGoodsDetailPreview.setCurrentItem(_currentPosition, false)
    }

    override fun onLongClick(v: View, url: VideoAndImage, pos: Int) {

    }

    /**
     * Back press and a single tap on a page close the same way as the close button, so tracking
     * and the result are handled in one place.
     */
    override fun onBackPressed() {
        exitSelf()
    }

    override fun onSingleTap() {
        exitSelf()
    }

    /**
     * Releases the video manager entry only when init found a video, then stops any running config
     * fade.
     */
    override fun onDestroy() {
        super.onDestroy()
        _videoData?.run {
            PreviewVideoManager.destroy(this)
        }
        _configSkuEnterAnim.cancel()
        _configSkuExitAnim.cancel()
    }

    /**
     * Adds a layer name and element title per preview type to the base analytics map, reports it
     * to both Sensors and ClubMonitor, then finishes with the same alpha transition as the launch.
     */
    private fun exitSelf() {
        val trackMap = getShenCeTrackMap(_enterCode)
        when (_previewType) {
            PreviewType.FROM_CONFIG_SKU -> {
                // Uses the gcode of the page being closed, not the entry gcode: enterCode A1 on a
                // page with gcode B2 gives the monitor label A1_关闭_B2.
                val config = _configGoodCodes?.get(_currentPosition).valueOrEmpty()
                trackMap["layer_name"] = "版本查看大图"
                trackMap["element_title"] = "关闭_$config"
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsPreviewFromConfig", EventType.COLLECTION,
                    _enterCode + "_" + "关闭" + "_" + config,
                    _monitorCode, true
                )
                // The caller receives the page index under RESULT_EXTRA_POSITION.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(RESULT_EXTRA_POSITION, _currentPosition)
                })
            }
            // Header and ad previews set no result, so the caller gets the default canceled
            // result.
            PreviewType.FROM_CONFIG_HEADER -> {
                trackMap["layer_name"] = "单个版本查看大图"
                trackMap["element_title"] = "关闭"
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsPreviewFromConfigHeader", EventType.COLLECTION,
                    _enterCode + "_" + "关闭",
                    _monitorCode, true
                )
            }
            PreviewType.FROM_GOODS_AD -> {
                trackMap["layer_name"] = "广告视频播放"
                trackMap["element_title"] = "关闭"
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsPreviewFromDetailAd", EventType.COLLECTION,
                    _enterCode + "_" + "关闭",
                    _monitorCode, true
                )
            }
            else -> {
                trackMap["layer_name"] = "橱窗图点击放大"
                trackMap["element_title"] = "关闭"
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsPreviewScale", EventType.COLLECTION,
                    _enterCode + "_" + "关闭",
                    _monitorCode, true
                )
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(RESULT_EXTRA_POSITION, _currentPosition)
                })
            }
        }

        finish()
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit)
    }

    private fun checkConfigSkuArea() {
        if (_previewType != PreviewType.FROM_CONFIG_SKU) return
        // Bottom padding reserves the config area's height under the pager.
        val configAreaHeight = resources.getDimensionPixelOffset(R.dimen.space_83)
        val screenHeight = TDevice.getScreenHeight(AppContext.context())
        val screenWidth = TDevice.getScreenWidth(AppContext.context())
        binding.vpGoodsDetailPreview.setPadding(0, 0, 0, configAreaHeight)
        with(binding.clPreviewGoodsConfig) {
            (layoutParams as ConstraintLayout.LayoutParams).run {
                // Places the area below a screenWidth-tall block centred in the height left above
                // the padding, plus space_12. For example, height 2000, area 250 and width 1000
                // give (2000-250-1000)/2+1000 = 1375 plus that gap.
                topMargin = ((screenHeight
                        - configAreaHeight - screenWidth) / 2 + screenWidth).toInt() +
                        resources.getDimensionPixelOffset(R.dimen.space_12)
            }
        }
    }

    private fun handleConfigArea() {
        // Each name is updated only when its list is non-empty and matches the media list in size,
        // so _currentPosition points at the same version; otherwise that view is left as it is.
        if (!_configFirstName.isNullOrEmpty() && _configFirstName!!.size == _videoAndImages.size) {
            // A value from isNotNullOrEmpty becomes the text; otherwise the view is made
            // INVISIBLE, which keeps its space in the layout.
            _configFirstName?.get(_currentPosition)?.isNotNullOrEmpty()?.also {
                binding.tvConfigFirst.visibility = View.VISIBLE
                binding.tvConfigFirst.text = it
            } ?: run {
                binding.tvConfigFirst.visibility = View.INVISIBLE
            }
        }
        if (!_configSecondName.isNullOrEmpty() && _configSecondName!!.size == _videoAndImages.size) {
            _configSecondName?.get(_currentPosition)?.isNotNullOrEmpty()?.also {
                binding.tvConfigSecond.visibility = View.VISIBLE
                binding.tvConfigSecond.text = it
            } ?: run {
                binding.tvConfigSecond.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Returns a new mutable map on each call, so exitSelf can add its per-type keys; goods_id
     * carries the code passed in, which exitSelf gives as the entry gcode.
     */
    private fun getShenCeTrackMap(code: String): HashMap<String, Any> {
        return hashMapOf(
            "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
            "page_url" to "",
            "goods_id" to code,
            "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
            "monitor_code" to _monitorCode
        )
    }
}
