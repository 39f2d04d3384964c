/*
 * Builds one live-stream chat line as a single spanned text: an optional prefix, a clickable
 * author name followed by a full-width colon, then the message body. When messageType is "2", the
 * honor text gets a rounded background drawn by CommentNameSpan. Otherwise a scaled label bitmap
 * fills a two-space placeholder. nameStartIndex records where the name begins, so the clickable
 * span covers the name and colon whatever prefix came first. Each call rebuilds the text, movement
 * method and text color, so a reused view shows only the latest message.
 */
package com.lenovo.club.app.live.comment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.page.shopcart.VerticalImageSpan
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.span.StyleClickableSpan
import com.lenovo.club.live.bean.LiveMessage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommentTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * labelResId of -1 means no label image. complaintBlock receives this same message when the
     * name is tapped.
     */
    fun setComment(commentInfo: LiveMessage, labelResId: Int, complaintBlock: (LiveMessage) -> Unit) {
        val builder = SpannableStringBuilder()

        var nameStartIndex = 0

        if (commentInfo.messageType == "2") {
            //带上灰色背景
            val honor = commentInfo.honor
            if (honor.isNullOrEmpty().not()) {
                builder.append(honor)
                builder.setSpan(
                    CommentNameSpan(
                        context.getColor(R.color.white30),
                        context.getColor(R.color.white),
                        context.resources.getDimensionPixelSize(R.dimen.space_8).toFloat(),
                        context.resources.getDimensionPixelSize(R.dimen.space_10).toFloat()
                    ),
                    0,
                    honor!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The name span starts right after the honor text; for example, honor "VIP" gives
                // nameStartIndex 3.
                nameStartIndex = honor.length
            }
        } else {
            val honor = commentInfo.honor
            // The label image needs both a non-empty honor and a real resource id. The honor text
            // itself is never appended in this branch.
            if (!honor.isNullOrEmpty() && labelResId != -1) {
                //检查头衔是否为空
                builder.append("  ")
                //添加头衔
                val bitmap =
                    getLabelBitmap(
                        labelResId,
                        resources.getDimensionPixelSize(R.dimen.space_24),
                        resources.getDimensionPixelSize(R.dimen.space_16)
                    )
                // Only the first of the two spaces is replaced by the image. The second stays as a
                // gap before the name, which is why the name starts at index 2.
                builder.setSpan(
                    VerticalImageSpan(context, bitmap),
                    0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                nameStartIndex = 2
            }
        }

        //添加冒号
        var name: String? = commentInfo.userName.valueOrEmpty()
        // Falls back to lenovoId when the user name is empty. If both are empty, no name, colon or
        // clickable span is added.
        if (name.isNullOrEmpty()) {
            name = commentInfo.lenovoId
        }
        if (!name.isNullOrEmpty()) {
            builder.append(name).append("：")
            // The span end adds 1 to include the colon. For example, name "Amy" starting at 2
            // spans 2 until 6, covering "Amy：".
            builder.setSpan(
                object : StyleClickableSpan(context) {
                    override fun onClick(widget: View) {
                        complaintBlock(commentInfo)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Runs after super so this color replaces whatever link color the base
                        // span set.
                        ds.color = ResourcesCompat.getColor(resources, R.color.color_D7FFF1, null)
                    }
                }, nameStartIndex,
                nameStartIndex + name!!.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val content = commentInfo.message
        if (!content.isNullOrEmpty()) {
            builder.append(content)
        }
        setText(SpannableString(builder))
        // Without LinkMovementMethod, touches would not reach the clickable name span.
        movementMethod = LinkMovementMethod.getInstance()
        isLongClickable = false
        // With no name, the whole line takes the name color. Otherwise the body is white while the
        // name span keeps its own color.
        if (name.isNullOrEmpty()) {
            setTextColor(ResourcesCompat.getColor(resources, R.color.color_D7FFF1, null))
        } else {
            setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        }
    }

    /**
     * Scales the decoded drawable to exactly width by height, without keeping its aspect ratio.
     * For example, a 48x32 source scaled to 24x16 uses 0.5 on both axes.
     */
    private fun getLabelBitmap(
        @DrawableRes drawable: Int,
        width: Int,
        height: Int
    ): Bitmap {
        var bitmap = BitmapFactory.decodeResource(resources, drawable)
        val scaleW = width / bitmap.width.toFloat()
        val scaleH = height / bitmap.height.toFloat()
        val m = Matrix()
        m.postScale(scaleW, scaleH) //长和宽放大缩小的比例
        bitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            m, true
        )
        return bitmap
    }


    /**
     * Draws text at its own fixed size on a rounded background, independent of the TextView's text
     * size. mTextWidth is written by getSize and read by draw, so draw relies on the layout having
     * measured the span first.
     */
    inner class CommentNameSpan(
        val mBackgroundColor: Int,
        val mTextColor: Int,
        val mCornerR: Float,
        val mTextSize: Float
    ) : ReplacementSpan() {
        private var mTextWidth = 0f
        private val mRightMargin = TDevice.dpToPixel(4F)
        private val mTextLeftMargin = TDevice.dpToPixel(4F)
        private val mTextRightMargin = TDevice.dpToPixel(5F)
        private val mTextBottomMaring = TDevice.dpToPixel(3f)
        private val mTextTopMargin = TDevice.dpToPixel(1.1f)
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // The paint is shared with the rest of the line, so its text size is swapped only for
            // measuring and then restored.
            val textSize = paint.textSize
            paint.textSize = mTextSize
            mTextWidth = paint.measureText(text, start, end)
            val fm = paint.fontMetrics
            fm.top
            paint.textSize = textSize
            // Width is the text plus a 4dp left pad, a 5dp right pad and a further 4dp gap. The
            // background covers only text plus 9dp, leaving the gap unpainted.
            return (mTextWidth + mTextLeftMargin + mTextRightMargin + mRightMargin).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            //画背景
            val oldColor = paint.color
            paint.color = mBackgroundColor
            val oldTextSize = paint.textSize
            paint.textSize = mTextSize
            // The background height is the font's ascent-to-descent span at mTextSize plus 3dp.
            val height = paint.fontMetrics.descent - paint.fontMetrics.ascent + mTextBottomMaring
            // Centers the rectangle in the line. For example, top 0, bottom 40 and height 30 give
            // rectTop 5 and rectEnd 35.
            val rectEnd = height + (bottom - top - height) / 2 + top
            val rectTop = (bottom - top - height) / 2 + top
            canvas.drawRoundRect(
                RectF(x, rectTop, x + mTextWidth + mTextLeftMargin + mTextRightMargin, rectEnd),
                mCornerR, mCornerR, paint
            )
            //画字
            paint.color = mTextColor
            // Text starts 4dp inside the background and sits 1.1dp above the line baseline.
            canvas.drawText(
                text?:"",
                start,
                end,
                x + mTextLeftMargin,
                y - mTextTopMargin,
                paint
            )
            // Restores both color and size so later text on the same paint draws normally.
            paint.color = oldColor
            paint.textSize = oldTextSize
        }
    }

    companion object {
        var mLiBottom: Int = Int.MAX_VALUE
    }


}
