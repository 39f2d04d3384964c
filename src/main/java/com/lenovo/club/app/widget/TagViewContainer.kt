/*
 * Wraps one tag of a TagGroup in a FrameLayout whose child is either a TextView or an ImageView,
 * chosen by setData from the item's type. setData stores paddings, colours and drawables in
 * fields, and invalidatePaint later applies them to a text child, using the selected variants
 * while the child is selected. setSelected, setTextColor and touch events all go through
 * invalidatePaint. When checked is true, the child's right padding is widened, and onSizeChanged
 * places an X-shaped marker in that gap, which dispatchDraw paints over the child. Taps on the
 * child reach the listener given to setData, with this container as the view.
 */
package com.lenovo.club.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.measuredHeight

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * TagGroup 的 tag 容器
 */
class TagViewContainer<E : TagGroup.BaseTagData> : FrameLayout {

    companion object {
        private const val TAG = "TagViewContainer"
        /**
         * Pixels the checked marker is shifted to the right; the same amount is added to the
         * widened right padding so the text stays clear of the marker.
         */
        private const val CHECKED_MARKER_OFFSET = 3
    }

    /**
     * 当前数据
     */
    var data: E? = null

    private var _clickListener: OnClickListener? = null
    private var _horizontalPadding = 0
    private var _verticalPadding = 0
    /**
     * Holds data.getType() from the last setData; 1 gives a text child and any other value gives
     * an image child.
     */
    private var _type: Int? = null

    /**
     * tag 是否已点过（和是否选中表示不同的含义）
     */
    var checked: Boolean = false
        set(value) {
            field = value

            // The right padding reserves the marker width (height / 2.5) plus the padding and
            // offset; a height of 50 with horizontal padding 12 gives 12 + 20 + 3 = 35. Before the
            // first layout the height is 0, so only the padding and offset are reserved until
            // onSizeChanged sets the full value.
            getChildAt(0)?.apply {
                setPadding(_horizontalPadding, _verticalPadding,
                    if (checked) (_horizontalPadding + this@TagViewContainer.height / 2.5f + CHECKED_MARKER_OFFSET).toInt() else _horizontalPadding,
                    _verticalPadding)
            }

            invalidatePaint()
        }

    /**
     * Index passed to setData; it stays -1 until then.
     */
    var position: Int = -1

    private var _background: Drawable? = null
    private var _selectedBackground: Drawable? = null
    private var _textColor: ColorStateList? = null
    private var _selectedTextColor: ColorStateList? = null
    private var _textSize = 0f

    private val mCheckedMarkerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Square the marker is drawn in, recomputed on every size change; mOutRect below holds the
     * container's bounds captured on ACTION_DOWN.
     */
    private val mCheckedMarkerBound = RectF()
    private val mOutRect = Rect()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) :
            super(context, attrs, defStyleAttrs)

    /**
     * ViewGroup.setSelected also marks the child selected, so the repaint afterwards picks the
     * selected background and text colour.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        invalidatePaint()
    }

    @JvmOverloads
    fun setData(
        data: E, position: Int,
        clickListener: OnClickListener,
        background: Drawable?,
        horizontalPadding: Int = resources.getDimensionPixelOffset(R.dimen.space_12),
        verticalPadding: Int = resources.getDimensionPixelOffset(R.dimen.space_4),
        textSize: Float = resources.getDimension(R.dimen.text_size_12),
        textColor: ColorStateList? = null,
        selectedBackground: Drawable? = null,
        selectedTextColor: ColorStateList? = null
    ) {
        this.data = data
        this.position = position
        this._clickListener = clickListener
        this._type = data.getType()
        // newDrawable from the constant state gives this tag its own Drawable instance; a null
        // background becomes transparent, and a source without a constant state leaves _background
        // null.
        this._background = if (background != null) background.constantState?.newDrawable() else ColorDrawable(Color.TRANSPARENT)
        this._horizontalPadding = horizontalPadding
        this._verticalPadding = verticalPadding
        this._textSize = textSize
        // Without a given colour, the text falls back to the black colour resource resolved with
        // the current theme.
        this._textColor = textColor ?: ColorStateList.valueOf(resources.getColor(R.color.black, context.theme))
        this._selectedBackground = selectedBackground?.constantState?.newDrawable()
        this._selectedTextColor = selectedTextColor

        Logger.debug(TAG, "setData, data=$data, position=$position")

        // 类型 1 为文字 tag，其余为图片 tag
        val ele: View = if (_type != 1) {
            // Image tags take the height a text tag would have: a throwaway TextView with the same
            // padding and text size is measured on a sample string, and that height becomes the
            // image height.
            val tempTagText = "高度测量"
            // 测量出 tagText 的空间大小
            val itemLayoutTemp = TextView(context)
            itemLayoutTemp.setPadding(_horizontalPadding, _verticalPadding, _horizontalPadding, _verticalPadding)//设置标签的内边距
            itemLayoutTemp.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            itemLayoutTemp.gravity = Gravity.CENTER
            itemLayoutTemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, _textSize)
            itemLayoutTemp.text = tempTagText
            val measuredTagViewHeight = itemLayoutTemp.measuredHeight().toInt()

            ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY

                // The text is passed to the image loader as the image source; null or empty text
                // leaves the ImageView without an image.
                data.text?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    ImageLoaderUtils.displaySafeImageWithSpecialWH(
                        it,
                        this,
                        R.drawable.color_img_default,
                        object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable,
                                                         transition: Transition<in Drawable>?) {
                                val width = resource.intrinsicWidth
                                val height = resource.intrinsicHeight

                                // The width keeps the image's aspect ratio at the measured height:
                                // a 200 x 100 drawable with a measured height of 40 gets 200 * 40
                                // / 100 = 80 by 40. Integer division drops any fraction.
                                val realWidth = width * measuredTagViewHeight / height
                                val realHeight = measuredTagViewHeight

                                layoutParams = LayoutParams(realWidth, realHeight)

                                Logger.debug(TAG, "STATE_PIC, setImageDrawable, realWidth=$realWidth, realHeight=$realHeight, width=$width, height=$height")

                                setImageDrawable(resource)
                            }
                        }
                    )
                }
            }
        } else {
            TextView(context).apply {
                setPadding(_horizontalPadding, _verticalPadding, _horizontalPadding, _verticalPadding)//设置标签的内边距
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, _textSize)

                data.text?.let {
                    var text = it

                    // Text longer than 15 characters is cut to its first 15 plus "...", so a
                    // 20-character name shows 18 characters.
                    if (!TextUtils.isEmpty(text) && text.length > 15) {
                        text = text.substring(0, 15) + "..."
                    }

                    this.text = text
                }
            }
        }

        // setOnClickListener below makes the child clickable again, so a tap on it still reaches
        // onTagClick.
        ele.isClickable = false
        ele.isFocusable = false
        ele.isFocusableInTouchMode = false

        ele.isSelected = data.isSelected
        // Returning true consumes long presses, so they do not also produce a click.
        ele.setOnLongClickListener { true }
        ele.setOnClickListener {
            onTagClick()
        }
        addView(ele)

        // Applies the stored background and colours to the new child.
        invalidatePaint()
    }

    /**
     * The new colour replaces the one given to setData; a selected colour, when given, still wins
     * while the tag is selected.
     */
    fun setTextColor(textColor: ColorStateList) {
        _textColor = textColor
        invalidatePaint()
    }

    /**
     * Only a TextView child is styled, and an image child keeps its own drawable. A selected
     * variant is used only when the child is selected and that variant was given; otherwise the
     * normal one is used.
     */
    private fun invalidatePaint() {
        getChildAt(0)?.let {
            if (it is TextView) {
                it.setBackgroundDrawable(if (it.isSelected && _selectedBackground != null) _selectedBackground else _background)
                it.setTextColor(if (it.isSelected && _selectedTextColor != null) _selectedTextColor else _textColor)
            }
        }
    }

    /**
     * Passes the container, not the inner child, so the listener can read data and position from
     * it.
     */
    private fun onTagClick() {
        _clickListener?.onClick(this)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The marker is drawn after the child so the child's background cannot cover it.
        onDraw(canvas)
    }

    /**
     * The marker square is rotated 45 degrees about its centre, so a horizontal line and a
     * vertical line through the centre appear as an X. Save and restore keep the rotation out of
     * later drawing.
     */
    override fun onDraw(canvas: Canvas) {
        if (checked) {
            canvas.save()
            canvas.rotate(45f, mCheckedMarkerBound.centerX(), mCheckedMarkerBound.centerY())
            canvas.drawLine(mCheckedMarkerBound.left, mCheckedMarkerBound.centerY(),
                mCheckedMarkerBound.right, mCheckedMarkerBound.centerY(),
                mCheckedMarkerPaint)
            canvas.drawLine(mCheckedMarkerBound.centerX(), mCheckedMarkerBound.top,
                mCheckedMarkerBound.centerX(), mCheckedMarkerBound.bottom,
                mCheckedMarkerPaint)
            canvas.restore()
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The marker side is 40% of the height. With w 200, h 50 and padding 12, the side is 20
        // and the bound spans 171 to 191 across and 15 to 35 down: a vertically centred square
        // ending 3 px into the right padding.
        val crossSize = h / 2.5f
        val crossSide = crossSize.toInt()

        mCheckedMarkerBound.set(
            (w - crossSide - _horizontalPadding + CHECKED_MARKER_OFFSET).toFloat(),
            (h / 2 - crossSide / 2).toFloat(),
            (w - _horizontalPadding + CHECKED_MARKER_OFFSET).toFloat(),
            (h - h / 2 + crossSide / 2).toFloat()
        )

        // Applies the checked padding again now that the real height is known.
        if (checked) getChildAt(0)?.setPadding(_horizontalPadding, _verticalPadding, (_horizontalPadding + crossSize + CHECKED_MARKER_OFFSET).toInt(), _verticalPadding)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // On ACTION_DOWN the container's bounds are stored. A move outside them, or the release,
        // refreshes the child's colours and redraws. The FrameLayout's own onTouchEvent still
        // handles the event.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                getDrawingRect(mOutRect)
                invalidatePaint()
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                if (!mOutRect.contains(event.x.toInt(), event.y.toInt())) {
                    invalidatePaint()
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                invalidatePaint()
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }
}
