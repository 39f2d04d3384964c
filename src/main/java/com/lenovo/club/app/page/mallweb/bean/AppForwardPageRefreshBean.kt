/*
 * A func message for a page refresh, where type is compared with TYPE_GOODS_DETAIL and authType
 * with the two certification codes.
 */
package com.lenovo.club.app.page.mallweb.bean

class AppForwardPageRefreshBean : FuncBean() {
    var params: Params? = null

    companion object {
        const val TYPE_GOODS_DETAIL = 1

        //教育认证
        const val AUTH_TYPE_EDUCATION_CERTIFICATION = 1

        //实名认证
        const val AUTH_TYPE_REAL_NAME_CERTIFICATION = 2
    }

    /**
     * -1 matches none of the constants, so a missing field selects no case.
     */
    data class Params(var type: Int = -1, var authType: Int = -1)
}
