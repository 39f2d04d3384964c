/*
 * Holds one delivery record as an immutable value of recipient contacts, region identifiers,
 * address text and money fields, with no logic of its own.
 */
package com.lenovo.club.app.service.agent.model

/**
 * Every property is a non-null val, so each must be given at construction; equality, hashing and
 * copy cover all of them.
 */
data class Delivery(
    val advanceFreightMoney: CommonItem,
    val cityId: String,
    val company: String,
    val countyId: String,
    val custNo: String,
    val deliverArea: String,
    val deliverAreaName: String,
    val deliverCounty: String,
    val descriptionQuestion: String,
    val innerAddressId: String,
    val money: String,
    val proviceAbbreviation: String,
    val provinceId: String,
    val shipAddr: String,
    val shipArea: String,
    val shipCity: String,
    val shipCode: String,
    val shipEmail: String,
    val shipMobile: String,
    val shipName: String,
    val shipTel: String,
    val shipZip: String,
    val taxNo: String
)
