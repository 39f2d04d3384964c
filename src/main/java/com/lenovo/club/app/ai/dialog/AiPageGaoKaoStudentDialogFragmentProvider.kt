/*
 * Returns the same fragment instance, fixed at construction, on every call.
 */
package com.lenovo.club.app.ai.dialog

import androidx.fragment.app.Fragment

class AiPageGaoKaoStudentDialogFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
