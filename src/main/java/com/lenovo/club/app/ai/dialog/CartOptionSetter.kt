/*
 * Callback that writes a chosen string option into one select-option item, then redraws only that
 * row in the dialog's adapter.
 */
package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData

/**
 * The index should be the adapter position of data, because the row redrawn at index is meant to
 * show the new value.
 */
internal class CartOptionSetter(
    // 定义一个成员变量data，用于存储AiKeyValueInputSelectOptionData类型的数据
    private val data: AiKeyValueInputSelectOptionData,
    // 定义一个成员变量dialog，用于存储StudentAuthDialog类型的数据
    private val dialog: StudentAuthDialog,
    // 定义一个成员变量index，用于存储Int类型的数据
    private val index: Int
) : (String) -> Unit {
    // 重写invoke方法，实现函数式接口
    override fun invoke(it: String) {
        // 将it赋值给data的value属性
        data.value = it
        // 通知dialog的mAdapter在index位置更新数据
        dialog.mAdapter.notifyItemChanged(index)
    }
}
