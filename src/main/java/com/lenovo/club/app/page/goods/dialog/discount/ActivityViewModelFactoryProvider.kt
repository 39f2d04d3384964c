/*
 * Hands out the host activity's default ViewModel factory, so ViewModels are built as the activity
 * builds them.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call; requireActivity throws when the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
