package com.lenovo.app.apm.sdk

import com.google.gson.JsonParser

/**
 * Build-time APM settings handed over as JSON, e.g. {"defaultPageLaunchExclude":["a.b.SomeActivity"]}:
 * pages whose launch time is not reported.
 */
object AutoConfigManager {

    val pageLaunchExclude: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    fun autoConfigFromGradle(json: String?) {
        if (json.isNullOrEmpty()) return
        try {
            val root = JsonParser.parseString(json).asJsonObject
            root.getAsJsonArray("defaultPageLaunchExclude")?.forEach {
                if (it.isJsonPrimitive) pageLaunchExclude.add(it.asString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
