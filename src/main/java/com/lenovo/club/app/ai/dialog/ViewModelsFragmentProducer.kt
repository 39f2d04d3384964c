package com.lenovo.club.app.ai.dialog

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] itself as the default view model owner.
 */
internal class ViewModelsFragmentProducer(private val fragment: Fragment) :
    () -> Fragment {

    /**
     * Returns the same fragment on every call and never creates another owner.
     */
    override fun invoke() = fragment
}
