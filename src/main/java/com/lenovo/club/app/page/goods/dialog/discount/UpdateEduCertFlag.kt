/*
 * Compares the approval status in the holder with the layer's local isCert value. When they
 * differ, it switches to the main thread, shows loading and dispatches a ChangeSkuEvent to the
 * dialog's view model.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.service.agent.model.EduCertStatusResult
import com.lenovo.club.app.service.utils.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateEduCertFlag(
    eduCertStatusResult: Ref.ObjectRef<EduCertStatusResult.Result?>,
    dialog: DiscountWithAiDialog

) {
    val approveStatus = eduCertStatusResult.element?.approveStatus
    // A missing or non-numeric approveStatus ends the call with no update; "2" becomes 2, while
    // "abc" returns.
    val status = approveStatus?.toIntOrNull() ?: return
    val localCertInfo = dialog.mLayer?.eduInfo?.isCert

    // 如果 API 的结果和本地不同，则直接使用 API 的结果来更新
    if (status != localCertInfo) {
        Logger.debug(DiscountWithAiDialog::class.java.simpleName, "tryRefreshEduCertInfo, update isCert to $status")
        // Loading and event dispatch touch the UI, so they run on Main whatever dispatcher called
        // this.
        withContext(Dispatchers.Main) {
            dialog.startOrCancelLoading(true)
            dialog.mViewModel.dispatchEventIn(GoodsEvent.ChangeSkuEvent)
        }
    }
}
