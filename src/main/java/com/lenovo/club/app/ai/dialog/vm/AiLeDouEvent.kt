/*
 * A closed set of user submissions: a map of modified fields, a red-pocket fee, or a LeDou count.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiLeDouEvent {

    data class CommitModify(val map: Map<String, String>) : AiLeDouEvent()

    data class CommitRedPocketInput(val fee: Int) : AiLeDouEvent()

    data class CommitLeDouInput(val leDouCount: Int) : AiLeDouEvent()
}
