/*
 * Declares the start and end hooks a node manager implements, which ApmNodeManager pairs by
 * matching arguments.
 */
package com.lenovo.app.apm.sdk.statistic.manager

interface INodeManager{
        fun recordNodeStart(nodeType: Int, nodeId: Int, thresholdTime: Int, enterClassName:String, enterNodeName: String, enterDesc: String?,classObj: Any?)
        fun recordNodeEnd(nodeType: Int, nodeId: Int, outClassName:String, outNodeName: String, outDesc: String?,outClassObj: Any?)
}
