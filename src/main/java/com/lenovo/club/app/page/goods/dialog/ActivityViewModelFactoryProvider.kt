/*
 * Supplies the host activity's default ViewModel factory, read on each call rather than at
 * construction.
 */
package com.lenovo.club.app.page.goods.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
