/*
 * A BaseViewModel over AllConfigEvent and AllConfigState whose handleUiEvent has an empty body, so
 * no event produces a state.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.viewmodel.BaseViewModel

class AiAllConfigViewModel : BaseViewModel<AllConfigEvent, AllConfigState>() {
    override fun handleUiEvent(event: AllConfigEvent) {

    }

}
