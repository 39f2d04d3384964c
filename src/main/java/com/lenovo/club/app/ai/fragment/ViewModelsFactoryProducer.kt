/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, falling back to the
 * fragment's default factory.
 */
package com.lenovo.club.app.ai.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The first call resolves the lazy owner; an owner without a default factory uses
     * thisViewModels' factory instead.
     */
    override fun invoke() = when (val owner = ownerDelegate.value) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
        else -> thisViewModels.defaultViewModelProviderFactory
    }
}
