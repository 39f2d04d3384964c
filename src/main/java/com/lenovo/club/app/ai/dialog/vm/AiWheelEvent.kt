/*
 * Three data-free requests for budget, industry or job-position wheel options.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiWheelEvent {

    data object GetBudget : AiWheelEvent()

    data object GetIndustry : AiWheelEvent()

    data object GetJobPosition : AiWheelEvent()
}
