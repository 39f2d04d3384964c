/*
 * A bottom panel that shows the device's images in a three-column grid, with a folder picker, and
 * that the user can drag taller or shorter. On creation it queries MediaStore on a worker thread,
 * builds a newest-first "recent" list plus one entry per album bucket, and posts the results to
 * the UI thread, where both adapters read uriList and folderList. onInterceptTouchEvent decides
 * whether a vertical drag belongs to the panel or to the inner grid. onTouchEvent then resizes the
 * grid through refreshViewState, and on release the panel settles with triggerExpand or
 * animateBackToOrigin. mIsExpand is set only when a settle completes, and it controls grid
 * scrolling and thumbnail corner radius.
 */
package com.lenovo.club.app.ai.widget

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemAiImageFolderBinding
import com.lenovo.club.app.databinding.ItemAiImagePreviewBinding
import com.lenovo.club.app.databinding.PopGirdPicSlideViewBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiImagePreviewGridPopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Distance in pixels a finger must travel before a move counts as a drag, in both touch
     * handlers.
     */
    private val touchSlop: Int
    /**
     * Set true only when an expansion finishes uncancelled or the height already equals maxHeight.
     * Set false only by a completed collapse.
     */
    private var mIsExpand = false
    private val uriList = mutableListOf<Uri>() // 当前选中文件夹下的图片列表
    private var mBinding: PopGirdPicSlideViewBinding
    private var initialTouchY = 0f
    /**
     * Preview height and the lower bound of every drag clamp. It comes from space_190 in init.
     */
    private var initialHeight = 0 // 初始预览状态的高度
    /**
     * Release distance needed to switch state. It is also the height gain over which the title bar
     * and mask fade in.
     */
    private val expandThresholdPx: Float
    private var isDragging = false
    private var lastTouchY = 0f
    /**
     * Grid height captured at ACTION_DOWN. Drag heights are computed relative to it, not to the
     * previous move.
     */
    private var dragStartHeight = 0
    private var mActionListener: AiQuickActionListener? = null
    /**
     * Stays 0 until the first post after layout runs. onTouchEvent also fills it in lazily if a
     * drag comes first.
     */
    private var maxHeight = 0
    private val previewAdapter = PreviewAdapter()
    /**
     * Holds only the latest height animator. It is cancelled before a new one starts and when a
     * drag begins, so two sources never write the height at the same time.
     */
    private var mHeightAnimator: ValueAnimator? = null

    // --- 文件夹相关变量 ---
    data class AlbumFolder(val bucketId: String, val name: String, val coverUri: Uri, val images: MutableList<Uri>)
    /**
     * When any image exists, index 0 is the synthetic "all" entry, followed by real buckets.
     */
    private val folderList = mutableListOf<AlbumFolder>()
    private val folderAdapter = FolderAdapter()
    /**
     * Tracks the overlay so the folder button can toggle it.
     */
    private var isFolderDropdownShowing = false
    private var currentFolderName = "最近图片"

    companion object {
        private const val TAG = "AiImagePreviewGrid"
        private const val ANIM_DURATION_MS = 220L
        private const val EXPAND_ANIM_DURATION_MS = 320L
        /**
         * Applied separately to the recent list and to each folder. The cursor still walks every
         * row; only the kept URIs are capped.
         */
        private const val MAX_PREVIEW_COUNT = 500 // 每个列表最多加载的图片数
    }

    init {
        // 获取触摸滑动最小阈值
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        expandThresholdPx = context.resources.getDimensionPixelSize(R.dimen.space_50).toFloat()
        initialHeight = context.resources.getDimensionPixelSize(R.dimen.space_190)
        // The binding must exist before the grid setup and refreshViewState below touch its views.
        mBinding = PopGirdPicSlideViewBinding.inflate(LayoutInflater.from(context), this, true)

        // 绑定预览图的 GridLayoutManager
        mBinding.rvPicList.apply {
            // Scrolling is off in preview, so move events are not consumed by the grid and reach
            // the panel's drag logic.
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    // 仅当全屏展开时，允许内部列表滚动
                    return mIsExpand
                }
            }
            adapter = previewAdapter
        }
        mBinding.rvFolderList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = folderAdapter
        }
        // 允许子 View 绘制超出自身边界
        clipChildren = false
        clipToPadding = false
        // Starts the background query; the lists stay empty until its post runs.
        loadImages()

        // Sets the grid to preview height, hides the title bar and sets the mask alpha to 0.
        refreshViewState(initialHeight)

        mBinding.btnBack.setOnClickListener {
            // 收起面板
            animateBackToOrigin()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 绑定文件夹点击事件
        mBinding.selectFold.setOnClickListener {
            toggleFolderDropdown()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.vFolderMask.setOnClickListener {
            hideFolderDropdown()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 布局完成后，获取最大高度
        post {
            // 最大高度为容器测量高度减去 space_45
            maxHeight = measuredHeight - resources.getDimensionPixelSize(R.dimen.space_45)
        }
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    fun setActionListener(l: AiQuickActionListener) {
        mActionListener = l
    }

    interface AiQuickActionListener {
        fun onExpand()
        fun onPopClose()
        //选择图片
        fun onChoosePic(uri: Uri)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    // ---------------- 手势拦截与滑动 ----------------

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 拦截垂直滑动；展开时若内部列表仍可滚动，则交给 RecyclerView 处理
        when (ev.actionMasked) {
            // Every gesture restarts from here, so totalDy in onTouchEvent is measured from this
            // same touch point.
            MotionEvent.ACTION_DOWN -> {
                initialTouchY = ev.rawY
                lastTouchY = ev.rawY
                dragStartHeight = mBinding.rvPicList.height
                // initialHeight is already set from resources in init, so this only matters if
                // that dimension is 0.
                if (initialHeight == 0) initialHeight = height // 记录初始高度
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Uses rawY so that resizing the panel under the finger does not shift the
                // reference point.
                val dy = ev.rawY - initialTouchY
                if (Math.abs(dy) > touchSlop) {
                    // 在全屏模式下，判断哪个部分应该响应滑动
                    if (mIsExpand) {
                        // Direction 1 means content remains below; -1 means content remains above.
                        val canScrollDown = mBinding.rvPicList.canScrollVertically(1) // 内部是否可以继续向下滑
                        val canScrollUp = mBinding.rvPicList.canScrollVertically(-1) // 内部是否可以继续向上滑

                        if (dy < 0 && canScrollDown) {
                            // 手指上滑，但内部列表还能继续滑，那就让给 RecyclerView 吧，不拦截！
                            return false
                        }
                        if (dy > 0 && canScrollUp) {
                            // 手指下滑，但内部列表还没滑到顶部，让给 RecyclerView 回滚，不拦截！
                            return false
                        }

                        // 极端情况：如果手指下滑，且内部已经在顶部(翻不动了)，则下滑收起面板(拦截)。
                        // 如果手指上滑，且内部已在底部(翻不动了)，则上滑继续拉高面板(拦截)。
                    }
                    // From here the panel owns the gesture. The running settle animation is
                    // cancelled so the finger controls the height.
                    isDragging = true
                    mHeightAnimator?.cancel()
                    lastTouchY = ev.rawY
                    // Returning true sends ACTION_CANCEL to the child and routes later events to
                    // onTouchEvent.
                    return true // 安全起见，如果子View没要求接管，获取滑动
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Consuming DOWN is needed for this view to keep getting MOVE and UP events when no
            // child took the touch.
            MotionEvent.ACTION_DOWN -> {
                initialTouchY = event.rawY
                lastTouchY = event.rawY
                dragStartHeight = mBinding.rvPicList.height
                // The grid height is 0 before its first layout, so the preview height is used
                // instead.
                if (dragStartHeight == 0) dragStartHeight = initialHeight
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val totalDy = event.rawY - initialTouchY

                // A drag can start here too when the touch began on an area that no child
                // consumed.
                if (!isDragging && Math.abs(totalDy) > touchSlop) {
                    isDragging = true
                    mHeightAnimator?.cancel()
                }

                if (isDragging) {
                    // 预览状态下和列表视图向上拖动面板时，触发整体动画和弹窗变换（拖拽距离按 0.9 比例跟随）
                    val moveDy = -totalDy
                    val multiplyRatio = 0.9f
                    // Example: dragStartHeight 500 and a finger moved up 100 px give totalDy -100,
                    // moveDy 100, so newHeight = 500 + 90 = 590.
                    val newHeight = dragStartHeight + (moveDy * multiplyRatio).toInt()

                    // 确保最大值被正确初始化
                    if (maxHeight == 0) {
                        // Covers a drag that begins before the post in init has set maxHeight.
                        maxHeight =
                            measuredHeight - resources.getDimensionPixelSize(R.dimen.space_45)
                    }
                    if (maxHeight < initialHeight) {
                        // If the measured height is smaller than the preview height, the cap falls
                        // back to screen height minus space_63 and the status bar.
                        maxHeight = TDevice.getScreenHeight(context).toInt() - resources.getDimensionPixelSize(
                                R.dimen.space_63
                            ) - StatusBarUtil.getStatusBarHeight(context)
                    }
                    // coerceIn needs maxHeight not below initialHeight; the step above raises it
                    // when it is lower.
                    val clampedHeight = newHeight.coerceIn(initialHeight, maxHeight)
                    refreshViewState(clampedHeight)

                    lastTouchY = event.rawY
                    return true
                }
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The settle happens only for real drags; plain taps fall through to super.
                if (isDragging) {
                    isDragging = false
                    // A net offset of exactly 0 matches neither branch, so the height stays where
                    // the drag left it.
                    val totalDy = event.rawY - initialTouchY
                    // 松手时的状态判定逻辑
                    if (totalDy > 0) {
                        // 向下拉动的松手判定
                        if (mIsExpand) {
                            // 展开状态下往下滑：滑回顶部并且过了一定阈值，就收起
                            if (totalDy > expandThresholdPx) {
                                // Expanded and pulled down past the threshold: collapse, which
                                // also reports onPopClose.
                                animateBackToOrigin()
                            } else {
                                // Expanded but pulled down less than the threshold: spring back to
                                // full height.
                                triggerExpand()
                            } // 回复全屏
                        } else {
                            // 预览状态下往下滑：拉过一点就强制收起 Pop (不用检测 expandThreshold)
                            animateBackToOrigin()
                        }
                    } else if (totalDy < 0) {
                        // 向上拉动的松手判定
                        if (mIsExpand) {
                            // 已经是全屏了，向上拉：回弹到全屏
                            triggerExpand()
                        } else {
                            // 在预览时往上拉了：超过阈值就展示全屏，否则回弹
                            if (Math.abs(totalDy) > expandThresholdPx) {
                                // Example: with a threshold of 150 px, an upward pull of 200 px
                                // from preview expands, while 120 px snaps back.
                                triggerExpand()
                            } else {
                                // A short upward pull from preview collapses, which also fires
                                // onPopClose.
                                animateBackToOrigin()
                            }
                        }
                    }
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The single place where height and title and mask visuals are applied. Drags and both
     * animators feed it every frame.
     */
    private fun refreshViewState(newHeight: Int) {
        // 1. 处理高度的改变，这里不能省，因为底层还要靠高度去撑开
        val layoutParams = mBinding.rvPicList.layoutParams ?: return
        // Reassigning the params requests a layout, so it is done only when the height actually
        // changes.
        if (layoutParams.height != newHeight) {
            layoutParams.height = newHeight
            mBinding.rvPicList.layoutParams = layoutParams
        }
        // --- 2. UI 显隐优化的核心区! ---
        // 只要超过了初始高度，无论是滑动中还是停在展开态，统统把标题栏露出来！
        if (newHeight > initialHeight) {
            // Title visibility switches exactly at the preview height; its slide and the mask fade
            // follow the progress below.
            mBinding.rlTitleArea.visibility = View.VISIBLE
        } else {
            // 回到初始预览态，再隐藏
            mBinding.rlTitleArea.visibility = View.GONE
        }

        // Example: initialHeight 500 and a threshold of 150 with newHeight 575 give progress 0.5.
        // The title then sits half its height below its place and the mask alpha is 0.25; at 650
        // or above both are complete.
        val expandProgress = ((newHeight - initialHeight) / expandThresholdPx).coerceIn(0f, 1f)
        val alpha = expandProgress
        // 标题栏随展开进度平移进入
        mBinding.rlTitleArea.translationY = (1 - expandProgress) * mBinding.rlTitleArea.height
        // 遮罩层渐变
        mBinding.vBg.alpha = alpha * 0.5f
    }

    /**
     * 展开面板到最大高度
     */
    private fun triggerExpand() {
        // Stops any collapse in progress; that animator's cancel flag keeps its end handler from
        // firing onPopClose.
        mHeightAnimator?.cancel()
        val currentHeight = mBinding.rvPicList.height
        val targetHeight = maxHeight

        // Already at full height: the state is set and reported without an animator.
        if (currentHeight == targetHeight) {
            mIsExpand = true
            // Rebinds every cell so PreviewHolder drops the corner radius.
            previewAdapter.notifyDataSetChanged()
            mActionListener?.onExpand()
            return
        }

        // Animates the grid from its current height to maxHeight over 320 ms, one refreshViewState
        // call per frame.
        val animator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            mHeightAnimator = this
            duration = EXPAND_ANIM_DURATION_MS
            addUpdateListener { animation ->
                val animH = animation.animatedValue as Int
                refreshViewState(animH)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag stops
                // an interrupted expand from marking the panel expanded.
                private var cancelled = false
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    mIsExpand = true
                    previewAdapter.notifyDataSetChanged()
                    mActionListener?.onExpand()
                }
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator.start()
    }

    /**
     * 收起面板恢复原状（顶部关闭视图也需调用此方法）
     */
    private fun animateBackToOrigin() {
        // Cancelling first means an interrupted expand never sets mIsExpand.
        mHeightAnimator?.cancel()
        val currentHeight = mBinding.rvPicList.height
        val targetHeight = initialHeight

        // At preview height nothing animates; the state is reset and the close callback fires.
        if (currentHeight == targetHeight) {
            // The adapter is rebound only when the state actually flips.
            if (mIsExpand) {
                mIsExpand = false
                previewAdapter.notifyDataSetChanged()
            }
            mActionListener?.onPopClose()
            return
        }

        // Collapse uses the shorter 220 ms duration, and ends with the same rebind and callback as
        // the instant path.
        val animator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            mHeightAnimator = this
            duration = ANIM_DURATION_MS
            addUpdateListener { animation ->
                val animH = animation.animatedValue as Int
                refreshViewState(animH)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Same guard as in triggerExpand: a cancelled collapse leaves mIsExpand and the
                // listener untouched.
                private var cancelled = false
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    mIsExpand = false
                    previewAdapter.notifyDataSetChanged() // 收起时重刷 Adapter 还原圆角等
                    mActionListener?.onPopClose()
                }
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator.start()
    }

    // ---------------- RecyclerView 数据加载 ----------------

    private fun loadImages() {
        // 由于需要逐张读取，放到工作线程执行即可
        val appContext = context.applicationContext
        // Each call starts a new thread, and each thread posts its own full result.
        Thread {
            queryImages(appContext)
        }.start()
    }

    /**
     * 供外部调用，自动展开到全屏
     */
    fun autoDisplayFullScreen() {
        // Same path as a long upward drag: animates to maxHeight and then calls onExpand.
        triggerExpand()
    }

    private fun queryImages(appContext: Context) {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the ID and bucket columns are read; the URI is rebuilt from the ID.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        val newlyImages = mutableListOf<Uri>()
        val folders = mutableMapOf<String, AlbumFolder>()

        try {
            // Sorting by DATE_ADDED descending puts the newest image first, so each folder's cover
            // is its newest image. A null cursor leaves both lists empty.
            appContext.contentResolver.query(
                collection, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val contentUri = ContentUris.withAppendedId(collection, id)
                    // Rows with no bucket ID are grouped together under the "unknown" key.
                    val bucketId = cursor.getString(bucketIdColumn) ?: "unknown"
                    val bucketName = cursor.getString(bucketNameColumn) ?: "其他"

                    // 1. 填补所有图片 (Recent Images)
                    if (newlyImages.size < MAX_PREVIEW_COUNT) {
                        newlyImages.add(contentUri)
                    }

                    // 2. 分流到具体的文件夹
                    val folder = folders.getOrPut(bucketId) {
                        // A folder is created on its bucket's first, and therefore newest, row,
                        // which becomes the cover.
                        AlbumFolder(bucketId, bucketName, contentUri, mutableListOf())
                    }
                    if (folder.images.size < MAX_PREVIEW_COUNT) {
                        folder.images.add(contentUri)
                    }
                }
            }
        } catch (e: Exception) {
            // Rows gathered before the failure are still published below.
            Logger.error(TAG, "loadImages failed: ${e.message}")
        }
        val finalFolders = mutableListOf<AlbumFolder>()
        if (newlyImages.isNotEmpty()) {
            // The synthetic entry shares the newlyImages list instance with uriList's source, and
            // uses the newest image as its cover.
            finalFolders.add(AlbumFolder("all", "最近图片", newlyImages.first(), newlyImages))
        }
        // mutableMapOf keeps insertion order, so buckets appear in order of their newest image,
        // newest first.
        finalFolders.addAll(folders.values)

        // Shared lists are replaced only on the UI thread, so the adapters never see a list that
        // is still being built.
        post {
            uriList.clear()
            uriList.addAll(newlyImages)
            folderList.clear()
            folderList.addAll(finalFolders)
            
            // A reload always returns the grid and label to the recent list, even if another
            // folder was selected.
            currentFolderName = "最近图片"
            mBinding.foldName.text = currentFolderName
            
            previewAdapter.notifyDataSetChanged()
            folderAdapter.notifyDataSetChanged()
        }
    }

    // ---------------- 文件夹逻辑 ----------------
    private fun toggleFolderDropdown() {
        if (isFolderDropdownShowing) {
            hideFolderDropdown()
        } else {
            showFolderDropdown()
        }
    }

    /**
     * The overlay and the arrow icon always change together.
     */
    private fun showFolderDropdown() {
        isFolderDropdownShowing = true
        mBinding.flFolderOverlay.visibility = View.VISIBLE
        mBinding.galleryTip.setImageResource(R.drawable.ic_club_arrow_up_v2)
    }

    private fun hideFolderDropdown() {
        isFolderDropdownShowing = false
        mBinding.flFolderOverlay.visibility = View.GONE
        mBinding.galleryTip.setImageResource(R.drawable.ic_club_arrow_down_v2)
    }

    /**
     * Copies the folder's URIs into uriList and closes the dropdown; panel height and expand state
     * are not changed.
     */
    private fun selectFolder(folder: AlbumFolder) {
        currentFolderName = folder.name
        mBinding.foldName.text = currentFolderName
        uriList.clear()
        uriList.addAll(folder.images)
        previewAdapter.notifyDataSetChanged()
        hideFolderDropdown()
    }

    // ---------------- Adapter ----------------

    private inner class PreviewAdapter : RecyclerView.Adapter<PreviewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
            val binding = ItemAiImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PreviewHolder(binding)
        }

        /**
         * Reads the shared list directly, so every change to uriList must be followed by a notify
         * call.
         */
        override fun getItemCount(): Int = uriList.size

        override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
            holder.bind(uriList[position])
        }
    }

    /**
     * Runs a full MediaStore query again and resets the folder selection when done.
     */
    fun refreshData() {
        loadImages()
    }

    private inner class FolderAdapter : RecyclerView.Adapter<FolderHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder {
            val binding = ItemAiImageFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FolderHolder(binding)
        }
        override fun getItemCount(): Int = folderList.size
        override fun onBindViewHolder(holder: FolderHolder, position: Int) {
            holder.bind(folderList[position])
        }
    }

    private inner class FolderHolder(val binding: ItemAiImageFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(folder: AlbumFolder) {
            binding.tvFolderName.text = folder.name
            // The count is the capped list size, so large albums show at most 500.
            binding.tvFolderCount.text = "${folder.images.size} 张"
            Glide.with(binding.ivFolderCover.context)
                .load(folder.coverUri)
                .centerCrop()
                .into(binding.ivFolderCover)
            
            // The listener is set again on each bind so a recycled row selects the folder it now
            // shows.
            binding.root.setOnClickListener {
                selectFolder(folder)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    private inner class PreviewHolder(val binding: ItemAiImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Corner radius depends on mIsExpand at bind time, which is why expand and collapse call
         * notifyDataSetChanged.
         */
        fun bind(uri: Uri) {
            // 动态修改图片圆角，收起时为圆角，展开时为直角
            binding.cvGoodsPic.radius =
                if (!mIsExpand) context.resources.getDimensionPixelSize(R.dimen.space_8)
                    .toFloat() else 0f
            Glide.with(binding.ivPreview.context).load(uri).centerCrop()
                .into(binding.ivPreview)
            // Reports the chosen URI first, then collapses the panel, which later fires onPopClose
            // too.
            binding.root.setOnClickListener {
                mActionListener?.onChoosePic(uri)
                // 收起面板
                animateBackToOrigin()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
