/*
 * Reports soft keyboard opening and closing to a single listener through window insets on the
 * decor view. A new registration replaces the earlier one, and passing null removes it.
 */
package com.lenovo.club.app.util

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyBoardHelper2 {

    interface LenovoSoftKeyboardStateListener2 {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int, insets: WindowInsetsCompat)
        fun onSoftKeyboardClosed(insets: WindowInsetsCompat)
    }

    fun registerKeyBoardChangeListener(
        activity: Activity,
        l: LenovoSoftKeyboardStateListener2?
    ) {
        if (l == null) {
            ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView, null)
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { _, insets ->
            val isOpened = insets.isVisible( WindowInsetsCompat.Type.ime())
            // The bottom of the IME insets gives the keyboard height in px. It is passed only on
            // open, and the insets are returned unchanged.
            val paddingBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (isOpened) {
                l.onSoftKeyboardOpened(paddingBottom, insets)
            } else {
                l.onSoftKeyboardClosed(insets)
            }
            insets
        }
    }
}
