/*
 * Adds selection and disabled flags to holder data; reserveChooseState flips the selection on
 * every call, whatever disableState holds.
 */
package com.lenovo.club.app.page.goods.adapter.data

abstract class BaseStateHolderData(type: Int = 0) : BaseHolderData(type) {
    var isChoose = false
    var disableState = false
    fun reserveChooseState() {
        isChoose = !isChoose
    }
}
