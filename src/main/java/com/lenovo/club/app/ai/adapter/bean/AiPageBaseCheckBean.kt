/*
 * Adds a mutable checked flag to the base page data bean.
 */
package com.lenovo.club.app.ai.adapter.bean

abstract class AiPageBaseCheckBean(
    mDataType: Int = 0,
    mViewType: Int = 0,
    var check: Boolean = false) : AiPageBaseDataBean(mDataType, mViewType) {
}
