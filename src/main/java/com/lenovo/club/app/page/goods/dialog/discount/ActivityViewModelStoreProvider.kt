/*
 * Returns the host activity's ViewModelStore, so ViewModels fetched through it share the
 * activity's scope rather than the fragment's.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
