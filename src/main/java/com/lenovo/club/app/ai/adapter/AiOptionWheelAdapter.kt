/*
 * Feeds a picker wheel from a list of strings. setData copies the given items into an internal
 * list, replacing earlier ones, and indexOf returns -1 for an item not in it.
 */
package com.lenovo.club.app.ai.adapter

import com.lenovo.pickerview.adapter.WheelAdapter

class AiOptionWheelAdapter : WheelAdapter<String> {
    private val items = mutableListOf<String>()

    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
    }

    override fun getItemsCount(): Int {
        return items.size
    }

    override fun getItem(index: Int): String {
        return items[index]
    }

    override fun indexOf(o: String): Int {
        return items.indexOf(o)
    }
}
