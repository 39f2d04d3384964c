/*
 * Returns the hosting activity's default ViewModel factory for building activity-scoped
 * ViewModels.
 */
package com.lenovo.club.app.page.goods.dialog.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity is looked up on each call and throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
