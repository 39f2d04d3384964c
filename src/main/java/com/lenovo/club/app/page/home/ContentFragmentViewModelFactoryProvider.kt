/*
 * Builds a ViewModelProvider.Factory on demand, as a function value, resolving the store owner
 * only when invoked.
 */
package com.lenovo.club.app.page.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ContentFragmentViewModelFactoryProvider(
        private val fragment: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelProvider.Factory {
    // Uses the owner's default factory if it has one, otherwise the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here rather than at construction delays resolving the owner until
        // a factory is first requested.
        val owner = ownerDelegate.value
        // The safe cast yields null for owners without a default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
