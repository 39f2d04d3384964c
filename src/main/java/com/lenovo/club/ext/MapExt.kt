package com.lenovo.club.ext

/**
 * Puts this value into params under key, unless it is null or empty.
 */
fun String?.putIfNonNullOrEmpty(key: String, params: MutableMap<String, String>) {
    if (!this.isNullOrEmpty()) {
        params[key] = this
    }
}
