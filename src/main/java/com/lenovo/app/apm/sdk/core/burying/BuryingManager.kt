/*
 * Records one event per call: i() fills a BuryingData with the current activity name and the given
 * class, method and value, then passes it to LogUploader with code -1001.
 */
package com.lenovo.app.apm.sdk.core.burying

import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.BuryingData
import app.page.ActivityTracker

object BuryingManager {

    fun i(nodeType: Int, nodeId: Int, classZz: String, methodDesc: String, value: String) {
        val bData = BuryingData()
        //page
        bData.page = ActivityTracker.instance.currentActivityName
        bData.classInfo = classZz
        bData.methodInfo = methodDesc
        bData.data = value
        LogUploader.getInstance().writeLog(bData, -1001)
    }

}
