/*
 * A text view that swaps in a typeface from LenovoEmojiHelper in every constructor and picks its
 * gravity from its measured width on each layout pass. setWidthFixed sets a flag that onLayout
 * reads, so setting it before layout keeps the text centred.
 */
package com.lenovo.club.app.page.goods.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lenovo.club.app.util.LenovoEmojiHelper
import java.io.File

class GoodsTagTextView : AppCompatTextView {

    private var widthFixed: Boolean = false
    /**
     * Uses a typeface built from the helper's file when that file exists, or else the helper's
     * asset typeface. If both are null, the inherited typeface stays. The other two constructors
     * repeat these steps.
     */
    constructor(context: Context): super(context){

        val file: File? = LenovoEmojiHelper.getInstance().file
        var typeface: Typeface? = null
        if (file != null && file.exists()) {
            typeface = Typeface.createFromFile(file)
        } else {
            typeface = LenovoEmojiHelper.getInstance().typefaceFromAssets
        }

        if (typeface != null) {
            setTypeface(typeface)
        }
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        val file: File? = LenovoEmojiHelper.getInstance().file
        var typeface: Typeface? = null
        if (file != null && file.exists()) {
            typeface = Typeface.createFromFile(file)
        } else {
            typeface = LenovoEmojiHelper.getInstance().typefaceFromAssets
        }

        if (typeface != null) {
            setTypeface(typeface)
        }
    }
    constructor(context: Context, attrs: AttributeSet, def: Int): super(context, attrs, def) {
        val file: File? = LenovoEmojiHelper.getInstance().file
        var typeface: Typeface? = null
        if (file != null && file.exists()) {
            typeface = Typeface.createFromFile(file)
        } else {
            typeface = LenovoEmojiHelper.getInstance().typefaceFromAssets
        }

        if (typeface != null) {
            setTypeface(typeface)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With width 120 and minWidth 80, the view gets CENTER_VERTICAL, so the text sits at the
        // start edge. At or below minWidth, or when widthFixed is true, it gets CENTER.
        gravity = if (width > minWidth && !widthFixed) {
            Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }
    }

    fun setWidthFixed(widthFixed: Boolean) {
        this.widthFixed = widthFixed
    }
}
