/*
 * Builds the pages of a preview pager from a list of videos and images. Video entries reuse the
 * view held by PreviewVideoManager for that entry's url, or fall back to an empty FrameLayout when
 * no manager was initialized. Other entries get a zoomable PhotoView that loads the image and
 * forwards taps, long presses and scale changes to the callbacks passed in. Each page view is
 * itself the key object returned to the pager.
 */
package com.lenovo.club.app.page.goods.preview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.lenovo.club.app.R
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import play.club.clubtag.transferimage.style.view.photoview.PhotoView
import play.club.clubtag.utils.ImageLoaderUtils

class PreviewPagerAdapter(
    private val _onItemClick: OnItemClick,
    private val _videoAndImages: List<VideoAndImage>,
    private val _scaleChangeListener: PhotoView.OnScaleChangeListener
) : PagerAdapter() {

    override fun getCount() = _videoAndImages.size

    /**
     * Matches because instantiateItem returns the added view as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = _videoAndImages[position]
        // type 0 is a video, anything else is shown as an image
        val view = if (item.type == 0) {
            // PreviewVideoManager.init must run for this url before the page is built, otherwise a
            // blank frame is shown instead of the video.
            val videoView = PreviewVideoManager.getInstance(item)?.videoView ?: FrameLayout(container.context)
            videoView
        } else {
            PhotoView(container.context)
            .apply {
                enable()
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
                setOnClickListener { v ->
                    _onItemClick.onSingleTap()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                setOnLongClickListener {
                    _onItemClick.onLongClick(it, _videoAndImages[position], position)
                    // Returning true consumes the long press so no click is delivered after it.
                    true
                }
                setOnScaleChangeListener(_scaleChangeListener)
                ImageLoaderUtils.displaySafeImage(StringUtils.getImgUrl(item.url), this as ImageView, R.color.black)
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removing a video page's view from the window triggers
        // PreviewVideoManager.onViewDetachedFromWindow, which stores the playback position.
        container.removeView(obj as View)
    }

    interface OnItemClick {
        fun onSingleTap()
        fun onLongClick(v: View, url: VideoAndImage, pos: Int)
    }
}
