package com.lenovo.club.app.ai.widget

import android.content.Context
import android.util.AttributeSet
import com.lenovo.club.app.widget.bottom.BottomSoundWaveView

/**
 * The AI page's press-to-talk wave: the bottom bar's wave view under the name the AI layout uses.
 */
class SoundWaveView : BottomSoundWaveView {

    interface OnStatusChangeListener : BottomSoundWaveView.OnStatusChangeListener

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setStatusChangeListener(statusChangeListener: OnStatusChangeListener?) {
        super.setStatusChangeListener(statusChangeListener)
    }
}
