/*
 * Fetches the education certification status from the agent repository and writes its data into
 * the caller-supplied holder, the same holder type updateEduCertFlag reads.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import com.lenovo.club.app.service.agent.model.EduCertStatusResult
import com.lenovo.club.app.service.agent.repository.AgentRepository
import kotlin.jvm.internal.Ref

internal suspend fun queryEduCertStatus(eduCertStatusResult: Ref.ObjectRef<EduCertStatusResult.Result?>) {
    val res = AgentRepository.getInstance().queryEducationalCertificationsStatus()
    // 更新数据
    eduCertStatusResult.element = res.data
}
