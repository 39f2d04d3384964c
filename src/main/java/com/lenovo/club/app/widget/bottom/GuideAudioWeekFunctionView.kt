/*
 * Shows a full-screen audio guide overlay whose left button only hides it and whose right button
 * hides it and opens this app's details page in system settings. Unlike the two step views, it
 * logs no event and writes no stored flag, and layout adds it to the given parent without any
 * check.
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

import com.lenovo.club.app.R

class GuideAudioWeekFunctionView(private val mContext: Context) :
    FrameLayout(mContext) {

    init {
        inflate(mContext, R.layout.view_audio_function_guide_week, this)
        // Consumes taps on the overlay background so they do not fall through to the screen below.
        setOnClickListener { }
        this.findViewById<ImageView>(R.id.iv_ai_left).setOnClickListener {
            this@GuideAudioWeekFunctionView.setVisibility(View.GONE)
        }
        this.findViewById<ImageView>(R.id.iv_ai_right).setOnClickListener {
            this@GuideAudioWeekFunctionView.setVisibility(View.GONE)
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:" + mContext.getPackageName())
            mContext.startActivity(intent)
        }
    }

    companion object{
        private val TAG = GuideAudioWeekFunctionView::class.java.simpleName
    }

    fun layout(rootView: ViewGroup) {
        val linearLayout =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootView.addView(this,linearLayout)
    }
}
