/*
 * Keeps one process-wide set of weak references to registered windows. Registering a window first
 * closes and drops the existing windows its exclude list names, then adds the new window.
 * Unregistering removes that window's entry.
 */
package com.lenovo.club.app.widget.small_window

import java.lang.ref.WeakReference

object SmallWindowManager {
    private val windowList = mutableSetOf<WeakReference<IWindow>>()

    fun registerWindow(window: IWindow) {
        val excludeDialogTypes = window.getExcludeWindowTypes()
        val closeAllDialogType =
            excludeDialogTypes?.find { it == WindowType.TYPE_ALL_OTHERS }

        // closeAllDialogType can only be non-null when the list is non-empty, so this reduces to a
        // non-empty exclude list; a null or empty list registers without closing anything.
        if (closeAllDialogType != null ||
            !excludeDialogTypes.isNullOrEmpty()
        ) {
            val iterator = windowList.iterator()
            while (iterator.hasNext()) {
                val weakWindow = iterator.next()
                val existingWindow = weakWindow.get()
                // With TYPE_ALL_OTHERS every entry is closed and removed, including entries whose
                // reference is already cleared; the other branch leaves cleared entries in the
                // set.
                if (closeAllDialogType != null) {
                    existingWindow?.close()
                    iterator.remove()
                } else {
                    if (existingWindow != null &&
                        existingWindow !== window &&
                        excludeDialogTypes?.contains(existingWindow.getWindowType()) == true
                    ) {
                        existingWindow.close()
                        iterator.remove()
                    }
                }
            }
        }
        // WeakReference compares by identity, so registering the same window twice stores two
        // entries.
        windowList.add(WeakReference(window))
    }

    fun unregisterWindow(window: IWindow)  {
        // Only the first entry that points at this exact instance is removed.
        windowList.find { it.get() === window }?.let {
            windowList.remove(it)
        }
    }
}
