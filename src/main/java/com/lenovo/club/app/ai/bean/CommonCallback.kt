/*
 * Gson-mapped pair of integers: an event type and a button type.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class CommonCallback(@SerializedName("type")val type: Int,
                          @SerializedName("buttonType")val buttonType: Int) {

    /**
     * Known buttonType values; the field itself accepts any Int.
     */
    companion object {
        const val BUTTON_TYPE_CANCEL = 0          // 取消
        const val BUTTON_TYPE_CONFIRM = 1         // 确定
    }
}
