/*
 * Bean for one labelled text-input row on an AI page. It holds the display name, value, hint,
 * length limit, input type code and an optional text-watcher callback.
 */
package com.lenovo.club.app.ai.adapter.bean

import android.view.View
import android.widget.TextView

open class AiKeyValueInputData : AiPageBaseDataBean {
    var displayName: String = ""
    open var value: String = ""
    set(value) {
        val oldValue = field
        field = value
        // Every assignment, even one that repeats the old value, passes old and new to
        // valueChangeAction when that is set.
        valueChangeAction?.invoke(oldValue, value)
    }
    /**
     * -1 means no length limit.
     */
    var maxLength = -1 //默认不设限
    var mInputType = INPUT_TYPE_TEXT
    var hintValue = ""
    var mTextWatcher : ((view: View, editView : TextView) -> Unit)? = null

    companion object{
        const val INPUT_TYPE_TEXT = 1
        const val INPUT_TYPE_NUMBER = 2
        const val INPUT_TYPE_PHONE = 3

        const val INPUT_TYPE_PASSWORD = 16
        const val INPUT_TYPE_EMAIL = 32

    }

    constructor() : super()
    constructor(
        displayName: String,
        value: String? = "",
        hintValue : String,
        isRequired : Boolean = false
    ) : super() {
        this.displayName = displayName
        // A null value is stored as empty text, and it goes through the setter above.
        this.value = value ?: ""
        this.mIsRequired = isRequired
        this.hintValue = hintValue
    }
}
