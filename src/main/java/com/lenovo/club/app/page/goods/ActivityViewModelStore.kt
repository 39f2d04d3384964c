/*
 * Hands out the host activity's ViewModelStore, so ViewModels created through it live at activity
 * scope rather than fragment scope.
 */
package com.lenovo.club.app.page.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
