/*
 * Keeps one PreviewVideoManager per video url in a synchronized static map, each owning a single
 * PreviewVideoView that the pager adapter shows as that video's page. init creates a manager only
 * when the url has none, getInstance looks it up, and destroy removes the view from its parent,
 * releases it and drops the entry. onPageSelected is meant for every page change: selecting the
 * manager's index attaches the video at the saved position, while leaving it detaches the video
 * and keeps the position that detach returns, as also happens when the view leaves the window.
 */
package com.lenovo.club.app.page.goods.preview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.service.utils.Logger

import java.util.Collections
import java.util.HashMap

/**
 * 商品预览视频管理者 初始化和销毁
 */
class PreviewVideoManager private constructor(context : Context, data: VideoAndImage, private val videoIndex : Int) : View.OnAttachStateChangeListener {
    companion object {
        private const val TAG = "PreviewVideoManager"
        private var instanceMap = Collections.synchronizedMap(HashMap<String, PreviewVideoManager>())

        @JvmStatic
        fun getInstance(video : VideoAndImage?) : PreviewVideoManager? {
            if (video != null) {
                return instanceMap[video.url]
            }
            return null
        }

        @JvmStatic
        fun init(context: Context?, data : VideoAndImage, videoIndex : Int) {
            // A second init for the same url is ignored and keeps the first manager with its
            // original videoIndex; a null context creates nothing.
            if (instanceMap[data.url] == null && context != null) {
                Logger.debug(TAG, "init, context=$context, data=$data, videoIndex=$videoIndex")
                instanceMap[data.url] = PreviewVideoManager(context, data, videoIndex)
            }
        }

        @JvmStatic
        fun destroy(data: VideoAndImage) {
            val ins = instanceMap[data.url]
            if (ins != null) {
                Logger.debug(TAG, "destroy, data=$data")
                (ins.videoView?.parent as? ViewGroup)?.removeView(ins.videoView)
                ins.videoView?.destroy()
                ins.videoView = null
                ins.attached = false
                ins.currentPosition = 0
            }
            // Runs even when no manager was found, so destroying an unknown url changes nothing.
            instanceMap.remove(data.url)
        }
    }

    var videoView : PreviewVideoView? = null
        private set
    private var attached : Boolean = false
    private var currentPosition = 0

    init {
        // Always true here, since the property initializer above runs first, so every manager
        // creates its view.
        if (videoView == null) {
            videoView = PreviewVideoView(context, data).apply {
                addOnAttachStateChangeListener(this@PreviewVideoManager)
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }
    }

    fun onPageSelected(position: Int) {
        videoView?:return
        // Example: with videoIndex 2, selecting page 2 resumes from currentPosition; selecting
        // page 3 then stores the detach result and clears attached; selecting page 0 afterwards
        // does nothing.
        if (position == videoIndex) {
            videoView?.attach(currentPosition)
            attached = true
        } else if (attached) {
            currentPosition = videoView?.detach() ?: currentPosition
            attached = false
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        currentPosition = videoView?.detach() ?: currentPosition
        attached = false
    }

    override fun onViewAttachedToWindow(v: View) {

    }

    public fun getVideoPath(context: Context, videoUrl: String): String? {
        return PreviewVideoPreloader.getVideoPath(context, videoUrl)
    }
}
