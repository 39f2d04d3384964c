/*
 * Collects pages of AiHistory into rawData and rebuilds processedData after each initData or
 * addData call. The rebuild groups items by timeScope in order of first appearance, puts a
 * TYPE_TIME header before each group, and copies each item as TYPE_CONTENT. getInstance returns
 * one shared instance, created lazily. The list methods lock on that instance, and
 * getProcessedData returns a snapshot copy.
 */
package com.lenovo.club.app.service.agent.model

/**
 * 处理分页数据，按timeScope归组
 */
class HistoryDataManager {
    // 分页页码
    private var currentPage: Int = 0
    private var pageNum: Int = 999
    // 原始数据（分页累积）
    private val rawData = mutableListOf<AiHistory>()
    
    // 处理后的数据（缓存）
    private val processedData = mutableListOf<AiHistory>()
        companion object {
            private const val TAG = "HistoryDataManager"
            // Volatile lets other threads see the instance published by the double-checked lock.
            @Volatile private var instance: HistoryDataManager? = null

            fun getInstance(): HistoryDataManager? {
                if (instance == null) {
                    synchronized(HistoryDataManager::class.java) {
                        // The second check inside the lock stops two racing threads from each
                        // creating an instance.
                        if (instance == null) {
                            instance = HistoryDataManager()
                        }
                    }
                }
                return instance
            }
        }
    /**
     * 初始化数据
     */
    fun initData(newItems: List<AiHistory>) {
        synchronized(this) {
            rawData.clear()
            rawData.addAll(newItems)
            reprocessAllData()
        }
    }

    /**
     * 添加数据
     */
    fun addData(newItems: List<AiHistory>) {
        synchronized(this) {
            // The whole list is regrouped rather than appended, so later pages merge into earlier
            // groups: [A today, B week] plus [C today] gives [today header, A, C, week header, B].
            rawData.addAll(newItems)
            reprocessAllData()
        }
    }

    /**
     * 设置当前页码
     */
    fun currentPage(page: Int) {
        currentPage = page
    }

    /**
     * 重新处理所有数据
     */
    private fun reprocessAllData() {
        // 清空处理后的数据
        processedData.clear()

        // 使用LinkedHashMap保持插入顺序（分组后保持整体顺序）
        val groupedByTimeScope = LinkedHashMap<String, MutableList<AiHistory>>()

        // 按timeScope分组
        rawData.forEach { item ->
            val timeScope = item.timeScope

            if (!groupedByTimeScope.containsKey(timeScope)) {
                groupedByTimeScope[timeScope] = mutableListOf()
            }

            groupedByTimeScope[timeScope]!!.add(item)
        }

        // 为分组后的数据添加时间标签
        groupedByTimeScope.forEach { (timeScope, items) ->
            // 添加时间标签
            processedData.add(AiHistory(
                timeScope = timeScope,
                type = AiHistory.TYPE_TIME
            ))

            // 添加该时间段的数据项
            items.forEach { item ->
                processedData.add(item.copy(type = AiHistory.TYPE_CONTENT))
            }
        }
    }

    /**
     * 获取下一页
     */
    fun nextPage(): Int = synchronized(this) {
        // Increments before returning, so starting from 0 the first call yields 1.
        currentPage++
        currentPage
    }

    fun pageNum(): Int {
        return synchronized(this) {
            pageNum
        }
    }
    /**
     * 获取处理后的数据
     */
    fun getProcessedData(): List<AiHistory> = synchronized(this) {
        // Copying keeps callers' lists unchanged by later rebuilds.
        processedData.toList()
    }



    /**
     * 清空所有缓存
     */
    fun clearAll() {
        synchronized(this) {
            // After a reset, the next nextPage call returns 1 again.
            currentPage = 0

            rawData.clear()
            processedData.clear()
        }
    }
}
