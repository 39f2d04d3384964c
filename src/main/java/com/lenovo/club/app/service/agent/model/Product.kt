/*
 * Groups a list of business items under a named item set.
 */
package com.lenovo.club.app.service.agent.model

data class Product(
    val item_list: List<BusinessItem>,
    val item_set_id: String,
    val item_set_name: String
)
