/*
 * Returns the host activity's default view model factory, read fresh on each call; requireActivity
 * throws if the fragment is detached.
 */
package com.lenovo.club.app.page.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GoodsDetailFragmentActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
