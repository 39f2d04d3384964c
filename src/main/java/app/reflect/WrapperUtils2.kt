/*
 * Calls a public no-argument getOriginal method on the given object by reflection and returns its
 * result. Any exception, such as the method not existing, is logged when logging is on and gives
 * null.
 */
package app.reflect

import android.util.Log
import apm.AppConfig2
import java.util.concurrent.ConcurrentHashMap

object WrapperUtils2 {
    private val cache2 = lazy { ConcurrentHashMap<Any, Any>() }

    fun unwrap(wrapper: Any): Any? {
        var result: Any? = null
        try {
            result = wrapper.javaClass.getMethod("getOriginal").invoke(wrapper)
        } catch (e: Exception) {
            if (AppConfig2.logEnabled) {
                Log.e("LenovoApm-E", e.message.orEmpty())
            }
        }
        return result
    }

    var targetClass: Class<*>? = null

    var connAdapterClass: Class<*>? = null
}
