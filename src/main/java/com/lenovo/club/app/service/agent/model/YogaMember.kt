/*
 * Immutable wrapper around a single yogaMember flag, so two instances are equal when their flags
 * match.
 */
package com.lenovo.club.app.service.agent.model

data class YogaMember(val yogaMember: Boolean)
