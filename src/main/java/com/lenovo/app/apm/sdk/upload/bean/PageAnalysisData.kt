/*
 * Page load record: startTime and endTime stay -1 until set, and the constants tell native page
 * loads apart from H5 page loads.
 */
package com.lenovo.app.apm.sdk.upload.bean

import com.google.gson.annotations.SerializedName

class PageAnalysisData  : BaseUploadData(){

    companion object {
        const val ORI_PAGE = 1 //页面加载
        const val H5_PAGE = 2 //h5页面加载
    }

    @SerializedName("startTime")
    var startTime: Long = -1

    @SerializedName("endTime")
    var endTime: Long = -1

    @SerializedName("duration")
    var duration: Long = 0
}
