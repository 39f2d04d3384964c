/*
 * Holds a list of strings under the property business_scope.
 */
package com.lenovo.club.app.service.agent.model

data class SaleMallScope (

	val business_scope : List<String>
)
