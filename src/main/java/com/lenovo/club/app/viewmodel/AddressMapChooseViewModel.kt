/*
 * View model for choosing an address on a map, typed over MapEvent inputs and MapState outputs
 * through BaseViewModel.
 */
package com.lenovo.club.app.viewmodel

class AddressMapChooseViewModel : BaseViewModel<MapEvent, MapState>() {
    override fun handleUiEvent(event: MapEvent) {
    }

}
