package com.lenovo.club.app.network.ext

import android.text.TextUtils

// Returns the string itself, or null when it is null or empty.
fun String?.isNotNullOrEmpty(): String? {
    // Whitespace-only strings count as non-empty and are returned unchanged.
    if (TextUtils.isEmpty(this)) return null
    return this
}

fun String?.valueOrEmpty(): String {
    return this ?: ""
}
