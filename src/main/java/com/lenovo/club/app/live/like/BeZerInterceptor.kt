/*
 * Computes points on a cubic Bezier curve so a property animator can move a view along a bent
 * path; the animator supplies the fraction t and both end points, while the constructor fixes the
 * two control points for every frame.
 */
package com.lenovo.club.app.live.like

import android.animation.TypeEvaluator
import android.graphics.PointF

// Cubic Bezier evaluator: point0 and point3 are the ends, point1 and point2 the control points
class BeZerInterceptor(private val point1: PointF, private val point2: PointF) : TypeEvaluator<PointF> {

    override fun evaluate(t: Float, point0: PointF, point3: PointF): PointF {
        // At t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125, which sum to 1, so t = 0
        // returns point0 and t = 1 returns point3.
        val oneMinusT = 1 - t
        val oneMinusTSquared = oneMinusT * oneMinusT
        val oneMinusTCubed = oneMinusTSquared * oneMinusT
        return PointF().apply {
            x = point0.x * oneMinusTCubed +
                    point1.x * 3 * t * oneMinusTSquared +
                    point2.x * 3 * t * t * oneMinusT +
                    point3.x * t * t * t
            y = point0.y * oneMinusTCubed +
                    point1.y * 3 * t * oneMinusTSquared +
                    point2.y * 3 * t * t * oneMinusT +
                    point3.y * t * t * t
        }
    }
}
