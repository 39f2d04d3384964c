/*
 * Wraps a CreateImageInfo payload with a numeric log id and status code.
 */
package com.lenovo.club.app.service.mall.model

data class CreateImageResult(
        val log_id: Long,
        val data: CreateImageInfo,
        val status: Int
)
