/*
 * Closed set of states for a goods-modification dialog: a modify result with message, a
 * store-dialog jump carrying store, consignee, address, sku and material data, loading and error
 * flags, toast text with an exit flag, and refreshed page data.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean

/**
 * Because the class is sealed, all subclasses are declared here, so a when over a FixGoodState can
 * be exhaustive without an else branch.
 */
sealed class FixGoodState {

    /** 确定修改 */
    data class SureModifyState(val success: Boolean, val msg: String) : FixGoodState()

    /** 跳转门店弹窗 */
    data class JumpStoreDialogState(
        val omoStoreId: String,
        val omoType: String,
        val omoConsigneeMobile: String?,
        val omoConsigneeName: String?,
        /** 收货地址id */
        val addressId: String,
        /** skuId */
        val skuId: String,
        /**
         * 物料号
         */
        val materialCode: String
    ) : FixGoodState()

    /** Loading */
    data class LoadingState(val isLoading: Boolean, val isError: Boolean= false, val bgAlpha: Boolean= false) : FixGoodState()

    /** 提示语 */
    data class ShowToastState(val msg: String, val exit: Boolean = false) : FixGoodState()

    /** 刷新UI */
    data class ShowDataRefresh(val payData: List<AiPageBaseDataBean>) : FixGoodState()
}
