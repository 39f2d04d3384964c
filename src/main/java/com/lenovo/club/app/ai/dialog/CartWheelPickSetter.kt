package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.ai.widget.AiSingleVerticalWheelPickView

// 定义一个内部类CartWheelPickSetter，实现(AiSingleVerticalWheelPickView.WheelData?)->Unit接口
internal class CartWheelPickSetter(
    // 定义一个AiKeyValueInputSelectOptionData类型的私有属性data
    private val data: AiKeyValueInputSelectOptionData,
    // 定义一个StudentAuthDialog类型的私有属性dialog
    private val dialog: StudentAuthDialog,
    // 定义一个Int类型的私有属性index
    private val index: Int
) : (AiSingleVerticalWheelPickView.WheelData?) -> Unit {
    // 重写invoke函数，使其能够接受一个AiSingleVerticalWheelPickView.WheelData?类型的参数
    override fun invoke(it: AiSingleVerticalWheelPickView.WheelData?) {
        // 将it的name属性赋值给data的value属性
        data.value = it?.name.toString()
        // 将it的id属性赋值给data的subValue属性
        data.subValue = it?.id.toString()
        // 通知dialog的mAdapter在index位置更新item
        dialog.mAdapter.notifyItemChanged(index)
    }
}
