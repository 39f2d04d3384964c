/*
 * Models the createImage reply: a log id, a status, and the task ids.
 */
package com.lenovo.club.app.service.customize.model

data class CreateImageResult(
    val log_id: Long,
    val data: Info,
    val status: Int
) {
    data class Info(
        val primary_task_id: Long,
        val task_id: String
    )
}
