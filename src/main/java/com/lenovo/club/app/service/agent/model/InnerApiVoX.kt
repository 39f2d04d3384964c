/*
 * Groups currencyCode, an isCanUseInner flag, and MaxUseInner and TotalInner values.
 */
package com.lenovo.club.app.service.agent.model

data class InnerApiVoX(
   val currencyCode: String,
   val isCanUseInner: Int,
   val maxUseInner: MaxUseInner,
   val totalInner: TotalInner
)
