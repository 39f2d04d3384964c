/*
 * Three-column grid whose vertical scrolling is switched off, so the list never scrolls by itself.
 */
package com.lenovo.club.app.ai.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager(context: Context) : GridLayoutManager(context, 3) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
