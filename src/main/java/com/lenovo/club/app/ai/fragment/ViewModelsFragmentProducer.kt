/*
 * Supplies the wrapped fragment unchanged whenever invoked, as a producer.
 */
package com.lenovo.club.app.ai.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke() = thisViewModels
}
