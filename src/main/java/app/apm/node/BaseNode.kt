/*
 * Holds the shared state of a timed node. This covers its identity (type and id), the entry class
 * and method, a threshold, start and end timestamps whose difference is the duration, and a weak
 * reference to the timed object. Subclasses override matches, report and isTrackedNode.
 */
package app.apm.node

import java.lang.ref.WeakReference

/**
 * 节点基类
 */
abstract class BaseNode(val nodeId: Int, val threshold: Int, val nodeType: Int, val desc: String?,
                        enterClassName: String, enterNodeName: String, obj: Any?) {
    var statisticFinish: Boolean = false
    var startTime: Long = 0
    var endTime: Long = 0
    var endMethod: String? = null
    var endClass: String? = null
    val className: String = enterClassName
    val methodName: String = enterNodeName
    /**
     * The reference is weak, so the node never keeps the timed object alive, and get() may later
     * return null.
     */
    val objRef: WeakReference<Any?> = WeakReference(obj)


    open fun matches(type: Int, id: Int, nodeName: String, className: String, obj: Any?): Boolean {
        return this.nodeType == type && this.nodeId == id
    }

    /**
     * By default only ActivityNode counts as tracked; H5Node overrides this to return true.
     */
    open fun isTrackedNode(): Boolean {
        return this is ActivityNode
    }

    override fun toString(): String {
        return "BaseNode(desc=$desc, className='$className', methodName='$methodName', threshold=$threshold, NodeType=$nodeType, objInstance=$objRef, statisticFinish=$statisticFinish, startTime=$startTime, endTime=$endTime)"
    }

    fun getDuration(): Long {
        return endTime - startTime
    }

    open fun report() {

    }
}
