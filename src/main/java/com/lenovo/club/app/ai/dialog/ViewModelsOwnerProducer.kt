/*
 * Wraps an owner lambda as a function object that calls the lambda again on every invoke.
 */
package com.lenovo.club.app.ai.dialog

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
