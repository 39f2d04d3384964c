package com.lenovo.club.app.page.goods.holder.helper

import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.service.goods.model.Option
import com.lenovo.club.app.service.goods.model.ServiceDesc

/**
 * 弹层中各 holder 的选中结果
 */
class BigLayerChooseResult(
    val showType: Int = -1
) {
    //style3 style13 style16 的选中属性
    var goodPackResult: GoodsPackItem? = null

    //是否是重置/清空状态
    var isClear: Boolean = false

    //style12 风格专用的选中组合
    val skuConfigMapResult: MutableMap<String, String> = mutableMapOf()

    //style9,90 风格专用选中组合
    val skuConfigListResult: MutableSet<String> = mutableSetOf()

    //style10 服务模块的选中项的code
    val chooseServiceCodeResult: MutableSet<String> = mutableSetOf()

    //style10 服务模块的选中项
    val chooseServiceResult: MutableSet<ServiceDesc> = mutableSetOf()

    // 联创1+N 模式，联创选中商品类型，-1 表示未选择
    var dividerType: Int = -1

    // 联创1+N 模式，选中的联创商品数量，-1 表示未选择
    var dividerCycle: Int = -1

    // 联创1+N 模式，选中的联创商品的组件code列表
    val chooseComponentsResult: MutableSet<String> = mutableSetOf()

    // 联创1+N 模式，部分组件存在多个：如 系统、硬盘、服务CARE 等，选中的具体的部件option
    val chooseComponentsOptionResult: MutableSet<Option> = mutableSetOf()

    // 联创1+N 模式，选中商品的数量
    var goodsNum = 1
}
