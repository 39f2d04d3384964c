/*
 * Returns the view model store of an owner that is resolved lazily.
 */
package com.lenovo.club.app.ai.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * The [ViewModelStore] of the lazily resolved owner.
 */
internal class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The owner is resolved on the first access, and the store is read from it on each call.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
