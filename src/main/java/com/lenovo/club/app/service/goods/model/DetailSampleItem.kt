/*
 * Sample entry whose chooseInfo and chooseTagInfo start as empty strings and are assigned after
 * construction.
 */
package com.lenovo.club.app.service.goods.model

data class DetailSampleItem(
        val descr: String?,val payType: Int?,
        val info: String?) : StateSupport() {
    var chooseInfo: String=""
    var chooseTagInfo: String=""

}
