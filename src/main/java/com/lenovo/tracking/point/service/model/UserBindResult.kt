/*
 * userBind endpoint result, holding one Boolean in its data field.
 */
package com.lenovo.tracking.point.service.model

import java.io.Serializable

data class UserBindResult(
    val data: Boolean
) : Serializable
