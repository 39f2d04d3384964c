/*
 * Immutable value wrapping a single integer field, citySubsidyStatus.
 */
package com.lenovo.club.app.service.agent.model

data class GreenSubsidyRelatedInfo(
   val citySubsidyStatus: Int
)
