/*
 * Pairs a numeric primary task id with a string task id.
 */
package com.lenovo.club.app.service.mall.model

data class CreateImageInfo(
        val primary_task_id: Long,
        val task_id: String
)
