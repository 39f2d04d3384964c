/*
 * Wheel-picker callback for the education form that stores the picked name into a select-option
 * item. The row at index is redrawn only when the dialog's mCurrentType is 0; for any other type
 * the value is still stored, but the adapter is not notified.
 */
package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.ai.widget.AiSingleVerticalWheelPickView

// 定义一个内部类EduWheelPickSetter，实现了(AiSingleVerticalWheelPickView.WheelData)->Unit接口
internal class EduWheelPickSetter(
    // data是一个AiKeyValueInputSelectOptionData类型的私有属性
    private val data: AiKeyValueInputSelectOptionData,
    // dialog是一个StudentAuthDialog类型的私有属性
    private val dialog: StudentAuthDialog,
    // index是一个Int类型的私有属性
    private val index: Int
) : (AiSingleVerticalWheelPickView.WheelData?) -> Unit {
    // 重写invoke函数
    override fun invoke(it: AiSingleVerticalWheelPickView.WheelData?) {
        // A null selection leaves an empty string in value instead of a null value.
        val value = it?.name ?: ""
        // 将it的name属性赋值给data的value属性
        data.value = value
        // 判断dialog的mCurrentType属性是否为0
        if (dialog.mCurrentType == 0) {
            // notifyItemChanged函数，通知适配器更新指定位置的item
            // 更新dialog的mAdapter中指定位置的item
            dialog.mAdapter.notifyItemChanged(index)
        }
    }
}
