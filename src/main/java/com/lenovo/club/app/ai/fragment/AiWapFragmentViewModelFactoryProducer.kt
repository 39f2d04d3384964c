/*
 * Chooses the view model factory: it uses the lazily resolved owner's default factory when the
 * owner has one, and otherwise the fragment's own.
 */
package com.lenovo.club.app.ai.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class AiWapFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The fragment's factory is used only when the owner does not implement
     * HasDefaultViewModelProviderFactory, and reading ownerDelegate.value here triggers the owner
     * lookup.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelProviderFactory()
            ?: fragment.getDefaultViewModelProviderFactory()
}
