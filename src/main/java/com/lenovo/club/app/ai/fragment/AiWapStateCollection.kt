/*
 * Collects the view model's dispatched states with AiWapStateCollector and logs once when the
 * subscription starts. The call stays suspended for as long as collection runs.
 */
package com.lenovo.club.app.ai.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onSubscription

internal suspend fun CoroutineScope.collectWapStates(fragment: AiWapFragment) {
    fragment.mWapViewModel.dispatchStateOut
        .onSubscription { logSubscription(fragment) }
        .collect(AiWapStateCollector(fragment, this))
}
