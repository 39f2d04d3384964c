/*
 * LinkedList capped at maxItemCount that evicts its oldest item when full; only add(element)
 * enforces the cap.
 */
package com.lenovo.club.app.util

import java.util.LinkedList

/**
 * 自动移除过期元素的容器
 * @param maxItemCount 容器允许容纳的最大数量
 */
class FixedSizeList<T>(private val maxItemCount: Int = 5) : LinkedList<T>() {
    /**
     * 添加一个元素,当满之后会移除一个最早放入的元素
     */
    override fun add(element: T): Boolean {
        return try {
            if (size >= maxItemCount) {
                // With maxItemCount 0, removeFirst on an empty list throws, so add returns false.
                removeFirst()
            }
            addLast(element)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否达到最大容量限制
     */
    fun isReachMax(): Boolean {
        return size >= maxItemCount
    }
}
