/*
 * Holds text for the UI as either a literal string or a string resource with format arguments,
 * turning it into text only once a Context is supplied.
 */
package com.lenovo.club.app.page.user.viewmodel

import android.content.Context

sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    class StringResource(val resId:Int, vararg val args:Any):UiText()

    /**
     * Resolves this text to a string.
     * 资源文本从context里面拿到string，并用args格式化
     */
    fun asString(context: Context):String{
        return when(this){
            is DynamicString->value
            is StringResource->{
                // With no args the plain lookup is used, so the resource text is returned as
                // stored and never passed through format handling.
                if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)
            }
        }
    }
}
