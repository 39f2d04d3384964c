/*
 * Input row whose value comes from a picker. pickOption and pickOptionWithIndex are the picker
 * callbacks, and subValue can be submitted in place of value.
 */
package com.lenovo.club.app.ai.adapter.bean

class AiKeyValueInputSelectOptionData : AiKeyValueInputData {
    var subValue: String = ""
    var pickOption: ((data: AiKeyValueInputData) -> Unit)? = null
    var pickOptionWithIndex: ((data: AiKeyValueInputSelectOptionData,index : Int) -> Unit)? = null
    //构建单提交单 是否需要取 透传给 API 的 subValue字段
    var isUseSubValueForCommit :Boolean = false
    /**
     * Takes the same arguments as the text-input row and sets nothing more.
     */
    constructor(
        displayName: String,
        value: String? = "",
        hintValue: String,
        isRequired: Boolean = false
    ) : super(displayName, value, hintValue, isRequired) {


    }
}
