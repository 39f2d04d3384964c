/*
 * Shows a bitmap fitted into the view through imageMatrix, with a movable crop rectangle
 * (cropRect, in view pixels) over it and a dark mask outside it. On touch-down, detectMode picks
 * an edge or corner resize, or an image drag; each move then changes either cropRect (resizeEdge)
 * or imageMatrix (postTranslate plus constrainImageMatrix). Releasing a resize runs
 * normalizeAfterResize, which animates the crop and the image together to a larger, centered size.
 * rotateLeft90 rotates the canvas in an animation, then bumps rotationSteps and rebuilds the
 * layout through resetToInitialState. cropBitmap maps cropRect back through the inverted matrix
 * into source pixels; cropRectReady and interactive gate drawing, touch and rotation until a
 * bitmap and a non-zero size exist.
 */
package com.lenovo.club.app.ai.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn

/**
 * AI 图片裁剪视图：显示大图、画裁剪框、支持拖拽与边角缩放。
 *
 * - 裁剪框常驻；边角 L 形加粗线
 * - 拖拽时框内显示网格，边框为细描边
 * - 缩放手柄命中区放大，便于触摸
 */
class AiImageCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var sourceBitmap: Bitmap? = null
    /**
     * Maps source-bitmap pixels to view pixels, including any rotation by rotationSteps;
     * cropBitmap and normalizeAfterResize read it as the single source of truth for image
     * placement.
     */
    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()

    private val cropRect = RectF()
    /**
     * Scratch rect reused by currentImageRect, so its returned value is overwritten on the next
     * call.
     */
    private val tmpRect = RectF()
    private val tmpFloats = FloatArray(2)
    private var cropRectReady = false
    /**
     * Crop size from the last resetToInitialState; normalizeAfterResize never grows the crop
     * beyond it.
     */
    private var standardCropWidth = 0f
    private var standardCropHeight = 0f

    /**
     * Half-width of the hit band around each crop edge, so every edge is grabbable within a band
     * twice this wide.
     */
    private val handleTouchSlop = dp(24f)
    private val borderStroke = dp(1.5f)
    private val cornerLength = dp(20f)
    private val cornerStroke = dp(4.5f)
    private val minCropSize = dp(60f)
    /**
     * Margin kept between a normalized crop and the view edges.
     */
    private val cropInset = dp(24f)

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#B3000000")
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = borderStroke
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = cornerStroke
        strokeCap = Paint.Cap.SQUARE
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = dp(0.5f)
    }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val maskPath = Path()

    fun setSourceBitmap(bitmap: Bitmap?) {
        // Cancelling runs each animator's end listener, and the rotate one adds a step, so
        // rotationSteps is cleared only after both cancels.
        cancelNormalizeAnimator()
        cancelRotateAnimator()
        rotationSteps = 0
        sourceBitmap = bitmap
        cropRectReady = false
        // If the view is not laid out yet, onSizeChanged builds the layout later; until then
        // cropRectReady stays false.
        if (width > 0 && height > 0 && bitmap != null) {
            resetToInitialState()
        }
        invalidate()
    }

    fun reset() {
        cancelNormalizeAnimator()
        cancelRotateAnimator()
        rotationSteps = 0
        // Discards the user's crop, pan and rotation and refits the bitmap; does nothing before
        // layout or without a bitmap.
        if (sourceBitmap != null && width > 0 && height > 0) {
            resetToInitialState()
            invalidate()
        }
    }

    /** 累计已旋转的 90° 次数（取模 4）。 */
    private var rotationSteps: Int = 0
    /**
     * Blocks a second rotation request while one animation is running.
     */
    private var isRotating: Boolean = false
    /**
     * Canvas rotation in degrees applied by onDraw; non-zero only while the rotate animation runs.
     */
    private var animRotation: Float = 0f
    private var rotateAnimator: ValueAnimator? = null

    /** 左旋 90°（视觉上原子化）：播旋转动画 → 动画结束瞬间切换数据 → 屏幕平滑此时状态 */
    fun rotateLeft90() {
        if (isRotating) return
        if (sourceBitmap == null) return
        if (!cropRectReady) return

        isRotating = true
        // After the cancel, which turns touches back on.
        cancelNormalizeAnimator()
        // Touches stay off until the rotation's end listener turns them back on.
        interactive = false

        // Negative degrees turn the canvas counter-clockwise, matching the left rotation applied
        // to the data at the end.
        val anim = ValueAnimator.ofFloat(0f, -90f).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                animRotation = it.animatedValue as Float
                invalidate()
            }
        }
        // Also runs when the animator is cancelled, since Android calls onAnimationEnd after
        // cancel.
        anim.addUpdateListenerEnd {
            // 原子化切换：动画角度归零 + rotationSteps +1 + 重算 matrix
            // 三步同帧完成，屏幕画面无跳变
            animRotation = 0f
            rotationSteps = (rotationSteps + 1) % 4
            // Rebuilds matrix and crop for the new orientation, so any crop or pan made before
            // rotating is discarded.
            resetToInitialState()
            isRotating = false
            interactive = true
            rotateAnimator = null
            invalidate()
        }
        anim.start()
        rotateAnimator = anim
    }

    /** 返回裁剪结果，失败返回 null。 */
    fun cropBitmap(): Bitmap? {
        val src = sourceBitmap ?: return null
        // Inversion fails for a degenerate matrix, such as one with zero scale.
        if (!imageMatrix.invert(inverseMatrix)) return null

        val r = RectF(cropRect)
        // cropRect is in view pixels; the inverse maps it to source pixels, and with rotation
        // mapRect gives the bounding box, which for 90° steps is the exact rectangle.
        inverseMatrix.mapRect(r)
        // Clamped to the bitmap and truncated by toInt; e.g. a mapped span of 10.7 to 200.9
        // becomes left 10, right 200, width 190.
        val left = r.left.coerceIn(0f, src.width.toFloat()).toInt()
        val top = r.top.coerceIn(0f, src.height.toFloat()).toInt()
        val right = r.right.coerceIn(0f, src.width.toFloat()).toInt()
        val bottom = r.bottom.coerceIn(0f, src.height.toFloat()).toInt()
        val w = right - left
        val h = bottom - top
        if (w <= 0 || h <= 0) return null
        // runCatching turns any thrown error from bitmap creation into a null result.
        return runCatching {
            if (rotationSteps == 0) {
                Bitmap.createBitmap(src, left, top, w, h)
            } else {
                // 先在源位图上裁剪，再按相同角度旋转裁剪结果
                val cropped = Bitmap.createBitmap(src, left, top, w, h)
                // Same angle as the display matrix, so the output matches what the user saw in the
                // crop box.
                val degrees = -(rotationSteps * 90f)
                val rotate = Matrix().apply { postRotate(degrees) }
                val rotated = Bitmap.createBitmap(cropped, 0, 0, w, h, rotate, true)
                // createBitmap can hand back its input unchanged, so the intermediate is recycled
                // only when a new bitmap was made.
                if (rotated !== cropped) cropped.recycle()
                rotated
            }
        }.getOrNull()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Any size change refits the bitmap and drops the current crop and pan.
        if (sourceBitmap != null) resetToInitialState()
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = sourceBitmap ?: return

        if (animRotation != 0f) {
            // 旋转动画期间：绕视图中心旋转整块画布
            canvas.save()
            // The view center is also the crop center at this point, because resetToInitialState
            // centers both and rotation is only allowed once they are ready.
            canvas.rotate(animRotation, width / 2f, height / 2f)
            canvas.drawBitmap(bmp, imageMatrix, bitmapPaint)
            if (cropRectReady) {
                maskPath.reset()
                // 画布旋转后遮罩仍须盖住视图四角，故放大遮罩范围
                maskPath.addRect(
                    -width.toFloat(),
                    -height.toFloat(),
                    width * 2f,
                    height * 2f,
                    Path.Direction.CW
                )
                // The opposite winding of the inner rect punches a hole in the mask, leaving the
                // crop area undimmed.
                maskPath.addRect(cropRect, Path.Direction.CCW)
                canvas.drawPath(maskPath, maskPaint)
                canvas.drawRect(cropRect, borderPaint)
                drawCorners(canvas)
            }
            canvas.restore()
            return
        }

        canvas.drawBitmap(bmp, imageMatrix, bitmapPaint)
        if (!cropRectReady) return

        maskPath.reset()
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath.addRect(cropRect, Path.Direction.CCW)
        canvas.drawPath(maskPath, maskPaint)

        canvas.drawRect(cropRect, borderPaint)
        drawCorners(canvas)
        // The grid shows only while a touch gesture holds a mode, including an image drag.
        if (dragMode != MODE_NONE) drawGrid(canvas)
    }

    /**
     * Draws thick L-shaped corners plus short ticks at each edge midpoint, all pushed out by half
     * the stroke so they sit just outside the thin border.
     */
    private fun drawCorners(canvas: Canvas) {
        val l = cropRect.left
        val t = cropRect.top
        val r = cropRect.right
        val b = cropRect.bottom
        // Corner arms are capped at a third of the shorter side; e.g. with a 20dp cap at density 3
        // (60px) and a 150px-high crop, arms are 50px.
        val len = min(cornerLength, min(cropRect.width(), cropRect.height()) / 3f)
        val half = cornerStroke / 2f

        // Horizontal arms extend by half a stroke past the corner so they meet the vertical arms
        // without a notch.
        canvas.drawLine(l - half, t - half, l + len + half, t - half, cornerPaint)
        canvas.drawLine(l - half, t, l - half, t + len, cornerPaint)

        canvas.drawLine(r + half, t - half, r - len - half, t - half, cornerPaint)
        canvas.drawLine(r + half, t, r + half, t + len, cornerPaint)

        canvas.drawLine(l - half, b + half, l + len + half, b + half, cornerPaint)
        canvas.drawLine(l - half, b, l - half, b - len, cornerPaint)

        canvas.drawLine(r + half, b + half, r - len - half, b + half, cornerPaint)
        canvas.drawLine(r + half, b, r + half, b - len, cornerPaint)

        val midY = (t + b) / 2f
        val half2 = len / 2f
        canvas.drawLine(l - half, midY - half2, l - half, midY + half2, cornerPaint)
        canvas.drawLine(r + half, midY - half2, r + half, midY + half2, cornerPaint)

        val midX = (l + r) / 2f
        canvas.drawLine(midX - half2, t - half, midX + half2, t - half, cornerPaint)
        canvas.drawLine(midX - half2, b + half, midX + half2, b + half, cornerPaint)
    }

    private fun drawGrid(canvas: Canvas) {
        // Two vertical and two horizontal lines split the crop into thirds.
        val cellW = cropRect.width() / 3f
        val cellH = cropRect.height() / 3f
        for (i in 1..2) {
            val x = cropRect.left + cellW * i
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint)
            val y = cropRect.top + cellH * i
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint)
        }
    }

    /**
     * Chosen on ACTION_DOWN and held until UP or CANCEL; onDraw also reads it to show the grid.
     */
    private var dragMode: Int = MODE_NONE
    /**
     * Previous pointer position; each move applies only the delta since the last event.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var normalizeAnimator: ValueAnimator? = null
    /**
     * False while an animation owns cropRect or imageMatrix; touches are then not consumed.
     */
    private var interactive = true

    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        // Returning false on DOWN means this view receives no further events of that gesture.
        if (!interactive) return false
        if (sourceBitmap == null || !cropRectReady) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                dragMode = detectMode(x, y)
                // Keeps scrolling parents from taking over the gesture mid-drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                invalidate()
                return true
            }

            android.view.MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                lastX = x
                lastY = y
                handleDrag(dx, dy)
                invalidate()
                return true
            }

            android.view.MotionEvent.ACTION_UP,
            android.view.MotionEvent.ACTION_CANCEL,
            -> {
                val mode = dragMode
                dragMode = MODE_NONE
                parent?.requestDisallowInterceptTouchEvent(false)
                // Relies on all resize modes being the contiguous constants MODE_RESIZE_L through
                // MODE_RESIZE_BR.
                if (mode in MODE_RESIZE_START..MODE_RESIZE_END) {
                    normalizeAfterResize()
                } else if (mode == MODE_DRAG_IMAGE && constrainImageMatrix()) {
                    invalidate()
                }
                invalidate()
                return true
            }
        }
        return false
    }

    /**
     * Corners are checked before edges, so a touch within the slop of both the left and top edges
     * resizes the top-left corner rather than one edge.
     */
    private fun detectMode(x: Float, y: Float): Int {
        val t = handleTouchSlop
        val onLeft = x in (cropRect.left - t)..(cropRect.left + t)
        val onRight = x in (cropRect.right - t)..(cropRect.right + t)
        val onTop = y in (cropRect.top - t)..(cropRect.top + t)
        val onBottom = y in (cropRect.bottom - t)..(cropRect.bottom + t)

        if (onLeft && onTop) return MODE_RESIZE_TL
        if (onRight && onTop) return MODE_RESIZE_TR
        if (onLeft && onBottom) return MODE_RESIZE_BL
        if (onRight && onBottom) return MODE_RESIZE_BR

        // Edge bands are limited along the other axis to the edge's length plus the slop, so a
        // touch far beyond a corner does not grab an edge.
        val nearV = y > cropRect.top - t && y < cropRect.bottom + t
        val nearH = x > cropRect.left - t && x < cropRect.right + t
        if (onLeft && nearV) return MODE_RESIZE_L
        if (onRight && nearV) return MODE_RESIZE_R
        if (onTop && nearH) return MODE_RESIZE_T
        if (onBottom && nearH) return MODE_RESIZE_B

        // Touches inside the crop but away from the edges drag the image, as do touches on any
        // visible part of the image outside the crop.
        return if (currentImageRect().contains(x, y)) MODE_DRAG_IMAGE else MODE_NONE
    }

    private fun handleDrag(dx: Float, dy: Float) {
        when (dragMode) {
            MODE_DRAG_IMAGE -> {
                // The image moves under a fixed crop; the constraint is applied on every move, so
                // the crop never shows empty space.
                imageMatrix.postTranslate(dx, dy)
                constrainImageMatrix()
            }
            MODE_RESIZE_L -> resizeEdge(dxL = dx)
            MODE_RESIZE_R -> resizeEdge(dxR = dx)
            MODE_RESIZE_T -> resizeEdge(dyT = dy)
            MODE_RESIZE_B -> resizeEdge(dyB = dy)
            MODE_RESIZE_TL -> resizeEdge(dxL = dx, dyT = dy)
            MODE_RESIZE_TR -> resizeEdge(dxR = dx, dyT = dy)
            MODE_RESIZE_BL -> resizeEdge(dxL = dx, dyB = dy)
            MODE_RESIZE_BR -> resizeEdge(dxR = dx, dyB = dy)
        }
    }

    /**
     * Moves only the edges whose delta is given, keeping the crop within both the image and the
     * view and at least minCropSize on each side.
     */
    private fun resizeEdge(
        dxL: Float = 0f,
        dxR: Float = 0f,
        dyT: Float = 0f,
        dyB: Float = 0f,
    ) {
        val img = currentImageRect()
        val vw = width.toFloat()
        val vh = height.toFloat()

        // The limit is the intersection of the displayed image and the view.
        val boundLeft = max(0f, img.left)
        val boundTop = max(0f, img.top)
        val boundRight = min(vw, img.right)
        val boundBottom = min(vh, img.bottom)

        val newLeft = cropRect.left + dxL
        val newRight = cropRect.right + dxR
        val newTop = cropRect.top + dyT
        val newBottom = cropRect.bottom + dyB

        // A move that leaves no room for minCropSize between a bound and the opposite edge is
        // dropped as a whole; the coerceIn ranges below depend on that room, and coerceIn throws
        // on an empty range.
        if (boundLeft > newRight - minCropSize) return
        if (newLeft + minCropSize > boundRight) return
        if (boundTop > newBottom - minCropSize) return
        if (newTop + minCropSize > boundBottom) return

        // e.g. dragging the left edge 50px inward when the crop is only 20px wider than the
        // minimum stops the left edge at right minus minCropSize.
        val l = newLeft.coerceIn(boundLeft, newRight - minCropSize)
        val r = newRight.coerceIn(l + minCropSize, boundRight)
        val t = newTop.coerceIn(boundTop, newBottom - minCropSize)
        val b = newBottom.coerceIn(t + minCropSize, boundBottom)
        cropRect.set(l, t, r, b)
    }

    private fun resetToInitialState() {
        val bmp = sourceBitmap ?: return
        // The corner strokes are drawn outside cropRect, so the usable area is inset by one stroke
        // on each side to keep them on screen.
        val vw = width.toFloat() - cornerStroke * 2f
        val vh = height.toFloat() - cornerStroke * 2f
        // Too small a view leaves cropRectReady unchanged.
        if (vw <= 0f || vh <= 0f) return

        // 90°/270° 旋转后位图宽高互换，缩放基准须用逻辑尺寸
        val bmpW: Float
        val bmpH: Float
        if (rotationSteps % 2 == 0) {
            bmpW = bmp.width.toFloat()
            bmpH = bmp.height.toFloat()
        } else {
            bmpW = bmp.height.toFloat()
            bmpH = bmp.width.toFloat()
        }

        // 至少一条裁剪轴 = 可用区域长度，另一轴按比例居中
        val scale = min(vw / bmpW, vh / bmpH)
        val scaledW = bmpW * scale
        val scaledH = bmpH * scale
        val dx = cornerStroke + (vw - scaledW) / 2f
        val dy = cornerStroke + (vh - scaledH) / 2f

        imageMatrix.reset()
        if (rotationSteps != 0) {
            // 与 cropBitmap 一致的旋转：先在源位图坐标系绕中点旋转，
            // 再把旋转后的包围盒平移到原点（Matrix 旋转结果常带负坐标）
            val degrees = -(rotationSteps * 90f)
            val transCenterX = bmp.width / 2f
            val transCenterY = bmp.height / 2f
            // Rotates about the bitmap center, then shifts the rotated bounds to the origin so the
            // image occupies (0,0) to (bmpW,bmpH) before scaling.
            imageMatrix.postRotate(degrees, transCenterX, transCenterY)
            val bounds = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
            Matrix().apply {
                postRotate(degrees, transCenterX, transCenterY)
                mapRect(bounds)
            }
            imageMatrix.postTranslate(-bounds.left, -bounds.top)
        }
        // Scaling is applied after the rotation, so it works on the swapped logical size.
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(dx, dy)

        // The initial crop covers the whole fitted image.
        cropRect.set(dx, dy, dx + scaledW, dy + scaledH)
        standardCropWidth = scaledW
        standardCropHeight = scaledH
        cropRectReady = true
    }

    /**
     * Enlarges the crop after a resize and moves it to the view center, scaling the image by the
     * same factor about the crop center so the crop shows the same content.
     */
    private fun normalizeAfterResize() {
        if (!cropRectReady) return

        val rectW = cropRect.width()
        val rectH = cropRect.height()
        if (rectW <= 0f || rectH <= 0f) return

        val safeW = width - cropInset * 2f
        val safeH = height - cropInset * 2f

        val standardScale = min(
            standardCropWidth / rectW,
            standardCropHeight / rectH,
        )
        val safeScale = min(
            if (rectW > 0f) safeW / rectW else 1f,
            if (rectH > 0f) safeH / rectH else 1f,
        )
        // The smaller of the two limits wins, and the crop never shrinks; e.g. a 300x200 crop with
        // a 1053x790 standard and a 936x1776 safe area gives min(3.51, 3.12) = 3.12, so the target
        // is 936x624.
        var scale = min(standardScale, safeScale)
        if (scale < 1f) scale = 1f
        // Ignores float noise so a crop already at its target is not animated.
        val shouldAnimate = scale > 1.001f

        val targetW = rectW * scale
        val targetH = rectH * scale
        val targetL = (width - targetW) / 2f
        val targetT = (height - targetH) / 2f
        val targetCenterX = cropRect.centerX()
        val targetCenterY = cropRect.centerY()

        val startCrop = RectF(cropRect)
        val startMatrix = Matrix(imageMatrix)
        val endMatrix = Matrix(startMatrix).apply {
            postScale(scale, scale, targetCenterX, targetCenterY)
            // Scaling about the crop center keeps that point fixed; the translation then carries
            // it to the view center, where endCrop is also centered.
            postTranslate(width / 2f - targetCenterX, height / 2f - targetCenterY)
        }
        val endCrop = RectF(targetL, targetT, targetL + targetW, targetT + targetH)

        // Nothing to animate, but the image may still need correcting.
        if (!shouldAnimate && rectAlmostEquals(startCrop, endCrop)) {
            constrainImageMatrix()
            invalidate()
            return
        }

        // Cancelling an earlier normalize snaps it to its own end state before this one starts.
        cancelNormalizeAnimator()
        interactive = false
        val startValues = FloatArray(9)
        val endValues = FloatArray(9)
        startMatrix.getValues(startValues)
        endMatrix.getValues(endValues)

        // End is start times a uniform scale plus translation, so each entry-wise blend equals
        // start scaled by a factor between 1 and scale, and the same affine map carries startCrop
        // to the blended crop, keeping image and crop aligned every frame.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 260L
            interpolator = DecelerateInterpolator()
            addUpdateListener { value ->
                val progress = value.animatedValue as Float
                cropRect.set(
                    lerp(startCrop.left, endCrop.left, progress),
                    lerp(startCrop.top, endCrop.top, progress),
                    lerp(startCrop.right, endCrop.right, progress),
                    lerp(startCrop.bottom, endCrop.bottom, progress),
                )
                val current = FloatArray(9)
                for (i in current.indices) {
                    current[i] = lerp(startValues[i], endValues[i], progress)
                }
                imageMatrix.setValues(current)
                invalidate()
            }
        }
        // Also runs on cancel, so a cancelled normalize jumps straight to its end state and turns
        // touches back on.
        animator.addUpdateListenerEnd {
            imageMatrix.setValues(endValues)
            cropRect.set(endCrop)
            // Removes any gap left between the image and the final crop.
            constrainImageMatrix()
            interactive = true
            normalizeAnimator = null
            invalidate()
        }
        animator.start()
        normalizeAnimator = animator
    }

    private fun cancelNormalizeAnimator() {
        normalizeAnimator?.cancel()
        normalizeAnimator = null
        // Re-enables touch even though no animation ends here.
        interactive = true
    }

    private fun cancelRotateAnimator() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        animRotation = 0f
        // Clears the in-flight angle so onDraw stops rotating the canvas.
        isRotating = false
    }

    /** 返回是否发生了平移校正 */
    private fun constrainImageMatrix(): Boolean {
        var dx = 0f
        var dy = 0f
        val imgRect = currentImageRect()
        if (imgRect.width() >= cropRect.width()) {
            if (imgRect.left > cropRect.left) dx = cropRect.left - imgRect.left
            else if (imgRect.right < cropRect.right) dx = cropRect.right - imgRect.right
        } else {
            dx = cropRect.centerX() - imgRect.centerX()
        }
        if (imgRect.height() >= cropRect.height()) {
            if (imgRect.top > cropRect.top) dy = cropRect.top - imgRect.top
            else if (imgRect.bottom < cropRect.bottom) dy = cropRect.bottom - imgRect.bottom
        } else {
            dy = cropRect.centerY() - imgRect.centerY()
        }
        if (dx != 0f || dy != 0f) {
            imageMatrix.postTranslate(dx, dy)
            return true
        }
        return false
    }

    private fun currentImageRect(): RectF {
        // The result is the shared tmpRect in view pixels, empty without a bitmap; callers must
        // read it before calling again.
        val bmp = sourceBitmap ?: return tmpRect.apply { setEmpty() }
        tmpRect.set(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        imageMatrix.mapRect(tmpRect)
        return tmpRect
    }

    private fun dp(value: Float): Float = value * resources.displayMetrics.density

    /**
     * Registers an onAnimationEnd callback, which fires after a normal finish and also after
     * cancel.
     */
    private fun ValueAnimator.addUpdateListenerEnd(block: () -> Unit) {
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                block()
            }
        })
    }

    private fun rectAlmostEquals(a: RectF, b: RectF): Boolean {
        // Half-pixel tolerance per side, below visible change.
        return abs(a.left - b.left) < 0.5f &&
            abs(a.top - b.top) < 0.5f &&
            abs(a.right - b.right) < 0.5f &&
            abs(a.bottom - b.bottom) < 0.5f
    }

    /**
     * Fraction 0 gives start and 1 gives end.
     */
    private fun lerp(start: Float, end: Float, fraction: Float): Float =
        start + (end - start) * fraction

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_DRAG_IMAGE = 1
        /**
         * Resize modes must stay contiguous from MODE_RESIZE_L to MODE_RESIZE_BR for the range
         * check in onTouchEvent.
         */
        private const val MODE_RESIZE_L = 2
        private const val MODE_RESIZE_T = 3
        private const val MODE_RESIZE_R = 4
        private const val MODE_RESIZE_B = 5
        private const val MODE_RESIZE_TL = 6
        private const val MODE_RESIZE_TR = 7
        private const val MODE_RESIZE_BL = 8
        private const val MODE_RESIZE_BR = 9
        private const val MODE_RESIZE_START = MODE_RESIZE_L
        private const val MODE_RESIZE_END = MODE_RESIZE_BR
    }
}
