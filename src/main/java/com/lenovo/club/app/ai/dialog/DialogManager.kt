/*
 * Keeps one shared registry of DialogFragment instances held through weak references, so
 * registering a dialog does not stop it from being garbage collected. Each operation walks the
 * synchronized list with its iterator and deletes references whose dialog was collected, so
 * cleanup happens lazily on every call. registerDialog adds each instance at most once.
 * getAllDialogs also drops dialogs that are not added or are being removed. dismissAllDialogs
 * dismisses the live ones and empties the list.
 */
package com.lenovo.club.app.ai.dialog

import androidx.fragment.app.DialogFragment

import java.lang.ref.WeakReference
import java.util.Collections

/**
 * description ：对话框管理器。
 * 用于注册、注销和管理屏幕上显示的对话框
 */
object DialogManager {

    /**
     *  使用线程安全的弱引用列表来存储对话框，避免内存泄漏
     */
    private val dialogReferences = Collections.synchronizedList(mutableListOf<WeakReference<DialogFragment>>())


    /**
     * 将一个对话框注册到管理器中。
     * @param dialog 要注册的DialogFragment实例
     */
    fun registerDialog(dialog: DialogFragment?) {
        val iterator = dialogReferences.iterator()
        while (iterator.hasNext()) {
            val existingRef = iterator.next()
            val existingDialog = existingRef.get()
            when {
                // 清理已被回收的引用
                existingDialog == null -> iterator.remove()
                // 检查是否已经注册了同一个对话框实例
                existingDialog == dialog -> return
            }
        }
        // This is reached only when no live entry equals the dialog. A null argument is wrapped
        // too, and the next walk prunes it as a collected reference.
        dialogReferences.add(WeakReference<DialogFragment>(dialog))
    }


    /**
     * 将一个对话框从管理器中注销。
     * @param dialog 要注销的DialogFragment实例。
     */
    fun unregisterDialog(dialog: DialogFragment) {
        val iterator = dialogReferences.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            val refDialog = ref.get()
            // Unregistering also prunes every collected reference it passes, and it does nothing
            // if the dialog was never registered.
            if (refDialog == null || refDialog == dialog) {
                iterator.remove()
            }
        }
    }

    /**
     * 返回所有当前被这个管理器注册着的、且仍然存活的对话框列表。
     * @return 包含所有注册对话框的列表（生命周期不确定）
     */
    fun getAllDialogs(): List<DialogFragment> {
        val result = mutableListOf<DialogFragment>()
        val iterator = dialogReferences.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            val dialog = ref.get()
            // Entries that fail this check are deleted from the registry, not just skipped, so a
            // detached dialog has to be registered again before it is tracked.
            if (dialog != null && dialog.isAdded && !dialog.isRemoving) {
                result.add(dialog)
            } else {
                iterator.remove()
            }
        }
        return result
    }



    /**
     * 便捷方法：隐藏所有当前注册的对话框。
     * 遍历所有注册的对话框，并对其调用 Dismiss() 方法。
     */
    fun dismissAllDialogs() {
        val iterator = dialogReferences.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            val dialog = ref.get()
            when {
                dialog == null -> iterator.remove()
                // Only attached dialogs that are not already being removed are dismissed.
                dialog.isAdded && !dialog.isRemoving -> {
                    // 安全地关闭对话框
                    dialog.dismiss()
                    // Every branch removes its entry, so the registry is empty when the loop
                    // finishes.
                    iterator.remove()
                }
                else -> iterator.remove() // 无效的对话框也清理掉
            }
        }
    }
}
