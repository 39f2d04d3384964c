/*
 * Supplies the host activity's ViewModelStore when invoked; requireActivity throws if the fragment
 * is not attached.
 */
package com.lenovo.club.app.page.goods.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
