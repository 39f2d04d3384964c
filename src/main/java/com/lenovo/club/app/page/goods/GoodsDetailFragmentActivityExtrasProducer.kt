/*
 * Supplies view model creation extras: the given producer's result, or else the host activity's
 * default extras.
 */
package com.lenovo.club.app.page.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class GoodsDetailFragmentActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    /**
     * The fallback applies both when no producer is given and when it returns null;
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
