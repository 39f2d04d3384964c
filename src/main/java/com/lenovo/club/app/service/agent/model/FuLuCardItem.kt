/*
 * Card record whose password is always required while the expiration date and number may be null.
 */
package com.lenovo.club.app.service.agent.model

data class FuLuCardItem(
    val cardExpirationDate: String?,
    val cardPwd: String,
    val cardNumber: String?
)
