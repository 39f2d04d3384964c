/*
 * Shows the first step of an audio-recognition guide as a full-size overlay, and hands off to
 * GuideAudioStepTwoFunctionView when its trigger is tapped. The constructor picks one of three
 * layouts from stored state. The first test is whether the tab config in KEY_MAIN_TAB marks any
 * tab with isAiShow, and the second is the stored last home page type. Callers construct the view
 * and then call layout, which adds it only while GUIDE_AUDIO_RECOGNITION_KEY_7.3.4 is false. Step
 * two sets that flag, so this guide stops appearing once step two is answered.
 */
package com.lenovo.club.app.widget.bottom

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.home.CommonBottoms

class GuideAudioStepOneFunctionView(private val mContext: Context) :
    FrameLayout(mContext) {

    init {
        if (!isBottomHasAIButton()) {
            inflate(mContext, R.layout.view_audio_request_function_guide_3, this)
            // The empty listener makes the overlay clickable, so taps on blank areas are consumed
            // instead of reaching views underneath.
            setOnClickListener { }
            this.findViewById<ImageView>(R.id.iv_ai_image).setOnClickListener {
                this@GuideAudioStepOneFunctionView.setVisibility(View.GONE)
                // The view is hidden but stays in its parent; the context must be an Activity or
                // the cast throws, and step two is attached to that activity's root.
                GuideAudioStepTwoFunctionView(mContext).layout((this@GuideAudioStepOneFunctionView.getContext() as Activity).activityRoot() as ViewGroup)
            }
        } else if (6 == AppContext.get("KEY_TAB_HOME_LAST_SELECTED_PAGE_TYPE", -1)) {
            // Reached only when some tab shows the AI button and the stored page type equals 6;
            // the default is -1 when unset.
            inflate(mContext, R.layout.view_audio_request_function_guide_2, this)
            setOnClickListener { }
            this.findViewById<ImageView>(R.id.iv_ai_image).setOnClickListener {
                this@GuideAudioStepOneFunctionView.setVisibility(View.GONE)
                GuideAudioStepTwoFunctionView(mContext).layout((this@GuideAudioStepOneFunctionView.getContext() as Activity).activityRoot() as ViewGroup)
            }
        } else {
            // In this fallback layout the trigger is a TextView rather than an image.
            inflate(mContext, R.layout.view_audio_refuse_function_guide, this)
            setOnClickListener { }
            this.findViewById<TextView>(R.id.tv_ai_button).setOnClickListener {
                this@GuideAudioStepOneFunctionView.setVisibility(View.GONE)
                GuideAudioStepTwoFunctionView(mContext).layout((this@GuideAudioStepOneFunctionView.getContext() as Activity).activityRoot() as ViewGroup)
            }
        }
    }

    /**
     * Checks the selected list first, then the unselected list, and returns true at the first
     * entry with isAiShow; an empty config string or a null parse result gives false.
     */
    private fun isBottomHasAIButton(): Boolean {
        val commonBottoms =
            AppContext.get("KEY_MAIN_TAB", "")
        if (!TextUtils.isEmpty(commonBottoms)) {
            val mainBottoms = JsonUtil.json2Bean(commonBottoms,CommonBottoms::class.java)
            if (mainBottoms != null) {
                for (bottom in mainBottoms.getselect()) {
                    if (bottom.isAiShow) {
                        return true
                    }
                }
                for (bottom in mainBottoms.unselect) {
                    if (bottom.isAiShow) {
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object{
        private val TAG = GuideAudioStepOneFunctionView::class.java.simpleName
    }


    fun layout(rootView: ViewGroup): Boolean {
        val linearLayout =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Once the flag is stored as true, nothing is added and false is returned; otherwise the
        // view fills rootView and true is returned.
        if (!AppContext.get("GUIDE_AUDIO_RECOGNITION_KEY_7.3.4", false)) {
            rootView.addView(this, linearLayout)
        } else {
            return false
        }
        return true
    }
}
