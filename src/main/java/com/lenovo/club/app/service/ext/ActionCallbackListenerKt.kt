/*
 * Adapts two optional Kotlin lambdas to the ActionCallbackListner interface; a null lambda makes
 * that callback do nothing.
 */
package com.lenovo.club.app.service.ext

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError

/**
 * @Description:kotlin扩展以创建一个匿名内部ActionCallbackListner
 */
public class ActionCallbackListenerKt<T : Any>  constructor(
        private val onFailureKt: ((ClubError) -> Unit)?,
        private val onSuccessKt: ((T, Int) -> Unit)?
) : ActionCallbackListner<T> {
    /**
     * Passes the payload and request tag through unchanged.
     */
    override fun onSuccess(data: T, requestTag: Int) {
        onSuccessKt?.invoke(data, requestTag)
    }

    override fun onFailure(error: ClubError) {
        onFailureKt?.invoke(error)
    }
}
