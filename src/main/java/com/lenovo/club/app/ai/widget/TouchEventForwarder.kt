/*
 * Sends a touch stream from a source view on to another view once a gesture condition is met. The
 * Builder collects a target supplier, a Trigger, the consume and parent-intercept flags and two
 * callbacks. attach() builds the forwarder, and the caller must then install it as the source's
 * OnTouchListener. onTouch saves the raw DOWN point and asks the Trigger on each MOVE until it
 * fires. From then on it sends a synthetic DOWN and each later MOVE, UP or CANCEL to the target,
 * with coordinates shifted by the offset between the two views on screen.
 */
package com.lenovo.club.app.ai.widget

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 触摸事件转发器：当源 View 上直接发生某种手势（默认上滑）时，把后续事件转发给目标 View。
 *
 * - 使用 Builder 模式配置：目标 / 手势条件 / 消费策略 / 回调
 * - 按需触发：除非 [shouldStart] 返回 true，否则手势对本组件透明，由原有监听器处理
 * - 一旦触发：把事件按源 View → 目标 View 的坐标差值转换后 dispatch
 */
class TouchEventForwarder private constructor(
    private val sourceView: View,
    private val targetProvider: () -> View?,
    private val trigger: Trigger,
    private val consumeWhenForwarding: Boolean,
    private val disallowParentIntercept: Boolean,
    private val onForwardStart: (() -> Unit)?,
    private val onForwardEnd: (() -> Unit)?
) : View.OnTouchListener {

    /**
     * Screen coordinates of the last DOWN; dx and dy are measured from these, so they do not
     * change if the source view itself moves.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Latches true once the trigger fires and a target exists, and stays true until UP or CANCEL.
     */
    private var forwarding = false
    /**
     * 转发过程中目标 View 暂时取不到时置位，
     * 在 UP/CANCEL 或下一次 DOWN 时复位。
     */
    private var suppressAfterTargetLost = false

    /**
     * 触发判定接口。
     * 在 DOWN 之后、尚未开始转发时由 [TouchEventForwarder] 在每次 MOVE 调用，
     * 返回 true 表示"从现在起开始转发"。
     */
    fun interface Trigger {
        /**
         * @param dx rawX - downRawX
         * @param dy rawY - downRawY
         * @param event 当前 MOVE 事件，方便自定义判定
         */
        fun shouldStart(dx: Float, dy: Float, event: MotionEvent): Boolean

        /** DOWN 时重置内部状态，防止跨手势残留 */
        fun reset() {}

        /**
         * Factories for common triggers; the four swipes share directional and differ only in
         * their sign pair.
         */
        companion object {
            /**
             * 严格方向判定（核心逻辑，所有方向算法共用一份）：
             * 1. 主轴（[signX], [signY] 方向上的投影）距离 ≥ [minDistancePx]
             * 2. 主轴分量绝对值 ≥ 垂轴分量绝对值
             */
            private fun directional(
                signX: Int,
                signY: Int,
                minDistancePx: Float
            ): Trigger = object : Trigger {
                override fun shouldStart(dx: Float, dy: Float, event: MotionEvent): Boolean {
                    // Projection onto the chosen axis. For swipeUp (signY -1), a finger that moves
                    // up 50px gives dy -50 and mainDist 50.
                    val mainDist = dx * signX + dy * signY
                    if (mainDist < minDistancePx) return false
                    return if (signY != 0) {
                        // Rejects diagonal moves that lean toward the other axis. For example, dy
                        // -50 with dx 20 passes, but dy -50 with dx 60 fails.
                        abs(dy) >= abs(dx)
                    } else {
                        abs(dx) >= abs(dy)
                    }
                }
            }

            /** 上滑触发 */
            fun swipeUp(minDistancePx: Float): Trigger = directional(0, -1, minDistancePx)

            /** 下滑触发 */
            fun swipeDown(minDistancePx: Float): Trigger = directional(0, 1, minDistancePx)

            /** 左滑触发 */
            fun swipeLeft(minDistancePx: Float): Trigger = directional(-1, 0, minDistancePx)

            /** 右滑触发 */
            fun swipeRight(minDistancePx: Float): Trigger = directional(1, 0, minDistancePx)

            /** 任意方向的拖动手势，距离超过阈值即触发（不區分方向） */
            fun anyDrag(minDistancePx: Float): Trigger = Trigger { dx, dy, _ ->
                dx * dx + dy * dy >= minDistancePx * minDistancePx
            }

            /** 自定义触发条件 */
            fun custom(block: (dx: Float, dy: Float, event: MotionEvent) -> Boolean): Trigger =
                Trigger { dx, dy, event -> block(dx, dy, event) }
        }
    }

    /**
     * 链式配置转发器；[attach] 只创建转发器，
     * 需由调用方把它设置为源 View 的 OnTouchListener。
     */
    class Builder(private val source: View) {
        /**
         * Defaults to no target, so a matching gesture is handed back to the source until target()
         * is called.
         */
        private var targetProvider: () -> View? = { null }
        /**
         * Default trigger is an upward swipe of four times the platform touch slop, so a slop of
         * 8px gives a 32px threshold.
         */
        private var trigger: Trigger = Trigger.swipeUp(
            minDistancePx = ViewConfiguration.get(source.context).scaledTouchSlop * 4f
        )
        private var consume = true
        private var disallowIntercept = true
        private var onStart: (() -> Unit)? = null
        private var onEnd: (() -> Unit)? = null

        /** 设置固定的目标 View */
        fun target(view: View?) = apply { this.targetProvider = { view } }

        /** 设置目标 View 提供方，每次转发时按最新状态取值 */
        fun target(provider: () -> View?) = apply { this.targetProvider = provider }

        /** 设置触发条件 */
        fun trigger(t: Trigger) = apply { this.trigger = t }

        /** 转发期间是否消费原事件，默认 true（不再传给源 View 自身） */
        fun consumeWhenForwarding(b: Boolean) = apply { this.consume = b }

        /** 转发开始后是否通知父容器不要拦截后续事件 */
        fun disallowParentIntercept(b: Boolean) = apply { this.disallowIntercept = b }

        /** 转发开始回调 */
        fun onForwardStart(block: () -> Unit) = apply { this.onStart = block }

        /** 转发结束回调（UP / CANCEL） */
        fun onForwardEnd(block: () -> Unit) = apply { this.onEnd = block }

        /** 按当前配置创建转发器 */
        fun attach(): TouchEventForwarder {
            return TouchEventForwarder(
                sourceView = source,
                targetProvider = targetProvider,
                trigger = trigger,
                consumeWhenForwarding = consume,
                disallowParentIntercept = disallowIntercept,
                onForwardStart = onStart,
                onForwardEnd = onEnd
            )
        }
    }

    /**
     * Returning false leaves the event to the source view's own handling; returning true consumes
     * it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                forwarding = false
                suppressAfterTargetLost = false
                // Lets stateful triggers drop data left over from the previous gesture.
                trigger.reset()
                // DOWN 不消费，交给源 View 正常处理
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY

                if (!forwarding) {
                    // The trigger is consulted only before forwarding starts; after it fires it is
                    // not asked again in the same gesture.
                    if (trigger.shouldStart(dx, dy, event)) {
                        // The target is fetched fresh on each use, so a provider can switch views
                        // between events.
                        val target = targetProvider()
                        if (target == null) {
                            // 触发条件命中但目标不可用：不转发，事件交还源 View
                            suppressAfterTargetLost = false
                            return false
                        }
                        forwarding = true

                        if (disallowParentIntercept) {
                            // Stops an ancestor, such as a scroll container, from taking the rest
                            // of the gesture away from the source; a view with no parent is
                            // skipped.
                            sourceView.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        onForwardStart?.invoke()

                        // 先把 DOWN 也补发给目标，保证目标拿到完整序列
                        dispatchToTarget(target, event, MotionEvent.ACTION_DOWN)
                    }
                }

                if (forwarding) {
                    val target = targetProvider()
                    if (target != null) {
                        // On the MOVE that fires the trigger, the target gets the synthetic DOWN
                        // followed by this MOVE at the same point.
                        dispatchToTarget(target, event, MotionEvent.ACTION_MOVE)
                    } else {
                        // 目标临时不可用：做标记，仍按转发状态返回
                        suppressAfterTargetLost = true
                    }
                    return consumeWhenForwarding
                }

                // Before the trigger fires, MOVEs pass through untouched.
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (forwarding) {
                    val target = targetProvider()
                    if (target != null) {
                        // The target receives the real UP or CANCEL, so it can finish its own
                        // gesture.
                        dispatchToTarget(target, event, event.actionMasked)
                    }
                    forwarding = false
                    suppressAfterTargetLost = false
                    // Called only for gestures in which forwarding actually started.
                    onForwardEnd?.invoke()
                    return consumeWhenForwarding
                }

                // 未在转发但仍有 suppress 标记：复位并按消费策略返回
                if (suppressAfterTargetLost) {
                    suppressAfterTargetLost = false
                    return consumeWhenForwarding
                }
            }
        }

        // Other actions, such as secondary-pointer DOWN and UP, are neither forwarded nor
        // consumed.
        return false
    }

    /**
     * 把 [original] 复制一份，按 [action] 改写动作类型，
     * 并按源 View → 目标 View 的屏幕坐标差值调整 X/Y
     * 后 dispatch 给 [target]
     */
    private fun dispatchToTarget(target: View, original: MotionEvent, action: Int) {
        val srcLoc = IntArray(2)
        val dstLoc = IntArray(2)
        sourceView.getLocationOnScreen(srcLoc)
        target.getLocationOnScreen(dstLoc)
        // Event coordinates are local to the source. For a source at screen y 500 and a target at
        // y 100, offsetY is 400, so a touch at y 30 in the source becomes y 430 in the target.
        val offsetX = (srcLoc[0] - dstLoc[0]).toFloat()
        val offsetY = (srcLoc[1] - dstLoc[1]).toFloat()

        // Works on a copy so the listener's event is not changed for the source view; the copy is
        // recycled in finally even if dispatch throws.
        val copy = MotionEvent.obtain(original)
        try {
            if (action != original.actionMasked) {
                // Setting the action replaces the whole action value, so this runs only when a
                // DOWN has to be synthesized from a MOVE.
                copy.action = action
            }
            copy.offsetLocation(offsetX, offsetY)
            target.dispatchTouchEvent(copy)
        } finally {
            copy.recycle()
        }
    }

    /**
     * Entry point: TouchEventForwarder.on(view).target(...).attach().
     */
    companion object {
        /**
         * 以 [source] 为触发源起手 Builder 链式调用
         */
        fun on(source: View): Builder = Builder(source)
    }
}
