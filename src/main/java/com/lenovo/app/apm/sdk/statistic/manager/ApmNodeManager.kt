/*
 * Times work between a start call and an end call, and reports each finished node. Nodes are
 * grouped by an integer type. recordNodeStart either restarts a matching tracked node or builds a
 * new node whose class depends on the type. recordNodeEnd fills in the end fields, reports the
 * node and drops it. Each type keeps its open nodes in a synchronized list inside a concurrent
 * map, and app foreground and background events clear chosen types, so a stale start is not paired
 * with a later end.
 */
package com.lenovo.app.apm.sdk.statistic.manager

import android.util.Log
import apm.AppConfig2
import app.page.ActivityTracker
import app.page.AppLifecycleListener
import app.apm.node.ActivityNode
import app.apm.node.AppLaunchNode
import app.apm.node.BaseNode
import app.apm.node.GeneralNode
import app.apm.node.H5Node
import app.apm.node.MethodNode
import page.PageNodeTypes
import ref.isBoundTo
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

object ApmNodeManager : INodeManager {

    /**
     * Holds one list of open nodes per type, created in createAndAddNode on the first start of
     * that type.
     */
    private val nodeStore = ConcurrentHashMap<Int, MutableList<BaseNode>>()

    init {
        val listener = object : AppLifecycleListener {
            override fun onAppForeground() {
                // Foreground after hasResumed clears types 1005, 1002 and 1003 but keeps 1001,
                // while background also clears 1001.
                if (ActivityTracker.hasResumed) {
                    clearByType(1005)
                    clearByType(1002)
                    clearByType(1003)
                }
            }
            override fun onAppBackground() {
                clearByType(1005)
                clearByType(1002)
                clearByType(1003)
                clearByType(1001)
            }
        }
        if (ActivityTracker.listeners.contains(listener).not()) ActivityTracker.listeners.add(listener)
    }

    /**
     * Turning support off empties the store, and while it is false both record calls return at
     * once.
     */
    internal var isSupport = true
        set(value) {
            if (value.not()) {
                nodeStore.clear()
            }
            field = value
        }

    @Synchronized
    override fun recordNodeStart(
        nodeType: Int,
        nodeId: Int,
        thresholdTime: Int,
        enterClassName: String,
        enterNodeName: String,
        enterDesc: String?,
        classObj: Any?
    ) {
        if (isSupport.not()) return
        // A match means the same start fired again before its end; only a tracked node has its
        // start time reset.
        val existingNode = findNode(nodeType, nodeId, enterNodeName, enterClassName, classObj)
        if (existingNode == null) {
            // node doesn't exist in store, create one
            createAndAddNode(
                nodeType,
                nodeId,
                thresholdTime,
                enterClassName,
                enterNodeName,
                enterDesc,
                classObj
            )
        } else {
            if (existingNode.isTrackedNode()) {
                // update the start time
                existingNode.startTime = System.currentTimeMillis()
            }
        }
    }

    override fun recordNodeEnd(
        nodeType: Int,
        nodeId: Int,
        outClassName: String,
        outNodeName: String,
        outDesc: String?,
        outClassObj: Any?
    ) {
        if (isSupport.not()) return
        // An end with no open match, for example after its type was cleared on background, does
        // nothing.
        val existingNode = findNode(nodeType, nodeId, outNodeName, outClassName, outClassObj)
        if (existingNode != null) {
            if (AppConfig2.enabled) {
                existingNode.apply {
                    endClass = outClassName
                    endMethod = outNodeName
                    WeakReference(outClassObj)
                    endTime = System.currentTimeMillis()
                    statisticFinish = true
                    report()
                }
            }
            // The node leaves its list even when reporting is disabled, so no open node outlives
            // its end call.
            nodeStore[nodeType]?.remove(existingNode)
        }
    }

    @Synchronized
    private fun createAndAddNode(
        nodeType: Int,
        nodeId: Int,
        thresholdTime: Int,
        className: String,
        nodeName: String,
        enterDesc: String?,
        classObj: Any?
    ) {
        // With resumedCount 0 and hasResumed false, isBackground is false, so page nodes are
        // allowed before any resume.
        val isBackground = ActivityTracker.resumedCount <= 0 && ActivityTracker.hasResumed
        var allowCreate = true
        // Only types in PageNodeTypes.types are refused in the background; other types are created
        // regardless.
        if (PageNodeTypes.types.contains(nodeType)) {
            if (isBackground) {
                allowCreate = false
                val msg = "not allow create page node in background, nodeType:$nodeType"
                if (AppConfig2.logEnabled) Log.w("Acme-Apm", msg)
            }
        }

        val node = if (allowCreate.not()) {
            null
        } else {
            val msg = "create node type=$nodeType appBackState=${isBackground}"
            if (AppConfig2.logEnabled) Log.i("Acme-Apm", msg)
            // Types 1000, 1001, 1002 or 1005, and 1003 get their own node classes; any other value
            // becomes a GeneralNode.
            when (nodeType) {
                1000 -> AppLaunchNode(
                    nodeId,
                    thresholdTime,
                    nodeType,
                    enterDesc,
                    className,
                    nodeName,
                    classObj
                )

                1001 -> ActivityNode(
                    nodeId,
                    thresholdTime,
                    nodeType,
                    enterDesc,
                    className,
                    nodeName,
                    classObj
                )

                1002, 1005 -> H5Node(
                    nodeId,
                    thresholdTime,
                    nodeType,
                    enterDesc,
                    className,
                    nodeName,
                    classObj
                )

                1003 -> MethodNode(
                    nodeId,
                    thresholdTime,
                    nodeType,
                    enterDesc,
                    className,
                    nodeName,
                    classObj
                )

                else -> GeneralNode(
                    nodeId,
                    thresholdTime,
                    nodeType,
                    enterDesc,
                    className,
                    nodeName,
                    classObj
                )
            }
        }

        node?.apply { startTime = System.currentTimeMillis() }

        node?.let { newNode ->
            val nodeList =
                nodeStore[nodeType] ?: Collections.synchronizedList(LinkedList<BaseNode>()).also {
                    nodeStore[nodeType] = it
                }
            nodeList.add(newNode)
        }
    }

    private fun findNode(
        nodeType: Int,
        nodeId: Int,
        nodeName: String,
        className: String,
        classObj: Any?
    ): BaseNode? {
        val nodeList = nodeStore[nodeType] ?: return null
        // Iterating a synchronized list still needs its lock, or a concurrent change can throw
        // ConcurrentModificationException mid-loop.
        synchronized(nodeList) {
            for (node in nodeList) {
                // The first match in insertion order is returned, so among duplicates the oldest
                // open node wins.
                if (node.matches(nodeType, nodeId, nodeName, className, classObj)) {
                    return node
                }
            }
        }
        return null
    }

    @Synchronized
    fun clearByType(nodeType: Int) {
        // Empties the list but keeps its map entry for later nodes of that type.
        nodeStore[nodeType]?.clear()
    }

    @Synchronized
    fun removeByInstance(classObj: Any) {
        try {
            nodeStore.forEach { (_, list) ->
                synchronized(list) {
                    // Matches are collected first and removed afterwards, because removing inside
                    // forEach would break the iteration.
                    val removeList = mutableListOf<BaseNode>()
                    list.forEach { node ->
                        if (node.isBoundTo(classObj)) {
                            removeList.add(node)
                        }
                    }
                    list.removeAll(removeList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
