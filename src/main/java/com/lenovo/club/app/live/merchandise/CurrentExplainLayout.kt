/*
 * A RelativeLayout that passes each configuration change it receives to one optional callback,
 * after the framework's own handling.
 */
package com.lenovo.club.app.live.merchandise

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.RelativeLayout

class CurrentExplainLayout : RelativeLayout {
    private var listener: ((Configuration) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet) : super(context, set)
    constructor(context: Context, set: AttributeSet, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    )

    /**
     * Replaces any earlier callback, so only the latest block runs.
     */
    fun addConfigChangeListener(block: (configuration: Configuration) -> Unit) {
        listener = block
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Does nothing when no callback has been set.
        listener?.invoke(newConfig)
    }
}
