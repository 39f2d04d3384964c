/*
 * Presale details covering deposit, remaining payment and times; each field defaults to null
 * except displayTail, which defaults to -1.
 */
package com.lenovo.club.app.service.agent.model

data class PresellItem(
    val depositEndTime: String?=null,
    val presellway: String? =null,
    val displayTail: Int?=-1,
    val deposit: Deposit?=null,
    var restPayment: RestPayment? =null,
    val tailTime: String? =null
)
