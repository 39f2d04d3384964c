/*
 * Shows a full-screen guide overlay for the bottom bar's audio feature until the user taps its
 * image once. On construction it picks one of three layouts. It uses one layout when the stored
 * tab configuration has no AI button. When the configuration has one, it uses a second layout if
 * the last selected home page type is 6, and a third otherwise. Tapping the image hides the
 * overlay, stores a flag in AppContext and forwards the click to the callback. layout() checks
 * that same flag, so a dismissed guide is not attached again.
 */
package com.lenovo.club.app.widget.bottom

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.home.CommonBottoms
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 首页底部栏Btn引导
 */
class GuideAudioRequestFunctionView(context: Context) : FrameLayout(context) {

    /**
     * Each layout must contain an ImageView with id iv_ai_image, because the lookup is used as
     * non-null and a missing view throws. The overlay's own click listener only records analytics,
     * but having one makes the overlay consume taps instead of passing them to views beneath.
     */
    init {
        if (!isBottomHasAIButton()) {
            inflate(context, R.layout.view_audio_request_function_guide_3, this)
            setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            findViewById<ImageView>(R.id.iv_ai_image).setOnClickListener {
                this.visibility = GONE
                // Setting this flag is what stops layout() from attaching the guide again.
                AppContext.set("GUIDE_AUDIO_RECOGNITION_KEY_7.3.4", true)
                // mCallback is read at tap time, so a callback set after construction still
                // receives the click.
                mCallback?.onGuideAudioRequestFunctionViewClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            if (6 == AppContext.get(
                    "KEY_TAB_HOME_LAST_SELECTED_PAGE_TYPE",-1)
            ) {
                inflate(context, R.layout.view_audio_request_function_guide_2, this)
                setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                findViewById<ImageView>(R.id.iv_ai_image).setOnClickListener {
                    this.visibility = GONE
                    AppContext.set("GUIDE_AUDIO_RECOGNITION_KEY_7.3.4", true)
                    mCallback?.onGuideAudioRequestFunctionViewClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                inflate(context, R.layout.view_audio_request_function_guide, this)
                setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                findViewById<ImageView>(R.id.iv_ai_image).setOnClickListener {
                    this.visibility = GONE
                    AppContext.set("GUIDE_AUDIO_RECOGNITION_KEY_7.3.4", true)
                    mCallback?.onGuideAudioRequestFunctionViewClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Parses the JSON stored under KEY_MAIN_TAB into CommonBottoms and returns true at the first
     * selected or unselected entry with isAiShow; an empty string or a null parse result gives
     * false. The return inside forEach leaves the whole function because forEach is inline.
     */
    private fun isBottomHasAIButton (): Boolean {
        AppContext.get("KEY_MAIN_TAB","").apply {
            if(!TextUtils.isEmpty(this)){
                JsonUtil.json2Bean(this, CommonBottoms::class.java)?.run {
                    getselect().forEach {
                        if(it.isAiShow){
                            return true
                        }
                    }
                    unselect.forEach {
                        if(it.isAiShow){
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    private var mCallback: Callback? = null
    fun setCallback(callback: Callback){
        mCallback = callback
    }

    /**
     * Adds the overlay to rootView, filling it, only while the dismissal flag is unset (default
     * false), and returns whether it was added.
     */
    fun layout(rootView: ViewGroup): Boolean {
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        if (!AppContext.get("GUIDE_AUDIO_RECOGNITION_KEY_7.3.4", false)) {
            rootView.addView(this, params)
            return true
        }
        return false
    }

    interface Callback  {
        fun onGuideAudioRequestFunctionViewClick(view: View)
    }

    companion object {
        private const val TAG = "GuideAudioRequestFunctionView"
    }
}
