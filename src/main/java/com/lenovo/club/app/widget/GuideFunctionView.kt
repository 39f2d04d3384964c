/*
 * Shows a full-screen dimmed overlay with see-through cut-outs that highlight tab areas. It stays
 * away once dismissed. The init block inflates the content, wires both buttons to hide the overlay
 * and store GUIDE_KEY as true, and fills in default tab sizes. layout() attaches the overlay only
 * while that flag is unset. onSizeChanged then builds a translucent bitmap and erases a pill shape
 * near the top and, when hosted in MainActivity with an AI tab, a circle over that tab; the result
 * becomes the background.
 */
package com.lenovo.club.app.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.page.MainActivity
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GuideFunctionView constructor(
    private val mContext: Context,
    private val mTabSize: Int,
    private var mTabWidth:Float? = null,
    private var mTabHeight:Float? = null,
    private var mTabAlignCenter: Boolean = true
) :
    FrameLayout(mContext) {

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        inflate(mContext, R.layout.view_new_function_guide, this)

        // A click listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.tv_button).setOnClickListener {
            // Storing the flag here means later calls to layout() will not attach the overlay
            // again.
            visibility = View.GONE
            AppContext.set(GUIDE_KEY, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.tv_ai_button).setOnClickListener {
            visibility = View.GONE
            AppContext.set(GUIDE_KEY, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The default per-tab width is half of space_108; onSizeChanged multiplies it by mTabSize.
        if (mTabWidth == null) {
            mTabWidth = (context.resources.getDimensionPixelSize(R.dimen.space_108)) / 2f
        }
        if (mTabHeight == null) {
            mTabHeight = (context.resources.getDimensionPixelSize(R.dimen.space_40)).toFloat()
        }
    }

    fun layout(rootView: ViewGroup) {
        // Each call to layout() checks the stored flag before attaching the overlay.
        if (!AppContext.get(GUIDE_KEY, false)) {
            rootView.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // tabWidth is the total hole width, e.g. 3 tabs of 54px give 162. mTabSize must be
        // positive, because Bitmap.createBitmap rejects a zero width.
        val tabWidth = mTabSize * (mTabWidth?.toInt() ?: 0)
        val tabHeight = mTabHeight?.toInt() ?: 0

        val paintRaound = Paint().apply {
            isAntiAlias = true
            this.alpha = 255
            this.color = Color.WHITE
            this.style = Paint.Style.FILL
        }

        val roundBitmap = Bitmap.createBitmap(
            tabWidth,
            tabHeight,
            Bitmap.Config.ARGB_8888
        )

        val rectCanvas = Canvas(roundBitmap)

        val rectf = RectF(
            Rect(0, 0, tabWidth, tabHeight)
        )
        // A corner radius of half the height rounds the short ends fully into a pill.
        rectCanvas.drawRoundRect(rectf, tabHeight / 2f, tabHeight / 2f, paintRaound)

        // measuredWidth matches w here, since size changes follow measurement.
        val targetBitmap = Bitmap.createBitmap(
            measuredWidth,
            measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(targetBitmap)
        canvas.drawColor(context.resources.getColor(R.color.transparent70))

        val paint = Paint()
        // DST_OUT erases the destination wherever the source is opaque, so the opaque white shapes
        // become fully transparent holes; only their alpha matters.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        paint.isAntiAlias = true
        paint.alpha = 255

        // Centering uses screen width, e.g. (1080 / 2) - (162 / 2) = 459.
        val leftOffset = if (mTabAlignCenter) {
            val screenWidth: Int = TDevice.getScreenWidth(context).toInt()
            (screenWidth / 2 - tabWidth / 2).toFloat()
        } else {
            0f
        }

        // The hole starts below the status bar, with an extra space_5 gap only when centered.
        val topOffset = StatusBarUtil.getStatusBarHeight(context) +
                if (mTabAlignCenter) {
                    context.resources.getDimensionPixelSize(R.dimen.space_5)
                } else {
                    0
                }


        canvas.drawBitmap(roundBitmap, leftOffset, topOffset.toFloat(), paint)

        val activity: Activity? = mContext as? MainActivity
        if (activity != null) {
            val aiButtonIndex = (activity as MainActivity).findAIButton()
            if (aiButtonIndex == -1) {
                findViewById<ImageView>(R.id.iv_ai_image).visibility = View.GONE
                findViewById<TextView>(R.id.tv_ai_button).visibility = View.GONE
            } else {
                // The bottom bar is treated as five equal slots, e.g. w = 1080 gives slot 216, and
                // index 2 gives centre 108 + 432 = 540 and radius 97.2.
                val tabCenterX = w / 5 / 2 + w / 5 * aiButtonIndex
                val radius = ((w / 5) / 2) * 0.9f

                // The bitmap side uses the truncated radius, 2 × 97 = 194.
                val aiRoundBitmap = Bitmap.createBitmap(
                    2 * radius.toInt(),
                    2 * radius.toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val aiCanvas = Canvas(aiRoundBitmap)
                aiCanvas.drawCircle(radius, radius, radius, paintRaound)

                // The circle's bottom edge sits space_5 above the overlay's bottom.
                canvas.drawBitmap(
                    aiRoundBitmap,
                    tabCenterX - radius,
                    h - radius - radius - context.resources.getDimensionPixelSize(R.dimen.space_5),
                    paint
                )
            }
        }
        // The background is rebuilt on every size change.
        background = BitmapDrawable(context.resources, targetBitmap)

    }

    companion object {

        private const val TAG = "GuideFunctionView"

        private const val GUIDE_KEY = "GUIDE_KEY_6.0.2"
    }
}
