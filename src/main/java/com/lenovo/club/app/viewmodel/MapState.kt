/*
 * Sealed root for the states named as AddressMapChooseViewModel's state type in BaseViewModel,
 * closing the set of subclasses.
 */
package com.lenovo.club.app.viewmodel

sealed class MapState {
}
