/*
 * Suspends while the state flow runs, passing each state to a new collector.
 */
package com.lenovo.club.app.ai.dialog

suspend fun AiPageGaoKaoStudentDialog.collectDispatchState() {
    mViewModel.dispatchStateOut.collect(AiPageGaoKaoStudentStateCollector(this))
}
