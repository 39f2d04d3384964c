/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels kept there outlive this fragment
 * and are shared.
 */
package com.lenovo.club.app.page.goods.dialog.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
