/*
 * Shows up to six of the device's newest images in a fixed three-column grid and passes a tapped
 * image's Uri to mChoose. At construction it queries MediaStore on a background thread, but only
 * if image read permission is granted, then posts the result to the main thread to refill uriList
 * and the adapter. Every touch reaching this view is first handed to a TouchEventForwarder, which
 * on an upward swipe shows AiImagePreviewPopupWindow full screen and forwards the gesture to its
 * previewGrid. setDisable dims the items, stops that forwarding and the upward-drag interception,
 * and turns taps into a toast.
 */
package com.lenovo.club.app.ai.widget

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.dialog.AiImagePreviewPopupWindow
import com.lenovo.club.app.databinding.ItemAiImagePreviewBinding
import com.lenovo.club.app.service.utils.Logger

/**
 * 最近的6个图片的网格视图
 */
class AiImagePreviewGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView

    private val previewAdapter = PreviewAdapter()

    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * Filled from ViewConfiguration at the end of init; an upward drag must exceed this many
     * pixels before onInterceptTouchEvent claims it.
     */
    private var touchSlop: Int = 0

    /**
     * Set once, by the first non-zero height reported while no drag or transition is in progress.
     */
    private var initialHeight = 0

    private var isShow: Boolean = false
    private var mPop: AiImagePreviewPopupWindow? = null
    private var isDragging = false
    private var isTransitioning = false

    /**
     * Read by the adapter; it is only replaced inside the posted main-thread block of loadImages,
     * so the adapter never sees a half-filled list.
     */
    private val uriList = mutableListOf<Uri>()

    /**
     * Receives the chosen Uri from a grid item tap and also from the popup's onChoose.
     */
    var mChoose: ((Uri) -> Unit)? = null
    private var mDisable = false

    /**
     * Built in popPrepare; sees each touch before normal dispatch unless the view is disabled.
     */
    private var mEventDispatcher: TouchEventForwarder? = null

    init {
        recyclerView = RecyclerView(context).apply {
            // Vertical scrolling is off, so the grid never scrolls vertically and its items stay
            // in two fixed rows.
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = previewAdapter
            clipChildren = false
            clipToPadding = false
        }
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        clipChildren = false
        clipToPadding = false

        // Images load before popPrepare creates the popup and attaches the forwarder; touchSlop is
        // read last, still before any touch can arrive.
        loadImages()

        // 弹窗
        popPrepare()

        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 第一次size变化时记录初始高度，但不在拖动或过渡动画期间
        if (initialHeight == 0 && h > 0 && !isDragging && !isTransitioning) {
            initialHeight = h
        }
    }

    /**
     * Rebinding all items makes PreviewHolder.bind reapply the alpha and the click behaviour for
     * the new state.
     */
    fun setDisable(diable: Boolean) {
        mDisable = diable
        previewAdapter.notifyDataSetChanged()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates keep the delta stable even if this view moves during the
                // gesture.
                initialTouchX = ev.rawX
                initialTouchY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - initialTouchX
                val dy = ev.rawY - initialTouchY

                // 向上滑动超过touchSlop(向上为负y)时拦截事件
                if (mDisable.not() && dy < -touchSlop && kotlin.math.abs(dy) > kotlin.math.abs(dx)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    // 通过dispatchTouchEvent将touch事件转发给mEventDispatcher
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!mDisable) {
            // The forwarder's return value is ignored, so normal dispatch to the children still
            // follows.
            mEventDispatcher?.onTouch(this@AiImagePreviewGridView, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns early when detached, because the popup needs this view's window to anchor to, and
     * when the popup is already on screen; otherwise it shows the popup full screen and calls
     * execAuto on it.
     */
    fun openPicChoose() {
        if (!isAttachedToWindow){
            return
        }
        if (mPop == null) {
            mPop = AiImagePreviewPopupWindow(context)
        } else if (mPop?.isShowing == true){
            return
        }
        mPop?.setActionListener(object : AiImagePreviewPopupWindow.ActionListener{
            override fun onDismiss(isFromInnerOption: Boolean) {
                isShow = false
            }

            override fun onChoose(uri: Uri) {
                mChoose?.invoke(uri)
            }

            override fun onExpand() {

            }

        })
        if (mPop?.isShowing == false){
            mPop?.showAtLocation(
                this@AiImagePreviewGridView,
                Gravity.FILL,
                0,
                0
            )
        }
        mPop?.execAuto()
    }

    private fun popPrepare(){
        mPop = AiImagePreviewPopupWindow(context)
        mPop?.setActionListener(object : AiImagePreviewPopupWindow.ActionListener{
            override fun onDismiss(isFromInnerOption: Boolean) {
                isShow = false
            }

            override fun onChoose(uri: Uri) {
                mChoose?.invoke(uri)
            }

            override fun onExpand() {
            }
        })

        // On trigger the target lambda shows the popup if hidden, then returns its previewGrid
        // only once it is showing; otherwise it returns null.
        mEventDispatcher = TouchEventForwarder.on(this@AiImagePreviewGridView)
            .target {
                // 主动展开弹窗
                if (mPop?.isShowing == false){
                    mPop?.showAtLocation(this@AiImagePreviewGridView, Gravity.FILL, 0, 0)
                }
                mPop?.previewGrid.takeIf{ mPop?.isShowing == true }
            }
            .trigger(TouchEventForwarder.Trigger.swipeUp(24f))
            .onForwardStart {
            }
            .attach()
    }

    private fun loadImages() {
        // API 33 and up checks READ_MEDIA_IMAGES, older versions WRITE_EXTERNAL_STORAGE; without
        // the grant no thread starts and the grid keeps its current list.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permission != PackageManager.PERMISSION_GRANTED) return

        val appContext = context.applicationContext
        Thread {
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media._ID)
            // 创建新的列表用于本次加载
            val newUriList = mutableListOf<Uri>()
            try {
                // Sorting by DATE_ADDED descending puts the newest rows first, so the capped loop
                // keeps the newest ones: with 10 images it keeps 6, with 2 it keeps 2.
                appContext.contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    // 仅取前 MAX_PREVIEW_COUNT 条
                    while (cursor.moveToNext() && newUriList.size < MAX_PREVIEW_COUNT) {
                        val id = cursor.getLong(idColumn)
                        val uri = ContentUris.withAppendedId(collection, id)
                        newUriList.add(uri)
                    }
                }
            } catch (e: Exception) {
                // After a failure the posted block still runs with whatever URIs were collected,
                // possibly none.
                Logger.error(TAG, "loadImages failed: ${e.message}")
            }
            // 回到主线程更新 adapter
            post {
                uriList.clear()
                uriList.addAll(newUriList)
                previewAdapter.notifyDataSetChanged()
            }
        }.start()
    }

    /**
     * Reloads only while the grid is empty, for example when permission is granted after
     * construction, and asks the popup to refresh its own data as well.
     */
    fun tryToRefreshImages() {
        if (uriList.isEmpty()) {
            loadImages()
            mPop?.refreshData()
        }
    }

    private inner class PreviewAdapter : RecyclerView.Adapter<PreviewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemAiImagePreviewBinding.inflate(inflater, parent, false)
            return PreviewHolder(binding)
        }

        /**
         * Between 0 and MAX_PREVIEW_COUNT, matching the cap applied in loadImages.
         */
        override fun getItemCount(): Int = uriList.size

        override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
            holder.bind(uriList[position])
        }
    }

    private inner class PreviewHolder(val binding: ItemAiImagePreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uri: Uri) {

            // Half opacity marks items as unavailable while disabled; the else branch restores
            // full opacity on recycled holders.
            if (mDisable){
                binding.root.alpha = 0.5f
            } else {
                binding.root.alpha = 1f
            }
            Glide.with(binding.ivPreview.context)
                .load(uri)
                .centerCrop()
                .into(binding.ivPreview)
            // The listener is replaced on every bind, so it always carries this position's current
            // Uri.
            binding.root.setOnClickListener {
                if (mDisable){
                    AppContext.showToast(this@AiImagePreviewGridView, "暂时仅支持上传 1 张图片")
                } else {
                    mChoose?.invoke(uri)
                }
            }
        }
    }

    companion object {
        private const val ANIM_DURATION_MS = 220L
        private const val EXPAND_ANIM_DURATION_MS = 320L
        /**
         * Upper bound on rows read from the MediaStore cursor.
         */
        private const val MAX_PREVIEW_COUNT = 6
        private const val TAG = "AiImagePreviewGrid"
    }
}
