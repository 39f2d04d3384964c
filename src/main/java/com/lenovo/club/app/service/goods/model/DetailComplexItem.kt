/*
 * Serializable group of DetailComplexInner rows with description, image URL and payType, all
 * nullable.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

data class DetailComplexItem(
  val descr: String?,
  val imageUrl: String?,
  val list: List<DetailComplexInner>?,
  val payType: Int?
) : Serializable
