package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData

// 定义一个内部类EduOptionSetter，实现(String) -> Unit
internal class EduOptionSetter(
    // 构造函数参数，表示一个AiKeyValueInputSelectOptionData对象
    private val data: AiKeyValueInputSelectOptionData,
    // 构造函数参数，表示一个StudentAuthDialog对象
    private val dialog: StudentAuthDialog,
    // 构造函数参数，表示一个Int类型的索引
    private val index: Int
) : (String) -> Unit {

    // 重写invoke函数
    override fun invoke(it: String) {
        // 将data对象的value属性设置为it
        data.value = it
        // 通知dialog的适配器在指定位置发生了数据改变
        dialog.mAdapter.notifyItemChanged(index)
    }
}
