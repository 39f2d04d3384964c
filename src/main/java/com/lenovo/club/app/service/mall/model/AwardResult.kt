/*
 * Holds one payment award entry.
 */
package com.lenovo.club.app.service.mall.model

/**
 * Element type of the payment award call's list.
 */
data class AwardResult(
    var type: String,
    var award: String,
    var linkDesc: String,
    var linkUrl: String,
) {

}
