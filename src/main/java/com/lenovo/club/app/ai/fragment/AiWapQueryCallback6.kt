/*
 * Hands a QueryBean directly to the JS function registered under key 11 in the view model's map.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.dialog.QueryBean

class AiWapQueryCallback6(private val fragment: AiWapFragment) : (QueryBean) -> Unit {
    override fun invoke(data: QueryBean) {
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[11], data)
    }
}
