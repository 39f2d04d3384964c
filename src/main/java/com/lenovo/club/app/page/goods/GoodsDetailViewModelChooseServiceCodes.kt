/*
 * Joins service codes with ", "; a null code adds an empty entry.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.ServiceDesc

fun List<ServiceDesc>.chooseServiceCodes() = joinToString {
    it.code ?: ""
}
