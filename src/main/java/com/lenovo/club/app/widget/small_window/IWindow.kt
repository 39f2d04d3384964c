/*
 * Declares a small window by its type id, the window types it displaces, and a close action; by
 * default it displaces none.
 */
package com.lenovo.club.app.widget.small_window

interface IWindow {
    fun getWindowType(): Int

    fun getExcludeWindowTypes(): List<Int>? {
        return null
    }

    fun close()
}
