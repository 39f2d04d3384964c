/*
 * Relays a bind result from native code to the web page, showing a centered toast first when a tip
 * is given.
 */
package com.lenovo.club.app.ai.fragment

import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.dialog.BindBean

class AiWapBindCallback4(private val fragment: AiWapFragment) : (BindBean, String?) -> Unit {
    override fun invoke(data: BindBean, tips: String?) {
        if (!tips.isNullOrEmpty()) {
            AppContext.showToast(fragment.view, tips, Gravity.CENTER)
        }
        // This runs even when tips is null or empty, so the page always gets the data.
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[12], data)
    }
}
