/*
 * A RecyclerView that reports zero bottom fading-edge strength, so with fading edges enabled only
 * the top edge fades.
 */
package com.lenovo.club.app.live.comment

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CommentRecyclerView constructor(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
