/*
 * Second step of the audio guide: a full-screen overlay with two choices. Each choice logs a
 * collectAudioPermissionRequest event, hides the overlay and stores
 * GUIDE_AUDIO_RECOGNITION_KEY_7.3.4 as true, so step one's layout stops adding itself. The left
 * choice also records the refusal time in milliseconds, while the right one opens this app's
 * details page in system settings.
 */
package com.lenovo.club.app.widget.bottom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType

class GuideAudioStepTwoFunctionView(private val mContext: Context) :
    FrameLayout(mContext) {

    init {
        inflate(mContext, R.layout.view_audio_refuse_function_guide_next, this)
        setOnClickListener { }
        this.findViewById<ImageView>(R.id.iv_ai_left).setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("collectAudioPermissionRequest", EventType.COLLECTION, "暂不设置", true)
            this@GuideAudioStepTwoFunctionView.setVisibility(View.GONE)
            AppContext.set("GUIDE_AUDIO_RECOGNITION_KEY_7.3.4", true)
            // The refusal time is written only on this path; the settings path leaves it
            // unchanged.
            AppContext.set("GUIDE_AUDIO_REFUSE_TIME_KEY_7.3.4", System.currentTimeMillis())
        }
        this.findViewById<ImageView>(R.id.iv_ai_right).setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("collectAudioPermissionRequest", EventType.COLLECTION, "去设置", true)
            this@GuideAudioStepTwoFunctionView.setVisibility(View.GONE)
            AppContext.set("GUIDE_AUDIO_RECOGNITION_KEY_7.3.4", true)
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI selects this app's own entry in the system app-details screen.
            intent.data = Uri.parse("package:" + mContext.getPackageName())
            mContext.startActivity(intent)
        }
    }



    companion object{
        private val TAG = GuideAudioStepTwoFunctionView::class.java.simpleName
    }


    /**
     * Adds the view with no flag check, unlike step one's layout.
     */
    fun layout(rootView: ViewGroup) {
        val linearLayout =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootView.addView(this,linearLayout)
    }
}
