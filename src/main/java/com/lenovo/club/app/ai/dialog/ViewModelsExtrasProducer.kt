/*
 * Supplies the CreationExtras for a view model request: the given producer wins, then the owner's
 * default extras, then empty extras.
 */
package com.lenovo.club.app.ai.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * * The [CreationExtras] of the [HasDefaultViewModelProviderFactory] if it has the default
 * factory, otherwise empty.
 */
internal class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The lazy owner is only resolved when extrasProducer is null, so passing a producer never
     * touches ownerDelegate.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
