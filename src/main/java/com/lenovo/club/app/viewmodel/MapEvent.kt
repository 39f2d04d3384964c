/*
 * Sealed root for the events given to AddressMapChooseViewModel.handleUiEvent, so a when over its
 * subclasses can be exhaustive.
 */
package com.lenovo.club.app.viewmodel

sealed class MapEvent {
}
