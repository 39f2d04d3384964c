/*
 * Returns the host activity's view model store, so view models stored through it are scoped to the
 * activity, not this fragment.
 */
package com.lenovo.club.app.page.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GoodsDetailFragmentActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
