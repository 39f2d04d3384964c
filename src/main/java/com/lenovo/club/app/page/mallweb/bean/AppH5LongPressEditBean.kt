/*
 * A func message for an H5 long-press edit event, where eventType is -1 when absent.
 */
package com.lenovo.club.app.page.mallweb.bean

/**
 * APP_h5长按事件编辑
 * {"func":"appH5LongPressEdit","params":{"eventType":2}}
 */
class AppH5LongPressEditBean : FuncBean() {
    var params: Params? = null

    data class Params(var eventType: Int = -1)
}
