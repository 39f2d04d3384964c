/*
 * Requests the AI drawer view model accepts; each subclass maps to one handleUiEvent branch.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AIQuestionEvent{
    data object AIUserInfoEvent : AIQuestionEvent()

    data class AIQuestionListEvent(val summary:String,val firstPage : Boolean) : AIQuestionEvent()

    data class AIDeleteEvent(val ids:String,val rma:Int) : AIQuestionEvent()

}
