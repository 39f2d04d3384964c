/*
 * Routes UI events and states through coroutine shared flows tied to the view model's scope.
 * Events passed to dispatchEventIn go onto a replaying flow that the init block collects; it calls
 * onEventStart once, then handleUiEvent for each event. States sent with dispatchUiStateOut go out
 * on a second flow, which views collect through collectUiState for as long as their lifecycle
 * allows.
 */
package com.lenovo.club.app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner

abstract class BaseViewModel<Event, State : Any> : ViewModel() {
    val TAG = this::class.java.simpleName

    /**
     * Replay of one keeps the latest event, so an event emitted before the collector in init
     * subscribes is still handled.
     */
    private val collectEventIn = MutableSharedFlow<Event>(replay = 1)
    open fun dispatchEventIn(event: Event) {
        viewModelScope.launch {
            collectEventIn.emit(event)
        }
    }

    /**
     * This flow has no replay or buffer, so a state emitted while no view is collecting is
     * dropped.
     */
    private val _dispatchStateOut = MutableSharedFlow<State>()
    val dispatchStateOut = _dispatchStateOut.asSharedFlow()
    fun dispatchUiStateOut(state: State) {
        viewModelScope.launch {
            _dispatchStateOut.emit(state)
        }
    }

    override fun onCleared() {}

    protected open fun onEventStart() {

    }

    fun collectUiState(
        lifecycleOwner: LifecycleOwner,
        onCollect: suspend (State) -> Unit,
        onSubscribe: (suspend () -> Unit)? = null,
        onCompletion: (suspend () -> Unit)? = null,
        onStart: (suspend () -> Unit)? = null
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // onStart runs before subscribing and onSubscription runs after it, so a state emitted
            // from onSubscribe is received.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                dispatchStateOut
                    .onSubscription {
                        onSubscribe?.invoke()
                    }
                    .onStart {
                        onStart?.invoke()
                    }
                    .onCompletion {
                        onCompletion?.invoke()
                    }
                    .collect { onCollect(it) }
            }
        }
    }

    init {
        viewModelScope.launch{
            collectEventIn
                .onStart {
                    onEventStart()
                }
                .collect{
                    handleUiEvent(it)
                }
        }
    }

    protected abstract fun handleUiEvent(event: Event)


}
