/*
 * Gson fills these fields from JSON keys of the same names; because every field has a default,
 * missing keys keep those defaults.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class CashierItem(
  @SerializedName(value = "code") val code: String? = null,
  @SerializedName(value = "name") val name: String? = null,
  @SerializedName(value = "icon") val icon: String? = null,
  @SerializedName(value = "terminal") val terminal: Int? = null,
  @SerializedName(value = "message") val message: String? = null,
  @SerializedName(value = "tips") val tips: String? = null,
  @SerializedName(value = "desc") val desc: String?=null,
  @SerializedName(value = "selected") val selected: Int = 0
)
