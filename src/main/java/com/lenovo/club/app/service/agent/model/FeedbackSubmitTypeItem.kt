/*
 * Mutable pair of an id and a list of sub ids, both null until set.
 */
package com.lenovo.club.app.service.agent.model

data class FeedbackSubmitTypeItem(
        var id: String? = null,
        var subId: ArrayList<String>? = null
)
